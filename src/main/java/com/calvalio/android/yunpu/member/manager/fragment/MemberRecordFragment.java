/*
 * Drives paged loading for one record list. onCreateView binds the views, installs a
 * MemberRecordAdapter over mRecords and requests page 1. Refresh and load-more both call load,
 * whose callback replaces or extends mRecords and advances mPageIndex. The refresh listener and
 * the callbacks share mPageIndex and mPageTotal, and a non-null mUnbinder is the sign that the
 * view still exists.
 */
package com.calvalio.android.yunpu.member.manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.adapter.MemberRecordAdapter;
import com.calvalio.android.yunpu.member.manager.bean.MemberRecordBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员详情里的一类记录：按参数 "VIP_GID" 分页加载这个会员的记录，下拉重载第一页，上拉加载下一页。
 * 子类给出布局、接口、附加条件和每行显示的内容。
 */
public abstract class MemberRecordFragment extends Fragment {
    /** 打开方放会员 GID 的参数名。 */
    public static final String VIP_GID = "VIP_GID";
    /**
     * Sent as PageSize with every request; pages are counted from 1.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The adapter holds this same list, so the list view changes by clearing or appending here and
     * then calling notifyDataSetChanged.
     */
    private final List<MemberRecordBean.Record> mRecords = new ArrayList<>();
    private MemberRecordAdapter mAdapter;
    private Unbinder mUnbinder;
    /**
     * Index of the last page received; load-more asks for the page after it.
     */
    private int mPageIndex = 1;
    /**
     * Starts equal to mPageIndex, so canLoadMore is false until a reply reports more pages.
     */
    private int mPageTotal = 1;
    /** 列表和它的下拉刷新；多数记录页的绑定填这两个字段。 */
    ListView mListView;
    WaveSwipeRefreshLayout mRefreshLayout;

    protected abstract int layoutId();

    /**
     * A subclass whose layout does not fill mListView and mRefreshLayout can override these
     * accessors; everything below goes through them.
     */
    protected ListView listView() {
        return mListView;
    }

    protected WaveSwipeRefreshLayout refreshLayout() {
        return mRefreshLayout;
    }

    /** "Controller/Action" of the list. */
    protected abstract String url();

    /** 这一类记录的附加条件。 */
    protected void addConditions(RequestParams params) {
    }

    /** 一行的单号、金额、时间。 */
    protected abstract String[] row(MemberRecordBean.Record record);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        // Binding happens before the accessors are used. The Unbinder is kept both for
        // onDestroyView and as the flag the callbacks check.
        mUnbinder = ButterKnife.bind(this, view);
        mAdapter = new MemberRecordAdapter(getContext(), mRecords, new MemberRecordAdapter.RowMapper() {
            @Override
            public String[] row(MemberRecordBean.Record record) {
                return MemberRecordFragment.this.row(record);
            }
        });
        listView().setAdapter(mAdapter);
        refreshLayout().setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, and the list is cleared when that reply
                // arrives.
                load(1);
            }

            @Override
            public void onLoad() {
                load(mPageIndex + 1);
            }

            @Override
            public boolean canLoadMore() {
                // Example: after page 2 of a 3-page total, 2 < 3 allows load-more; after page 3 it
                // stops.
                return mPageIndex < mPageTotal;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });
        // The first page loads as soon as the view is made, without waiting for a pull.
        load(1);
        return view;
    }

    private void load(final int pageIndex) {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", PAGE_SIZE);
        // Without arguments, the request sends an empty VIP_GID rather than leaving the key out.
        params.put("VIP_GID", getArguments() == null ? "" : getArguments().getString(VIP_GID, ""));
        // Subclass conditions are added after the paging and member keys.
        addConditions(params);
        HttpHelper.post(getContext(), url(), params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // A reply that arrives after onDestroyView finds mUnbinder null and is dropped, so
                // views that no longer exist are not touched.
                if (mUnbinder == null) {
                    return;
                }
                MemberRecordBean bean = CommonFun.JsonToObj(responseString, MemberRecordBean.class);
                // Page 1 replaces the rows and later pages append. The clear happens only after a
                // successful reply, so a failed refresh keeps the old rows.
                if (pageIndex == 1) {
                    mRecords.clear();
                }
                if (bean != null && bean.getData() != null && bean.getData().getDataList() != null) {
                    mRecords.addAll(bean.getData().getDataList());
                    // mPageTotal changes only when the reply has a data list; otherwise the
                    // previous total stays.
                    mPageTotal = bean.getData().getPageTotal();
                }
                // Set even when the reply carried no list.
                mPageIndex = pageIndex;
                mAdapter.notifyDataSetChanged();
                // Both indicators are stopped because this request may have been started by either
                // a refresh or a load-more.
                refreshLayout().setRefreshing(false);
                refreshLayout().setLoading(false);
            }

            @Override
            public void onFailure(String msg) {
                if (mUnbinder == null) {
                    return;
                }
                refreshLayout().setRefreshing(false);
                refreshLayout().setLoading(false);
                // A failure leaves mRecords, mPageIndex and mPageTotal unchanged, so the same page
                // can be requested again.
                CustomToast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 已加载的记录条数。 */
    public int getRecordCount() {
        // Counts the rows held in memory, not the server's total.
        return mRecords.size();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so that pending callbacks see the view is gone and return early.
            mUnbinder = null;
        }
    }
}
