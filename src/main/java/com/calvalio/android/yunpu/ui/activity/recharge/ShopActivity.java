/*
 * Lets the user pick shops from a grid and returns the choices to the calling screen. onCreate
 * builds the views, then posts an empty request for the shop list. When the reply arrives,
 * groupGradeName turns it into ConditionBean rows headed by an "all shops" row with an empty GID,
 * and loadData binds them to a four-column grid. The adapter reports taps to hudjItemChecked,
 * which updates the checked flags in that shared list. The confirm button sends the whole list
 * back with result code 1100.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.ShopGetAdapter;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShopGetAdapter.StoreItemListener so the adapter can report item taps back to this
 * activity.
 */
public class ShopActivity extends BaseActivity implements ShopGetAdapter.StoreItemListener {

    private RecyclerView text_grade;
    private TextView tv_memberfiltrate_head_title;
    /**
     * Row 0 is always the synthetic "all shops" entry and the shop rows follow in server order;
     * hudjItemChecked relies on index 0 being that entry.
     */
    private List<ConditionBean> mVipLevelList = new ArrayList<>();
    /**
     * GID of the last tapped shop, or "" when the "all shops" row was chosen.
     */
    private String mGradeGid;
    private TextView title_grade;
    private ShopGetAdapter shopGetAdapter;
    private boolean isvisiblestore = true;
    private int pos = 0;
    private LoginUpbean mLoginBean;
    private GetShopsListBean getShopsListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_get);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mLoginBean = (LoginUpbean) CacheData.restoreObject("LG");
        // Views are looked up before the request starts, because the async success callback calls
        // loadData, which needs text_grade already set.
        initView();
        getMemberGrade();
        setListener();
    }

    private void initView() {
        title_grade = (TextView) findViewById(R.id.title_grade);
        text_grade = (RecyclerView) findViewById(R.id.text_grade);
        tv_memberfiltrate_head_title = (TextView) findViewById(R.id.tv_memberfiltrate_head_title);
        // Four columns, so a list of 9 entries fills three rows of 4, 4 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        text_grade.setLayoutManager(layoutManager);
        tv_memberfiltrate_head_title.setText("店铺列表");
        title_grade.setText("选择店铺");
    }

    private void getMemberGrade() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        // A PersistentCookieStore makes the client send the cookies the library has stored, so the
        // request carries the existing session.
        asyncHttpClient.setCookieStore(new PersistentCookieStore(this));
        RequestParams param = new RequestParams();
        HttpAPI.API();
        asyncHttpClient.post(HttpAPI.HttpAPIOfficial.GETSHOPSLIST, param, new MyTextHttpResponseHandler() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // The reply is parsed into GetShopsListBean before the rows are built and bound,
                // so the list is complete when the adapter first sees it.
                getShopsListBean = CommonFun.JsonToObj(response, GetShopsListBean.class);
                groupGradeName();
                loadData();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void groupGradeName() {
        ConditionBean bean = new ConditionBean();
        bean.setCondition("所有店铺");
        // The empty GID marks this row as "no particular shop" rather than a real store.
        bean.setGID("");
        mVipLevelList.add(bean);
        if (getShopsListBean != null) {
            // Each shop becomes one row holding its SM_Name as the label and its GID, in the order
            // the server returns them.
            for (int i = 0; i < getShopsListBean.getData().size(); i++) {
                ConditionBean beanss = new ConditionBean();
                beanss.setCondition(getShopsListBean.getData().get(i).getSM_Name());
                beanss.setGID(getShopsListBean.getData().get(i).getGID());
                mVipLevelList.add(beanss);
            }
        }
    }

    private void loadData() {
        // isvisiblestore and pos are passed as the adapter's initial flags; the adapter shares
        // mVipLevelList, so later flag changes appear after notifyDataSetChanged.
        shopGetAdapter = new ShopGetAdapter(this, mVipLevelList, this, isvisiblestore, pos);
        text_grade.setAdapter(shopGetAdapter);
    }

    private void setListener() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_screen_member_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole list is sent, not just one GID, so the caller gets every row's checked
                // flag, including row 0.
                bundle.putSerializable("mVipLevelList", (Serializable) mVipLevelList);
                intent.putExtras(bundle);
                // Result code 1100 is the value the caller must match to read the "mVipLevelList"
                // extra.
                setResult(1100, intent);
                finish();
            }
        });
    }

    @Override
    public void hudjItemChecked(ConditionBean conditionBean, boolean checked, int pos) {
        // A tap reported as unchecked does not clear the flag here.
        if (checked) {
            conditionBean.setChecked(true);
        }
        // Picking "all shops" clears every row and then checks only row 0, so it excludes any
        // single shop.
        if (pos == 0) {
            for (int i = 0; i < mVipLevelList.size(); i++) {
                mVipLevelList.get(i).setChecked(false);
            }
            mVipLevelList.get(0).setChecked(true);
            mGradeGid = "";
        } else {
            // Picking a shop unchecks "all shops" but leaves other shops as they were. For
            // example, tapping rows 2 and then 3 leaves both checked and sets mGradeGid to row 3's
            // GID.
            mVipLevelList.get(0).setChecked(false);
            mGradeGid = mVipLevelList.get(pos).getGID();
        }
        // The adapter holds the same list, so a refresh is enough to redraw the new flags.
        shopGetAdapter.notifyDataSetChanged();
    }
}
