/*
 * Displays one delivery record received as the Serializable extra "goods". Header fields go into
 * labelled TextViews, and the line items go into a vertical RecyclerView through
 * DeliveryRecordDetailAdapter. The title and back button are set before the record is read, so
 * they work even when the extra is missing.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.adapter.DeliveryRecordDetailAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.DeliveryRecordBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 出货详情：出货记录里点开的一张出库单（extra "goods"），单号、时间、金额、出货人、备注和商品明细。
 */
public class DeliveryRecordDetailActivity extends BaseActivity implements DeliveryRecordDetailAdapter.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_record_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title)).setText("出货详情");
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DeliveryRecordBean.Data.DataList bean = (DeliveryRecordBean.Data.DataList) getIntent().getSerializableExtra("goods");
        // Without a record the screen keeps its title and back button but fills in nothing else.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_order_no)).setText("单号：" + text(bean.getSO_TrackingNo()));
        ((TextView) findViewById(R.id.tv_order_time)).setText("时间：" + text(bean.getSO_CreateTime()));
        ((TextView) findViewById(R.id.tv_order_money)).setText("金额：¥" + Decima2KeeplUtil.stringToDecimal("" + bean.getSO_TotalPrice()));
        ((TextView) findViewById(R.id.tv_order_staff)).setText("出货人：" + text(bean.getSO_Creator()));
        ((TextView) findViewById(R.id.tv_order_remark)).setText("备注：" + text(bean.getSO_Remark()));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the whole record plus this activity as its click listener.
        recyclerView.setAdapter(new DeliveryRecordDetailAdapter(this, bean, this));
    }

    /**
     * Maps null to "", so a missing field shows as "备注：" rather than "备注：null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void itemClick(int position) {
    }
}
