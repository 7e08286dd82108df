/*
 * Lists the detail rows of one stock-in record so the user can choose how many of each to return.
 * It fetches every row for the "gid" extra in one request and starts each row's return quantity
 * SID_Num at its stocked SID_Amount. It then takes plus and minus taps from the adapter through
 * click(). The save button returns the whole bean, with current quantities, under result code 666.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.adapter.WarehouseReturnDetailAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.WarehouseReturnDetailBean;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.BaseListView;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class WarehouseReturnDetailActivity extends BaseActivity implements WarehouseReturnDetailAdapter.ItemViewClick, WarehouseReturnDetailAdapter.Sets {

    private String gid;
    private BaseListView lv_listview;
    private TextView tv_save;
    private WarehouseReturnDetailBean warehouseReturnDetailBean;
    private WarehouseReturnDetailAdapter warehouseReturnDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_warehouse_return_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        gid = getIntent().getStringExtra("gid");
        initView();
        // initView must run first, because the response handler sets the adapter on lv_listview.
        getData(gid);
    }

    private void initView() {
        lv_listview = (BaseListView) findViewById(R.id.lv_listview);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the bean exactly as held, with the adjusted SID_Num values.
                // WarehouseReturnActivity uses those values for the refund total and the Number
                // fields.
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("warehouseReturnDetailBean", warehouseReturnDetailBean);
                intent.putExtras(mBundle);
                setResult(666, intent);
                finish();
            }
        });
    }

    /**
     * 获取数据
     *
     * @param gid
     */
    private void getData(String gid) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The cookie store is built from this activity's context, so the request carries the
        // session cookies that the library persists.
        client.setCookieStore(new PersistentCookieStore(WarehouseReturnDetailActivity.this));
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Page 1 with size 99999 loads the whole detail list in a single request, so there is no
        // paging in this screen.
        params.put("PageSize", 99999);
        params.put("GID", gid);
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.GETSTOCKINDETAILDATALIST, params, new MyTextHttpResponseHandler() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                warehouseReturnDetailBean = CommonFun.JsonToObj(responseString, WarehouseReturnDetailBean.class);
                if (warehouseReturnDetailBean != null) {
                    for (int i = 0; i < warehouseReturnDetailBean.getData().size(); i++) {
                        // Each return quantity starts at the full stocked amount. Saving without
                        // changes returns everything, and the caller's refund total then equals
                        // the stocked total.
                        warehouseReturnDetailBean.getData().get(i).setSID_Num(warehouseReturnDetailBean.getData().get(i).getSID_Amount());
                    }
                }
                warehouseReturnDetailAdapter = new WarehouseReturnDetailAdapter(WarehouseReturnDetailActivity.this, warehouseReturnDetailBean, WarehouseReturnDetailActivity.this, WarehouseReturnDetailActivity.this);
                lv_listview.setAdapter(warehouseReturnDetailAdapter);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(WarehouseReturnDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void click(View v) {
        // The adapter must tag each button with its row index as an Integer. Quantities are
        // changed in place on the shared bean and the list is then redrawn.
        int position = (Integer) v.getTag();
        WarehouseReturnDetailBean.Data data = warehouseReturnDetailBean.getData().get(position);
        double num = data.getSID_Num();
        switch (v.getId()) {
            // The minus button lowers the return quantity by one, not below 0. Tapping the row
            // raises it by one.
            case R.id.iv_reduce:
                data.setSID_Num(Math.max(0, num - 1));
                warehouseReturnDetailAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_item:
                // Capped at the stocked amount. Example: with SID_Amount 4, a tap at 4 stays 4,
                // and minus at 0 stays 0.
                data.setSID_Num(Math.min(data.getSID_Amount(), num + 1));
                warehouseReturnDetailAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setClick(View v, int position) {

    }
}
