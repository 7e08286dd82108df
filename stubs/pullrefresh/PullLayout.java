/*
 * The pull handling shared by the two pull-to-refresh stand-ins (WaveSwipeRefreshLayout and
 * SmartRefreshLayout): it hosts one content view (the child from the layout); pulling it down
 * shows a header and refreshes, pulling it up at the end of the content shows a spinner and loads
 * more.
 */
package pullrefresh;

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

/** Pull-to-refresh and pull-up-to-load container around a single content view. */
public abstract class PullLayout extends FrameLayout {
    protected static final int IDLE = 0;
    protected static final int REFRESHING = 1;
    protected static final int LOADING = 2;

    private final int mTouchSlop;
    /** Header and footer height; pulling this far and letting go starts the refresh / load. */
    protected final int mTriggerPx;
    private final ProgressBar mFooter;
    private View mHeader;
    private int mState = IDLE;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    /** +1 while pulling down, -1 while pulling up. */
    private int mDragDir;
    /** Current content shift: > 0 pulled down, < 0 pulled up. */
    protected float mOffset;
    private ValueAnimator mAnimator;

    protected PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerPx = (int) (64 * getResources().getDisplayMetrics().density);
        mFooter = spinner(context);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerPx, Gravity.BOTTOM));
    }

    /** A spinner padded to sit in a header or footer row. */
    protected ProgressBar spinner(Context context) {
        ProgressBar bar = new ProgressBar(context);
        int pad = mTriggerPx / 5;
        bar.setPadding(0, pad, 0, pad);
        return bar;
    }

    /** Whether pulling down (direction 1) or up (direction -1) may start a refresh or load. */
    protected abstract boolean canPull(int direction);

    /** The content was pulled far enough down (1) or up (-1) and let go. */
    protected abstract void onPulled(int direction);

    /** Replaces the view shown above the content while it is pulled down. */
    protected void setHeader(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerPx, Gravity.TOP));
        applyOffset(mOffset);
    }

    /** on shows the refresh or load spinner without calling the listener; off ends that state. */
    protected void show(int state, boolean on) {
        if (on) {
            mState = state;
            animateTo(state == REFRESHING ? mTriggerPx : -mTriggerPx);
        } else if (mState == state) {
            mState = IDLE;
            animateTo(0);
        }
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
                touchDown(ev);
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
                touchDown(ev);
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

    /** A finger is put down: the point a drag is measured from, no drag yet. */
    private void touchDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
    }

    private void startDragIfNeeded(float x, float y) {
        float dy = y - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(x - mDownX)) {
            return;
        }
        View c = content();
        float cx = c == null ? 0 : mDownX - c.getLeft();
        float cy = c == null ? 0 : mDownY - c.getTop();
        if (dy > 0 && canPull(1) && (c == null || !canScroll(c, -1, cx, cy))) {
            mDragDir = 1;
        } else if (dy < 0 && canPull(-1) && (c == null || !canScroll(c, 1, cx, cy))) {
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
            show(REFRESHING, true);
            onPulled(1);
        } else if (mDragDir < 0 && mOffset <= -mTriggerPx) {
            show(LOADING, true);
            onPulled(-1);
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
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
