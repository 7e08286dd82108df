package com.calvalio.android.yunpu.login.activity;

/**
 * DownLoadService 报告下载进度的回调（在下载线程上调用）。
 */
public interface OnProgressListener {
    /** 已下载的百分比，0 到 100。 */
    void onProgress(int progress);

    /** 下载结束（完成或失败）。 */
    void onDes();
}
