/*
 * Screen for the grade rise/fall rule. onResume loads the rule from GET_API and show fills the
 * switches, the condition, the values and the summaries. Toggling a switch shows or hides its
 * value section. onOk validates the values, posts the rule to EDIT_API and closes the screen on
 * success. The loaded flag keeps a return to this screen from overwriting edits, while the detail
 * subclass overrides the layout, show and onOk and reloads on every resume.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 等级升降设置（所有等级共用）：按所选统计条件（累计消费、累计充值或积分），达到升级值自动升级，
 * 低于降级值自动降级；可只统计近一年。读 VipGrade/GetGradeRule，保存到 VipGrade/EditGradeRule。
 * {@link VipLevelRiseFallDetailActivity} 只显示这些设置。
 */
public class VipLevelRiseOrFallActivity extends BaseActivity {

    TextView tvBack;
    TextView tvTitel;
    ImageView imgOk;
    RelativeLayout rlTitle;
    TextView tvRiseSet;
    SwitchButton switchButtonRiseSet;
    TextView tvRiseSetName;
    TextView tvRiseSetContent;
    RelativeLayout rlRiseSet;
    LinearLayout llRiseSet;
    TextView tvFallSet;
    SwitchButton switchButtonFallSet;
    TextView tvFallSetName;
    TextView tvFallSetContent;
    RelativeLayout rlFallSet;
    LinearLayout llFallSet;
    TextView tvCaseName;
    TextView tvCase;
    EditText tvMin;
    EditText tvMax;
    CheckBox cbContent;
    LinearLayout llStatisticsTimeOther;
    TextView tvNoticeRise;
    TextView tvNoticeFall;

    static final String GET_API = "VipGrade/GetGradeRule";
    static final String EDIT_API = "VipGrade/EditGradeRule";
    /**
     * The three conditions offered by the picker; an unknown or null CaseName loaded from the
     * server is shown as the first one.
     */
    static final List<String> CASES = Arrays.asList("累计消费金额", "累计充值金额", "当前积分");

    /**
     * Set on the first successful read. A failed read leaves it false, so the next onResume tries
     * again.
     */
    private boolean loaded;

    /** 服务器上的升降级规则，开关为 "1"/"0"。 */
    static class GradeRule {
        /**
         * The field names match the keys onOk posts, so what is saved has the same shape as what
         * is read.
         */
        String RiseOn;
        String FallOn;
        String CaseName;
        String RiseValue;
        String FallValue;
        String LastYearOnly;
    }

    /**
     * Reply and Data match a reply of the form {"data":{"Rule":{...}}}.
     */
    private static class Reply {
        Data data;
    }

    private static class Data {
        GradeRule Rule;
    }

    /**
     * The detail subclass overrides this; any layout returned must contain every view used here.
     */
    protected int getLayoutId() {
        return R.layout.activity_vip_level_rise_or_fall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set from getLayoutId before ButterKnife.bind, so the fields bind to the
        // subclass's views when it overrides the layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        tvTitel.setText("等级升降设置");
        tvRiseSet.setText("自动升级");
        tvFallSet.setText("自动降级");
        tvCaseName.setText("统计条件");
        tvRiseSetName.setText("升级值");
        tvFallSetName.setText("降级值");
        cbContent.setText("只统计近一年");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener serves both switches and recomputes both sections from their current
        // states.
        SwitchButton.OnCheckedChangeListener sections = new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showSections();
            }
        };
        switchButtonRiseSet.setOnCheckedChangeListener(sections);
        switchButtonFallSet.setOnCheckedChangeListener(sections);
        tvCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCase();
            }
        });
        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOk();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The read-only detail screen has no edits to keep and re-reads the rule on every return.
        if (!loaded || this instanceof VipLevelRiseFallDetailActivity) {
            load();
        }
    }

    void showSections() {
        llRiseSet.setVisibility(switchButtonRiseSet.isChecked() ? View.VISIBLE : View.GONE);
        llFallSet.setVisibility(switchButtonFallSet.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void chooseCase() {
        Pickers.pick(this, CASES, tvCase, null);
    }

    private void load() {
        HttpHelper.post(this, GET_API, new RequestParams(), new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                loaded = true;
                Reply reply = CommonFun.JsonToObj(responseString, Reply.class);
                // A missing reply, data or rule shows defaults: both switches off, the first
                // condition and empty values.
                show(reply == null || reply.data == null || reply.data.Rule == null ? new GradeRule() : reply.data.Rule);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(VipLevelRiseOrFallActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void show(GradeRule r) {
        switchButtonRiseSet.setChecked(VipGradeBean.on(r.RiseOn));
        switchButtonFallSet.setChecked(VipGradeBean.on(r.FallOn));
        tvCase.setText(CASES.contains(r.CaseName) ? r.CaseName : CASES.get(0));
        tvMax.setText(VipGradeBean.text(r.RiseValue));
        tvMin.setText(VipGradeBean.text(r.FallValue));
        cbContent.setChecked(VipGradeBean.on(r.LastYearOnly));
        // For example, RiseOn "1", condition 累计消费金额 and RiseValue "500" show "累计消费金额达到500升级";
        // RiseOn "0" shows "未开启".
        tvRiseSetContent.setText(VipGradeBean.on(r.RiseOn) ? tvCase.getText() + "达到" + tvMax.getText() + "升级" : "未开启");
        tvFallSetContent.setText(VipGradeBean.on(r.FallOn) ? tvCase.getText() + "低于" + tvMin.getText() + "降级" : "未开启");
        tvNoticeRise.setText("会员达到升级值后自动升到上一级");
        tvNoticeFall.setText("会员低于降级值后自动降到下一级");
        // Visibility is set directly from the loaded flags rather than left to the switch
        // listeners.
        llRiseSet.setVisibility(VipGradeBean.on(r.RiseOn) ? View.VISIBLE : View.GONE);
        llFallSet.setVisibility(VipGradeBean.on(r.FallOn) ? View.VISIBLE : View.GONE);
    }

    /** 确定：检查并保存。 */
    protected void onOk() {
        boolean rise = switchButtonRiseSet.isChecked();
        boolean fall = switchButtonFallSet.isChecked();
        String max = tvMax.getText().toString().trim();
        String min = tvMin.getText().toString().trim();
        String number = "\\d+(\\.\\d+)?";
        // A value is required and must be a plain non-negative number only when its switch is on.
        if (rise && !max.matches(number)) {
            CustomToast.makeText(this, "请输入升级值", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fall && !min.matches(number)) {
            CustomToast.makeText(this, "请输入降级值", Toast.LENGTH_SHORT).show();
            return;
        }
        // The values are compared only when both switches are on, and parsing is safe after the
        // regex checks. For example, min 100 and max 100 is rejected.
        if (rise && fall && Double.parseDouble(min) >= Double.parseDouble(max)) {
            CustomToast.makeText(this, "降级值要小于升级值", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("RiseOn", VipGradeBean.flag(rise));
        params.put("FallOn", VipGradeBean.flag(fall));
        params.put("CaseName", tvCase.getText().toString());
        // The value of a switch that is off is sent as "", whatever the field holds.
        params.put("RiseValue", rise ? max : "");
        params.put("FallValue", fall ? min : "");
        params.put("LastYearOnly", VipGradeBean.flag(cbContent.isChecked()));
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(VipLevelRiseOrFallActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                // The screen closes after saving; the detail screen underneath reloads the rule
                // when it resumes.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(VipLevelRiseOrFallActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "保存中...", false);
        HttpHelper.post(this, EDIT_API, params, callBack);
    }
}
