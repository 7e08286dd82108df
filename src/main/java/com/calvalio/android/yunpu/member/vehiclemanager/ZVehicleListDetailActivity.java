package com.calvalio.android.yunpu.member.vehiclemanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.order.activity.VehicleDeleteDialog;
import com.calvalio.android.yunpu.statistics.order.bean.VehicleFileBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 车辆档案详情：打开方在 "data" 里给一条车辆档案，显示车牌、品牌、颜色、车主等；可删除（VehicleDeleteDialog），
 * 删除后回到列表。
 */
public class ZVehicleListDetailActivity extends BaseActivity {
    private VehicleFileBean.Data.DataList mData;
    private final ChangeHandler changeHandler = new ChangeHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mData = (VehicleFileBean.Data.DataList) getIntent().getSerializableExtra("data");
        if (mData != null) {
            ((TextView) findViewById(R.id.tv_vehicle_plate)).setText(mData.getCD_NumberPlate());
            ((TextView) findViewById(R.id.tv_vehicle_brand)).setText(mData.getCD_Brand());
            ((TextView) findViewById(R.id.tv_vehicle_color)).setText(mData.getCD_Color());
            ((TextView) findViewById(R.id.tv_vehicle_owner)).setText(mData.getVIP_Name());
            ((TextView) findViewById(R.id.tv_vehicle_phone)).setText(mData.getVIP_CellPhone());
            ((TextView) findViewById(R.id.tv_vehicle_insure_date)).setText(mData.getCD_InsureDate());
        }
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_vehicle_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    new VehicleDeleteDialog(mData, ZVehicleListDetailActivity.this, changeHandler).show();
                }
            }
        });
    }

    /** VehicleDeleteDialog 删除成功后发来 what 1。 */
    public class ChangeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                finish();
            }
        }
    }
}
