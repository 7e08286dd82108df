/*
 * Application form for QR code payment. onCreate sets the merchant type labels, selects the first
 * type and loads any existing application from DETAIL_API. load fills the form from the returned
 * Merchant map through the same field table that submit uses to build its request, so reading and
 * sending stay in step. submit validates with check, posts to the update or the new-merchant API
 * depending on mHasApply, and reloads on success so the status and the visible button switch to
 * the submitted state.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.Map;

import butterknife.ButterKnife;

/**
 * 扫码支付开通申请：商户类型、商户和联系人、结算账户、证件。打开时读已提交的申请（有则填入并显示
 * “已提交，审核中”，再提交走修改），提交前检查必填项和手机号。小微商户不填营业执照和法人。
 */
public class OpenQRPayActivity extends BaseActivity {

    TextView tvBackActivity;
    TextView tvTitle;
    RelativeLayout rlTitle;
    RadioButton rbGoods1;
    RadioButton rbGoods2;
    RadioButton rbGoods3;
    RadioGroup rgShopType;
    EditText etShopName;
    EditText etLicenseNum;
    TextView tvLicenseOvertime;
    ImageView ivLicenseOvertime;
    View viewLicenseOvertime;
    EditText etShopNameShort;
    EditText etRegisteName;
    EditText etContactsName;
    EditText etContactsPhone;
    EditText etContactsEmail;
    TextView tvIndustryType;
    TextView tvIndustryTypeTwo;
    TextView tvIndustryTypeThree;
    TextView tvArea;
    TextView tvCity;
    TextView tvCountry;
    EditText etContactsAddress;
    TextView tvBank;
    TextView tvBankProvince;
    TextView tvBankCity;
    TextView tvBankBranch;
    EditText etAccountName;
    EditText etAccountNum;
    TextView tvAccountType;
    TextView tvAccountPerson;
    EditText etCardNum;
    TextView tvIdCardOvertime;
    ImageView ivIdCardOvertime;
    GridView gridview;
    TextView tvSave;
    LinearLayout llBottom;
    RelativeLayout activityOpenQr;
    LinearLayout llLicense;
    LinearLayout llAccount;
    TextView tvStatus;
    TextView tvSaveTwice;
    ScrollView slBody;
    LinearLayout llZhengjian;
    EditText etFarenName;
    EditText etFarenIdcard;
    LinearLayout llFaren;
    View viewLicenseNum;
    LinearLayout llAccountPerson;
    View vAccountPerson;

    /**
     * Returns the current application; its reply is parsed into Reply and Data.
     */
    static final String DETAIL_API = "PayConfig/GetMerchantDetail";

    /** 已有申请时为 true，提交走修改。 */
    private boolean mHasApply;

    /**
     * Shape the detail reply is parsed into: data.Merchant maps field names to string values, and
     * a missing data or Merchant means no application.
     */
    private static class Reply {
        Data data;
    }

    private static class Data {
        Map<String, String> Merchant;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_qrpay);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        tvTitle.setText("开通扫码支付");
        rbGoods1.setText("企业");
        rbGoods2.setText("个体工商户");
        rbGoods3.setText("小微商户");
        // Registered before the default selection below, so checking rbGoods1 fires showLicense
        // and sets the license and legal-person sections to match.
        rgShopType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showLicense();
            }
        });
        rbGoods1.setChecked(true);
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both buttons submit; which one is visible shows whether this is a first application or a
        // resubmission.
        View.OnClickListener submit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        };
        tvSave.setOnClickListener(submit);
        tvSaveTwice.setOnClickListener(submit);
        load();
    }

    /** 小微商户没有营业执照和法人。 */
    private void showLicense() {
        // Only the third type, the small merchant, hides these; check also skips their fields for
        // that type.
        int v = rbGoods3.isChecked() ? View.GONE : View.VISIBLE;
        llLicense.setVisibility(v);
        llFaren.setVisibility(v);
        viewLicenseNum.setVisibility(v);
    }

    private String type() {
        // Type code sent as merchant_business_type: "1" or "2" for the first two buttons; anything
        // else counts as "3".
        return rbGoods1.isChecked() ? "1" : rbGoods2.isChecked() ? "2" : "3";
    }

    /** 表单框和它提交的字段名。 */
    private Object[][] fields() {
        // Each row is an EditText and its request key. load and submit both walk this table, so
        // adding a row covers both reading and sending. A new array is built on each call from the
        // current views.
        return new Object[][]{{etShopName, "merchant_name"}, {etShopNameShort, "merchant_alias"},
                {etRegisteName, "merchant_company"}, {etLicenseNum, "license_no"}, {etContactsName, "merchant_person"},
                {etContactsPhone, "merchant_phone"}, {etContactsEmail, "merchant_email"},
                {etContactsAddress, "merchant_address"}, {etAccountName, "account_name"}, {etAccountNum, "account_no"},
                {etCardNum, "merchant_id_no"}, {etFarenName, "artif_nm"}, {etFarenIdcard, "legalIdnum"}};
    }

    private void load() {
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // A failed parse or a missing data or Merchant leaves m null, which is treated as
                // no application.
                Reply reply = CommonFun.JsonToObj(responseString, Reply.class);
                Map<String, String> m = reply == null || reply.data == null ? null : reply.data.Merchant;
                // Set before any view changes so the next submit picks the matching endpoint.
                mHasApply = m != null;
                if (m == null) {
                    tvStatus.setText("未申请");
                    tvSaveTwice.setVisibility(View.GONE);
                    tvSave.setVisibility(View.VISIBLE);
                    return;
                }
                for (Object[] f : fields()) {
                    // Keys missing from the map clear their box instead of keeping old text.
                    String v = m.get((String) f[1]);
                    ((EditText) f[0]).setText(v == null ? "" : v);
                }
                String t = m.get("merchant_business_type");
                // All three are set explicitly, and any value other than "2" or "3", including
                // none, selects the first type. Example: "3" checks the small-merchant button,
                // whose change hides the license and legal-person sections.
                rbGoods2.setChecked("2".equals(t));
                rbGoods3.setChecked("3".equals(t));
                rbGoods1.setChecked(!"2".equals(t) && !"3".equals(t));
                tvStatus.setText("已提交，审核中");
                tvSave.setVisibility(View.GONE);
                tvSaveTwice.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(OpenQRPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Shows a loading message while the request runs.
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, DETAIL_API, new RequestParams(), callBack);
    }

    /** 必填项的提示，没有缺漏时为 null。 */
    String check() {
        // Checked in this order, stopping at the first field that is empty after trimming, so only
        // one message is shown at a time.
        Object[][] required = {{etShopName, "请输入商户名称"}, {etShopNameShort, "请输入商户简称"},
                {etContactsName, "请输入联系人"}, {etContactsPhone, "请输入联系电话"},
                {etAccountName, "请输入开户名称"}, {etAccountNum, "请输入银行账号"}, {etCardNum, "请输入身份证号"}};
        for (Object[] r : required) {
            if (TextUtils.isEmpty(((EditText) r[0]).getText().toString().trim())) {
                return (String) r[1];
            }
        }
        // License number and legal-person name are required only for the first two types.
        if (!rbGoods3.isChecked()) {
            if (TextUtils.isEmpty(etLicenseNum.getText().toString().trim())) {
                return "请输入营业执照号";
            }
            if (TextUtils.isEmpty(etFarenName.getText().toString().trim())) {
                return "请输入法人姓名";
            }
        }
        // The phone must be 11 digits starting with 1; the empty case was already caught above.
        // Example: "10000000000" passes, while "+8610000000000" or a 10-digit number fails.
        if (!etContactsPhone.getText().toString().trim().matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        return null;
    }

    private void submit() {
        String error = check();
        if (error != null) {
            CustomToast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        for (Object[] f : fields()) {
            // Every field in the table is sent trimmed, whether or not its section is visible.
            params.put((String) f[1], ((EditText) f[0]).getText().toString().trim());
        }
        params.put("merchant_business_type", type());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(OpenQRPayActivity.this, "申请提交成功", Toast.LENGTH_SHORT).show();
                // Reloads from the server so that mHasApply, the status text and the visible
                // button follow the server's answer.
                load();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(OpenQRPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "提交中...", false);
        // mHasApply picks HttpAPI's update endpoint for an existing application and the
        // new-merchant endpoint otherwise.
        HttpHelper.post(this, mHasApply ? HttpAPI.API().UPDATAMERCHANT : HttpAPI.API().MERCHANT, params, callBack);
    }
}
