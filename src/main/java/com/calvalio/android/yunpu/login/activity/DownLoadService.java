/*
 * Downloads an APK from the address given in the bind intent, saves it under the app's APK
 * directory, reports percent progress, and then opens the system installer. Binding starts the
 * download on a new thread and returns a binder, so clients can register a listener and poll
 * getProgress. Each chunk read updates the progress field, the listener and a progress
 * notification. A successful download and a failed one both destroy the notification and call
 * onDes, but only a successful one reaches update().
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.loopj.android.http.HttpGet;
import com.calvalio.android.yunpu.config.MyApplication;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DownLoadService extends Service {
    /**
     * Holds a percentage from 0 to 100. It is written on the download thread and read through
     * getProgress, and it keeps its last value after the download ends.
     */
    private int progress=0;//当前进度
    /**
     * This stays null until a bound client sets it. Progress reported before that goes only to the
     * field and the notification, and callbacks run on the download thread, not the UI thread.
     */
    private OnProgressListener onProgressListener;
    NotificationDownloadProgress notificationDownloadProgress;


    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }


    class DownLoadBinder extends Binder {
        //返回DownLoadService的实例
        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind starts a new download thread, so binding twice downloads the file twice into
        // the same target file.
        String mDownloadAddr = intent.getStringExtra("mDownloadAddr");
        downFile2(mDownloadAddr);

        return new DownLoadBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public void downFile2(final String address) {
        // The notification object is created before the thread starts, so the catch blocks can
        // always destroy it.
        notificationDownloadProgress=new NotificationDownloadProgress();
        new Thread() {
            public void run() {
                HttpClient httpClient = new DefaultHttpClient();
                HttpGet get = new HttpGet(address);
                HttpResponse response;
                InputStream is=null;
                FileOutputStream fos=null;

                try{
                    response=httpClient.execute(get);
                    HttpEntity entity=response.getEntity();
                    // getContentLength gives a long that is -1 when the server sends no length.
                    // That value, or a size too large for an int, makes the percent calculation
                    // below report 0.
                    int length=(int)entity.getContentLength();
                    notificationDownloadProgress.create(MyApplication.getmContext(),length);
                    is=entity.getContent();
                    File file=new File(MyApplication.APK_ADDDRESS);
                    if(!file.exists()){
                        // mkdirs also creates any missing parent folders of the APK directory.
                        file.mkdirs();
                    }
                    // The fixed name means each download overwrites the previous file, and
                    // update() later opens that same path.
                    File ApkFile=new File(MyApplication.APK_ADDDRESS, "vip.apk");
                    fos = new FileOutputStream(ApkFile);

                    BufferedOutputStream bos=new BufferedOutputStream(fos);
                    BufferedInputStream bis=new BufferedInputStream(is);

                    byte[] buffer = new byte[1024];
                    int len=0;
                    int total=0;
                    while ((len = bis.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);//写入
                        total += len;

                        // 进度按百分比报告（进度条和通知都是 0 到 100）；长度未知时为 0
                        int percent = length > 0 ? (int) (total * 100L / length) : 0;
                        // The 100L forces long arithmetic so total*100 cannot overflow an int for
                        // files above about 21 MB. For example, with length 2,048,000 and total
                        // 1,024,000, the result is 102,400,000 / 2,048,000 = 50.
                        progress = percent;
                        if (onProgressListener != null) {
                            onProgressListener.onProgress(percent);
                        }
                        notificationDownloadProgress.updateProgress(MyApplication.getmContext(), percent);
                    }
                    bos.flush();

                    if (bos != null) {
                        bos.close();
                    }
                    // onDes is called only after the buffered stream is flushed and closed, so a
                    // listener sees the complete file.
                    if (onProgressListener != null) {
                        onProgressListener.onDes();
                    }
                    notificationDownloadProgress.destroy();
                    update();

                }catch(ClientProtocolException e){
                    // On failure nothing is installed and any partly written file stays on disk;
                    // the listener gets the same onDes as on success.
                    e.printStackTrace();
                    notificationDownloadProgress.destroy();
                    if (onProgressListener != null) {
                        onProgressListener.onDes();
                    }
                }catch (IOException e){
                    e.printStackTrace();
                    notificationDownloadProgress.destroy();
                    if (onProgressListener != null) {
                        onProgressListener.onDes();
                    }
                }finally{
                    if(is!=null){
                        try{
                            is.close();
                        }catch(IOException e){
                            e.printStackTrace();
                        }
                    }
                    if(fos!=null){
                        try{
                            fos.close();
                        }catch(IOException e){
                            e.printStackTrace();
                        }
                    }
                }
            }

        }.start();
    }




    /**
     * Builds a VIEW intent for the saved APK with the package-archive MIME type, which the system
     * installer handles.
     */
    void update(){
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri= FileProvider.getUriForFile(MyApplication.getmContext(),
                        "com.zx.android.yuncashier.fileprovider", new File(MyApplication.APK_ADDDRESS +"/"+ "vip.apk"));

            }else {
                uri=Uri.fromFile(new File(MyApplication.APK_ADDDRESS +"/"+ "vip.apk"));

            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            List<ResolveInfo> resInfoList = MyApplication.getmContext().getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            // Grants URI access to every package that can handle the intent, because the chosen
            // installer is not known in advance.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                MyApplication.getmContext().grantUriPermission(packageName, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            MyApplication.getmContext().startActivity(intent);
        }catch(Exception e){
            // Any failure here is only printed, so the user sees no installer and gets no other
            // signal.
            e.printStackTrace();
        }
    }


    public int getProgress()
    {
        return progress;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
