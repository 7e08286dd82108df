/*
 * Lets the user pick one of six label templates, shown as six image checkboxes, and hands the
 * choice back to the screen that opened it. The choice lives in mCheck as a string from "0" to
 * "5". onCreate seeds it from LabelPrintSetActivity.sCheck. Each checkbox tap overwrites it and
 * calls updateUI, which redraws all six boxes. The confirm button puts mCheck into the result
 * intent under "mCheck", sets result code 777 and finishes. The back text finishes without calling
 * setResult.
 */
package com.calvalio.android.yunpu.labelprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelPrintTemplateSet extends BaseActivity {

    /**
     * The initial "s" matches none of "0" to "5", so it would leave every box empty. onCreate
     * replaces it with LabelPrintSetActivity.sCheck before the first updateUI.
     */
    private String mCheck = "s";
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mList = new ArrayList<>();
    private LabelPrintAdapter labelPrintAdapter;
    @BindView(R.id.btn_pay_confirm_submit)
    TextView btnPayConfirmSubmit;
    @BindView(R.id.iv_checked2)
    ImageView iv_checked2;
    @BindView(R.id.iv_checked1)
    ImageView iv_checked1;
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.iv_checked3)
    ImageView iv_checked3;
    @BindView(R.id.iv_checked4)
    ImageView iv_checked4;
    @BindView(R.id.iv_checked5)
    ImageView iv_checked5;
    @BindView(R.id.iv_checked6)
    ImageView iv_checked6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print_template);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; before this every @BindView field is null.
        ButterKnife.bind(this);
        // mCheck is seeded before updateUI so the template chosen earlier is drawn as checked when
        // the screen opens.
        mCheck = LabelPrintSetActivity.sCheck;
        updateUI();
        // Listeners are attached after bind, because they call setOnClickListener on the bound
        // fields.
        initLisinner();
    }


    private void initLisinner() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Box numbers are one higher than the values they store: iv_checked1 stores "0" and
        // iv_checked6 stores "5". updateUI and the caller use the same mapping.
        iv_checked1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheck = "0";
                updateUI();
            }
        });
        iv_checked2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheck = "1";
                updateUI();
            }
        });
        iv_checked3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheck = "2";
                updateUI();
            }
        });
        iv_checked4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheck = "3";
                updateUI();
            }
        });
        iv_checked5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheck = "4";
                updateUI();
            }
        });
        iv_checked6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheck = "5";
                updateUI();
            }
        });
        btnPayConfirmSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is sent and the screen closed only when YSLUtils.isFastClick()
                // returns true; otherwise the tap does nothing.
                if (YSLUtils.isFastClick()) {
                    final Intent intent = new Intent();
                    // The current code goes back too when no template was tapped ("s" while the
                    // shop has no label paper saved), so nothing changes.
                    intent.putExtra("mCheck", mCheck);
                    if (mCheck.equals("0")) {
                        intent.putExtra("mCheck", "0");
                    }
                    if (mCheck.equals("1")) {
                        intent.putExtra("mCheck", "1");
                    }
                    if (mCheck.equals("2")) {
                        intent.putExtra("mCheck", "2");
                    }
                    if (mCheck.equals("3")) {
                        intent.putExtra("mCheck", "3");
                    }
                    if (mCheck.equals("4")) {
                        intent.putExtra("mCheck", "4");
                    }
                    if (mCheck.equals("5")) {
                        intent.putExtra("mCheck", "5");
                    }
                    // The caller must check for result code 777 and read the string extra
                    // "mCheck".
                    setResult(777, intent);
                    finish();
                }

            }
        });
    }

    /**
     * Each box compares mCheck only with its own value, so at most one box shows checked. For
     * example, mCheck "3" checks iv_checked4 and empties the other five. Any value outside "0" to
     * "5" leaves all six empty.
     */
    private void updateUI() {
        if (mCheck.equals("0")) {
            iv_checked1.setImageResource(R.drawable.check_box_circle_checked);
        } else {
            iv_checked1.setImageResource(R.drawable.shape_check_box_empty);
        }
        if (mCheck.equals("1")) {
            iv_checked2.setImageResource(R.drawable.check_box_circle_checked);
        } else {
            iv_checked2.setImageResource(R.drawable.shape_check_box_empty);
        }
        if (mCheck.equals("2")) {
            iv_checked3.setImageResource(R.drawable.check_box_circle_checked);
        } else {
            iv_checked3.setImageResource(R.drawable.shape_check_box_empty);
        }
        if (mCheck.equals("3")) {
            iv_checked4.setImageResource(R.drawable.check_box_circle_checked);
        } else {
            iv_checked4.setImageResource(R.drawable.shape_check_box_empty);
        }
        if (mCheck.equals("4")) {
            iv_checked5.setImageResource(R.drawable.check_box_circle_checked);
        } else {
            iv_checked5.setImageResource(R.drawable.shape_check_box_empty);
        }
        if (mCheck.equals("5")) {
            iv_checked6.setImageResource(R.drawable.check_box_circle_checked);
        } else {
            iv_checked6.setImageResource(R.drawable.shape_check_box_empty);
        }
    }

}
