/*
 * ListView that always measures every row. onMeasure discards the parent's height spec, so the
 * view reports its full height and leaves scrolling to its container.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView：测量时展开全部行，放在 ScrollView 里时整表显示。
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 加上极大值，ListView 就会测量所有行
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Unlike BaseListView, this replaces the spec even under EXACTLY, so a fixed height set in
        // a layout has no effect.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
