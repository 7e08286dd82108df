/*
 * Stand-in for OnLoadMoreListener (com.scwang.smartrefresh), not served by any registry: only the
 * members this app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the content up past the footer height at the end of the list. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
