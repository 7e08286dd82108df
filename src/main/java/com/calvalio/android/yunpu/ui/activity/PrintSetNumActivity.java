/*
 * Edits how many copies of each receipt type get printed. onCreate sets the row labels and unit
 * texts in code, hides the one-key row unless MyApplication.isOneKey is set, and loads the current
 * PrintSetting. counts() pairs each box with its request field, and both load and save walk that
 * one table. save sends the counts only when every one of them passes the 0 to 10 check.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import butterknife.ButterKnife;

/**
 * 各类小票的打印份数（0 到 10，0 为不打印）。读写同 {@link PrintSetActivity}，保存后写进
 * MyApplication 的份数。一键加油的份数只在开了一键加油时显示。
 */
public class PrintSetNumActivity extends BaseActivity {

    TextView tvBackActivity;
    TextView rechargeTitle;
    RelativeLayout rlPrintSetTitle;
    TextView tvHykk;
    EditText etHykk;
    TextView tvHykkTime;
    RelativeLayout rlHykk;
    TextView tvHycz;
    EditText etHycz;
    TextView tvHyczTime;
    RelativeLayout rlHycz;
    TextView tvHycc;
    EditText etHycc;
    TextView tvHyccTime;
    RelativeLayout rlHycc;
    TextView tvJcxf;
    EditText etJcxf;
    TextView tvJcxfTime;
    RelativeLayout rlJcxf;
    TextView tvSpxf;
    EditText etSpxf;
    TextView tvSpxfTime;
    RelativeLayout rlSpxf;
    TextView tvKsxf;
    EditText etKsxf;
    TextView tvKsxfTime;
    RelativeLayout rlKsxf;
    TextView tvJfdh;
    EditText etJfdh;
    TextView tvJfdhTime;
    RelativeLayout rlJfdh;
    LinearLayout middleView;
    TextView tvPrintSetSave;
    View yjjyLine;
    TextView tvYjjy;
    EditText etYjjy;
    EditText et_sprk;
    EditText et_spck;
    TextView tvYjjyTime;
    RelativeLayout rlYjjy;
    TextView tvJb;
    EditText etJb;
    TextView tvJbTime;
    RelativeLayout rlJb;
    RelativeLayout rlYjjyRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_set_num);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        rechargeTitle.setText("打印份数");
        // labels and names are matched by index, so the two arrays must keep the same length and
        // order.
        TextView[] labels = {tvHykk, tvHycz, tvHycc, tvJcxf, tvSpxf, tvKsxf, tvJfdh, tvYjjy, tvJb};
        String[] names = {"会员开卡", "会员充值", "会员充次", "计次消费", "商品消费", "快速消费", "积分兑换", "一键加油", "交班"};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setText(names[i]);
        }
        for (TextView unit : new TextView[]{tvHykkTime, tvHyczTime, tvHyccTime, tvJcxfTime, tvSpxfTime, tvKsxfTime, tvJfdhTime, tvYjjyTime, tvJbTime}) {
            unit.setText("份");
        }
        // The stock-in and stock-out boxes have no label row, so the hint is what names them.
        et_sprk.setHint("商品入库");
        et_spck.setHint("商品出库");
        // Only the one-key row and its divider are hidden. Its box stays in counts(), so save
        // still checks and sends it.
        int oneKey = MyApplication.isOneKey ? View.VISIBLE : View.GONE;
        rlYjjyRoot.setVisibility(oneKey);
        yjjyLine.setVisibility(oneKey);
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPrintSetSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        load();
    }

    /** 份数框和它的字段名。 */
    private Object[][] counts() {
        // Returns eleven {box, field} pairs. load's values array must list the PrintSetting fields
        // in this same order, because entries are matched by index.
        return new Object[][]{{etHykk, "PS_HYKK"}, {etHycz, "PS_HYCZ"}, {etHycc, "PS_HYCC"}, {etJcxf, "PS_JCXF"},
                {etSpxf, "PS_SPXF"}, {etKsxf, "PS_KSXF"}, {etJfdh, "PS_JFDH"}, {etYjjy, "PS_YJJY"}, {etJb, "PS_JB"},
                {et_sprk, "PS_SPRK"}, {et_spck, "PS_SPCK"}};
    }

    private void load() {
        PrintSetting.load(this, new PrintSetting.Listener() {
            @Override
            public void onLoaded(PrintSetting s) {
                // Index i here must name the same field as counts()[i]; otherwise one receipt
                // type's count would appear in another type's box.
                String[] values = {s.PS_HYKK, s.PS_HYCZ, s.PS_HYCC, s.PS_JCXF, s.PS_SPXF, s.PS_KSXF, s.PS_JFDH,
                        s.PS_YJJY, s.PS_JB, s.PS_SPRK, s.PS_SPCK};
                Object[][] counts = counts();
                for (int i = 0; i < counts.length; i++) {
                    ((EditText) counts[i][0]).setText(String.valueOf(PrintSetting.times(values[i])));
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(PrintSetNumActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save() {
        RequestParams params = new RequestParams();
        // The first invalid box stops the loop with a toast before any request is made.
        for (Object[] c : counts()) {
            String text = ((EditText) c[0]).getText().toString().trim();
            // Example: "3" and "05" pass, and "05" is sent as typed. "", "11" and "100" fail.
            if (!text.matches("\\d{1,2}") || Integer.parseInt(text) > 10) {
                CustomToast.makeText(this, "打印份数请输入0-10的整数", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put((String) c[1], text);
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(PrintSetNumActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                // Reloading fills the boxes from the stored setting again.
                load();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(PrintSetNumActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "保存设置中...", false);
        PrintSetting.save(this, params, callBack);
    }
}
