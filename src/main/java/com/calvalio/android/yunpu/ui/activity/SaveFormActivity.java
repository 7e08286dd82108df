package com.calvalio.android.yunpu.ui.activity;

import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.user.SaveCallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * 管理界面的新增/修改表单：保存时 {@link #check()} 报出第一个缺的或错的；没有就 {@link #putId} 放上
 * 所改记录的 GID、{@link #fill} 填上表单，提交到 {@link #getSaveUrl()}（{@link SaveCallBack}：成功提示并关掉）。
 */
public abstract class SaveFormActivity extends BaseActivity {

    /** A message for the first thing missing or wrong, or null when the form can be saved. */
    protected abstract String check();

    /** 表单要提交的字段。 */
    protected abstract void fill(RequestParams params);

    protected abstract String getSaveUrl();

    /** A new record has no GID yet; the server gives it one. */
    protected void putId(RequestParams params) {
    }

    protected void save() {
        String error = check();
        if (error != null) {
            CustomToast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        putId(params);
        fill(params);
        HttpHelper.post(this, getSaveUrl(), params, new SaveCallBack(this));
    }
}
