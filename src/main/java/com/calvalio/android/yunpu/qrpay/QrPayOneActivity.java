/*
 * First step of the scan-pay sign-up. onCreate replaces the shared static qrPayRequestBean with a
 * new one, records whether this is an edit, and looks up each input. next checks the merchant type
 * and three required fields, copies every input into the bean, and opens step two. Because the
 * bean is replaced on each create, reopening this screen discards whatever the steps had entered
 * before.
 */
package com.calvalio.android.yunpu.qrpay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 开通扫码支付第一步：商户类型和商户资料。填好的内容放进 qrPayRequestBean，后面几步共用；
 * 打开时带 "isMem" 为 true 表示修改已开通的商户。
 */
public class QrPayOneActivity extends QrPayStepActivity {
    /** 四步共用的申请单。 */
    public static QrPayRequestBean qrPayRequestBean = new QrPayRequestBean();

    private RadioGroup rgShopType;
    private RadioButton rbGoods1, rbGoods2, rbGoods3;
    private EditText etShopName, etShopNameShort, etRegisteName, etIndustryType, etIndustryTypeTwo,
            etIndustryTypeThree, etArea, etCity, etCountry, etAddress, etFarenName, etFarenIdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_qrpay_one);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // A new bean is created on every onCreate, so a fresh sign-up and an edit never share
        // leftover values.
        qrPayRequestBean = new QrPayRequestBean();
        // When the isMem extra is absent, it defaults to false.
        qrPayRequestBean.setMem(getIntent().getBooleanExtra("isMem", false));
        rgShopType = (RadioGroup) findViewById(R.id.rg_shop_type);
        rbGoods1 = (RadioButton) findViewById(R.id.rb_goods_1);
        rbGoods2 = (RadioButton) findViewById(R.id.rb_goods_2);
        rbGoods3 = (RadioButton) findViewById(R.id.rb_goods_3);
        etShopName = (EditText) findViewById(R.id.et_shop_name);
        etShopNameShort = (EditText) findViewById(R.id.et_shop_name_short);
        etRegisteName = (EditText) findViewById(R.id.et_registe_name);
        // These ids start with tv_ but are cast to EditText, so the layout must declare them as
        // EditText or the cast throws.
        etIndustryType = (EditText) findViewById(R.id.tv_industry_type);
        etIndustryTypeTwo = (EditText) findViewById(R.id.tv_industry_type_two);
        etIndustryTypeThree = (EditText) findViewById(R.id.tv_industry_type_three);
        etArea = (EditText) findViewById(R.id.tv_area);
        etCity = (EditText) findViewById(R.id.tv_city);
        etCountry = (EditText) findViewById(R.id.tv_country);
        etAddress = (EditText) findViewById(R.id.et_contacts_address);
        etFarenName = (EditText) findViewById(R.id.et_faren_name);
        etFarenIdcard = (EditText) findViewById(R.id.et_faren_idcard);
        listen();
    }

    /** 必填项齐了才进入第二步；只报第一个缺的。 */
    @Override
    protected void next() {
        // The type is 1, 2 or 3, following the checked radio button in order. If none is checked,
        // a toast is shown and nothing is saved.
        String type;
        if (rbGoods1.isChecked()) {
            type = "1";
        } else if (rbGoods2.isChecked()) {
            type = "2";
        } else if (rbGoods3.isChecked()) {
            type = "3";
        } else {
            CustomToast.makeText(this, "请选择商户类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // The three fields pair with the three messages by position. Only the type and these
        // fields are required; every other input may be empty.
        if (missing(new EditText[]{etShopName, etShopNameShort, etAddress},
                new String[]{"商户名称不能为空", "商户简称不能为空", "详细地址不能为空"})) {
            return;
        }
        // Nothing is written to the bean until every check passes, so a failed next leaves the
        // bean as it was.
        qrPayRequestBean.setRb_goods(type);
        // The industry, area, city and country inputs are stored as their displayed text. The
        // bean's matching id and code fields are not set in this step.
        qrPayRequestBean.setEt_shop_name(text(etShopName));
        qrPayRequestBean.setEt_shop_name_short(text(etShopNameShort));
        qrPayRequestBean.setEt_registe_name(text(etRegisteName));
        qrPayRequestBean.setTvIndustryType(text(etIndustryType));
        qrPayRequestBean.setTvIndustryTypeTwo(text(etIndustryTypeTwo));
        qrPayRequestBean.setTvIndustryTypeThree(text(etIndustryTypeThree));
        qrPayRequestBean.setTvArea(text(etArea));
        qrPayRequestBean.setTvCity(text(etCity));
        qrPayRequestBean.setTvCountry(text(etCountry));
        qrPayRequestBean.setEt_contacts_address(text(etAddress));
        qrPayRequestBean.setFrmc(text(etFarenName));
        qrPayRequestBean.setFrsfzh(text(etFarenIdcard));
        // Step two opens on top of this screen without finishing it, so this activity stays in the
        // back stack.
        startActivity(new Intent(this, QrPayTwoActivity.class));
    }
}
