/*
 * Stand-in for WaveSwipeRefreshLayout (com.maimengmami.waveswiperefreshlayout), not served by any
 * registry: only the members this app calls. It hosts one content view (the child from the
 * layout); pulling it down shows a wave with a spinner and refreshes, pulling it up at the end of
 * the content shows a spinner and loads more.
 */
package com.maimengmami.waveswiperefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Pull-to-refresh and pull-up-to-load container around a single content view. */
public class WaveSwipeRefreshLayout extends FrameLayout {

    /** What the container asks and tells its owner. */
    public interface OnRefreshListener {
        /** The content was pulled down and let go: reload, then call setRefreshing(false). */
        void onRefresh();

        /** The content was pulled up at its end and let go: load more, then call setLoading(false). */
        void onLoad();

        /** Whether pulling up may start a load. */
        boolean canLoadMore();

        /** Whether pulling down may start a refresh. */
        boolean canRefresh();
    }

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int mTouchSlop;
    /** Pulling this far and letting go starts the refresh / load; also the spinner rows' height. */
    private final int mTriggerPx;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private OnRefreshListener mListener;
    private int mState = IDLE;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    /** +1 while pulling down, -1 while pulling up. */
    private int mDragDir;
    /** Current content shift: > 0 pulled down, < 0 pulled up. */
    private float mOffset;
    private ValueAnimator mAnimator;

    public WaveSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerPx = (int) (64 * getResources().getDisplayMetrics().density);
        mWavePaint.setColor(0x332196F3);
        int pad = mTriggerPx / 5;
        mHeader = new ProgressBar(context);
        mHeader.setPadding(0, pad, 0, pad);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerPx, Gravity.TOP));
        mFooter = new ProgressBar(context);
        mFooter.setPadding(0, pad, 0, pad);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerPx, Gravity.BOTTOM));
        applyOffset(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** true shows the refresh spinner (without calling onRefresh); false ends a refresh. */
    public void setRefreshing(boolean refreshing) {
        setState(REFRESHING, refreshing, mTriggerPx);
    }

    /** true shows the load spinner (without calling onLoad); false ends a load. */
    public void setLoading(boolean loading) {
        setState(LOADING, loading, -mTriggerPx);
    }

    private void setState(int state, boolean on, float offset) {
        if (on) {
            mState = state;
            animateTo(offset);
        } else if (mState == state) {
            mState = IDLE;
            animateTo(0);
        }
    }

    /** The hosted content: the first child that is not one of the two spinners. */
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
        // Scrolling children ask this; whether they can still scroll is checked here on each move.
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
        if (mListener == null || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(x - mDownX)) {
            return;
        }
        View c = content();
        float cx = c == null ? 0 : mDownX - c.getLeft();
        float cy = c == null ? 0 : mDownY - c.getTop();
        if (dy > 0 && mListener.canRefresh() && (c == null || !canScroll(c, -1, cx, cy))) {
            mDragDir = 1;
        } else if (dy < 0 && mListener.canLoadMore() && (c == null || !canScroll(c, 1, cx, cy))) {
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
            mListener.onRefresh();
        } else if (mDragDir < 0 && mOffset <= -mTriggerPx) {
            mState = LOADING;
            animateTo(-mTriggerPx);
            mListener.onLoad();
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

    private void applyOffset(float offset) {
        mOffset = offset;
        View c = content();
        if (c != null) {
            c.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset - mTriggerPx);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setTranslationY(mTriggerPx + offset);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mOffset > 0) {
            // The wave fills the gap above the pulled-down content, bulging in the middle.
            float w = getWidth();
            mWavePath.reset();
            mWavePath.moveTo(0, 0);
            mWavePath.lineTo(w, 0);
            mWavePath.lineTo(w, mOffset * 0.6f);
            mWavePath.quadTo(w / 2f, mOffset * 1.4f, 0, mOffset * 0.6f);
            mWavePath.close();
            canvas.drawPath(mWavePath, mWavePaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
