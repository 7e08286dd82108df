package com.calvalio.android.yunpu.statistics.order.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.statistics.account.fragment.LazyLoadFragment;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * One page of the order records screen: when the page is shown it asks the server for the latest
 * records of its kind (first page, newest first as the server sends them) and lists them with the
 * matching report adapter. An empty reply shows the empty label.
 */
public abstract class OrderRecordFragment extends LazyLoadFragment {
    /** How many records one page shows. */
    static final int PAGE_SIZE = 20;
    protected RecyclerView recyclerView;
    private TextView tvEmpty;

    @Override
    protected int setContentView() {
        return R.layout.fragment_order_record;
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvEmpty = (TextView) view.findViewById(R.id.tv_nulld);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void lazyLoad() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", PAGE_SIZE);
        putParams(params);
        HttpHelper.post(getActivity(), url(), params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The reply may come after the page was left.
                if (getView() == null) {
                    return;
                }
                int count = show(responseString);
                tvEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                if (getActivity() != null) {
                    CustomToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The endpoint this page's records come from. */
    protected abstract String url();

    /** The filters that pick this page's kind of order. */
    protected abstract void putParams(RequestParams params);

    /** Parses the reply, sets the adapter and returns the number of rows. */
    protected abstract int show(String responseString);
}
