/*
 * Draws a small orange dot that flies along a quadratic Bezier arc and then removes itself from
 * its parent. Callers set the start point, then the end point, attach the view, then call
 * startAnimation. A ValueAnimator recomputes the current point mX and mY each frame and
 * invalidates. onDraw paints only while mRunning is true, so nothing shows before the start or
 * after the end.
 */
package com.calvalio.android.yunpu.goods.consume.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

/**
 * 加入购物车的动画：一个小红点从起点沿抛物线（二次贝塞尔曲线）飞到终点，结束后把自己从父布局移除。
 * 用法：设起点、终点（窗口坐标）后 addView 到 DecorView，再调用 startAnimation()。
 */
public class GoodsView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    /**
     * Endpoints of the arc in pixels, in the same coordinate space as the parent the view is added
     * to.
     */
    private float mStartX, mStartY, mEndX, mEndY;
    /**
     * Current dot centre, updated per animation frame.
     */
    private float mX, mY;
    private boolean mRunning;

    public GoodsView(Context context) {
        super(context);
        init();
    }

    public GoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setColor(Color.parseColor("#FF5200"));
        mPaint.setStyle(Paint.Style.FILL);
        // Radius of 8dp converted to pixels, e.g. 16px on a density 2.0 screen.
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    /** 起点（窗口坐标，像素） */
    public void setCircleStartPoint(int x, int y) {
        mStartX = x;
        mStartY = y;
        // The current position is also reset to the start, so the first frame draws at the start
        // point.
        mX = x;
        mY = y;
    }

    /** 终点（窗口坐标，像素） */
    public void setCircleEndPoint(int x, int y) {
        mEndX = x;
        mEndY = y;
    }

    /** 开始飞行动画，约 0.5 秒，结束后移除自己。 */
    public void startAnimation() {
        // 控制点取两点中间、比起点更高的位置，得到向上抛的弧线
        final float ctrlX = (mStartX + mEndX) / 2;
        // The control point sits 200px above the higher endpoint; for start (100,800) and end
        // (500,300) it is (300,100).
        final float ctrlY = Math.min(mStartY, mEndY) - 200;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        // Starts slow and speeds up, so the dot seems to gain speed towards the target.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                float u = 1 - t;
                // Quadratic Bezier B(t)=u²P0+2tuP1+t²P2; with the example above at t=0.5:
                // x=25+150+125=300, y=200+50+75=325.
                mX = u * u * mStartX + 2 * t * u * ctrlX + t * t * mEndX;
                mY = u * u * mStartY + 2 * t * u * ctrlY + t * t * mEndY;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag first means a redraw during removal paints nothing.
                mRunning = false;
                ViewGroup parent = (ViewGroup) getParent();
                // A view that was never attached has no parent, so the removal is skipped.
                if (parent != null) {
                    parent.removeView(GoodsView.this);
                }
            }
        });
        // Set before start so the first update's invalidate actually paints the dot.
        mRunning = true;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRunning) {
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }
}
