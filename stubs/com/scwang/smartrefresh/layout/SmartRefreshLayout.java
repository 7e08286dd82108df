/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), not served by any registry: only the
 * members this app calls. It hosts one content view (the child from the layout), pulls it down to
 * show a header and refresh, or up at the end of the content to show a spinner and load more (the
 * pull itself: pullrefresh.PullLayout).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import pullrefresh.PullLayout;

/** Pull-to-refresh and pull-up-to-load-more container around a single content view. */
public class SmartRefreshLayout extends PullLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new MaterialHeader(context));
    }

    /** Replaces the view shown above the content while it is pulled down. */
    public RefreshLayout setRefreshHeader(View header) {
        setHeader(header);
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
                show(state, false);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    protected boolean canPull(int direction) {
        return direction > 0 ? mRefreshListener != null : mLoadMoreListener != null;
    }

    @Override
    protected void onPulled(int direction) {
        if (direction > 0) {
            mRefreshListener.onRefresh(this);
        } else {
            mLoadMoreListener.onLoadMore(this);
        }
    }
}
