/*
 * Reuses the add-package form to edit an existing recharge package. After the parent's setup has
 * run, it reads the package from the extra, copies each of its values into the form fields, keeps
 * its GID for the save, and posts the save to "RechargePackage/Edit".
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.RechargeBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 编辑充值优惠：同新增的表单，填好 extra "Recharge"（RechargeBean）的内容，保存时按它的 GID 修改。
 */
public class YSLEditReChargeActivity extends AddRechargeActivity {
    EditText etFhys;
    TextView rechargeTitle;
    private RechargeBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's setup runs first, so the form fields exist before they are filled below.
        super.onCreate(savedInstanceState);
        mBean = editing("Recharge", RechargeBean.class, "没有要编辑的充值优惠");
        // Without a package the fields stay as the add form left them.
        if (mBean == null) {
            return;
        }
        mEditGid = mBean.getGID();
        rechargeTitle.setText("编辑充值优惠");
        etName.setText(mBean.getRP_Name());
        etMoney.setText(Decima2KeeplUtil.convertDoubleToString(mBean.getRP_RechargeMoney()));
        // A negative give amount is shown as 0. For example, -5 appears as "0".
        etGiveMoney.setText(Decima2KeeplUtil.convertDoubleToString(Math.max(0, mBean.getRP_GiveMoney())));
        etGiveIntegral.setText(String.valueOf(mBean.getRP_GivePoint()));
        // Only a value of exactly 1 switches monthly return on. Any other value leaves it off and
        // the months field empty.
        boolean monthReturn = mBean.getRP_IsMonthReturn() == 1;
        switch_fyfh.setChecked(monthReturn);
        showMonthReturn(monthReturn);
        if (monthReturn) {
            etFhys.setText(String.valueOf(mBean.getRP_ReturnMonths()));
        }
        // Called last, after the fields this class sets itself.
        mForm.fill(mBean, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ysl_edit_recharge;
    }

    /** This layout's months field is bound as etFhys; the form code reads it by the add screen's name. */
    @Override
    protected void onBound() {
        et_add_recharge_fhys = etFhys;
    }

    @Override
    protected String getSaveUrl() {
        return "RechargePackage/Edit";
    }
}
