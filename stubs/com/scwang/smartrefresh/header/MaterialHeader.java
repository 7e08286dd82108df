/*
 * Stand-in for MaterialHeader (com.scwang.smartrefresh), not served by any registry: only the
 * members this app calls. A spinning progress circle, optionally over a curved (bezier) band.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Refresh header: an indeterminate progress circle shown while the content is pulled down. */
public class MaterialHeader extends FrameLayout {
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private boolean mShowBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mWavePaint.setColor(0x1F000000);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    /** Draws a curved band behind the circle when true. Returns this for chaining. */
    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowBezierWave) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        // Flat at the top, sagging to the full height in the middle of the bottom edge.
        mWavePath.reset();
        mWavePath.moveTo(0, 0);
        mWavePath.lineTo(w, 0);
        mWavePath.lineTo(w, h / 2f);
        mWavePath.quadTo(w / 2f, h * 1.5f, 0, h / 2f);
        mWavePath.close();
        canvas.drawPath(mWavePath, mWavePaint);
    }
}
