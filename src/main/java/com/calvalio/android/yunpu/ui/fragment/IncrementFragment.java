/*
 * Shows the list of value-added services and opens a detail screen for the one tapped.
 * onCreateView inflates the layout and binds mListView; onViewCreated starts the list request and
 * sets the click handler. The response is parsed into reportBean and handed to IncrementAdapter.
 * onDestroyView unbinds, which nulls mListView, so a response arriving after that is parsed but
 * not shown.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.adapter.IncrementAdapter;
import com.calvalio.android.yunpu.ui.bean.ValueAddedServicesBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;

import java.io.Serializable;

public class IncrementFragment extends Fragment{
    @BindView(R.id.lv_message_fragment)
    ListView mListView;
    private IncrementAdapter mAdapter;
    /**
     * Parsed service list. The adapter and the click handler use the same getData() list, so row
     * position i is also index i into it.
     */
    private ValueAddedServicesBean reportBean;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_increment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSoftList();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               Intent mIntent = new Intent(getActivity(), IncrementDetailActivity.class);
                // A row can only be tapped after the adapter is set, which happens only when
                // reportBean is non-null. The cast picks the Serializable overload of putExtra,
                // and "reportBean" is the key IncrementDetailActivity7 reads back with
                // getSerializableExtra.
                mIntent.putExtra("reportBean",(Serializable)reportBean.getData().get(i));
                startActivity(mIntent);
            }
        });
    }

    private void getSoftList() {
        RequestParams params = new RequestParams();
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                reportBean = CommonFun.JsonToObj(responseString, ValueAddedServicesBean.class);

                // mListView is null once onDestroyView has unbound the views, so this skips
                // showing a response that arrives after the view is gone.
                if (reportBean != null && mListView != null) {
                    mAdapter = new IncrementAdapter(getActivity(),reportBean.getData());
                    mListView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getActivity(), msg, 0).show();
            }
        };
        callBack.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETVALUEADDEDSERVICES, params, callBack);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset keep unbind from running twice on one Unbinder, which would
        // throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }

    }
}
