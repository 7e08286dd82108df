package com.calvalio.android.yunpu.qrpay;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * 开通扫码支付的一步（第一、三步）：返回键关掉这一步，"下一步"（tv_save）交给 {@link #next()}；
 * 必填项缺了只报第一个缺的。
 */
public abstract class QrPayStepActivity extends BaseActivity {

    /** 必填项齐了就写进申请单并进入下一步。 */
    protected abstract void next();

    /** 接上返回和下一步；在视图都找到之后调用。 */
    protected void listen() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /** 依次看必填项，报出第一个空着的（messages 与 fields 一一对应）并返回 true；都填了返回 false。 */
    protected boolean missing(EditText[] fields, String[] messages) {
        for (int i = 0; i < fields.length; i++) {
            if (TextUtils.isEmpty(text(fields[i]))) {
                CustomToast.makeText(this, messages[i], Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    protected static String text(EditText et) {
        return et.getText().toString().trim();
    }
}
