/*
 * Lets the user pick one of six label templates, each shown as a check image. The selected code,
 * "0" to "5", lives in mCheck. It starts from the static LabelPrintActivity.sCheck, and each image
 * click replaces it and redraws all six checks. Confirming writes the code back to that static
 * field, returns result code 888 with the template size under "name", and closes the screen.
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

public class LabelPrintTemplate extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.btn_pay_confirm_submit)
    TextView btnPayConfirmSubmit;
    @BindView(R.id.iv_checked1)
    ImageView iv_checked1;
    @BindView(R.id.iv_checked2)
    ImageView iv_checked2;
    @BindView(R.id.iv_checked3)
    ImageView iv_checked3;
    @BindView(R.id.iv_checked4)
    ImageView iv_checked4;
    @BindView(R.id.iv_checked5)
    ImageView iv_checked5;
    @BindView(R.id.iv_checked6)
    ImageView iv_checked6;

    private LabelPrintAdapter labelPrintAdapter;
    /**
     * Template code of the current choice; the initial "s" is replaced in onCreate.
     */
    private String mCheck = "s";
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print_template);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // A code outside "0" to "5" leaves all six checks empty until the user taps one.
        mCheck = LabelPrintActivity.sCheck;
        updateUI();

        initLisinner();

    }

    private void initLisinner() {
        // Going back closes the screen without setting a result or touching the static code.
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_checked1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Images map to codes in order: the first image is "0" and the sixth is "5".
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
                // The confirm action runs only when YSLUtils.isFastClick() returns true for this
                // tap.
                if (YSLUtils.isFastClick()) {
                    // The choice reaches the caller through the static field as well as through
                    // the returned intent.
                    LabelPrintActivity.sCheck = mCheck;
                    Intent intent=new Intent();
                    // Codes 0, 1, 4 and 5 return 40mmX30mm, 2 returns 40mmX50mm and 3 returns
                    // 50mmX40mm. A code outside that range, such as an untouched "s", returns an
                    // intent without "name".
                    if (mCheck.equals("0")) {
                        intent.putExtra("name", "40mmX30mm");
                    }
                    if (mCheck.equals("1")) {
                        intent.putExtra("name", "40mmX30mm");
                    }
                    if (mCheck.equals("2")) {
                        intent.putExtra("name", "40mmX50mm");
                    }

                    if (mCheck.equals("3")) {
                        intent.putExtra("name", "50mmX40mm");
                    }
                    if (mCheck.equals("4")) {
                        intent.putExtra("name", "40mmX30mm");
                    }
                    if (mCheck.equals("5")) {
                        intent.putExtra("name", "40mmX30mm");
                    }
                    // The caller must check for result code 888 to read this result.
                    setResult(888,intent);
                    finish();

                }

            }
        });
    }

    /**
     * Each image shows the checked drawable only when mCheck holds its code, so at most one is
     * checked; for "2" only iv_checked3 is checked.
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
