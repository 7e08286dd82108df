/*
 * Builds a sideways-scrolling row of pill-style radio buttons entirely in code. updateRadioView
 * rebuilds the buttons from text/code pairs and stores each code in its button's tag. The
 * RadioGroup listener set up in the constructor reads that tag back and hands it to the current
 * callback. The callback is detached during rebuilds, so only the user's choices reach it.
 */
package com.calvalio.android.yunpu.myview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 横向单选条（可左右滑动），用于筛选页的支付方式、设备类型等。
 * 每项是 Pair(显示文字, 代码)，选中某项时把它的代码交给 CheckDataCallBack。
 */
public class HorizontalRadioGroupView extends HorizontalScrollView {

    public interface CheckDataCallBack {
        void handlerCheckedData(String code);
    }

    private static final int COLOR_CHECKED = Color.parseColor("#14AE5C");

    private final RadioGroup mGroup;
    private CheckDataCallBack mCallBack;

    public HorizontalRadioGroupView(Context context) {
        this(context, null);
    }

    public HorizontalRadioGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRadioGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mGroup = new RadioGroup(context);
        mGroup.setOrientation(RadioGroup.HORIZONTAL);
        // A HorizontalScrollView takes one direct child, so every button goes into this
        // RadioGroup.
        addView(mGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // clearCheck reports id -1, which finds no view, so rb is null then. The isChecked
                // test keeps a button that is not checked from being reported.
                if (rb != null && rb.isChecked() && mCallBack != null) {
                    mCallBack.handlerCheckedData((String) rb.getTag());
                }
            }
        });
    }

    /**
     * 重建全部选项，并选中代码等于 checkedCode 的一项（不触发回调）。
     *
     * @param content     选项：first 为显示文字，second 为代码
     * @param checkedCode 要选中的代码；没有匹配的项时都不选
     * @param callBack    用户改选时的回调；传 null 时沿用之前设置的回调
     */
    public void updateRadioView(List<Pair<String, String>> content, String checkedCode, CheckDataCallBack callBack) {
        CheckDataCallBack keep = callBack != null ? callBack : mCallBack;
        // 重建和预选期间不回调
        mCallBack = null;
        // RadioGroup 移除子 View 时不会忘记旧的选中 id，先清掉
        mGroup.clearCheck();
        mGroup.removeAllViews();
        // A null checkedCode is treated as "", and item codes are mapped the same way. So with
        // pairs ("A", null) and ("B", "b") and a null checkedCode, the first button is checked.
        String code = checkedCode == null ? "" : checkedCode;
        boolean checked = false;
        if (content != null) {
            for (Pair<String, String> item : content) {
                String itemCode = item.second == null ? "" : item.second;
                RadioButton rb = newButton(item.first);
                rb.setTag(itemCode);
                mGroup.addView(rb);
                // Only the first matching code is checked; later duplicates stay unchecked.
                if (!checked && itemCode.equals(code)) {
                    mGroup.check(rb.getId());
                    checked = true;
                }
            }
        }
        // The kept callback is reattached only after the preselect, which is why the check() call
        // above does not fire it.
        mCallBack = keep;
    }

    private RadioButton newButton(String text) {
        RadioButton rb = new RadioButton(getContext());
        // A generated unique id is needed because RadioGroup tracks and checks its buttons by id.
        rb.setId(generateViewId());
        rb.setText(text == null ? "" : text);
        // Removes the radio circle so the background shape alone draws the button.
        rb.setButtonDrawable(null);
        rb.setGravity(Gravity.CENTER);
        rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int h = dp(12);
        int v = dp(6);
        rb.setPadding(h, v, h, v);

        StateListDrawable bg = new StateListDrawable();
        // The checked state must be added before the empty state set, because the empty set
        // matches any state. The same order applies to the text colours below.
        bg.addState(new int[]{android.R.attr.state_checked}, shape(COLOR_CHECKED, COLOR_CHECKED));
        bg.addState(new int[]{}, shape(Color.WHITE, Color.parseColor("#CCCCCC")));
        rb.setBackground(bg);
        rb.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{Color.WHITE, Color.parseColor("#333333")}));

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        rb.setLayoutParams(lp);
        return rb;
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setStroke(dp(1), stroke);
        d.setCornerRadius(dp(4));
        return d;
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel. For 1dp, density 1.5 gives 1.5 + 0.5 = 2 px, and density
        // 2.75 gives 3.25, which becomes 3 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
