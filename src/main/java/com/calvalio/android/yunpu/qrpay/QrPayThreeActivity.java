package com.calvalio.android.yunpu.qrpay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 开通扫码支付第三步：结算账户（开户名、账号、开户银行及所在地、支行）和结算人证件，
 * 写进 QrPayOneActivity.qrPayRequestBean 后到第四步确认提交。
 */
public class QrPayThreeActivity extends QrPayStepActivity {
    private EditText etAccountName, etAccountNum, etBank, etBankProvince, etBankCity, etBankBranch,
            etCardNum, etIdCardOvertime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_qrpay_three);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        etAccountName = (EditText) findViewById(R.id.et_account_name);
        etAccountNum = (EditText) findViewById(R.id.et_account_num);
        etBank = (EditText) findViewById(R.id.tv_bank);
        etBankProvince = (EditText) findViewById(R.id.tv_bank_province);
        etBankCity = (EditText) findViewById(R.id.tv_bank_city);
        etBankBranch = (EditText) findViewById(R.id.tv_bank_branch);
        etCardNum = (EditText) findViewById(R.id.et_card_num);
        etIdCardOvertime = (EditText) findViewById(R.id.tv_id_card_overtime);
        QrPayRequestBean bean = QrPayOneActivity.qrPayRequestBean;
        etAccountName.setText(bean.getEt_account_name());
        etAccountNum.setText(bean.getEt_account_num());
        etBank.setText(bean.getTvBank());
        etBankProvince.setText(bean.getTvBankProvince());
        etBankCity.setText(bean.getTvBankCity());
        etBankBranch.setText(bean.getTvBankBranch());
        etCardNum.setText(bean.getEt_card_num());
        etIdCardOvertime.setText(bean.getTv_id_card_overtime());
        listen();
    }

    @Override
    protected void next() {
        if (missing(new EditText[]{etAccountName, etAccountNum, etBank, etCardNum},
                new String[]{"开户名称不能为空", "开户账号不能为空", "开户银行不能为空", "身份证号不能为空"})) {
            return;
        }
        QrPayRequestBean bean = QrPayOneActivity.qrPayRequestBean;
        bean.setEt_account_name(text(etAccountName));
        bean.setEt_account_num(text(etAccountNum));
        bean.setTvBank(text(etBank));
        bean.setTvBankProvince(text(etBankProvince));
        bean.setTvBankCity(text(etBankCity));
        bean.setTvBankBranch(text(etBankBranch));
        bean.setEt_card_num(text(etCardNum));
        bean.setTv_id_card_overtime(text(etIdCardOvertime));
        // 对公结算（1），没有另外选择时照此提交
        if (bean.getMaccountforwardCode() == null) {
            bean.setMaccountforwardCode("1");
        }
        startActivity(new Intent(this, QrPayFourActivity.class));
    }
}
