/*
 * Shows a screen built from the activity_hyykt layout with a gradient status bar, and closes the
 * activity when the bound back view is tapped.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class HyyktActivity extends BaseActivity {

    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyykt);
        StatusBarUtil.setStatusBarGradiant(this,R.drawable.ysl_main_style);
        // Binding has to come after setContentView so the back view exists, and initLisent needs
        // the bound field to be non-null.
        ButterKnife.bind(this);
        initLisent();
    }
    private void initLisent(){
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }
}
