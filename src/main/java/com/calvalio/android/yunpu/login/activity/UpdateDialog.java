/*
 * Shows download progress for an app update while bound to DownLoadService, which gets the
 * download address through the binding intent. Progress values from the service go into a Message
 * for mHandler, and mHandler animates the horizontal progress bar. Choosing background update
 * dismisses the dialog and sets ms to 2, which stops the values being forwarded; the download
 * keeps its binding. The service's onDes callback dismisses the dialog and unbinds it. When the
 * dialog is created it also reports the version to the server. mHandler is created in onCreate
 * before bindService is called, so it already exists when progress arrives.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.utils.CommonLogUtils;

/**
 * 更新提示框
 */
public class UpdateDialog extends Dialog {
    private Context context;
    private TextView tv_htgx;//后台更新
    HorizontalProgressBar horizontalProgressBar;//进度条
    private String mDownloadAddr;//下载地址
    private String mVersion;//版本名
    /**
     * Set in onServiceConnected and never cleared.
     */
    private DownLoadService myService;
    private ProgressBar progressBar;//进度条
    private Button btt;
    private int progress = 0;
    private Handler handler1 = new Handler();
    Handler mHandler;
    /**
     * 1 while progress should reach the bar; the background-update click sets it to 2, and no
     * shown code sets it back.
     */
    int ms = 1;

    public UpdateDialog(Context context, String pVersion, String pDownloadAddr) {
        super(context, R.style.mdialog);
        this.context = context;
        this.mVersion = pVersion;
        this.mDownloadAddr = pDownloadAddr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_update);
        tv_htgx = (TextView) findViewById(R.id.tv_htgx);
        tv_htgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only the dialog closes; the service stays bound to the application context and
                // keeps downloading.
                ms = 2;
            }
        });
        horizontalProgressBar = (HorizontalProgressBar) findViewById(R.id.horizontal_progress_view);
        // The no-argument Handler uses the looper of the thread calling onCreate, so handleMessage
        // updates the view on the UI thread.
        mHandler = new Handler() {
            public void handleMessage(final Message msg) {
                if (msg.what == 1) {
                    // The progress value travels as a boxed Integer in obj, and this cast unboxes
                    // it.
                    final int progressValue = (int) msg.obj;
                    // Whenever the animation reports progress, the listener pins the bar to the
                    // value received.
                    horizontalProgressBar.setProgressWithAnimation((progressValue)).setProgressListener(new HorizontalProgressBar.ProgressListener() {
                        @Override
                        public void currentProgressListener(float progress) {
                            horizontalProgressBar.setCurrentProgress(progressValue);
                        }
                    });
                }
            }
        };

        // DownLoadService reads the address from the "mDownloadAddr" extra.
        Intent intent = new Intent(context, DownLoadService.class);
        //设置APK下载路径
        intent.putExtra("mDownloadAddr", mDownloadAddr);
        //开始下载服务
        context.getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        //禁止取消对话框
        setCancelable(false);
        // Reported as soon as the dialog is created; the result is only logged.
        upLoadUpdateTimes(mVersion);
    }

    /**
     * Created with the dialog object, so it exists before onCreate binds with it and can unbind
     * itself in onDes.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder can be cast to DownLoadBinder only because the service runs in the same
            // process.
            myService = ((DownLoadService.DownLoadBinder) service).getService();
            myService.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // Values arriving after background update was chosen are dropped here, so the
                    // hidden dialog's handler gets no messages.
                    if (ms == 1) {
                        Message m = new Message();
                        m.what = 1;
                        m.obj = progress;
                        CommonLogUtils.i("obj", "" + m.obj);
                        mHandler.sendMessage(m);
                    }
                }

                @Override
                public void onDes() {
                    // The service's finish signal closes the dialog and releases the binding.
                    dismiss();
                    // Unbinds through the same application context used in bindService; Android
                    // rejects unbinding a connection through a context it wasn't bound with.
                    context.getApplicationContext().unbindService(conn);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * Sends the version as "Version" to UPDATE_TIMES; nothing else waits on the reply.
     */
    public void upLoadUpdateTimes(String version) {
        RequestParams params = new RequestParams();
        params.put("Version", version);
        HttpHelper.post(context, HttpAPI.API().UPDATE_TIMES, params, new CallBack() {
            @Override
            public void onSuccess(String res, Gson gson) {
                CommonLogUtils.i("lyz", "上次APP更新状态 成功");

            }

            @Override
            public void onFailure(String msg) {
                CommonLogUtils.i("lyz", "上次APP更新状态 失败" + msg);
            }
        });
    }

}
