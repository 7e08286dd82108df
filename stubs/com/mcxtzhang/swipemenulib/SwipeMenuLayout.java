/*
 * Stand-in for SwipeMenuLayout (com.mcxtzhang.swipemenulib), not served by any registry: only the
 * members this app calls. A list row: the first child fills the row, the other children (the menu
 * buttons) sit to its right and are revealed by swiping the row to the left.
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Row whose menu buttons slide in from the right on a left swipe. */
public class SwipeMenuLayout extends ViewGroup {
    /** The row whose menu is open, so that touching another row closes it. */
    private static WeakReference<SwipeMenuLayout> sOpenRow = new WeakReference<>(null);

    private final int mTouchSlop;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private int mStartScroll;
    private boolean mDragging;
    /** Set when a touch lands on the content of an open row: that tap only closes the menu. */
    private boolean mTapCloses;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    /**
     * This constructor hands attrs only to ViewGroup and reads no swipe settings from them, so
     * this stub always swipes left to reveal the menu. The public SwipeMenuLayout reads its
     * swipeEnable, ios and leftSwipe attributes here.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Closes the menu at once, without animation. */
    public void quickClose() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        scrollTo(0, 0);
        if (sOpenRow.get() == this) {
            sOpenRow = new WeakReference<>(null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int rowHeight = content.getMeasuredHeight() + clp.topMargin + clp.bottomMargin;
        int height = resolveSize(rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int w = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - lp.topMargin - lp.bottomMargin),
                    MeasureSpec.EXACTLY);
            menu.measure(w, h);
            mMenuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        int width = resolveSize(content.getMeasuredWidth() + clp.leftMargin + clp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
        if (getScrollX() > mMenuWidth) {
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                SwipeMenuLayout open = sOpenRow.get();
                if (open != null && open != this) {
                    open.smoothScrollTo(0);
                }
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartScroll = getScrollX();
                mDragging = false;
                // On an open row, a touch on the visible part of the content closes the menu.
                mTapCloses = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
                return mTapCloses;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev);
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartScroll = getScrollX();
                mDragging = false;
                return mMenuWidth > 0;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev);
                }
                if (mDragging) {
                    int scroll = (int) (mStartScroll + mDownX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scroll, mMenuWidth)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    smoothScrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                } else if (mTapCloses) {
                    smoothScrollTo(0);
                }
                mDragging = false;
                mTapCloses = false;
                return true;
            default:
                return true;
        }
    }

    private void startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            mDownX = ev.getX();
            mStartScroll = getScrollX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void smoothScrollTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (target > 0) {
            sOpenRow = new WeakReference<>(this);
        } else if (sOpenRow.get() == this) {
            sOpenRow = new WeakReference<>(null);
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
