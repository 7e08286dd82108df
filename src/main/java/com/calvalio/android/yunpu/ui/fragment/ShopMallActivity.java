package com.calvalio.android.yunpu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 商城：增值服务、硬件设备、行业版本、短信商店四页，上面一排页签切换。
 */
public class ShopMallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_shop_mall);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                show(checkedId);
            }
        });
        if (savedInstanceState == null) {
            tabs.check(R.id.rb_increment);
        }
    }

    private void show(int tabId) {
        Fragment page;
        if (tabId == R.id.rb_hardware) {
            page = new HardwareEquipmentFragment();
        } else if (tabId == R.id.rb_industry_version) {
            page = new IndustryVersionFragment();
        } else if (tabId == R.id.rb_message_store) {
            page = new MessageStoreFragment();
        } else {
            page = new IncrementFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shop_mall, page).commit();
    }
}
