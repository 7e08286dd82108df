/*
 * Form screen for adding one member grade. onCreate hooks every benefit switch to showSections and
 * then copies the inherited mGrade into the fields with show. collect writes the fields back into
 * that same bean, blanking the parameters of any benefit that is switched off. save hands the bean
 * to its own save, whose callback returns RESULT_OK and closes the screen. The code, amount and
 * title views are always reached through three accessor methods, so a subclass can point show and
 * collect at its own views without changing them.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 新增会员等级：名称、编号、开卡金额和储值、折扣、积分、计次、限时、赠券几项权益，每项开关打开时
 * 才显示并提交它的参数。保存前用 {@link VipGradeBean#check()} 检查，成功后关闭。
 * {@link YSLVipLevelEdit} 用同一个界面修改已有的等级。
 */
public class YSLAddNewVipLevelActivity extends GradeFormActivity {

    TextView tvBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    EditText mLevelName;
    EditText etGradeDetailCode;
    EditText etGradeDetailMoney;
    TextView tvChunzhi;
    SwitchButton switchButtonChuzhi;
    RelativeLayout rChunzhiSet;
    EditText etContent;
    LinearLayout llChunzi;
    TextView tvZhekou;
    SwitchButton switchButtonZhekou;
    RelativeLayout rZhekouSet;
    EditText etFastShop;
    EditText etUnifiedSet;
    EditText etUnifiedSet_;
    LinearLayout llZk;
    TextView tvJifen;
    SwitchButton switchButtonJifen;
    RelativeLayout rJifenSet;
    EditText etOriginIntergal;
    EditText etOnekeyOil;
    LinearLayout llOil;
    View vOil;
    EditText etJfFastShop;
    EditText etVipRechange;
    EditText etJfUnifiedSet;
    EditText etJfUnifiedSet_;
    LinearLayout llJifen;
    TextView tvJici;
    SwitchButton switchButtonJici;
    RelativeLayout rJiciSet;
    TextView tvJc;
    TextView teJcChoise;
    ImageView imgJc;
    RelativeLayout rJcChoise;
    TextView tvXianshi;
    SwitchButton switchButtonXianshi;
    SwitchButton switch_button_zengquan;
    RelativeLayout rXianshiSet;
    TextView tvXianshiNum;
    SwitchButton cbCishu;
    RelativeLayout rXianshiNumSet;
    EditText edCishu;
    TextView tvSj;
    EditText edShijian;
    LinearLayout ll_shijian;
    TextView teYxsjChoise;
    ImageView imgYxsj;
    RelativeLayout rYxsjChoise;
    RelativeLayout addLayout;
    TextView titleRiseFallGrade;
    TextView tvRiseFallGrade;
    RelativeLayout rRiseFallGrade;
    TextView imgOk;
    LinearLayout llJc;
    LinearLayout llXianshi;
    LinearLayout ll_zq;
    LinearLayout llYoupinDiscount;
    LinearLayout llConsumeYp;
    RecyclerView recyclerView;
    LinearLayout llYpjf;
    RelativeLayout r_zq_choise;
    TextView te_zq_choise;
    TextView teStartTime;
    TextView teEndTime;
    LinearLayout ll_kxbl;

    /**
     * Choices for the count rule. The first entry is shown whenever the grade has none, and the
     * chosen text is saved as VG_CountRule exactly as displayed.
     */
    static final List<String> COUNT_RULES = Arrays.asList("每次消费扣1次", "按消费商品扣次");
    /**
     * Choices for the unit of a time-length limit. The first entry is the default shown when the
     * grade has no unit.
     */
    static final List<String> UNITS = Arrays.asList("天", "月", "年");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ysl_add_new_vip_level;
    }

    /**
     * show and collect read and write the grade code only through this method, so YSLVipLevelEdit
     * can return its own field and still reuse both.
     */
    protected EditText codeField() {
        return etGradeDetailCode;
    }

    protected EditText moneyField() {
        return etGradeDetailMoney;
    }

    protected TextView titleField() {
        return tvTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set through titleField, so the edit subclass gets this text on its own
        // title view and then replaces it.
        titleField().setText("新增等级");
        // The oil-points row appears only when MyApplication.isOneKey is set. Its divider copies
        // the row's visibility, and collect likewise blanks VG_OilIntegral when the flag is off.
        llOil.setVisibility(MyApplication.isOneKey ? View.VISIBLE : View.GONE);
        vOil.setVisibility(llOil.getVisibility());
        llConsumeYp.setVisibility(View.GONE);
        // One listener serves all seven switches. Every toggle reruns showSections, which
        // recomputes every section from the current switch states, so the order of toggles never
        // matters.
        SwitchButton.OnCheckedChangeListener sections = new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                showSections();
            }
        };
        for (SwitchButton b : new SwitchButton[]{switchButtonChuzhi, switchButtonZhekou, switchButtonJifen,
                switchButtonJici, switchButtonXianshi, switch_button_zengquan, cbCishu}) {
            b.setOnCheckedChangeListener(sections);
        }
        // show runs after the listeners are attached, and it ends with its own showSections call,
        // so the sections match the loaded flags either way.
        show(mGrade);
    }

    /** 每项权益的参数只在它的开关打开时显示；限时按次数时显示次数，否则显示时长。 */
    void showSections() {
        llChunzi.setVisibility(switchButtonChuzhi.isChecked() ? View.VISIBLE : View.GONE);
        llZk.setVisibility(switchButtonZhekou.isChecked() ? View.VISIBLE : View.GONE);
        llJifen.setVisibility(switchButtonJifen.isChecked() ? View.VISIBLE : View.GONE);
        llJc.setVisibility(switchButtonJici.isChecked() ? View.VISIBLE : View.GONE);
        llXianshi.setVisibility(switchButtonXianshi.isChecked() ? View.VISIBLE : View.GONE);
        ll_zq.setVisibility(switch_button_zengquan.isChecked() ? View.VISIBLE : View.GONE);
        // The count-or-time row follows the same time-limit switch as llXianshi.
        rXianshiNumSet.setVisibility(switchButtonXianshi.isChecked() ? View.VISIBLE : View.GONE);
        // The count field and the time-length row are always opposites: cbCishu checked shows the
        // count, unchecked shows the length and unit.
        edCishu.setVisibility(cbCishu.isChecked() ? View.VISIBLE : View.GONE);
        ll_shijian.setVisibility(cbCishu.isChecked() ? View.GONE : View.VISIBLE);
    }

    @Override
    void show(VipGradeBean g) {
        mLevelName.setText(VipGradeBean.text(g.VG_Name));
        codeField().setText(VipGradeBean.text(g.VG_Code));
        moneyField().setText(VipGradeBean.text(g.VG_CardAmount));
        switchButtonChuzhi.setChecked(VipGradeBean.on(g.VG_IsAccount));
        etContent.setText(VipGradeBean.text(g.VG_InitialAmount));
        switchButtonZhekou.setChecked(VipGradeBean.on(g.VG_IsDiscount));
        etFastShop.setText(VipGradeBean.text(g.VG_FastDiscount));
        etUnifiedSet.setText(VipGradeBean.text(g.VG_GoodsDiscount));
        switchButtonJifen.setChecked(VipGradeBean.on(g.VG_IsIntegral));
        etOriginIntergal.setText(VipGradeBean.text(g.VG_InitialIntegral));
        etOnekeyOil.setText(VipGradeBean.text(g.VG_OilIntegral));
        etJfFastShop.setText(VipGradeBean.text(g.VG_FastIntegral));
        etVipRechange.setText(VipGradeBean.text(g.VG_RechargeIntegral));
        etJfUnifiedSet.setText(VipGradeBean.text(g.VG_GoodsIntegral));
        switchButtonJici.setChecked(VipGradeBean.on(g.VG_IsCount));
        // An empty rule displays the first choice. If the count switch is on, collect then saves
        // that first choice.
        teJcChoise.setText(TextUtils.isEmpty(g.VG_CountRule) ? COUNT_RULES.get(0) : g.VG_CountRule);
        switchButtonXianshi.setChecked(VipGradeBean.on(g.VG_IsTime));
        // Count mode is inferred from data: cbCishu is checked exactly when VG_LimitTimes is
        // non-empty, otherwise the form opens on time length.
        cbCishu.setChecked(!TextUtils.isEmpty(g.VG_LimitTimes));
        edCishu.setText(VipGradeBean.text(g.VG_LimitTimes));
        edShijian.setText(VipGradeBean.text(g.VG_LimitTime));
        teYxsjChoise.setText(TextUtils.isEmpty(g.VG_LimitUnit) ? UNITS.get(0) : g.VG_LimitUnit);
        teStartTime.setText(VipGradeBean.text(g.VG_StartTime));
        teEndTime.setText(VipGradeBean.text(g.VG_EndTime));
        switch_button_zengquan.setChecked(VipGradeBean.on(g.VG_IsGiveCoupon));
        // Up- and downgrade appear only as a status text here and are never written back by
        // collect.
        tvRiseFallGrade.setText(VipGradeBean.on(g.VG_Upgrade) || VipGradeBean.on(g.VG_Downgrade) ? "已开启" : "未开启");
        showSections();
    }

    /** 从界面取出要保存的等级；关着的权益不带参数。 */
    VipGradeBean collect() {
        // This is the activity's own mGrade, not a new bean, so edits stay in mGrade even when the
        // save fails.
        VipGradeBean g = mGrade;
        g.VG_Name = mLevelName.getText().toString().trim();
        g.VG_Code = codeField().getText().toString().trim();
        g.VG_CardAmount = moneyField().getText().toString().trim();
        boolean account = switchButtonChuzhi.isChecked();
        g.VG_IsAccount = VipGradeBean.flag(account);
        // A switched-off benefit still sends its flag, but its parameters go out as empty strings.
        g.VG_InitialAmount = account ? etContent.getText().toString().trim() : "";
        boolean discount = switchButtonZhekou.isChecked();
        g.VG_IsDiscount = VipGradeBean.flag(discount);
        g.VG_FastDiscount = discount ? etFastShop.getText().toString().trim() : "";
        g.VG_GoodsDiscount = discount ? etUnifiedSet.getText().toString().trim() : "";
        boolean integral = switchButtonJifen.isChecked();
        g.VG_IsIntegral = VipGradeBean.flag(integral);
        g.VG_InitialIntegral = integral ? etOriginIntergal.getText().toString().trim() : "";
        // Both the integral switch and isOneKey must be on. With integral on but isOneKey off,
        // VG_OilIntegral is "".
        g.VG_OilIntegral = integral && MyApplication.isOneKey ? etOnekeyOil.getText().toString().trim() : "";
        g.VG_FastIntegral = integral ? etJfFastShop.getText().toString().trim() : "";
        g.VG_RechargeIntegral = integral ? etVipRechange.getText().toString().trim() : "";
        g.VG_GoodsIntegral = integral ? etJfUnifiedSet.getText().toString().trim() : "";
        boolean count = switchButtonJici.isChecked();
        g.VG_IsCount = VipGradeBean.flag(count);
        // This text comes from the picker, so it is not trimmed.
        g.VG_CountRule = count ? teJcChoise.getText().toString() : "";
        boolean time = switchButtonXianshi.isChecked();
        g.VG_IsTime = VipGradeBean.flag(time);
        // Only one mode is saved. With the time switch on and cbCishu checked, only LimitTimes is
        // filled. With cbCishu unchecked, LimitTime and LimitUnit are filled and LimitTimes is "".
        g.VG_LimitTimes = time && cbCishu.isChecked() ? edCishu.getText().toString().trim() : "";
        g.VG_LimitTime = time && !cbCishu.isChecked() ? edShijian.getText().toString().trim() : "";
        g.VG_LimitUnit = time && !cbCishu.isChecked() ? teYxsjChoise.getText().toString() : "";
        // Start and end dates are saved whenever the time switch is on, in either mode.
        g.VG_StartTime = time ? teStartTime.getText().toString() : "";
        g.VG_EndTime = time ? teEndTime.getText().toString() : "";
        // Only the coupon flag is collected; the coupon chooser offers nothing to pick.
        g.VG_IsGiveCoupon = VipGradeBean.flag(switch_button_zengquan.isChecked());
        return g;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.r_jc_choise:
                pick(COUNT_RULES, teJcChoise);
                break;
            case R.id.te_yxsj_choise:
                pick(UNITS, teYxsjChoise);
                break;
            case R.id.r_zq_choise:
                // The coupon chooser only shows a toast.
                CustomToast.makeText(this, "暂无可赠送的优惠券", Toast.LENGTH_SHORT).show();
                break;
            case R.id.te_start_time:
                pickDate(teStartTime);
                break;
            case R.id.te_end_time:
                pickDate(teEndTime);
                break;
            case R.id.add_layout:
                // 升降级是所有等级共用的规则，在等级升降设置里改。
                startActivity(new Intent(this, VipLevelRiseOrFallActivity.class));
                break;
            case R.id.img_ok:
                save();
                break;
        }
    }

    private void pick(List<String> items, TextView into) {
        Pickers.pick(this, items, into, null);
    }

    private void pickDate(final TextView into) {
        String shown = into.getText().toString();
        // The picker opens on the shown date if it matches yyyy-MM-dd. Otherwise it opens on
        // today's date from DateTimeUtil.getNowDate, so placeholder text never reaches DateUtil.
        List<Integer> date = DateUtil.getDateForString(shown.matches("\\d{4}-\\d{2}-\\d{2}") ? shown : DateTimeUtil.getNowDate());
        new DatePickerDialog.Builder(this).setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded: month 3 and day 7 give "-03-07", while 12 stays
                // "12". This produces the same yyyy-MM-dd shape that the regex above accepts on
                // the next open.
                into.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1])
                        + "-" + (dates[2] > 9 ? dates[2] : "0" + dates[2]));
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1).create().show();
    }

    /**
     * collect fills mGrade before the bean's save runs. The Runnable reports RESULT_OK to the
     * caller and closes the screen.
     */
    private void save() {
        collect().save(this, new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
