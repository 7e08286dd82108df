/*
 * Lists one member's vehicle records and routes add, edit and delete actions to dialogs that
 * report back through a shared handler. The member comes from the launching intent's bundle, and
 * its card and store id drive a single fetch of up to 500 records. Row callbacks from the adapter
 * open the edit or delete dialog for the tapped position, and the add button opens an empty add
 * dialog. Every dialog receives the handler, and message 1 on that handler refetches the list and
 * refreshes the adapter in place.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.YSLMemberInfoBean;
import com.calvalio.android.yunpu.statistics.order.adapter.VehicleFilesAdapter;
import com.calvalio.android.yunpu.statistics.order.bean.VehicleFileBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;

public class VehicleFilesActivity extends BaseActivity implements VehicleFilesAdapter.ImageClick{

    private ListView baseListView;
    private VehicleFilesAdapter mAdapter;
    private TextView tvBack_activity;
    private TextView tv_nulld;
    private YSLMemberInfoBean.DataBean.DataListBean mVipInfo;
    private Bundle mBundle;
    /**
     * Holds the latest fetched response. Row callbacks index into its list, so positions must
     * match the data the adapter currently shows.
     */
    VehicleFileBean vehicleFileBean;
    private VehicleFileDialog vehicleFileDialog;
    /**
     * Created in initView on the UI thread, so messages sent by the dialogs are handled on that
     * thread.
     */
    private ChangeHandler changeHandler;

    private VehicleDeleteDialog vehicleDeleteDialog;
    private ImageView img_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_files);
        initView();
        getData();
    }
    private void initView() {
        changeHandler=new ChangeHandler();
		// The intent must carry a bundle under "bundle" that holds a serializable member under
		// "YSL_VIP_INFO"; otherwise the dereference on the next line throws.
		mBundle = getIntent().getBundleExtra("bundle");
		mVipInfo = (YSLMemberInfoBean.DataBean.DataListBean) mBundle.getSerializable("YSL_VIP_INFO");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        baseListView = findViewById(R.id.baseList);
        img_save=findViewById(R.id.img_save);
        tvBack_activity = findViewById(R.id.tv_back_activity);
        tv_nulld = findViewById(R.id.tv_nulld);
        tvBack_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vehicleFileDialog=new VehicleFileDialog(mVipInfo.getVCH_Card(),"1",null,VehicleFilesActivity.this,changeHandler);
                vehicleFileDialog.show();
                // The width is applied after show so the dialog stretches across the full display
                // width.
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = vehicleFileDialog.getWindow().getAttributes();
                layoutParams.width = display.getWidth();
                vehicleFileDialog.getWindow().setAttributes(layoutParams);
            }
        });
    }
    private void getData() {
        RequestParams params = new RequestParams();
        params.put("SM_GID",mVipInfo.getSM_GID());
        params.put("VIPCard",mVipInfo.getVCH_Card());
        // Only the first page of at most 500 records is requested; any records beyond that are not
        // listed.
        params.put("PageIndex",1);
        params.put("PageSize",500);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                vehicleFileBean = CommonFun.JsonToObj(responseString, VehicleFileBean.class);
                setMemberAdapter(vehicleFileBean);

             // Switches between the list and the empty-state text. The adapter is updated first,
             // so it also holds an empty result.
             if(vehicleFileBean.getData().getDataList().size()<=0){
baseListView.setVisibility(View.GONE);
tv_nulld.setVisibility(View.VISIBLE);
             }else{
                 baseListView.setVisibility(View.VISIBLE);
                 tv_nulld.setVisibility(View.GONE);
             }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(VehicleFilesActivity.this, msg, 0).show();
            }
        };
        HttpHelper.post(this, HttpAPI.API().GETCARDOCPAGELIST, params, callBack);
    }
    /**
     * The first result creates and attaches the adapter and registers this activity as its row
     * click listener. Later results replace the adapter's data and redraw the list.
     */
    private void setMemberAdapter(VehicleFileBean vehicleFileBean) {
        if (mAdapter == null) {
            mAdapter = new VehicleFilesAdapter(VehicleFilesActivity.this, vehicleFileBean,this);
            baseListView.setAdapter(mAdapter);
        } else {
            mAdapter.setParams(vehicleFileBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clickss(View v, int i) {
// Edit mode passes an empty card, because setData takes the card from the record itself.
vehicleFileDialog=new VehicleFileDialog("","2",vehicleFileBean.getData().getDataList().get(i),this,changeHandler);
             vehicleFileDialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = vehicleFileDialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        vehicleFileDialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void clicksss(View v, int i) {
vehicleDeleteDialog=new VehicleDeleteDialog(vehicleFileBean.getData().getDataList().get(i),this,changeHandler);
        vehicleDeleteDialog.show();
    }
    public class ChangeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 triggers a refetch; all other messages are ignored.
            if(msg.what==1){
                getData();
            }

        }
    }
}
