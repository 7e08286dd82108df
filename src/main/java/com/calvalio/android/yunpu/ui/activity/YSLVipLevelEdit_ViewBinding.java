/*
 * Binds the views of a YSLVipLevelEdit screen to that object's fields and routes clicks on some of
 * them to it, then undoes both on request. The constructor searches a root view for each required
 * id, casts the match to the field's type and stores it in the target. Eight of those views also
 * get a debouncing click listener that calls target.onViewClicked, and each of the eight is kept
 * in a private field here. unbind() later nulls every bound field, detaches those eight listeners
 * and clears the target, so it works only once per binding; a second call throws.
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
 * Implements ButterKnife's Unbinder, so the owner can keep this object and call unbind() when its
 * views should no longer be held.
 */
public class YSLVipLevelEdit_ViewBinding implements Unbinder {
  /**
   * The bound object, set by the constructor and nulled by unbind(); unbind() treats null as
   * "already cleared" and throws instead of running twice.
   */
  private YSLVipLevelEdit target;

  /**
   * Holds the back view found for tv_back so unbind() can remove its click listener; the target
   * field alone would not do, because unbind() nulls those fields before detaching listeners.
   */
  private View view2131299464;

  /**
   * The remaining view fields each hold one more clickable view for the same reason; only views
   * that get a listener are kept here, and plain lookups are not.
   */
  private View view2131298407;

  private View view2131299278;

  private View view2131296382;

  private View view2131297506;

  private View view2131298463;

  private View view2131299269;

  private View view2131299257;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole content. The layout must already be set when this runs, or the first required lookup
   * fails.
   */
  public YSLVipLevelEdit_ViewBinding(YSLVipLevelEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it. Any view missing from
   * source, or of the wrong class, stops construction with an exception naming the field, so no
   * binding object is returned half-built.
   */
  public YSLVipLevelEdit_ViewBinding(final YSLVipLevelEdit target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if R.id.tv_back is absent. It
    // names both the field and the click method, since this view feeds both.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned; a mismatch fails
    // here rather than at first use.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept before the listener is attached so unbind() can reach this exact view even after
    // target.tvBack is nulled.
    view2131299464 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled. That state is shared by all such listeners, so two
    // fast taps on different views below yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onViewClicked, so that method has to tell them
        // apart from the clicked view p0.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call, for views that need
    // no listener.
    target.tvTitel = Utils.findRequiredViewAsType(source, R.id.tv_titel, "field 'tvTitel'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mLevelName = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_name, "field 'mLevelName'", EditText.class);
    target.mLevelCode = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_code, "field 'mLevelCode'", EditText.class);
    target.mSaleCardPrice = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_money, "field 'mSaleCardPrice'", EditText.class);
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
    target.llYoupinDiscount = Utils.findRequiredViewAsType(source, R.id.ll_youpin_discount, "field 'llYoupinDiscount'", LinearLayout.class);
    target.llZk = Utils.findRequiredViewAsType(source, R.id.ll_zk, "field 'llZk'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.switchButtonJifen = Utils.findRequiredViewAsType(source, R.id.switch_button_jifen, "field 'switchButtonJifen'", SwitchButton.class);
    target.rJifenSet = Utils.findRequiredViewAsType(source, R.id.r_jifen_set, "field 'rJifenSet'", RelativeLayout.class);
    target.etOriginIntergal = Utils.findRequiredViewAsType(source, R.id.et_origin_intergal, "field 'etOriginIntergal'", EditText.class);
    target.etOnekeyOil = Utils.findRequiredViewAsType(source, R.id.et_onekey_oil, "field 'etOnekeyOil'", EditText.class);
    target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", LinearLayout.class);
    // vOil is looked up without a cast, so any View class in the layout satisfies it.
    target.vOil = Utils.findRequiredView(source, R.id.v_oil, "field 'vOil'");
    target.etJfFastShop = Utils.findRequiredViewAsType(source, R.id.et_jf_fast_shop, "field 'etJfFastShop'", EditText.class);
    target.etVipRechange = Utils.findRequiredViewAsType(source, R.id.et_vip_rechange, "field 'etVipRechange'", EditText.class);
    target.etJfUnifiedSet = Utils.findRequiredViewAsType(source, R.id.et_jf_unified_set, "field 'etJfUnifiedSet'", EditText.class);
    target.etJfUnifiedSet_ = Utils.findRequiredViewAsType(source, R.id.et_jf_unified_set_, "field 'etJfUnifiedSet_'", EditText.class);
    target.llYpjf = Utils.findRequiredViewAsType(source, R.id.ll_ypjf, "field 'llYpjf'", LinearLayout.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    target.tvJici = Utils.findRequiredViewAsType(source, R.id.tv_jici, "field 'tvJici'", TextView.class);
    target.switchButtonJici = Utils.findRequiredViewAsType(source, R.id.switch_button_jici, "field 'switchButtonJici'", SwitchButton.class);
    target.rJiciSet = Utils.findRequiredViewAsType(source, R.id.r_jici_set, "field 'rJiciSet'", RelativeLayout.class);
    target.tvJc = Utils.findRequiredViewAsType(source, R.id.tv_jc, "field 'tvJc'", TextView.class);
    target.teJcChoise = Utils.findRequiredViewAsType(source, R.id.te_jc_choise, "field 'teJcChoise'", TextView.class);
    target.imgJc = Utils.findRequiredViewAsType(source, R.id.img_jc, "field 'imgJc'", ImageView.class);
    // Same pattern as tv_back: one lookup serves both the rJcChoise field and the click routing,
    // and the raw view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.r_jc_choise, "field 'rJcChoise' and method 'onViewClicked'");
    target.rJcChoise = Utils.castView(view, R.id.r_jc_choise, "field 'rJcChoise'", RelativeLayout.class);
    view2131298407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJc = Utils.findRequiredViewAsType(source, R.id.ll_jc, "field 'llJc'", LinearLayout.class);
    target.tvXianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tvXianshi'", TextView.class);
    target.switchButtonXianshi = Utils.findRequiredViewAsType(source, R.id.switch_button_xianshi, "field 'switchButtonXianshi'", SwitchButton.class);
    target.rXianshiSet = Utils.findRequiredViewAsType(source, R.id.r_xianshi_set, "field 'rXianshiSet'", RelativeLayout.class);
    target.tvXianshiNum = Utils.findRequiredViewAsType(source, R.id.tv_xianshi_num, "field 'tvXianshiNum'", TextView.class);
    // cbCishu is bound as a SwitchButton, so the layout must hold that class at this id or the
    // cast fails.
    target.cbCishu = Utils.findRequiredViewAsType(source, R.id.cb_cishu, "field 'cbCishu'", SwitchButton.class);
    target.rXianshiNumSet = Utils.findRequiredViewAsType(source, R.id.r_xianshi_num_set, "field 'rXianshiNumSet'", RelativeLayout.class);
    target.edCishu = Utils.findRequiredViewAsType(source, R.id.ed_cishu, "field 'edCishu'", EditText.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.edShijian = Utils.findRequiredViewAsType(source, R.id.ed_shijian, "field 'edShijian'", EditText.class);
    target.ll_shijian = Utils.findRequiredViewAsType(source, R.id.ll_shijian, "field 'll_shijian'", LinearLayout.class);
    // teYxsjChoise is clickable while the neighbouring imgYxsj and rYxsjChoise are bound without
    // listeners, so only taps on the text reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.te_yxsj_choise, "field 'teYxsjChoise' and method 'onViewClicked'");
    target.teYxsjChoise = Utils.castView(view, R.id.te_yxsj_choise, "field 'teYxsjChoise'", TextView.class);
    view2131299278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgYxsj = Utils.findRequiredViewAsType(source, R.id.img_yxsj, "field 'imgYxsj'", ImageView.class);
    target.rYxsjChoise = Utils.findRequiredViewAsType(source, R.id.r_yxsj_choise, "field 'rYxsjChoise'", RelativeLayout.class);
    target.llXianshi = Utils.findRequiredViewAsType(source, R.id.ll_xianshi, "field 'llXianshi'", LinearLayout.class);
    // addLayout gets a listener, and the rise/fall grade views bound after it get none.
    view = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = Utils.castView(view, R.id.add_layout, "field 'addLayout'", RelativeLayout.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRiseFallGrade = Utils.findRequiredViewAsType(source, R.id.title_rise_fall_grade, "field 'titleRiseFallGrade'", TextView.class);
    target.tvRiseFallGrade = Utils.findRequiredViewAsType(source, R.id.tv_rise_fall_grade, "field 'tvRiseFallGrade'", TextView.class);
    target.rRiseFallGrade = Utils.findRequiredViewAsType(source, R.id.r_rise_fall_grade, "field 'rRiseFallGrade'", RelativeLayout.class);
    // imgOk is cast to TextView, and clicks on it go to onViewClicked like the other seven.
    view = Utils.findRequiredView(source, R.id.img_ok, "field 'imgOk' and method 'onViewClicked'");
    target.imgOk = Utils.castView(view, R.id.img_ok, "field 'imgOk'", TextView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switch_button_zengquan = Utils.findRequiredViewAsType(source, R.id.switch_button_zengquan, "field 'switch_button_zengquan'", SwitchButton.class);
    // r_zq_choise receives clicks, while te_zq_choise and ll_zq, looked up next, are only stored.
    view = Utils.findRequiredView(source, R.id.r_zq_choise, "field 'r_zq_choise' and method 'onViewClicked'");
    target.r_zq_choise = Utils.castView(view, R.id.r_zq_choise, "field 'r_zq_choise'", RelativeLayout.class);
    view2131298463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.te_zq_choise = Utils.findRequiredViewAsType(source, R.id.te_zq_choise, "field 'te_zq_choise'", TextView.class);
    target.ll_zq = Utils.findRequiredViewAsType(source, R.id.ll_zq, "field 'll_zq'", LinearLayout.class);
    // teStartTime and teEndTime each get their own listener, but both reach the same handler and
    // are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.te_start_time, "field 'teStartTime' and method 'onViewClicked'");
    target.teStartTime = Utils.castView(view, R.id.te_start_time, "field 'teStartTime'", TextView.class);
    view2131299269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_end_time, "field 'teEndTime' and method 'onViewClicked'");
    target.teEndTime = Utils.castView(view, R.id.te_end_time, "field 'teEndTime'", TextView.class);
    view2131299257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConsumeYp = Utils.findRequiredViewAsType(source, R.id.ll_consume_yp, "field 'llConsumeYp'", LinearLayout.class);
    // The RecyclerView is only bound here. Its adapter and layout manager are not set in this
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ll_kxbl = Utils.findRequiredViewAsType(source, R.id.ll_kxbl, "field 'll_kxbl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the fields below are still
    // reached through the copy.
    YSLVipLevelEdit target = this.target;
    // A null target means unbind() has already run. Throwing here keeps the listener fields, which
    // are null after the first pass, from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call fails at the guard above, even if a step
    // below throws partway.
    this.target = null;

    // Nulling every bound field stops the target from holding on to views after its layout is
    // gone. Afterwards, code in the target must not use these fields without checking for null.
    target.tvBack = null;
    target.tvTitel = null;
    target.rlTitle = null;
    target.mLevelName = null;
    target.mLevelCode = null;
    target.mSaleCardPrice = null;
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
    target.llYoupinDiscount = null;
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
    target.llYpjf = null;
    target.llJifen = null;
    target.tvJici = null;
    target.switchButtonJici = null;
    target.rJiciSet = null;
    target.tvJc = null;
    target.teJcChoise = null;
    target.imgJc = null;
    target.rJcChoise = null;
    target.llJc = null;
    target.tvXianshi = null;
    target.switchButtonXianshi = null;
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
    target.llXianshi = null;
    target.addLayout = null;
    target.titleRiseFallGrade = null;
    target.tvRiseFallGrade = null;
    target.rRiseFallGrade = null;
    target.imgOk = null;
    target.switch_button_zengquan = null;
    target.r_zq_choise = null;
    target.te_zq_choise = null;
    target.ll_zq = null;
    target.teStartTime = null;
    target.teEndTime = null;
    target.llConsumeYp = null;
    target.recyclerView = null;
    target.ll_kxbl = null;

    // Each listener's anonymous class captures target, so detaching it stops the view from keeping
    // the target reachable. These fields are never null here, because the constructor sets all
    // eight or throws.
    view2131299464.setOnClickListener(null);
    // Dropping the view after its listener is removed means this binding no longer holds the
    // layout either.
    view2131299464 = null;
    view2131298407.setOnClickListener(null);
    view2131298407 = null;
    view2131299278.setOnClickListener(null);
    view2131299278 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131298463.setOnClickListener(null);
    view2131298463 = null;
    view2131299269.setOnClickListener(null);
    view2131299269 = null;
    view2131299257.setOnClickListener(null);
    // After this last pair every listener set in the constructor is removed. The order of the
    // eight pairs does not matter, since each touches only its own view.
    view2131299257 = null;
  }
}
