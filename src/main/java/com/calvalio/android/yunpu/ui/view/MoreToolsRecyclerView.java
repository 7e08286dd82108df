/*
 * RecyclerView that leaves scrolling to an outer container. Each constructor calls init to turn
 * off nested scrolling and overscroll effects. onMeasure replaces the height spec, so the view
 * reports the height of all its items.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * “更多”页里各组功能图标的 RecyclerView：不自己滚动，测量时展开全部项，由外层 ScrollView 滚动。
 */
public class MoreToolsRecyclerView extends RecyclerView {

    public MoreToolsRecyclerView(Context context) {
        super(context);
        init();
    }

    public MoreToolsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoreToolsRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Nested scrolling is off so the list does not take part in scrolling alongside the outer
        // container, and no overscroll effect is drawn at its edges.
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is always ignored; AT_MOST with the largest size a MeasureSpec
        // can hold lets the layout manager size to its full content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
