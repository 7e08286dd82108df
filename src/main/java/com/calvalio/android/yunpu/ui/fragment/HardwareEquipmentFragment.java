/*
 * Lists hardware items fetched from the server and keeps a cart badge in step with the locally
 * stored cart. getSoftList posts one request for page 1 with a page size of 99999. It parses the
 * reply into reportBean and hands its DataList to HardwareEquipmentAdapter. Tapping a row opens
 * HardwareEquipmentDetailActivity with that row's item. The badge sums num over all
 * ShopDataBaseBean rows and is recomputed in onViewCreated, in onResume and after the cart popup
 * reports a change, so items added on the detail screen show up on return.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.ShopDataBaseBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.popup.ShopPopup;
import com.calvalio.android.yunpu.ui.adapter.HardwareEquipmentAdapter;
import com.calvalio.android.yunpu.ui.bean.GetHardwarePageListBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

public class HardwareEquipmentFragment extends Fragment {


    @BindView(R.id.lv_message_fragment)
    ListView mListView;

    private HardwareEquipmentAdapter mAdapter;
    /**
     * Whole parsed list response; it is null until getSoftList succeeds, and list positions index
     * its DataList.
     */
    private GetHardwarePageListBean reportBean;
    @BindView(R.id.tv_goods_consume_num)
    TextView tv_goods_consume_num;
    @BindView(R.id.rl_gwc)
    RelativeLayout rl_gwc;
    List<ShopDataBaseBean> findList;

    int num = 0;

    /**
     * Kept so onDestroyView can release the bindings; it is set to null after release so unbind is
     * not called twice.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hardware_equipment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is asynchronous, so the list fills in later, while the badge is computed at
        // once from the database.
        getSoftList();
        findList = DataSupport.findAll(ShopDataBaseBean.class);
        if (findList != null && findList.size() > 0) {
            for (int i = 0;i< findList.size();i++){
                num += findList.get(i).getNum();
            }
        }
        tv_goods_consume_num.setText(num + "");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HardwareEquipmentDetailActivity.class);
                // The position indexes the same DataList the adapter was built from; the item is
                // passed as Serializable to match the detail activity's getSerializableExtra.
                intent.putExtra("reportBean",(Serializable) reportBean.getData().getDataList().get(position));
                startActivity(intent);
            }
        });
        rl_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the snapshot from the last recount; with no cart rows the tap does nothing.
                if (findList != null && findList.size() != 0) {
                    ShopPopup shopPopup = new ShopPopup(getActivity(), rl_gwc, new ShopPopup.OnShopRefreshClickEvent() {
                        @Override
                        public void OnShopRefreshEvent() {
                            // Called after the popup changes the cart; reloads the rows so both
                            // the badge and the next tap see the new state.
                            num = 0;
                            findList = DataSupport.findAll(ShopDataBaseBean.class);
                            if (findList != null && findList.size() > 0) {
                                for (int i = 0; i < findList.size(); i++) {
                                    num += findList.get(i).getNum();
                                }
                            }
                            tv_goods_consume_num.setText(num + "");

                        }

                        @Override
                        public void OnSubmit() {
                            // Settlement opens only when isFastClick() returns true and the
                            // reloaded cart still has rows.
                            if (YSLUtils.isFastClick()) {
                                findList = DataSupport.findAll(ShopDataBaseBean.class);
                                if (findList != null && findList.size() > 0) {
                                    Intent intent = new Intent(getActivity(), OrderSettlementActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private void getSoftList() {

        RequestParams params = new RequestParams();
        params.put("PageIndex","1");
        // A page size of 99999 asks for the whole list in one page, so no further pages are
        // requested here.
        params.put("PageSize","99999");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                reportBean = CommonFun.JsonToObj(responseString, GetHardwarePageListBean.class);
                // The reply can arrive after onDestroyView has nulled the bound views; returning
                // here avoids using a released ListView, though reportBean is still updated.
                if (mListView == null) {
                    return;
                }
                mAdapter = new HardwareEquipmentAdapter(getActivity(), reportBean.getData().getDataList());
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getActivity(), msg, 0).show();
            }
        };
        callBack.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETHARDWAREPAGELIST, params, callBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts on every resume, for example after the detail screen added items; num is reset
        // first so the new total is not added to the old one.
        num = 0;
        findList = DataSupport.findAll(ShopDataBaseBean.class);
        if (findList != null && findList.size() > 0) {
            for (int i = 0;i< findList.size();i++){
                num += findList.get(i).getNum();
            }
        }
        tv_goods_consume_num.setText(num + "");
    }
}
