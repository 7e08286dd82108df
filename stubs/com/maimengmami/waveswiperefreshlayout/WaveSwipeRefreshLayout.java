/*
 * Stand-in for WaveSwipeRefreshLayout (com.maimengmami.waveswiperefreshlayout), not served by any
 * registry: only the members this app calls. It hosts one content view (the child from the
 * layout); pulling it down shows a wave with a spinner and refreshes, pulling it up at the end of
 * the content shows a spinner and loads more (the pull itself: pullrefresh.PullLayout).
 */
package com.maimengmami.waveswiperefreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import pullrefresh.PullLayout;

/** Pull-to-refresh and pull-up-to-load container around a single content view. */
public class WaveSwipeRefreshLayout extends PullLayout {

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

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private OnRefreshListener mListener;

    public WaveSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mWavePaint.setColor(0x332196F3);
        setHeader(spinner(context));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** true shows the refresh spinner (without calling onRefresh); false ends a refresh. */
    public void setRefreshing(boolean refreshing) {
        show(REFRESHING, refreshing);
    }

    /** true shows the load spinner (without calling onLoad); false ends a load. */
    public void setLoading(boolean loading) {
        show(LOADING, loading);
    }

    @Override
    protected boolean canPull(int direction) {
        return mListener != null && (direction > 0 ? mListener.canRefresh() : mListener.canLoadMore());
    }

    @Override
    protected void onPulled(int direction) {
        if (direction > 0) {
            mListener.onRefresh();
        } else {
            mListener.onLoad();
        }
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
}
