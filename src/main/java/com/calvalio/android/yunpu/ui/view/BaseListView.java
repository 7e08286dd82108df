/*
 * ListView that switches to showing every row only when its parent gives it unlimited height.
 * Otherwise it measures and scrolls like a plain ListView.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 列表：放在 ScrollView 等不限高度的容器里时按全部行测量（整表显示，由外层滚动）；
 * 有确定高度时和普通 ListView 一样自己滚动。
 */
public class BaseListView extends ListView {

    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // 外层不限高度（滚动容器），ListView 默认只量一行，这里改为量出全部行
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        // EXACTLY and AT_MOST specs pass through unchanged. The replacement size Integer.MAX_VALUE
        // >> 2 fits in the 30 size bits that a MeasureSpec keeps beside its two mode bits.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
