package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;

/**
 * 首页：店名和一列入口，每个入口打开一个不由别的界面打开的界面。
 */
public class HomeActivity extends BaseActivity {

    /** 入口名和它打开的界面。 */
    static final Object[][] ENTRIES = {
            {"营业概况", BusinessStatisticsActivity.class},
            // issue 4: goods
            // issue 5: statistics
            // issue 6: analysis
            // issue 7: checkout
            // issue 8: members
            // issue 9: settings
            // issue 10: management
            // issue 11: shop mall and account
            {"增值服务详情（套餐一至三）", com.calvalio.android.yunpu.ui.fragment.IncrementDetailActivity2.class},
            {"增值服务详情（套餐一、三、五）", com.calvalio.android.yunpu.ui.fragment.IncrementDetailActivity3.class},
            {"增值服务详情5", com.calvalio.android.yunpu.ui.fragment.IncrementDetailActivity5.class},
            {"增值服务详情6", com.calvalio.android.yunpu.ui.fragment.IncrementDetailActivity6.class},
            {"增值服务详情7", com.calvalio.android.yunpu.ui.fragment.IncrementDetailActivity7.class},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ((TextView) findViewById(R.id.tv_home_shop_name)).setText(MyApplication.SHOP_NAME);
        String[] names = new String[ENTRIES.length];
        for (int i = 0; i < ENTRIES.length; i++) {
            names[i] = (String) ENTRIES[i][0];
        }
        ListView list = findViewById(R.id.lv_home_entries);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(HomeActivity.this, (Class<?>) ENTRIES[position][1]));
            }
        });
    }
}
