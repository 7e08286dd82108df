/*
 * A ScrollView whose height is capped by mMaxHeight. onMeasure turns the parent's height spec into
 * AT_MOST min(parent size, cap). The view then wraps short content and stops growing at the cap,
 * so longer content scrolls.
 */
package com.calvalio.android.yunpu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可限制最大高度的 ScrollView：内容不高时随内容，超过 setMaxHeight 的值时固定为该高度并滚动。
 */
public class MyScrollView extends ScrollView {
    /** 最大高度（像素），0 或负数表示不限 */
    private int mMaxHeight = 0;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** @param maxHeight 最大高度，单位像素 */
    public void setMaxHeight(int maxHeight) {
        // Setting the same value again skips the relayout.
        if (mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // An unspecified parent gets the cap itself. An EXACTLY or AT_MOST size of 800 with a
            // cap of 500 becomes AT_MOST 500, so even a fixed-height parent spec can shrink to
            // wrap content.
            int limit = mode == MeasureSpec.UNSPECIFIED ? mMaxHeight : Math.min(size, mMaxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
