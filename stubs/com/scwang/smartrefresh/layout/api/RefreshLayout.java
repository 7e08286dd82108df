/*
 * Stand-in for RefreshLayout (com.scwang.smartrefresh), not served by any registry: only the
 * members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

/** The refresh container as the listeners see it: they end the refresh or the load-more. */
public interface RefreshLayout {

    /** Ends a running pull-down refresh; the header slides away. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more; the footer slides away. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more after delayed milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
