package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * 修改会员等级：打开时带 "GID"，读出等级填进与新增相同的界面，保存时修改它。
 */
public class YSLVipLevelEdit extends YSLAddNewVipLevelActivity {

    TextView tvTitel;
    EditText mLevelCode;
    EditText mSaleCardPrice;

    @Override
    protected EditText codeField() {
        return mLevelCode;
    }

    @Override
    protected EditText moneyField() {
        return mSaleCardPrice;
    }

    @Override
    protected TextView titleField() {
        return tvTitel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitel.setText("修改等级");
        VipGradeBean.load(this, getIntent().getStringExtra("GID"), new VipGradeBean.Listener<VipGradeBean>() {
            @Override
            public void onLoaded(VipGradeBean data) {
                mGrade = data;
                show(data);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(YSLVipLevelEdit.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
