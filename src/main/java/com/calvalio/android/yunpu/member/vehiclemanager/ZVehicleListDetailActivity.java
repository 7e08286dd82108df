/*
 * Shows one vehicle's file and its owner, taken from the "data" extra or looked up by plate. Every
 * path that changes the vehicle goes through show(), which stores it in mVehicle and switches
 * between the detail block and the empty hint. Delete acts only on that stored vehicle. The delete
 * dialog gets mChangeHandler, and a what 1 message on it ends the screen with RESULT_OK.
 */
package com.calvalio.android.yunpu.member.vehiclemanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.order.activity.VehicleDeleteDialog;
import com.calvalio.android.yunpu.statistics.order.bean.VehicleFileBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 车辆详情：一辆车的档案（车牌、品牌、颜色、里程、保险日期）和车主。车辆由 "data"
 * （VehicleFileBean.Data.DataList）带来；没有时输入车牌号查出那辆车。删除经 VehicleDeleteDialog，
 * 删除成功后（ChangeHandler 收到 what 1）以 RESULT_OK 关闭。
 */
public class ZVehicleListDetailActivity extends BaseActivity {
    private EditText mEtPlate;
    private TextView mTvNull;
    private View mLlDetail;
    /**
     * Vehicle now on screen. It is null while the empty hint is shown, and then the delete button
     * does nothing.
     */
    private VehicleFileBean.Data.DataList mVehicle;
    private ChangeHandler mChangeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Created before the listeners so the delete dialog always gets a live handler. The
        // no-argument Handler binds to this thread's looper.
        mChangeHandler = new ChangeHandler();
        mEtPlate = (EditText) findViewById(R.id.et_plate);
        mTvNull = (TextView) findViewById(R.id.tv_nulld);
        mLlDetail = findViewById(R.id.ll_vehicle_detail);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String plate = mEtPlate.getText().toString().trim();
                // The input is trimmed first, so spaces alone count as empty and no request is
                // sent.
                if (plate.isEmpty()) {
                    CustomToast.makeText(ZVehicleListDetailActivity.this, "请输入车牌号", 0).show();
                    return;
                }
                search(plate);
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVehicle != null) {
                    new VehicleDeleteDialog(mVehicle, ZVehicleListDetailActivity.this, mChangeHandler).show();
                }
            }
        });
        // With no extra, getSerializableExtra gives null, so show(null) opens the screen on the
        // empty hint and waits for a search.
        show((VehicleFileBean.Data.DataList) getIntent().getSerializableExtra("data"));
    }

    /** 按车牌号查出车辆（取第一条）；查不到时显示空提示。 */
    private void search(String plate) {
        RequestParams params = new RequestParams();
        params.put("CD_NumberPlate", plate);
        // Page 1 with page size 1 fetches only the first match, so a plate matching several
        // vehicles shows just one.
        params.put("PageIndex", 1);
        params.put("PageSize", 1);
        HttpHelper.post(this, HttpAPI.API().GETCARDOCPAGELIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                VehicleFileBean bean = CommonFun.JsonToObj(responseString, VehicleFileBean.class);
                // An empty list passes null to show(), which hides the details and shows the
                // not-found hint.
                show(bean.getData().getDataList().isEmpty() ? null : bean.getData().getDataList().get(0));
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ZVehicleListDetailActivity.this, msg, 0).show();
            }
        });
    }

    private void show(VehicleFileBean.Data.DataList vehicle) {
        mVehicle = vehicle;
        mLlDetail.setVisibility(vehicle == null ? View.GONE : View.VISIBLE);
        mTvNull.setVisibility(vehicle == null ? View.VISIBLE : View.GONE);
        // Both visibilities are set before this return, so a null vehicle also hides details left
        // from an earlier one.
        if (vehicle == null) {
            return;
        }
        // The plate box is rewritten with the found vehicle's plate, so after a search it shows
        // the stored value rather than what was typed.
        mEtPlate.setText(text(vehicle.getCD_NumberPlate()));
        ((TextView) findViewById(R.id.tv_plate)).setText(text(vehicle.getCD_NumberPlate()));
        ((TextView) findViewById(R.id.tv_brand)).setText(text(vehicle.getCD_Brand()));
        ((TextView) findViewById(R.id.tv_color)).setText(text(vehicle.getCD_Color()));
        ((TextView) findViewById(R.id.tv_mileage)).setText(vehicle.getCD_Mileage() + "");
        // Only the first 10 characters are kept, so a 19-character value is cut to 10 while
        // shorter values stay whole.
        String insure = text(vehicle.getCD_InsureDate());
        ((TextView) findViewById(R.id.tv_insure_date)).setText(insure.length() > 10 ? insure.substring(0, 10) : insure);
        ((TextView) findViewById(R.id.tv_owner)).setText(text(vehicle.getVIP_Name()));
        ((TextView) findViewById(R.id.tv_card)).setText(text(vehicle.getVIP_Card()));
        ((TextView) findViewById(R.id.tv_phone)).setText(text(vehicle.getVIP_CellPhone()));
    }

    /**
     * Maps null to an empty string so no TextView is ever given null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** 删除对话框删除成功后发来 what 1：这辆车已不在，关闭详情。 */
    public class ChangeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored.
            if (msg.what == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
