/*
 * Shows a confirmation dialog that deletes one vehicle record on the server. OK posts the record's
 * GID to the delete endpoint. On success it shows a toast, sends a message with what = 1 to the
 * handler passed to the constructor that was used, and dismisses itself. On failure it shows the
 * server's text and stays open. The "no" and "tv_del" views both just dismiss it.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.vehiclemanager.ZVehicleListDetailActivity;
import com.calvalio.android.yunpu.statistics.order.bean.VehicleFileBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

public class VehicleDeleteDialog extends Dialog {
    Context context;
    VehicleFileBean.Data.DataList dataList;
    /**
     * Each constructor sets only one of these two handlers, depending on which screen opens the
     * dialog.
     */
    private VehicleFilesActivity.ChangeHandler changeHandler;
    private ZVehicleListDetailActivity.ChangeHandler detailChangeHandler;
    public VehicleDeleteDialog(VehicleFileBean.Data.DataList dataList,Context context, VehicleFilesActivity.ChangeHandler changeHandler){
        super(context, R.style.mdialog);
        this.context = context;
        this.dataList =dataList;
        this.changeHandler = changeHandler;

    }
    public VehicleDeleteDialog(VehicleFileBean.Data.DataList dataList,Context context, ZVehicleListDetailActivity.ChangeHandler changeHandler){
        super(context, R.style.mdialog);
        this.context = context;
        this.dataList =dataList;
        this.detailChangeHandler = changeHandler;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vehicle_delete);
        // The dialog is not dismissed here; it closes only when the delete request succeeds.
        getWindow().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
            }
        });
        getWindow().findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void deleteData() {
            RequestParams params = new RequestParams();
            // Array-style key that carries only this record's single GID.
            params.put("GIDList[]", dataList.getGID());
            CallBack callBack = new CallBack() {
                @Override
                public void onSuccess(String flag, Gson gson) {
                    CustomToast.makeText(context, "删除成功", 0).show();
                    Message message = Message.obtain();
                    // what = 1 is the value the owning screen's handler receives after a
                    // successful delete.
                    message.what = 1;
                    // notify whichever handler this dialog was created with
                    if (detailChangeHandler != null) {
                        detailChangeHandler.sendMessage(message);
                    } else if (changeHandler != null) {
                        changeHandler.sendMessage(message);
                    }
                    dismiss();
                }

                @Override
                public void onFailure(String result) {
                    // The dialog stays open with the server's message, so the user can retry or
                    // cancel.
                    CustomToast.makeText(context, result, 0).show();
                }
            };
            HttpAPI.API();
            HttpHelper.post(context, HttpAPI.HttpAPIOfficial.DELCARDOC, params, callBack);
    }
}
