/*
 * Base class for switch setting screens. load fills mSwitches from SwitchSettings.load and calls
 * the subclass's show. save posts a list and, on success, calls load again, so the screen shows
 * what the server now holds.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.entity.SystemParamsSetBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统开关的设置界面共有的部分：从 SetSwitch/PreLoad 读开关再显示，保存时整组写回（{@link SwitchSettings}），
 * 成功后重读，使界面、缓存和 MyApplication 的标志与服务器一致。
 */
public abstract class SwitchSettingsActivity extends BaseActivity {
    /**
     * Starts empty so show can run before any reply arrives. Each successful load replaces the
     * whole list.
     */
    protected List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitches = new ArrayList<>();

    /** 按 mSwitches 显示各开关。 */
    protected abstract void show();

    protected void load() {
        SwitchSettings.load(this, new SwitchSettings.Listener() {
            @Override
            public void onLoaded(ReportMessageBean.DataBean data) {
                // SwitchSettings.load guarantees this list is non-null, so show can pass it
                // straight to find, isOn and value.
                mSwitches = data.getGetSysSwitchList();
                show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(SwitchSettingsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 写回开关；有了回复先运行 done（可为 null），成功则提示并重读。 */
    protected void save(List<SystemParamsSetBean> list, final Runnable done) {
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // done runs on both success and failure, so a caller's busy flag is cleared
                // whatever the reply.
                if (done != null) {
                    done.run();
                }
                CustomToast.makeText(SwitchSettingsActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                load();
            }

            @Override
            public void onFailure(String msg) {
                if (done != null) {
                    done.run();
                }
                CustomToast.makeText(SwitchSettingsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // The loading animation is attached before the request is posted, so it covers the whole
        // round trip.
        callBack.setLoadingAnimation(this, "保存设置中...", false);
        SwitchSettings.save(this, list, callBack);
    }
}
