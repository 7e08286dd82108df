/*
 * Shows a read-only summary of a merchant application and submits it; the data lives in the static
 * QrPayOneActivity.qrPayRequestBean, which earlier screens fill in. onCreate registers the
 * activity with ActivityManager and binds views, then initData copies bean values into the text
 * and image views and picks the account type code. initListener wires the back and save buttons.
 * saveData builds a RequestParams form from the bean and the displayed text and posts it to one of
 * two endpoints; success shows a dialog whose confirm button calls ActivityManager exit, and
 * failure shows the error message as a toast.
 */
package com.calvalio.android.yunpu.qrpay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class QrPayFourActivity extends BaseActivity {

    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.iv_sfz)
    ImageView iv_sfz;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.iv_mt)
    ImageView iv_mt;
    @BindView(R.id.iv_dlcj)
    ImageView iv_dlcj;
    @BindView(R.id.iv_yhkzm)
    ImageView iv_yhkzm;
    @BindView(R.id.iv_yhkfm)
    ImageView iv_yhkfm;
    @BindView(R.id.iv_jsrsfzzm)
    ImageView iv_jsrsfzzm;
    @BindView(R.id.iv_jsrsfzfm)
    ImageView iv_jsrsfzfm;
    @BindView(R.id.iv_frsfzzm)
    ImageView iv_frsfzzm;
    @BindView(R.id.iv_frsfzfm)
    ImageView iv_frsfzfm;
    @BindView(R.id.iv_jsrffrsqs)
    ImageView iv_jsrffrsqs;
    @BindView(R.id.iv_khxkz)
    ImageView iv_khxkz;
    @BindView(R.id.ll_sfz)
    LinearLayout ll_sfz;
    @BindView(R.id.ll_yyzz)
    LinearLayout ll_yyzz;
    @BindView(R.id.ll_yhk)
    LinearLayout ll_yhk;
    @BindView(R.id.ll_jsrsfz)
    LinearLayout ll_jsrsfz;
    @BindView(R.id.ll_frsfz)
    LinearLayout ll_frsfz;
    @BindView(R.id.ll_jsrsqs)
    LinearLayout ll_jsrsqs;
    @BindView(R.id.ll_khxkz)
    LinearLayout ll_khxkz;
    @BindView(R.id.tv_shlx)
    TextView tv_shlx;
    @BindView(R.id.tv_hylb)
    TextView tv_hylb;
    @BindView(R.id.tv_shmc)
    TextView tv_shmc;
    @BindView(R.id.tv_shjc)
    TextView tv_shjc;
    @BindView(R.id.tv_szdq)
    TextView tv_szdq;
    @BindView(R.id.tv_xxdz)
    TextView tv_xxdz;
    @BindView(R.id.tv_khmc)
    TextView tv_khmc;
    @BindView(R.id.tv_khzh)
    TextView tv_khzh;
    @BindView(R.id.tv_khyy)
    TextView tv_khyy;
    @BindView(R.id.tv_khdz)
    TextView tv_khdz;
    @BindView(R.id.tv_zhdz)
    TextView tv_zhdz;
    @BindView(R.id.jsrsfz)
    TextView jsrsfz;
    @BindView(R.id.tv_gqsj)
    TextView tv_gqsj;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Created anew on each successful response and referenced only from that dialog's own confirm
     * listener.
     */
    private SweetAlertDialog mSweetAlertDialog;
    /**
     * Set by initData to "2" when rb_goods is "3" and to "1" for anything else, then sent as
     * account_type by saveData. The onCreate order keeps it from being null at send time, because
     * the save listener is attached only after initData has run.
     */
    private String maccountTypeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This puts the activity in the same ActivityManager whose exit is called after a
        // successful submission.
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_qrpay_four);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Binding must come before initData and initListener, since both dereference the @BindView
        // fields, which stay null until bind runs.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    /**
     * Every value comes from QrPayOneActivity.qrPayRequestBean, so the bean and its rb_goods must
     * be non-null here or the equals calls throw NullPointerException. Text values are shown
     * exactly as the bean returns them, with no formatting or checks.
     */
    private void initData() {
        // Example: rb_goods "3" gives account type "2"; "1", "2" or any other string gives "1".
        if (QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("3")) {
            maccountTypeCode = "2";
        } else {
            maccountTypeCode = "1";
        }
        // The three checks are independent. "3" labels the type as a small or micro merchant, "1"
        // as an enterprise and "2" as an individual business; any other code leaves tv_shlx with
        // the text the layout gives it.
        if (QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("3")) {
            tv_shlx.setText("小微商户");
        }
        if (QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("1")) {
            tv_shlx.setText("企业");
        }
        if (QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("2")) {
            tv_shlx.setText("个体工商户");
        }
        // The three industry levels are joined with "/", so A, B and C display as "A/B/C". String
        // concatenation shows a null level as the text "null".
        tv_hylb.setText(QrPayOneActivity.qrPayRequestBean.getTvIndustryType() + "/" + QrPayOneActivity.qrPayRequestBean.getTvIndustryTypeTwo() +
                "/" + QrPayOneActivity.qrPayRequestBean.getTvIndustryTypeThree());
        tv_shmc.setText(QrPayOneActivity.qrPayRequestBean.getEt_shop_name());
        tv_shjc.setText(QrPayOneActivity.qrPayRequestBean.getEt_shop_name_short());
        // The region is province, city and county joined with "-". The bank location further down
        // uses the same separator with only province and city.
        tv_szdq.setText(QrPayOneActivity.qrPayRequestBean.getTvArea() + "-" + QrPayOneActivity.qrPayRequestBean.getTvCity() + "-" + QrPayOneActivity.qrPayRequestBean.getTvCountry());
        tv_xxdz.setText(QrPayOneActivity.qrPayRequestBean.getEt_contacts_address());
        tv_khmc.setText(QrPayOneActivity.qrPayRequestBean.getEt_account_name());
        tv_khzh.setText(QrPayOneActivity.qrPayRequestBean.getEt_account_num());
        tv_khyy.setText(QrPayOneActivity.qrPayRequestBean.getTvBank());
        tv_khdz.setText(QrPayOneActivity.qrPayRequestBean.getTvBankProvince() + "-" + QrPayOneActivity.qrPayRequestBean.getTvBankCity());
        tv_zhdz.setText(QrPayOneActivity.qrPayRequestBean.getTvBankBranch());
        jsrsfz.setText(QrPayOneActivity.qrPayRequestBean.getEt_card_num());
        tv_gqsj.setText(QrPayOneActivity.qrPayRequestBean.getTv_id_card_overtime());

        // These two images always load. Each group below loads only when its flag in the bean is
        // true, and then makes its container visible. When the flag is false the container keeps
        // its layout visibility and its image views are left untouched.
        Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgMt()).into(iv_mt);
        Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgDlcj()).into(iv_dlcj);
        if (QrPayOneActivity.qrPayRequestBean.isbImgSfz()) {
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgSfz()).into(iv_sfz);
            ll_sfz.setVisibility(View.VISIBLE);
        }
        if (QrPayOneActivity.qrPayRequestBean.isbImgYyzz()) {
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgYyzz()).into(iv_yyzz);
            ll_yyzz.setVisibility(View.VISIBLE);
        }
        // One flag governs both the front and back bank card images; each pair of ID card images
        // below works the same way.
        if (QrPayOneActivity.qrPayRequestBean.isbImgYhkzm()) {
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgYhkzm()).into(iv_yhkzm);
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgYhkfm()).into(iv_yhkfm);
            ll_yhk.setVisibility(View.VISIBLE);
        }
        if (QrPayOneActivity.qrPayRequestBean.isbImgJsrsfzzm()) {
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgJsrsfzzm()).into(iv_jsrsfzzm);
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgJsrsfzfm()).into(iv_jsrsfzfm);
            ll_jsrsfz.setVisibility(View.VISIBLE);
        }
        if (QrPayOneActivity.qrPayRequestBean.isbImgFrsfzzm()) {
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgFrsfzzm()).into(iv_frsfzzm);
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgFrsfzfm()).into(iv_frsfzfm);
            ll_frsfz.setVisibility(View.VISIBLE);
        }
        if (QrPayOneActivity.qrPayRequestBean.isbImgJsffrsqs()) {
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgJsffrsqs()).into(iv_jsrffrsqs);
            ll_jsrsqs.setVisibility(View.VISIBLE);
        }
        if (QrPayOneActivity.qrPayRequestBean.isbImgKhxkz()) {
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgKhxkz()).into(iv_khxkz);
            ll_khxkz.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back only finishes this activity and leaves the shared bean as it is.
     */
    private void initListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap calls saveData, which builds a fresh request from the current view text and the
        // bean.
        tv_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                saveData();
            }
        });
    }

    /**
     * Several values are read back from the TextViews filled in initData rather than from the
     * bean, so the request carries exactly what is displayed. A loading dialog covers the screen
     * while a request is in flight, so a second tap cannot send another.
     */
    private void saveData() {
        RequestParams params = new RequestParams();
        // Name, alias, address, account name, account number, ID number and expiry come from the
        // TextViews. Everything else, including every image value, is read straight from the bean,
        // whether or not initData showed its group.
        params.put("merchant_name", tv_shmc.getText().toString());
        params.put("merchant_alias", tv_shjc.getText().toString());
        params.put("merchant_company", QrPayOneActivity.qrPayRequestBean.getEt_registe_name());
        params.put("merchant_province", QrPayOneActivity.qrPayRequestBean.getTvArea());
        params.put("merchant_province_code", QrPayOneActivity.qrPayRequestBean.getmProviceId());
        params.put("merchant_city", QrPayOneActivity.qrPayRequestBean.getTvCity());
        params.put("merchant_city_code", QrPayOneActivity.qrPayRequestBean.getMcityCode());
        params.put("merchant_county", QrPayOneActivity.qrPayRequestBean.getTvCountry());
        params.put("merchant_county_code", QrPayOneActivity.qrPayRequestBean.getMcountryCode());
        params.put("merchant_address", tv_xxdz.getText().toString());
        params.put("merchant_email", QrPayOneActivity.qrPayRequestBean.getEt_contacts_email());
        params.put("merchant_phone", QrPayOneActivity.qrPayRequestBean.getEt_contacts_phone());
        params.put("merchant_person", QrPayOneActivity.qrPayRequestBean.getEt_contacts_name());
        params.put("business_name", QrPayOneActivity.qrPayRequestBean.getTvIndustryTypeThree());
        params.put("business_code", QrPayOneActivity.qrPayRequestBean.getMindustryCodeThree());
        // The raw rb_goods code is sent as the business type. account_type and license_type are
        // both derived from it: "3" maps to "2" and all others to "1".
        params.put("merchant_business_type", QrPayOneActivity.qrPayRequestBean.getRb_goods());
        params.put("account_name", tv_khmc.getText().toString());
        params.put("account_no", tv_khzh.getText().toString());
        params.put("bank_name", QrPayOneActivity.qrPayRequestBean.getTvBank());
        params.put("bank_no", QrPayOneActivity.qrPayRequestBean.getMbankbranchCode());
        params.put("license_no", jsrsfz.getText().toString());
        params.put("license_expire", tv_gqsj.getText().toString());
        params.put("legalIdnumExpire", "2999-12-31");
        params.put("merchant_id_no", jsrsfz.getText().toString());
        params.put("account_phone", "");
        params.put("img_idcard_holding", QrPayOneActivity.qrPayRequestBean.getImgSfz());
        params.put("img_bankcard_a", QrPayOneActivity.qrPayRequestBean.getImgYhkzm());
        params.put("img_bankcard_b", QrPayOneActivity.qrPayRequestBean.getImgYhkfm());
        params.put("img_logo", QrPayOneActivity.qrPayRequestBean.getImgMt());
        params.put("img_indoor", QrPayOneActivity.qrPayRequestBean.getImgDlcj());
        params.put("img_private_idcard_a", QrPayOneActivity.qrPayRequestBean.getImgJsrsfzzm());
        params.put("img_private_idcard_b", QrPayOneActivity.qrPayRequestBean.getImgJsrsfzfm());
        //法人身份证
        params.put("img_idcard_a", QrPayOneActivity.qrPayRequestBean.getImgFrsfzzm());
        params.put("img_idcard_b", QrPayOneActivity.qrPayRequestBean.getImgFrsfzfm());

        params.put("img_license", QrPayOneActivity.qrPayRequestBean.getImgYyzz());
        params.put("img_open_permits", QrPayOneActivity.qrPayRequestBean.getImgKhxkz());
        params.put("img_bankcard_a", QrPayOneActivity.qrPayRequestBean.getImgYhkzm());
        params.put("img_bankcard_a", QrPayOneActivity.qrPayRequestBean.getImgYhkzm());
        params.put("img_unincorporated", QrPayOneActivity.qrPayRequestBean.getImgJsffrsqs());
        params.put("img_org_code", "");
        params.put("img_tax_reg", "");
        params.put("account_type", maccountTypeCode);
        params.put("artif_nm", QrPayOneActivity.qrPayRequestBean.getFrmc());
        params.put("legalIdnum", QrPayOneActivity.qrPayRequestBean.getFrsfzh());
        // The expiry is sent twice: license_expire carries the displayed text unchanged, and
        // merchant_id_expire carries it with hyphens removed by datachange.
        params.put("merchant_id_expire", datachange(tv_gqsj.getText().toString()));
        params.put("settlement_type", QrPayOneActivity.qrPayRequestBean.getMaccountforwardCode());
        // This is the same mapping as maccountTypeCode, recomputed here from the bean rather than
        // read from that field.
        if (QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("3")) {
            params.put("license_type", "2");
        } else {
            params.put("license_type", "1");
        }
        params.put("merchantwx1id", QrPayOneActivity.qrPayRequestBean.getTvIndustryTypeId());
        params.put("merchantwx2id", QrPayOneActivity.qrPayRequestBean.getTvIndustryTypeTwoId());
        params.put("bankparentID",QrPayOneActivity.qrPayRequestBean.getMbankCode());
        params.put("bankprovinceID",QrPayOneActivity.qrPayRequestBean.getmProviceId());
        params.put("bankcityID",QrPayOneActivity.qrPayRequestBean.getTvBankCityId());
        // The callback handles only the outcome and resets neither state nor bean, so after a
        // failure, tapping save again resends the same data.
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mSweetAlertDialog = new SweetAlertDialog(QrPayFourActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("提示");
                mSweetAlertDialog.setContentText("申请提交成功");
                // The dialog cannot be cancelled, so its confirm button is the only way out, and
                // that button runs exit.
                mSweetAlertDialog.setCancelable(false);
                mSweetAlertDialog.setConfirmText("确定");
                mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mSweetAlertDialog.dismiss();
                        // The dialog is dismissed before ActivityManager exit is called; this is
                        // the same manager the activity joined in onCreate.
                        ActivityManager.getInstance().exit();
                    }
                });
                mSweetAlertDialog.show();

            }

            // msg goes to the toast exactly as received, so the user sees whatever text
            // HttpHelper's failure path supplies.
            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(QrPayFourActivity.this, msg, 0).show();
            }


        };
        // isMem selects UPDATAMERCHANT when true and MERCHANT otherwise, and the same params go to
        // either endpoint. Both branches call HttpAPI.API before reading the constant.
        String url;
        if (QrPayOneActivity.qrPayRequestBean.isMem()) {
            HttpAPI.API();
            url = HttpAPI.HttpAPIOfficial.UPDATAMERCHANT;
        } else {
            HttpAPI.API();
            url = HttpAPI.HttpAPIOfficial.MERCHANT;
        }
        // The loading animation is set on the callback before the post starts, so it is in place
        // for the whole request.
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, url, params, callBack);
    }



    /**
     * Removes every hyphen and keeps all other characters, so "YYYY-MM-DD" becomes "YYYYMMDD". A
     * string with no hyphens comes back unchanged, and null input throws NullPointerException.
     */
    private String datachange(String data) {
        data = data.replace("-", "");
        return data;
    }
}
