/*
 * Fills OpenQRPayActivity's view fields from its inflated layout and later clears them again. The
 * constructor looks up each view by resource id under a root view and assigns it straight to the
 * matching field of the activity. unbind then sets every one of those fields to null and drops the
 * activity reference. Calls must come in a fixed order: construct once after the layout is
 * inflated, then unbind at most once, because a second unbind throws.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release all of its
 * view bindings through the single unbind method.
 */
public class OpenQRPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and
   * unbind treats a null value here as the sign that it already ran.
   */
  private OpenQRPayActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so each id is searched across the
   * whole window. The content view must already be set, or the required lookups below find nothing
   * and throw.
   */
  public OpenQRPayActivity_ViewBinding(OpenQRPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so a caller can bind from a view tree other than the
   * window's decor view; every lookup below searches only under source.
   */
  public OpenQRPayActivity_ViewBinding(OpenQRPayActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the stated class. A missing id or a wrong type raises an IllegalStateException whose
    // message carries the quoted field description, so a layout edit that drops or retypes one of
    // these ids fails at bind time rather than leaving a null field. The activity's fields cannot
    // be private, since this class writes them directly.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rbGoods1 = Utils.findRequiredViewAsType(source, R.id.rb_goods_1, "field 'rbGoods1'", RadioButton.class);
    target.rbGoods2 = Utils.findRequiredViewAsType(source, R.id.rb_goods_2, "field 'rbGoods2'", RadioButton.class);
    target.rbGoods3 = Utils.findRequiredViewAsType(source, R.id.rb_goods_3, "field 'rbGoods3'", RadioButton.class);
    target.rgShopType = Utils.findRequiredViewAsType(source, R.id.rg_shop_type, "field 'rgShopType'", RadioGroup.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_license_num, "field 'etLicenseNum'", EditText.class);
    target.tvLicenseOvertime = Utils.findRequiredViewAsType(source, R.id.tv_license_overtime, "field 'tvLicenseOvertime'", TextView.class);
    target.ivLicenseOvertime = Utils.findRequiredViewAsType(source, R.id.iv_license_overtime, "field 'ivLicenseOvertime'", ImageView.class);
    // findRequiredView is used because this field is a plain View, so no cast or type check is
    // applied, but the view must still exist under source.
    target.viewLicenseOvertime = Utils.findRequiredView(source, R.id.view_license_overtime, "field 'viewLicenseOvertime'");
    target.etShopNameShort = Utils.findRequiredViewAsType(source, R.id.et_shop_name_short, "field 'etShopNameShort'", EditText.class);
    target.etRegisteName = Utils.findRequiredViewAsType(source, R.id.et_registe_name, "field 'etRegisteName'", EditText.class);
    target.etContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'etContactsName'", EditText.class);
    target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
    target.etContactsEmail = Utils.findRequiredViewAsType(source, R.id.et_contacts_email, "field 'etContactsEmail'", EditText.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.tvIndustryTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_industry_type_two, "field 'tvIndustryTypeTwo'", TextView.class);
    target.tvIndustryTypeThree = Utils.findRequiredViewAsType(source, R.id.tv_industry_type_three, "field 'tvIndustryTypeThree'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.etContactsAddress = Utils.findRequiredViewAsType(source, R.id.et_contacts_address, "field 'etContactsAddress'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankProvince = Utils.findRequiredViewAsType(source, R.id.tv_bank_province, "field 'tvBankProvince'", TextView.class);
    target.tvBankCity = Utils.findRequiredViewAsType(source, R.id.tv_bank_city, "field 'tvBankCity'", TextView.class);
    target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etAccountNum = Utils.findRequiredViewAsType(source, R.id.et_account_num, "field 'etAccountNum'", EditText.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountPerson = Utils.findRequiredViewAsType(source, R.id.tv_account_person, "field 'tvAccountPerson'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.tvIdCardOvertime = Utils.findRequiredViewAsType(source, R.id.tv_id_card_overtime, "field 'tvIdCardOvertime'", TextView.class);
    target.ivIdCardOvertime = Utils.findRequiredViewAsType(source, R.id.iv_id_card_overtime, "field 'ivIdCardOvertime'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The layout's root container is bound like any child. Lookups start at source, so it is found
    // when source is the decor view or an ancestor of it.
    target.activityOpenQr = Utils.findRequiredViewAsType(source, R.id.activity_open_qr, "field 'activityOpenQr'", RelativeLayout.class);
    target.llLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSaveTwice = Utils.findRequiredViewAsType(source, R.id.tv_save_twice, "field 'tvSaveTwice'", TextView.class);
    target.slBody = Utils.findRequiredViewAsType(source, R.id.sl_body, "field 'slBody'", ScrollView.class);
    target.llZhengjian = Utils.findRequiredViewAsType(source, R.id.ll_zhengjian, "field 'llZhengjian'", LinearLayout.class);
    target.etFarenName = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'etFarenName'", EditText.class);
    target.etFarenIdcard = Utils.findRequiredViewAsType(source, R.id.et_faren_idcard, "field 'etFarenIdcard'", EditText.class);
    target.llFaren = Utils.findRequiredViewAsType(source, R.id.ll_faren, "field 'llFaren'", LinearLayout.class);
    // Like viewLicenseOvertime, these two fields are plain Views bound without a type check. Only
    // their presence in the layout is enforced.
    target.viewLicenseNum = Utils.findRequiredView(source, R.id.view_license_num, "field 'viewLicenseNum'");
    target.llAccountPerson = Utils.findRequiredViewAsType(source, R.id.ll_account_person, "field 'llAccountPerson'", LinearLayout.class);
    target.vAccountPerson = Utils.findRequiredView(source, R.id.v_account_person, "field 'vAccountPerson'");
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the activity.
    OpenQRPayActivity target = this.target;
    // A null target means unbind already ran. Throwing here makes a double unbind visible instead
    // of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so this binding no longer refers to the activity and
    // any later unbind call is caught by the check above.
    this.target = null;

    // Sets every field assigned in the constructor back to null, dropping the activity's
    // references to these views. Activity code that reads one of them after unbind will get null.
    // A binding added to the constructor needs a matching line in this list.
    target.tvBackActivity = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rbGoods1 = null;
    target.rbGoods2 = null;
    target.rbGoods3 = null;
    target.rgShopType = null;
    target.etShopName = null;
    target.etLicenseNum = null;
    target.tvLicenseOvertime = null;
    target.ivLicenseOvertime = null;
    target.viewLicenseOvertime = null;
    target.etShopNameShort = null;
    target.etRegisteName = null;
    target.etContactsName = null;
    target.etContactsPhone = null;
    target.etContactsEmail = null;
    target.tvIndustryType = null;
    target.tvIndustryTypeTwo = null;
    target.tvIndustryTypeThree = null;
    target.tvArea = null;
    target.tvCity = null;
    target.tvCountry = null;
    target.etContactsAddress = null;
    target.tvBank = null;
    target.tvBankProvince = null;
    target.tvBankCity = null;
    target.tvBankBranch = null;
    target.etAccountName = null;
    target.etAccountNum = null;
    target.tvAccountType = null;
    target.tvAccountPerson = null;
    target.etCardNum = null;
    target.tvIdCardOvertime = null;
    target.ivIdCardOvertime = null;
    target.gridview = null;
    target.tvSave = null;
    target.llBottom = null;
    target.activityOpenQr = null;
    target.llLicense = null;
    target.llAccount = null;
    target.tvStatus = null;
    target.tvSaveTwice = null;
    target.slBody = null;
    target.llZhengjian = null;
    target.etFarenName = null;
    target.etFarenIdcard = null;
    target.llFaren = null;
    target.viewLicenseNum = null;
    target.llAccountPerson = null;
    // The two lists run in the same order and end on the same field, so comparing them line by
    // line shows whether any field bound above is left uncleared here.
    target.vAccountPerson = null;
  }
}
