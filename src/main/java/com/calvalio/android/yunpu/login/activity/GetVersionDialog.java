/*
 * Shows a non-cancelable update prompt with a version heading and release notes, then either hands
 * off to UpdateDialog or closes. The constructor only stores its arguments, and the views are
 * found and filled in onCreate. Both buttons save mVersion under the preference key "VER". btLjsj
 * does so only when external storage is mounted, and it then opens UpdateDialog before dismissing
 * itself.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

public class GetVersionDialog extends Dialog {
    private Context context;
    private Button btLjsj;
    private Button btYhzs;
    private TextView tvCont;
    private TextView tvVersion;
    private String mVersion;
    private String mDownloadAddr;
    private String mVersionRemark;

    public GetVersionDialog(Context context, String mVersion, String mDownloadAddr, String mVersionRemark) {
        super(context, R.style.mdialog);
        this.context = context;
        this.mVersion = mVersion;
        this.mDownloadAddr = mDownloadAddr;
        this.mVersionRemark = mVersionRemark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A color value of 0 is fully transparent, so the default window background does not show
        // behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_getversion);
        btLjsj = (Button) findViewById(R.id.bt_ljsj);
        btYhzs = (Button) findViewById(R.id.bt_yhzs);
        tvCont = (TextView) findViewById(R.id.tv_cont);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        // Builds the heading by concatenation, so a version of "2.1" gives "V2.1" followed by the
        // fixed suffix, and a null version appears as "Vnull".
        tvVersion.setText("V" + mVersion + "更新说明");
        tvCont.setText(mVersionRemark);
        // Because cancel is disabled, back presses do nothing, and the dialog closes through the
        // dismiss calls in the button handlers.
        setCancelable(false);

        btLjsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without mounted storage nothing is saved, and this dialog stays open behind the
                // warning, so the user can retry or press the other button.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    uSharedPreferencesUtiles.put(context, "VER", mVersion);
                    UpdateDialog ud = new UpdateDialog(context, mVersion, mDownloadAddr);
                    ud.setCanceledOnTouchOutside(false);
                    ud.show();
                    dismiss();
                } else {
                    SweetAlertDialog mDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    mDialog.setTitleText("提示");
                    mDialog.setContentText("SD卡不可用，请插入SD卡");
                    mDialog.setConfirmText("了解");
                    mDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        btYhzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uSharedPreferencesUtiles.put(context,"VER",mVersion);
                dismiss();
            }
        });
    }
}
