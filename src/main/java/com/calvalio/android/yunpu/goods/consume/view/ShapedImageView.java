/*
 * Shows an image clipped to rounded corners of 4dp. Each onDraw builds a rounded-rectangle path
 * from the view's current size, clips the canvas to it, lets AppCompatImageView draw, then
 * restores the canvas.
 */
package com.calvalio.android.yunpu.goods.consume.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（商品图等）：按 4dp 圆角裁剪后绘制。
 */
public class ShapedImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public ShapedImageView(Context context) {
        super(context);
        init();
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 4dp in pixels, e.g. 12px at density 3.0.
        mRadius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no size yet there is no rectangle to clip to, so the image is drawn unclipped.
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, w, h);
        mPath.reset();
        // Rebuilt on every draw so the clip follows any size change without needing onSizeChanged.
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving and restoring to this count keeps the clip from affecting anything drawn on the
        // canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
