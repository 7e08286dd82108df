/*
 * Shows one stock-in order from the serializable "goods" extra. Header labels are filled through
 * text() and Decima2KeeplUtil, and the goods lines appear in a RecyclerView through
 * WarehouseRecordDetailAdapter, which gets the whole order. The return and settle buttons both go
 * through open(), which starts the chosen screen with the order's GID as the "gid" extra. The
 * activity itself is the adapter's row-click listener.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.adapter.WarehouseRecordDetailAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.WarehouseRecordBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 入库详情：入库记录里点开的一张入库单（extra "goods"），单号、时间、金额、入库人、备注和商品明细。
 * 从这里对这张单退货（WarehouseReturnActivity）或结算挂账（RkPayActivity），两者都带上单子的 "gid"。
 */
public class WarehouseRecordDetailActivity extends BaseActivity implements WarehouseRecordDetailAdapter.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_record_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title)).setText("入库详情");
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the button listeners below can capture it.
        final WarehouseRecordBean.Data.DataList bean = (WarehouseRecordBean.Data.DataList) getIntent().getSerializableExtra("goods");
        // With no extra the method stops here: the labels keep their layout text, the list has no
        // adapter, and return and settle are never wired, so only back works.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_order_no)).setText("单号：" + text(bean.getSI_TrackingNo()));
        ((TextView) findViewById(R.id.tv_order_time)).setText("时间：" + text(bean.getSI_CreateTime()));
        ((TextView) findViewById(R.id.tv_order_money)).setText("金额：¥" + Decima2KeeplUtil.stringToDecimal("" + bean.getSI_TotalPrice()));
        ((TextView) findViewById(R.id.tv_order_staff)).setText("入库人：" + text(bean.getSI_Creator()));
        ((TextView) findViewById(R.id.tv_order_remark)).setText("备注：" + text(bean.getSI_Remark()));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WarehouseRecordDetailAdapter(this, bean, this));
        findViewById(R.id.tv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(WarehouseReturnActivity.class, bean.getGID());
            }
        });
        findViewById(R.id.tv_settle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(RkPayActivity.class, bean.getGID());
            }
        });
    }

    /**
     * Starts the screen without asking for a result; gid is passed as is, even when null.
     */
    private void open(Class<?> screen, String gid) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("gid", gid);
        startActivity(intent);
    }

    /**
     * Maps null to "", so a missing remark shows "备注：" alone.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void itemClick(int position) {
    }
}
