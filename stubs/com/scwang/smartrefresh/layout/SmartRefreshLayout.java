/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), not served by any registry: only the
 * members this app calls. It hosts one content view (the child from the layout), pulls it down to
 * show a header and refresh, or up at the end of the content to show a spinner and load more.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Pull-to-refresh and pull-up-to-load-more container around a single content view. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int mTouchSlop;
    /** Header and footer height; pulling this far and letting go starts the refresh / load. */
    private final int mTriggerPx;
    private final ProgressBar mFooter;
    private View mHeader;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = IDLE;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    /** +1 while pulling down, -1 while pulling up. */
    private int mDragDir;
    /** Current content shift: > 0 pulled down, < 0 pulled up. */
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerPx = (int) (64 * getResources().getDisplayMetrics().density);
        mFooter = new ProgressBar(context);
        int pad = mTriggerPx / 5;
        mFooter.setPadding(0, pad, 0, pad);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerPx, Gravity.BOTTOM));
        setRefreshHeader(new MaterialHeader(context));
    }

    /** Replaces the view shown above the content while it is pulled down. */
    public RefreshLayout setRefreshHeader(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerPx, Gravity.TOP));
        applyOffset(mOffset);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(REFRESHING, 0);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(LOADING, 0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(LOADING, delayed);
    }

    private RefreshLayout finish(final int state, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == state) {
                    mState = IDLE;
                    animateTo(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** The hosted content: the first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != mHeader && v != mFooter) {
                return v;
            }
        }
        return null;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // Scrolling children ask this; the pull only starts when they cannot scroll further, which
        // onInterceptTouchEvent checks itself, so the request is only passed up.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != IDLE || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev.getX(), ev.getY());
                }
                if (mDragging) {
                    // Half of the finger travel, limited to twice the trigger distance.
                    float pull = (ev.getY() - mDownY) / 2f;
                    float max = 2f * mTriggerPx;
                    pull = mDragDir > 0 ? Math.max(0, Math.min(pull, max)) : Math.min(0, Math.max(pull, -max));
                    applyOffset(pull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startDragIfNeeded(float x, float y) {
        float dy = y - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(x - mDownX)) {
            return;
        }
        View c = content();
        float cx = c == null ? 0 : mDownX - c.getLeft();
        float cy = c == null ? 0 : mDownY - c.getTop();
        if (dy > 0 && mRefreshListener != null && (c == null || !canScroll(c, -1, cx, cy))) {
            mDragDir = 1;
        } else if (dy < 0 && mLoadMoreListener != null && (c == null || !canScroll(c, 1, cx, cy))) {
            mDragDir = -1;
        } else {
            return;
        }
        mDragging = true;
        mDownY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Whether v, or a view inside it under the point (x, y in v's coordinates), can scroll. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()
                        && canScroll(c, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        if (mDragDir > 0 && mOffset >= mTriggerPx) {
            mState = REFRESHING;
            animateTo(mTriggerPx);
            mRefreshListener.onRefresh(this);
        } else if (mDragDir < 0 && mOffset <= -mTriggerPx) {
            mState = LOADING;
            animateTo(-mTriggerPx);
            mLoadMoreListener.onLoadMore(this);
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** Shifts the content and slides the header in from the top or the footer in from the bottom. */
    private void applyOffset(float offset) {
        mOffset = offset;
        View c = content();
        if (c != null) {
            c.setTranslationY(offset);
        }
        if (mHeader != null) {
            mHeader.setTranslationY(offset - mTriggerPx);
            mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        mFooter.setTranslationY(mTriggerPx + offset);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
