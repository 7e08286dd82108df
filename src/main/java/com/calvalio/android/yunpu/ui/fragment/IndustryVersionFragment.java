/*
 * Loads the software list from the server, shows it in a ListView and opens the detail screen for
 * a tapped entry. onCreateView binds the list view, onViewCreated starts the request and installs
 * the click handler, and the request callback builds the adapter from the loaded list. The same
 * list object in reportBean backs both the adapter and the click handler, so a row position maps
 * to the entry shown in that row. onDestroyView releases the view bindings.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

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
import com.calvalio.android.yunpu.ui.adapter.IndustryVersionAdapter;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;

import java.io.Serializable;

public class IndustryVersionFragment extends Fragment {
    @BindView(R.id.lv_message_fragment)
    ListView mListView;
    private IndustryVersionAdapter mAdapter;
    private GetSoftListBean reportBean;
    private Unbinder mUnbinder;

    public IndustryVersionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_industry_version, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click handler below reads reportBean; before the reply arrives the list has no
        // adapter and so no rows to tap.
        getSoftList();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),IndustryVersionDetailActivity.class);
                // The chosen entry is passed whole as a serializable extra under "reportBean", the
                // key the detail activity reads.
                intent.putExtra("reportBean",(Serializable) reportBean.getData().getDataList().get(position));
                startActivity(intent);
            }
        });

    }

    /*
        获取软件列表
         */
    private void getSoftList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex","1");
        // A single page of up to 999 entries is requested, so the whole list is expected in one
        // reply.
        params.put("PageSize","999");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                reportBean = CommonFun.JsonToObj(responseString,GetSoftListBean.class);
                // The first entry of the reply is dropped whenever the list has one; an empty list
                // is left as is.
                if (!reportBean.getData().getDataList().isEmpty()) {
                    reportBean.getData().getDataList().remove(0);
                }
                // If the view was destroyed before the reply arrived, unbinding has set mListView
                // to null and no adapter is built, though the loaded data stays in reportBean.
                if (mListView == null) {
                    return;
                }
                mAdapter = new IndustryVersionAdapter(getActivity(),reportBean.getData().getDataList());
                mListView.setAdapter(mAdapter);

            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(getActivity(),"加载中...",false);
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETSOFTLIST, params, callBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mListView to null, which the request callback checks; clearing mUnbinder
        // keeps a repeated call from unbinding twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
