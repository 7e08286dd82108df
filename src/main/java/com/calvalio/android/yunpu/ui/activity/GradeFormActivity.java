/*
 * Base for the grade form screens. onCreate shows the subclass's layout, binds its views and
 * colors the status bar. loadGrade fetches the grade named by the "GID" extra, stores it in mGrade
 * and hands it to the subclass's show. Edit screens call loadGrade after super.onCreate so the
 * views exist when show fills them.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import butterknife.ButterKnife;

/**
 * 会员等级的表单（{@link YSLAddNewVipLevelActivity}、简版 {@link AddGradeActivity}）：显示
 * {@link #getLayoutId()} 的布局，{@link #mGrade} 是表单里的等级。修改的界面用 {@link #loadGrade()}
 * 读出打开时带的 "GID" 的等级填进表单。
 */
public abstract class GradeFormActivity extends BaseActivity {

    /** 修改时是已读到的等级，新增时是空的。 */
    protected VipGradeBean mGrade = new VipGradeBean();

    protected abstract int getLayoutId();

    /** 把等级填进表单。 */
    abstract void show(VipGradeBean g);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
    }

    /** 读出打开时带的 "GID" 的等级，填进表单。 */
    protected void loadGrade() {
        VipGradeBean.load(this, getIntent().getStringExtra("GID"), new VipGradeBean.Listener<VipGradeBean>() {
            @Override
            public void onLoaded(VipGradeBean data) {
                // mGrade is replaced before show so the form and the stored grade agree; on
                // failure it stays the empty grade it started as.
                mGrade = data;
                show(data);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GradeFormActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
