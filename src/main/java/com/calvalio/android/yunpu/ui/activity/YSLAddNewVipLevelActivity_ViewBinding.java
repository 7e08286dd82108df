/*
 * Looks up the views of YSLAddNewVipLevelActivity's layout by resource id and assigns each to a
 * field of the activity. Taps on eight of those views go to the activity's single onViewClicked
 * method. The two-argument constructor does all binding in one pass, casting each view to the
 * field's declared type. The eight clickable views are also kept in private fields so that unbind
 * can detach their listeners. unbind releases everything and may run only once per binding; a
 * second call throws.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

/**
 * Holds the activity and the clickable views between construction and unbind. The non-null target
 * field is the only marker that bindings are still live.
 */
public class YSLAddNewVipLevelActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so a null value means the bindings have
     * already been released.
     */
    private YSLAddNewVipLevelActivity target;

    /**
     * Each of these eight fields keeps one view that got a click listener in the constructor, so
     * unbind can remove that listener. Adding a clickable binding needs a new field here plus
     * matching clear-and-null lines in unbind.
     */
    private View view7f090c88;
    private View view7f0904e2;
    private View view7f090867;
    private View view7f09007e;
    private View view7f09089f;
    private View view7f090bc5;
    private View view7f090bce;
    private View view7f090bb9;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * Otherwise every required lookup fails and construction throws before any field is usable.
     */
    public YSLAddNewVipLevelActivity_ViewBinding(YSLAddNewVipLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it. Fields are assigned
     * in the order written, and any single missing id aborts the constructor partway through.
     */
    public YSLAddNewVipLevelActivity_ViewBinding(final YSLAddNewVipLevelActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is absent.
        // castView then checks that the found view really is a TextView and throws with the field
        // name if it is not.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f090c88 = view;
        // ButterKnife's debouncing listener swallows a rapid second click before calling doClick.
        // This keeps a double tap from triggering the activity's handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here routes to this same method with the tapped view as
                // argument. The activity therefore has to tell the eight sources apart itself, by
                // view or id.
                target.onViewClicked(p0);
            }
        });
        // The layout id is spelled tv_titel while the field is tvTitle. Both names must stay in
        // step with their declarations, since the lookup is by id and the assignment is by field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titel, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.mLevelName = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_name, "field 'mLevelName'", EditText.class);
        target.etGradeDetailCode = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_code, "field 'etGradeDetailCode'", EditText.class);
        target.etGradeDetailMoney = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_money, "field 'etGradeDetailMoney'", EditText.class);
        target.tvChunzhi = Utils.findRequiredViewAsType(source, R.id.tv_chunzhi, "field 'tvChunzhi'", TextView.class);
        target.switchButtonChuzhi = Utils.findRequiredViewAsType(source, R.id.switch_button_chuzhi, "field 'switchButtonChuzhi'", SwitchButton.class);
        target.rChunzhiSet = Utils.findRequiredViewAsType(source, R.id.r_chunzhi_set, "field 'rChunzhiSet'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.llChunzi = Utils.findRequiredViewAsType(source, R.id.ll_chunzi, "field 'llChunzi'", LinearLayout.class);
        target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
        target.switchButtonZhekou = Utils.findRequiredViewAsType(source, R.id.switch_button_zhekou, "field 'switchButtonZhekou'", SwitchButton.class);
        target.rZhekouSet = Utils.findRequiredViewAsType(source, R.id.r_zhekou_set, "field 'rZhekouSet'", RelativeLayout.class);
        target.etFastShop = Utils.findRequiredViewAsType(source, R.id.et_fast_shop, "field 'etFastShop'", EditText.class);
        target.etUnifiedSet = Utils.findRequiredViewAsType(source, R.id.et_unified_set, "field 'etUnifiedSet'", EditText.class);
        target.etUnifiedSet_ = Utils.findRequiredViewAsType(source, R.id.et_unified_set_, "field 'etUnifiedSet_'", EditText.class);
        target.llZk = Utils.findRequiredViewAsType(source, R.id.ll_zk, "field 'llZk'", LinearLayout.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.switchButtonJifen = Utils.findRequiredViewAsType(source, R.id.switch_button_jifen, "field 'switchButtonJifen'", SwitchButton.class);
        target.rJifenSet = Utils.findRequiredViewAsType(source, R.id.r_jifen_set, "field 'rJifenSet'", RelativeLayout.class);
        target.etOriginIntergal = Utils.findRequiredViewAsType(source, R.id.et_origin_intergal, "field 'etOriginIntergal'", EditText.class);
        target.etOnekeyOil = Utils.findRequiredViewAsType(source, R.id.et_onekey_oil, "field 'etOnekeyOil'", EditText.class);
        target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", LinearLayout.class);
        // vOil is bound as a plain View with no cast, so any widget type may carry this id.
        target.vOil = Utils.findRequiredView(source, R.id.v_oil, "field 'vOil'");
        target.etJfFastShop = Utils.findRequiredViewAsType(source, R.id.et_jf_fast_shop, "field 'etJfFastShop'", EditText.class);
        target.etVipRechange = Utils.findRequiredViewAsType(source, R.id.et_vip_rechange, "field 'etVipRechange'", EditText.class);
        target.etJfUnifiedSet = Utils.findRequiredViewAsType(source, R.id.et_jf_unified_set, "field 'etJfUnifiedSet'", EditText.class);
        target.etJfUnifiedSet_ = Utils.findRequiredViewAsType(source, R.id.et_jf_unified_set_, "field 'etJfUnifiedSet_'", EditText.class);
        target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
        target.tvJici = Utils.findRequiredViewAsType(source, R.id.tv_jici, "field 'tvJici'", TextView.class);
        target.switchButtonJici = Utils.findRequiredViewAsType(source, R.id.switch_button_jici, "field 'switchButtonJici'", SwitchButton.class);
        target.rJiciSet = Utils.findRequiredViewAsType(source, R.id.r_jici_set, "field 'rJiciSet'", RelativeLayout.class);
        target.tvJc = Utils.findRequiredViewAsType(source, R.id.tv_jc, "field 'tvJc'", TextView.class);
        target.teJcChoise = Utils.findRequiredViewAsType(source, R.id.te_jc_choise, "field 'teJcChoise'", TextView.class);
        target.imgJc = Utils.findRequiredViewAsType(source, R.id.img_jc, "field 'imgJc'", ImageView.class);
        // The whole RelativeLayout row is the click target here, not the text or image views
        // inside it bound just above.
        view = Utils.findRequiredView(source, R.id.r_jc_choise, "field 'rJcChoise' and method 'onViewClicked'");
        target.rJcChoise = Utils.castView(view, R.id.r_jc_choise, "field 'rJcChoise'", RelativeLayout.class);
        view7f090867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvXianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tvXianshi'", TextView.class);
        target.switchButtonXianshi = Utils.findRequiredViewAsType(source, R.id.switch_button_xianshi, "field 'switchButtonXianshi'", SwitchButton.class);
        // Field names that use underscores, such as switch_button_zengquan, must match the
        // activity's declarations exactly or this assignment will not compile.
        target.switch_button_zengquan = Utils.findRequiredViewAsType(source, R.id.switch_button_zengquan, "field 'switch_button_zengquan'", SwitchButton.class);
        target.rXianshiSet = Utils.findRequiredViewAsType(source, R.id.r_xianshi_set, "field 'rXianshiSet'", RelativeLayout.class);
        target.tvXianshiNum = Utils.findRequiredViewAsType(source, R.id.tv_xianshi_num, "field 'tvXianshiNum'", TextView.class);
        // Despite its prefix, cbCishu is cast to SwitchButton, so the view with id cb_cishu must
        // be a SwitchButton or the cast throws.
        target.cbCishu = Utils.findRequiredViewAsType(source, R.id.cb_cishu, "field 'cbCishu'", SwitchButton.class);
        target.rXianshiNumSet = Utils.findRequiredViewAsType(source, R.id.r_xianshi_num_set, "field 'rXianshiNumSet'", RelativeLayout.class);
        target.edCishu = Utils.findRequiredViewAsType(source, R.id.ed_cishu, "field 'edCishu'", EditText.class);
        target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
        target.edShijian = Utils.findRequiredViewAsType(source, R.id.ed_shijian, "field 'edShijian'", EditText.class);
        target.ll_shijian = Utils.findRequiredViewAsType(source, R.id.ll_shijian, "field 'll_shijian'", LinearLayout.class);
        // Only the text view itself gets the listener. Its surrounding row rYxsjChoise, bound two
        // lines later, does not react to taps.
        view = Utils.findRequiredView(source, R.id.te_yxsj_choise, "field 'teYxsjChoise' and method 'onViewClicked'");
        target.teYxsjChoise = Utils.castView(view, R.id.te_yxsj_choise, "field 'teYxsjChoise'", TextView.class);
        view7f090bce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgYxsj = Utils.findRequiredViewAsType(source, R.id.img_yxsj, "field 'imgYxsj'", ImageView.class);
        target.rYxsjChoise = Utils.findRequiredViewAsType(source, R.id.r_yxsj_choise, "field 'rYxsjChoise'", RelativeLayout.class);
        // addLayout is bound like the other clickable rows: stored in the activity, remembered for
        // unbind and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout' and method 'onViewClicked'");
        target.addLayout = Utils.castView(view, R.id.add_layout, "field 'addLayout'", RelativeLayout.class);
        view7f09007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleRiseFallGrade = Utils.findRequiredViewAsType(source, R.id.title_rise_fall_grade, "field 'titleRiseFallGrade'", TextView.class);
        target.tvRiseFallGrade = Utils.findRequiredViewAsType(source, R.id.tv_rise_fall_grade, "field 'tvRiseFallGrade'", TextView.class);
        target.rRiseFallGrade = Utils.findRequiredViewAsType(source, R.id.r_rise_fall_grade, "field 'rRiseFallGrade'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_ok, "field 'imgOk' and method 'onViewClicked'");
        // imgOk is cast to TextView, not ImageView, so the view with id img_ok must be a TextView
        // or a subclass of it.
        target.imgOk = Utils.castView(view, R.id.img_ok, "field 'imgOk'", TextView.class);
        view7f0904e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llJc = Utils.findRequiredViewAsType(source, R.id.ll_jc, "field 'llJc'", LinearLayout.class);
        target.llXianshi = Utils.findRequiredViewAsType(source, R.id.ll_xianshi, "field 'llXianshi'", LinearLayout.class);
        target.ll_zq = Utils.findRequiredViewAsType(source, R.id.ll_zq, "field 'll_zq'", LinearLayout.class);

        // These four lookups have no listener. They only give the activity handles to the
        // containers and list, for example to set an adapter on recyclerView.
        target.llYoupinDiscount = Utils.findRequiredViewAsType(source, R.id.ll_youpin_discount, "field 'llYoupinDiscount'", LinearLayout.class);
        target.llConsumeYp = Utils.findRequiredViewAsType(source, R.id.ll_consume_yp, "field 'llConsumeYp'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llYpjf = Utils.findRequiredViewAsType(source, R.id.ll_ypjf, "field 'llYpjf'", LinearLayout.class);

        // r_zq_choise becomes clickable, while te_zq_choise, bound just after it, is a plain text
        // handle.
        view = Utils.findRequiredView(source, R.id.r_zq_choise, "field 'r_zq_choise' and method 'onViewClicked'");
        target.r_zq_choise = Utils.castView(view, R.id.r_zq_choise, "field 'r_zq_choise'", RelativeLayout.class);
        view7f09089f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.te_zq_choise = Utils.findRequiredViewAsType(source, R.id.te_zq_choise, "field 'te_zq_choise'", TextView.class);

        // Start and end time each get their own listener, so a tap on either reaches onViewClicked
        // as a separate event with a different source view.
        view = Utils.findRequiredView(source, R.id.te_start_time, "field 'teStartTime' and method 'onViewClicked'");
        target.teStartTime = Utils.castView(view, R.id.te_start_time, "field 'teStartTime'", TextView.class);
        view7f090bc5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.te_end_time, "field 'teEndTime' and method 'onViewClicked'");
        target.teEndTime = Utils.castView(view, R.id.te_end_time, "field 'teEndTime'", TextView.class);
        view7f090bb9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. A failure here still throws, even though every earlier field and listener
        // has already been set.
        target.ll_kxbl = Utils.findRequiredViewAsType(source, R.id.ll_kxbl, "field 'll_kxbl'", LinearLayout.class);
    }

    /**
     * Order matters: the target check guards against double release, the fields are cleared next,
     * and the remembered listeners are detached last.
     */
    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared before the individual fields are nulled
        // through the local reference.
        YSLAddNewVipLevelActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of touching
        // views that may already be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree. Activity
        // code that reads one of these fields after unbind sees null.
        target.tvBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.mLevelName = null;
        target.etGradeDetailCode = null;
        target.etGradeDetailMoney = null;
        target.tvChunzhi = null;
        target.switchButtonChuzhi = null;
        target.rChunzhiSet = null;
        target.etContent = null;
        target.llChunzi = null;
        target.tvZhekou = null;
        target.switchButtonZhekou = null;
        target.rZhekouSet = null;
        target.etFastShop = null;
        target.etUnifiedSet = null;
        target.etUnifiedSet_ = null;
        target.llZk = null;
        target.tvJifen = null;
        target.switchButtonJifen = null;
        target.rJifenSet = null;
        target.etOriginIntergal = null;
        target.etOnekeyOil = null;
        target.llOil = null;
        target.vOil = null;
        target.etJfFastShop = null;
        target.etVipRechange = null;
        target.etJfUnifiedSet = null;
        target.etJfUnifiedSet_ = null;
        target.llJifen = null;
        target.tvJici = null;
        target.switchButtonJici = null;
        target.rJiciSet = null;
        target.tvJc = null;
        target.teJcChoise = null;
        target.imgJc = null;
        target.rJcChoise = null;
        target.tvXianshi = null;
        target.switchButtonXianshi = null;
        target.switch_button_zengquan = null;
        target.rXianshiSet = null;
        target.tvXianshiNum = null;
        target.cbCishu = null;
        target.rXianshiNumSet = null;
        target.edCishu = null;
        target.tvSj = null;
        target.edShijian = null;
        target.ll_shijian = null;
        target.teYxsjChoise = null;
        target.imgYxsj = null;
        target.rYxsjChoise = null;
        target.addLayout = null;
        target.titleRiseFallGrade = null;
        target.tvRiseFallGrade = null;
        target.rRiseFallGrade = null;
        target.imgOk = null;
        target.llJc = null;
        target.llXianshi = null;
        target.ll_zq = null;
        target.llYoupinDiscount = null;
        target.llConsumeYp = null;
        target.recyclerView = null;
        target.llYpjf = null;

        target.r_zq_choise = null;
        target.te_zq_choise = null;
        target.teStartTime = null;
        target.teEndTime = null;
        target.ll_kxbl = null;

        // Removing the listener also drops the anonymous listener that captured target, so the
        // view no longer keeps the activity reachable. Only then is the stored view reference
        // nulled.
        view7f090c88.setOnClickListener(null);
        view7f090c88 = null;
        view7f090867.setOnClickListener(null);
        view7f090867 = null;
        view7f090bce.setOnClickListener(null);
        view7f090bce = null;
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
        view7f0904e2.setOnClickListener(null);
        view7f0904e2 = null;

        // The last three clickable views are cleared the same way. Each field nulled here was
        // assigned in the constructor, so none is null at this point unless unbind already ran,
        // and that case throws at the target check above.
        view7f09089f.setOnClickListener(null);
        view7f09089f = null;

        view7f090bc5.setOnClickListener(null);
        view7f090bc5 = null;

        view7f090bb9.setOnClickListener(null);
        view7f090bb9 = null;
    }
}
