package com.calvalio.android.yunpu.setting.gesture;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

/**
 * 手势密码设置：依次点九宫格里的点（每点一次，至少 4 个），点“完成”结束一次绘制；画两次相同后存为
 * 本机设置 "GesturePassword"（点的序号串，如 "1235"）。“重绘”清掉这次的点，“关闭手势密码”删掉已存的。
 */
public class GesturePasswordSettingActivity extends BaseActivity {
    /** 存手势密码的设置项。 */
    public static final String KEY = "GesturePassword";
    static final int MIN_DOTS = 4;

    private final TextView[] mDots = new TextView[9];
    private final StringBuilder mPattern = new StringBuilder();
    /** 第一次画的手势，等第二次确认；null 表示还没画第一次。 */
    private String mFirst;
    private TextView mTvHint;
    private TextView mTvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_password_setting);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mTvHint = (TextView) findViewById(R.id.tv_gesture_hint);
        mTvState = (TextView) findViewById(R.id.tv_gesture_state);
        LinearLayout pad = (LinearLayout) findViewById(R.id.ll_gesture_pad);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(this);
            line.setGravity(Gravity.CENTER);
            for (int col = 0; col < 3; col++) {
                final int n = row * 3 + col + 1;
                TextView dot = new TextView(this);
                dot.setText("○");
                dot.setTextSize(36);
                dot.setGravity(Gravity.CENTER);
                dot.setTextColor(getResources().getColor(R.color.color_main_text_black));
                dot.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                dot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        touch(n);
                    }
                });
                mDots[n - 1] = dot;
                line.addView(dot);
            }
            pad.addView(line);
        }
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_gesture_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirst = null;
                restart("请绘制手势密码");
            }
        });
        findViewById(R.id.tv_gesture_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        findViewById(R.id.tv_gesture_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uSharedPreferencesUtiles.put(GesturePasswordSettingActivity.this, KEY, "");
                mFirst = null;
                restart("请绘制手势密码");
                showState();
                CustomToast.makeText(GesturePasswordSettingActivity.this, "手势密码已关闭", 0).show();
            }
        });
        restart("请绘制手势密码");
        showState();
    }

    /** 点一个点：没点过的连上并点亮。 */
    private void touch(int n) {
        if (mPattern.indexOf(String.valueOf(n)) >= 0) {
            return;
        }
        mPattern.append(n);
        mDots[n - 1].setText("●");
        mDots[n - 1].setTextColor(getResources().getColor(R.color.main_theme));
    }

    private void done() {
        String pattern = mPattern.toString();
        if (pattern.length() < MIN_DOTS) {
            restart("至少连接" + MIN_DOTS + "个点，请重新绘制");
        } else if (mFirst == null) {
            mFirst = pattern;
            restart("请再次绘制手势密码");
        } else if (mFirst.equals(pattern)) {
            uSharedPreferencesUtiles.put(this, KEY, pattern);
            CustomToast.makeText(this, "手势密码设置成功", 0).show();
            finish();
        } else {
            mFirst = null;
            restart("与上次绘制不一致，请重新绘制");
        }
    }

    /** 清掉这次的点，显示提示。 */
    private void restart(String hint) {
        mPattern.setLength(0);
        for (TextView dot : mDots) {
            dot.setText("○");
            dot.setTextColor(getResources().getColor(R.color.color_main_text_black));
        }
        mTvHint.setText(hint);
    }

    private void showState() {
        String saved = (String) uSharedPreferencesUtiles.get(this, KEY, "");
        mTvState.setText(saved.isEmpty() ? "未设置" : "已设置");
    }
}
