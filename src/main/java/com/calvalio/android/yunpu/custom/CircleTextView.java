/*
 * Draws a TextView whose background is a solid color filled inside a rounded rectangle, with a
 * separate radius for each corner. The radii and color come from the CircleTextView styleable
 * attributes at construction, or later from the setters, each of which forces a redraw. On every
 * draw the path is rebuilt from the current size, the canvas is clipped to it and filled, and then
 * normal text drawing runs inside that clip.
 */
package com.calvalio.android.yunpu.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvalio.android.yunpu.R;

/**
 * 支持自定义圆角的TextView
 */

public class CircleTextView extends AppCompatTextView {
    /**
     * Radii in pixels; 0 leaves that corner square.
     */
    private float topLeftRadius = 0, topRightRadius = 0, bottomLeftRadius = 0, bottomRightRadius = 0;
    /**
     * Color used to fill the rounded shape; it stays 0 (transparent) when the attribute is absent
     * or the one-argument constructor is used.
     */
    private int bgColor = 0;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CircleTextView(Context context) {
        super(context);
        init();
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init() so that the paint picks up the parsed color.
        initAttrs(attrs);
        init();
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        topLeftRadius = typedArray.getDimension(R.styleable.CircleTextView_topLeftRadius, 0);
        topRightRadius = typedArray.getDimension(R.styleable.CircleTextView_topRightRadius, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.CircleTextView_bottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.CircleTextView_bottomRightRadius, 0);
        bgColor = typedArray.getColor(R.styleable.CircleTextView_bgColor, 0);
        typedArray.recycle();
    }

    private void init() {
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the shape follows size changes; the path and rect objects are
        // reused across draws.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        float[] radii = new float[8];
        // Path expects x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left; each corner uses one value for both, which gives circular arcs.
        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Clipping before super.onDraw keeps the text inside the rounded shape as well.
        canvas.clipPath(path);
        canvas.drawPath(path, bgPaint);
        super.onDraw(canvas);
    }

    public void setTopLeftRadius(float topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        invalidate();
    }

    public void setTopRightRadius(float topRightRadius) {
        this.topRightRadius = topRightRadius;
        invalidate();
    }

    public void setBottomLeftRadius(float bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        invalidate();
    }

    public void setBottomRightRadius(float bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        invalidate();
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        // The paint keeps its own color, so the field and the paint are both updated.
        bgPaint.setColor(color);
        invalidate();
    }
}
