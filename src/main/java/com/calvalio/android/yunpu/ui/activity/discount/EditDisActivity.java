/*
 * Edits a saved promotion on the add form. After the base onCreate has set up a blank form, the
 * RechargeBean from extra "RE" is read. If there is none, the form is left as is. Otherwise its
 * GID becomes mEditGid and fill maps the bean back onto the fields, choosing the kind by the first
 * non-negative value. Saving then goes to the edit endpoint.
 */
package com.calvalio.android.yunpu.ui.activity.discount;

import android.os.Bundle;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.RechargeBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 编辑全场活动：同新增的表单，填好 extra "RE"（RechargeBean）的内容，保存时按它的 GID 修改。
 * "tv_dis_detail_give_dj" carries the level names the detail screen showed.
 */
public class EditDisActivity extends AddDisActivity {
    private RechargeBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBean = editing("RE", RechargeBean.class, "没有要编辑的活动");
        if (mBean == null) {
            return;
        }
        // mEditGid is set before anything is shown, so the save edits this record.
        mEditGid = mBean.getGID();
        fill();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_dis;
    }

    private void fill() {
        etName.setText(mBean.getRP_Name());
        etMoney.setText(Decima2KeeplUtil.convertDoubleToString(mBean.getRP_RechargeMoney()));
        // Like the detail screen: the first kind with a value of 0 or more is the one in use.
        double[] values = {mBean.getRP_GiveMoney(), mBean.getRP_ReduceMoney(), mBean.getRP_Discount(), mBean.getRP_BuyMoreDiscount()};
        // Coupon is the fallback when all four values are negative. For example, values -1, -1, 8,
        // -1 select kind 2 and put 8 into the value field.
        int type = TYPE_COUPON;
        for (int i = 0; i < values.length; i++) {
            if (values[i] >= 0) {
                type = i;
                etGiveMoney.setText(Decima2KeeplUtil.convertDoubleToString(values[i]));
                break;
            }
        }
        // This runs after the value is filled, so labels and rows match the detected kind.
        setDisType(type);
        etGiveIntegral.setText(String.valueOf(mBean.getRP_GivePoint()));
        switch_double.setChecked(mBean.getRP_ISDouble() == 1);
        String time = mBean.getRP_SalesProTime();
        // Nothing is filled when the text is null, has no "至" or is just "至". For "A至", split
        // drops the empty tail, so the end becomes "".
        if (time != null && time.contains("至") && !time.equals("至")) {
            String[] parts = time.split("至");
            teStartTimeCx.setText(parts[0]);
            teEndTimeCx.setText(parts.length > 1 ? parts[1] : "");
        }
        // PackageForm fills validity, stores and coupons from the bean, along with the level names
        // passed in the "tv_dis_detail_give_dj" extra.
        mForm.fill(mBean, getIntent().getStringExtra("tv_dis_detail_give_dj"));
    }

    @Override
    protected String getSaveUrl() {
        return "RechargePackage/Edit";
    }
}
