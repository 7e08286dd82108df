package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.user.SaveCallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 管理界面的新增/修改表单：保存时 {@link #check()} 报出第一个缺的或错的；没有就放上所改记录的 GID
 * （{@link #mEditGid}）、{@link #fill} 填上表单，提交到 {@link #getSaveUrl()}（{@link SaveCallBack}：成功提示并关掉）。
 */
public abstract class SaveFormActivity extends BaseActivity {

    /** 所改记录的 GID；新增时为 null，GID 由服务器给。 */
    protected String mEditGid;

    /** A message for the first thing missing or wrong, or null when the form can be saved. */
    protected abstract String check();

    /** 表单要提交的字段。 */
    protected abstract void fill(RequestParams params);

    protected abstract String getSaveUrl();

    /** 显示表单的布局并绑定它的视图（然后 {@link #onBound()}）。 */
    protected void showForm(int layoutId) {
        setContentView(layoutId);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        onBound();
    }

    /** Runs right after the views are bound, before anything uses them. */
    protected void onBound() {
    }

    /** 返回键关掉表单，保存键保存。 */
    protected void setBackAndSave(View back, View save) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** 要修改的记录（extra key）；没有时提示 missing、关掉表单并返回 null。 */
    protected <T> T editing(String key, Class<T> type, String missing) {
        Object extra = getIntent().getSerializableExtra(key);
        if (!type.isInstance(extra)) {
            CustomToast.makeText(this, missing, Toast.LENGTH_SHORT).show();
            finish();
            return null;
        }
        return type.cast(extra);
    }

    /** 保存的回调：成功提示并关掉。 */
    protected CallBack saveCallBack() {
        return new SaveCallBack(this);
    }

    protected void save() {
        String error = check();
        if (error != null) {
            CustomToast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        if (mEditGid != null) {
            params.put("GID", mEditGid);
        }
        fill(params);
        HttpHelper.post(this, getSaveUrl(), params, saveCallBack());
    }
}
