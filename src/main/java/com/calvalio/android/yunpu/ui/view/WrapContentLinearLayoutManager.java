/*
 * Lays out RecyclerView items as a normal LinearLayoutManager, but drops an
 * IndexOutOfBoundsException raised while laying out children, printing its stack trace instead of
 * crashing. The three constructors pass their arguments unchanged to the parent.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager：数据在布局过程中被改掉时，RecyclerView 会抛
 * IndexOutOfBoundsException（Inconsistency detected）；这里吞掉该异常，下一次布局会按新数据重排。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * This is the constructor signature RecyclerView uses when a layout manager is named in an XML
     * layout attribute.
     */
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the parent layout
        // still reaches the caller.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
