/*
 * Draws a rounded grey track, an orange fill in proportion to mCurrentProgress out of 100, and the
 * whole-number percentage to the right. setCurrentProgress jumps to a value and redraws at once.
 * setProgressWithAnimation runs a 300 ms ValueAnimator whose updates write mCurrentProgress and
 * invalidate. Each new animated call cancels the previous animator, so only one runs at a time.
 */
package com.calvalio.android.yunpu.login.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条（UpdateDialog 的下载进度）：灰色底条上画橙色进度和数值，进度 0 到 100。
 * setProgressWithAnimation 从当前值动画到新值，动画结束时回调 ProgressListener。
 */
public class HorizontalProgressBar extends View {
    /**
     * Both setters clamp into 0..MAX, so 150 becomes 100 and -5 becomes 0.
     */
    private static final float MAX = 100f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mCurrentProgress;
    private ValueAnimator mAnimator;
    private ProgressListener mProgressListener;

    public interface ProgressListener {
        void currentProgressListener(float progress);
    }

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(0xFFE6E6E6);
        mProgressPaint.setColor(0xFFFF7F00);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public float getCurrentProgress() {
        return mCurrentProgress;
    }

    /** 直接设到某个进度（超出 0 到 100 时取边界）并重画。 */
    public HorizontalProgressBar setCurrentProgress(float progress) {
        // A running animation is not stopped here, so its next update overwrites this value.
        mCurrentProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
        return this;
    }

    /** 从当前进度动画到 progress；动画结束时以 progress 回调监听。 */
    public HorizontalProgressBar setProgressWithAnimation(final float progress) {
        if (mAnimator != null) {
            // Cancelling also fires the old animator's onAnimationEnd, so its listener still
            // reports that animation's target even though the bar never reached it.
            mAnimator.cancel();
        }
        // Starts from wherever the bar is now, possibly partway through an earlier animation.
        mAnimator = ValueAnimator.ofFloat(mCurrentProgress, Math.max(0, Math.min(MAX, progress)));
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mProgressListener != null) {
                    // Reports the unclamped argument: animating to 120 fills the bar to 100, but
                    // the listener receives 120.
                    mProgressListener.currentProgressListener(progress);
                }
            }
        });
        mAnimator.start();
        return this;
    }

    public HorizontalProgressBar setProgressListener(ProgressListener listener) {
        mProgressListener = listener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for twice the text size. At 12 sp and a scaled density of 2 that is 24 px of text
        // and a 48 px height, which resolveSize fits to the parent's limits.
        int wanted = (int) (mTextPaint.getTextSize() * 2);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(wanted, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is a third of the view's height and centred: a 48 px view gives a 16 px bar
        // starting at 16 px.
        float h = getHeight() / 3f;
        float top = (getHeight() - h) / 2;
        // Space for the widest label, "100%", plus one bar height is kept at the right; barWidth
        // is floored at 0 for very narrow views.
        float textWidth = mTextPaint.measureText("100%") + h;
        float barWidth = Math.max(0, getWidth() - textWidth);
        mRect.set(0, top, barWidth, top + h);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mTrackPaint);
        // A progress of 50 on a 200 px track fills 100 px.
        mRect.set(0, top, barWidth * mCurrentProgress / MAX, top + h);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mProgressPaint);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically.
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        // The cast truncates, so 99.9 shows as "99%".
        canvas.drawText((int) mCurrentProgress + "%", barWidth + h / 2, baseline, mTextPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates to a detached view; as with any cancel, the end listener still fires with
        // the pending target.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
