/*
 * A CoordinatorLayout behavior that does the usual positioning below an AppBarLayout and also sets
 * the content view's bottom padding to the part of the app bar's scroll range that is still
 * showing.
 */
package com.calvalio.android.yunpu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 使内容区域的底部内边距跟随AppBarLayout的滚动范围与位置变化
 */

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    public FixScrollingBehavior() {
        super();
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            // The first dependency is kept and used for every later padding calculation.
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean isScrolling = super.onDependentViewChanged(parent, child, dependency);
        int newPadding = calculateBottomPadding(appBarLayout);
        boolean isPaddingChanged = newPadding != child.getPaddingBottom();
        if (isPaddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), newPadding);
            child.requestLayout();
        }
        // Returning true when only the padding changed tells CoordinatorLayout that the child was
        // altered.
        return isPaddingChanged || isScrolling;
    }

    private int calculateBottomPadding(AppBarLayout dependency) {
        // Top runs from 0 when expanded down to minus the scroll range when collapsed; with a
        // range of 200 and a top of -50 this gives 150, and full collapse gives 0.
        return dependency.getTotalScrollRange() + dependency.getTop();
    }
}
