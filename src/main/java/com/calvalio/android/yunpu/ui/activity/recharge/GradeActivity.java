/*
 * Lets the user pick a member grade from a four-column grid and hands the list back to the caller.
 * onCreate posts the cached login's GID to the grade-list endpoint. On success it builds
 * mVipLevelList: a leading "所有等级" entry, then one entry per returned grade. Adapter check events
 * go to hudjItemChecked, which keeps the first entry exclusive of the rest. Confirm returns the
 * whole list, checked flags included, with result code 1100.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.calvalio.android.yunpu.ui.adapter.GradeGetAdapter;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeActivity extends BaseActivity implements GradeGetAdapter.StoreItemListener {

    private GetVIPGradeListBean reportbean;
    private RecyclerView text_grade;
    private String mGradeGid;
    private List<ConditionBean> mVipLevelList = new ArrayList<>();
    private LoginUpbean mLoginBean;
    private boolean isvisiblestore = true;
    private int pos = 0;
    private GradeGetAdapter gradeGetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_get);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Assumes a login object was cached under "LG"; its nested GID is read when the request is
        // built.
        mLoginBean = (LoginUpbean) CacheData.restoreObject("LG");
        initView();
        getMemberGrade();
        setListener();
    }

    private void initView() {
        text_grade = (RecyclerView) findViewById(R.id.text_grade);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        text_grade.setLayoutManager(manager);
    }

    /**
     * 获取会员等级列表
     */
    private void getMemberGrade() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(new PersistentCookieStore(this));
        RequestParams params = new RequestParams();
        params.put("GID", mLoginBean.getData().getGID());

        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.GETVIPGRADELIST, params, new MyTextHttpResponseHandler() {

            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The list is built and the adapter attached only after this parse. A confirm tap
                // before the response arrives therefore returns an empty list.
                reportbean = CommonFun.JsonToObj(responseString, GetVIPGradeListBean.class);
                groupGradeName();
                loadData();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * 构建显示会员等级列表
     */
    private void groupGradeName() {
        ConditionBean bean = new ConditionBean();
        // This first entry has an empty GID, and hudjItemChecked uses the same empty value as
        // mGradeGid for position 0.
        bean.setCondition("所有等级");
        bean.setGID("");
        mVipLevelList.add(bean);

        // If parsing gave null, the list holds only the first entry. Otherwise entry i+1 mirrors
        // grade i, so two grades give a list of three.
        if (reportbean != null) {
            for (int i = 0; i < reportbean.getData().size(); i++) {
                ConditionBean bean1 = new ConditionBean();
                bean1.setCondition(reportbean.getData().get(i).getVG_Name());
                bean1.setGID(reportbean.getData().get(i).getGID());
                mVipLevelList.add(bean1);
            }
        }

    }

    private void loadData() {
        // Passes isvisiblestore and pos as they stand, true and 0. The field pos never changes,
        // because hudjItemChecked's parameter shadows it.
        gradeGetAdapter = new GradeGetAdapter(this, mVipLevelList, this, isvisiblestore, pos);
        text_grade.setAdapter(gradeGetAdapter);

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
                // The cast holds for the ArrayList the field is created as. The caller reads the
                // list under the key mVipLevelList.
                bundle.putSerializable("mVipLevelList", (Serializable) mVipLevelList);
                intent.putExtras(bundle);
                setResult(1100, intent);
                finish();
            }
        });


    }

    @Override
    public void hudjItemChecked(ConditionBean conditionBean, boolean isChecked, int pos) {

        // Only a true flag is written here. An entry keeps its flag unless the position 0 branch
        // below clears it.
        if (isChecked) {
            conditionBean.setChecked(true);
        }
        // Position 0 clears every entry, checks entry 0 alone and leaves mGradeGid empty. Any
        // other position, for example 2, unchecks entry 0 and stores entry 2's GID, while checks
        // on other grades stay as they were.
        if (pos == 0) {
            for (int i = 0; i < mVipLevelList.size(); i++) {
                mVipLevelList.get(i).setChecked(false);
            }
            mVipLevelList.get(0).setChecked(true);
            mGradeGid = "";
        } else {
            mVipLevelList.get(0).setChecked(false);
            mGradeGid = mVipLevelList.get(pos).getGID();
        }

        gradeGetAdapter.notifyDataSetChanged();
    }
}
