/*
 * Manages one ongoing, low-importance notification under a fixed ID. create builds and posts it,
 * updateProgress reposts the same builder with a new value, and destroy removes it, so create must
 * run first.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 下载新版本时通知栏里的进度（DownLoadService 在下载线程上调用）。
 */
public class NotificationDownloadProgress {
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 1001;

    private NotificationManager mManager;
    private NotificationCompat.Builder mBuilder;

    /** 显示进度为 0 的通知；length 为安装包的字节数（未知时为 -1）。 */
    public void create(Context context, int length) {
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 onward; calling create again with the same channel
        // ID does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // Converts bytes to megabytes with one decimal, so 5242880 becomes "5.0M". A length of
        // zero or less leaves the text empty and makes the progress bar indeterminate.
        String size = length > 0 ? String.format(java.util.Locale.ROOT, "%.1fM", length / 1024f / 1024f) : "";
        mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setContentText(size)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, length <= 0);
        mManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /** progress：已下载的百分比。 */
    public void updateProgress(Context context, int progress) {
        // Calls made before create are ignored.
        if (mManager == null) {
            return;
        }
        mBuilder.setProgress(100, progress, false);
        mManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /** 下载结束，去掉通知。 */
    public void destroy() {
        if (mManager != null) {
            mManager.cancel(NOTIFICATION_ID);
        }
    }
}
