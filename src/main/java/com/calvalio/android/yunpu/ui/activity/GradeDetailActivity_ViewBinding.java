/*
 * Connects the views of a grade detail screen to fields on GradeDetailActivity and later releases
 * them. The constructor looks up each view by resource id under a root view and assigns it to the
 * activity. Most views are cast to a concrete widget class, and one is kept as a plain View.
 * unbind() clears the held activity reference and nulls the same fields, so the activity's view
 * fields are valid only between construction and unbinding.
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
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;

public class GradeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null state is what makes a repeated unbind()
   * throw.
   */
  private GradeDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * layout set; otherwise every required view lookup fails.
   */
  public GradeDetailActivity_ViewBinding(GradeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resource ids like tv_back_activity, et_grade_detail_code and et_grade_detail_money are shared
   * with other screens; the lookups stay unambiguous because they search only under source.
   */
  public GradeDetailActivity_ViewBinding(GradeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the field name when the id is missing
    // under source or the view does not match the requested class, so the binder never leaves a
    // field silently null.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.ivGradeDetailMenu = Utils.findRequiredViewAsType(source, R.id.iv_grade_detail_menu, "field 'ivGradeDetailMenu'", ImageView.class);
    target.rlGradeDetailHead = Utils.findRequiredViewAsType(source, R.id.rl_grade_detail_head, "field 'rlGradeDetailHead'", RelativeLayout.class);
    // The id grade_detail_name is cast only to TextView, so the layout may use a TextView or any
    // subclass such as EditText there.
    target.etName = Utils.findRequiredViewAsType(source, R.id.grade_detail_name, "field 'etName'", TextView.class);
    target.etGradeDetailCode = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_code, "field 'etGradeDetailCode'", EditText.class);
    // Here et_grade_detail_money is requested as TextView, which accepts both plain TextView and
    // EditText elements in the layout, since EditText extends TextView.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_grade_detail_money, "field 'etMoney'", TextView.class);
    target.tvChunzhi = Utils.findRequiredViewAsType(source, R.id.tv_chunzhi, "field 'tvChunzhi'", TextView.class);
    // Each SwitchButton lookup needs the com.suke.widget type in the layout, and a standard
    // Android Switch under this id would fail the class check.
    target.switchButtonChuzhi = Utils.findRequiredViewAsType(source, R.id.switch_button_chuzhi, "field 'switchButtonChuzhi'", SwitchButton.class);
    target.rChunzhiSet = Utils.findRequiredViewAsType(source, R.id.r_chunzhi_set, "field 'rChunzhiSet'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    target.llChunzi = Utils.findRequiredViewAsType(source, R.id.ll_chunzi, "field 'llChunzi'", LinearLayout.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.switchButtonZhekou = Utils.findRequiredViewAsType(source, R.id.switch_button_zhekou, "field 'switchButtonZhekou'", SwitchButton.class);
    target.rZhekouSet = Utils.findRequiredViewAsType(source, R.id.r_zhekou_set, "field 'rZhekouSet'", RelativeLayout.class);
    target.etFastShop = Utils.findRequiredViewAsType(source, R.id.et_fast_shop, "field 'etFastShop'", TextView.class);
    target.etUnifiedSet = Utils.findRequiredViewAsType(source, R.id.et_unified_set, "field 'etUnifiedSet'", TextView.class);
    target.etUnifiedSet_ = Utils.findRequiredViewAsType(source, R.id.et_unified_set_, "field 'etUnifiedSet_'", TextView.class);
    target.llYoupinDiscount = Utils.findRequiredViewAsType(source, R.id.ll_youpin_discount, "field 'llYoupinDiscount'", LinearLayout.class);
    target.llZk = Utils.findRequiredViewAsType(source, R.id.ll_zk, "field 'llZk'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.switchButtonJifen = Utils.findRequiredViewAsType(source, R.id.switch_button_jifen, "field 'switchButtonJifen'", SwitchButton.class);
    target.rJifenSet = Utils.findRequiredViewAsType(source, R.id.r_jifen_set, "field 'rJifenSet'", RelativeLayout.class);
    target.etOriginIntergal = Utils.findRequiredViewAsType(source, R.id.et_origin_intergal, "field 'etOriginIntergal'", TextView.class);
    target.etOnekeyOil = Utils.findRequiredViewAsType(source, R.id.et_onekey_oil, "field 'etOnekeyOil'", TextView.class);
    target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", RelativeLayout.class);
    // findRequiredView does no class check and returns a plain View, so any widget type under
    // v_oil is accepted; the lookup still throws if the id is absent.
    target.vOil = Utils.findRequiredView(source, R.id.v_oil, "field 'vOil'");
    target.etJfFastShop = Utils.findRequiredViewAsType(source, R.id.et_jf_fast_shop, "field 'etJfFastShop'", TextView.class);
    target.etVipRechange = Utils.findRequiredViewAsType(source, R.id.et_vip_rechange, "field 'etVipRechange'", TextView.class);
    target.etJfUnifiedSet = Utils.findRequiredViewAsType(source, R.id.et_jf_unified_set, "field 'etJfUnifiedSet'", TextView.class);
    target.etJfUnifiedSet_ = Utils.findRequiredViewAsType(source, R.id.et_jf_unified_set_, "field 'etJfUnifiedSet_'", TextView.class);
    target.llYpjf = Utils.findRequiredViewAsType(source, R.id.ll_ypjf, "field 'llYpjf'", LinearLayout.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    target.tvJici = Utils.findRequiredViewAsType(source, R.id.tv_jici, "field 'tvJici'", TextView.class);
    target.switchButtonJici = Utils.findRequiredViewAsType(source, R.id.switch_button_jici, "field 'switchButtonJici'", SwitchButton.class);
    target.rJiciSet = Utils.findRequiredViewAsType(source, R.id.r_jici_set, "field 'rJiciSet'", RelativeLayout.class);
    target.tvJc = Utils.findRequiredViewAsType(source, R.id.tv_jc, "field 'tvJc'", TextView.class);
    target.teJcChoise = Utils.findRequiredViewAsType(source, R.id.te_jc_choise, "field 'teJcChoise'", TextView.class);
    target.imgJc = Utils.findRequiredViewAsType(source, R.id.img_jc, "field 'imgJc'", ImageView.class);
    target.rJcChoise = Utils.findRequiredViewAsType(source, R.id.r_jc_choise, "field 'rJcChoise'", RelativeLayout.class);
    target.llJc = Utils.findRequiredViewAsType(source, R.id.ll_jc, "field 'llJc'", LinearLayout.class);
    target.tvXianshi = Utils.findRequiredViewAsType(source, R.id.tv_xianshi, "field 'tvXianshi'", TextView.class);
    target.switchButtonXianshi = Utils.findRequiredViewAsType(source, R.id.switch_button_xianshi, "field 'switchButtonXianshi'", SwitchButton.class);
    target.rXianshiSet = Utils.findRequiredViewAsType(source, R.id.r_xianshi_set, "field 'rXianshiSet'", RelativeLayout.class);
    target.tvXianshiNum = Utils.findRequiredViewAsType(source, R.id.tv_xianshi_num, "field 'tvXianshiNum'", TextView.class);
    // Bound as SwitchButton despite the field name, so the layout element with id cb_cishu must be
    // a SwitchButton and not a CheckBox.
    target.cbCishu = Utils.findRequiredViewAsType(source, R.id.cb_cishu, "field 'cbCishu'", SwitchButton.class);
    target.rXianshiNumSet = Utils.findRequiredViewAsType(source, R.id.r_xianshi_num_set, "field 'rXianshiNumSet'", RelativeLayout.class);
    target.edCishu = Utils.findRequiredViewAsType(source, R.id.ed_cishu, "field 'edCishu'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.edShijian = Utils.findRequiredViewAsType(source, R.id.ed_shijian, "field 'edShijian'", TextView.class);
    target.teYxsjChoise = Utils.findRequiredViewAsType(source, R.id.te_yxsj_choise, "field 'teYxsjChoise'", TextView.class);
    target.rYxsjChoise = Utils.findRequiredViewAsType(source, R.id.r_yxsj_choise, "field 'rYxsjChoise'", RelativeLayout.class);
    target.llXianshi = Utils.findRequiredViewAsType(source, R.id.ll_xianshi, "field 'llXianshi'", LinearLayout.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.switch_button_zengquan = Utils.findRequiredViewAsType(source, R.id.switch_button_zengquan, "field 'switch_button_zengquan'", SwitchButton.class);
    target.te_zq_choise = Utils.findRequiredViewAsType(source, R.id.te_zq_choise, "field 'te_zq_choise'", TextView.class);
    target.ll_zq = Utils.findRequiredViewAsType(source, R.id.ll_zq, "field 'll_zq'", LinearLayout.class);
    // The RecyclerView must be the androidx class; a view of another RecyclerView package under
    // this id would fail the cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llConsumeYp = Utils.findRequiredViewAsType(source, R.id.ll_consume_yp, "field 'llConsumeYp'", LinearLayout.class);
    target.ll_kxbl = Utils.findRequiredViewAsType(source, R.id.ll_kxbl, "field 'll_kxbl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local before the field is cleared, because the field nulls
    // below still need the activity instance.
    GradeDetailActivity target = this.target;
    // A repeated call finds the field already nulled by the first call and stops here before
    // touching any view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity drops all view
    // references; code that reads these fields after unbind() receives null.
    target.tvBackActivity = null;
    target.ivGradeDetailMenu = null;
    target.rlGradeDetailHead = null;
    target.etName = null;
    target.etGradeDetailCode = null;
    target.etMoney = null;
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
    // vOil is cleared like the typed fields, even though it was bound without a class check.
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
    target.teYxsjChoise = null;
    target.rYxsjChoise = null;
    target.llXianshi = null;
    target.tv_save = null;
    target.switch_button_zengquan = null;
    target.te_zq_choise = null;
    target.ll_zq = null;
    target.recyclerView = null;
    target.llConsumeYp = null;
    // When a bound field is added or removed in the constructor, the matching assignment here must
    // change too, or the activity keeps a view reference after unbinding.
    target.ll_kxbl = null;
  }
}
