/*
 * Loads a list of entries from the server and shows it in a pull-to-refresh list, with an
 * empty-state text when the server returns none. The list loads on create, resume, restart,
 * pull-down and search, and again after a delete. Every load replaces guaDanListBean and rebuilds
 * the adapter from it. Row taps and the adapter's row buttons read their entry from that same bean
 * by position and either open GuadanListDetailActivity or post a delete. VIP_CardName carries an
 * optional search term into only the next request.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.consume.bean.GuaDanListBean;
import com.calvalio.android.yunpu.goods.consume.adapter.GuaDanListAdapter;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.DestroyActivityUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * Implementing ItemViewClick lets the adapter pass its row-button clicks back to click(), which is
 * handed in as the adapter's third constructor argument.
 */
public class GuadanListActivity extends BaseActivity implements GuaDanListAdapter.ItemViewClick {
    private TextView tvBack;
    ListView list_view;
    /**
     * The latest parsed response. The adapter and both click paths index its data list, so the
     * positions they use match as long as the adapter was built from this same instance.
     */
    private GuaDanListBean guaDanListBean;
    private GuaDanListAdapter mAdapter;
    WaveSwipeRefreshLayout mRefrsh;
    private TextView tvView;
    private EditText etMembercard;
    private ImageView ivScan;
    String smgid;
    /**
     * Search filter sent as VIP_CardName. It is null until the first search and is reset to an
     * empty string after each one.
     */
    String VIP_CardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DestroyActivityUtil.addDestoryActivityToMap(this, "GuadanListActivity");
        setContentView(R.layout.activity_guadan_list);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        /**控件初始化*/
        tvBack = (TextView) findViewById(R.id.tv_goods_comsume_back);
        list_view = (ListView) findViewById(R.id.list_view);
        mRefrsh = (WaveSwipeRefreshLayout) findViewById(R.id.refresh_grade_manager);
        tvView = (TextView) findViewById(R.id.tv_view);
        etMembercard = (EditText) findViewById(R.id.et_membercard);
        ivScan = (ImageView) findViewById(R.id.iv_scan);
        // The scan icon is hidden, so the search box takes typed input only.
        ivScan.setVisibility(View.GONE);
        etMembercard.setHint("请输入会员姓名/卡号/手机号");
        smgid = getIntent().getStringExtra("smid");

        obtainGuadanList();
        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        /*
         * 下拉刷新
         * */
        mRefrsh.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                obtainGuadanList();
            }

            @Override
            public void onLoad() {
            }

            @Override
            public boolean canLoadMore() {
                // Paging is off: each load replaces the whole list rather than appending to it.
                return false;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });
        registerDoQuery(etMembercard, 1);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the bean's data directly. The entry is sent as the "DataList"
                // extra, which requires DataList to be Serializable or Parcelable.
                GuaDanListBean.DataList entity = guaDanListBean.getData().get(i);
                Intent intent = new Intent(GuadanListActivity.this, GuadanListDetailActivity.class);
                intent.putExtra("DataList", entity);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void searchContent(String str) {
        // obtainGuadanList copies the term into the request parameters before it returns, so this
        // request is filtered. Clearing the field afterwards means later pull, resume and restart
        // loads go out unfiltered.
        VIP_CardName = str;
        obtainGuadanList();
        VIP_CardName = "";
    }

    /**
     * 请求挂单列表 网络请求
     */
    private void obtainGuadanList() {
        RequestParams params = new RequestParams();
        // A constant State of 1 is sent with every list load; the search term is the only part
        // that varies.
        params.put("State", 1);
        params.put("VIP_CardName", VIP_CardName);
        CallBack updata = new CallBack() {
            @Override
            public void onSuccess(String obj, Gson gson) {
                GuaDanListBean parsed = CommonFun.JsonToObj(obj, GuaDanListBean.class);
                if (parsed != null) {
                    guaDanListBean = parsed;
                }
                // The empty-state view is shown for an empty list and hidden for a non-empty one.
                // When parsing returns null, the previous data is kept and the refresh indicator
                // is stopped.
                if (guaDanListBean != null && guaDanListBean.getData().isEmpty()) {
                    tvView.setVisibility(View.VISIBLE);
                }
                if (guaDanListBean != null) {
                    if (!guaDanListBean.getData().isEmpty()) {
                        tvView.setVisibility(View.GONE);
                    }
                    // A new adapter is built from the current bean on every successful load
                    // instead of updating the old one. The adapter and the click handlers
                    // therefore always see the same data.
                    mAdapter = new GuaDanListAdapter(GuadanListActivity.this, guaDanListBean,
                            GuadanListActivity.this);
                    list_view.setAdapter(mAdapter);
                }
                // Runs on every success path, including a failed parse, so a pull-down spinner
                // always stops once a response arrives.
                mRefrsh.setRefreshing(false);
            }

            @Override
            public void onFailure(String obj) {
                CustomToast.makeText(GuadanListActivity.this, obj, Toast.LENGTH_SHORT).show();
                mRefrsh.setRefreshing(false);
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GET_GUADAN_PAGE, params, updata);
    }

    /**
     * Requests a single page of up to 200 rows, filtered by the store id passed in and the search
     * term. The date range joins a past date with " 00:00:00" and today's date with " 23:59:59" so
     * both end days are covered in full.
     */
    private void getGuadan(String SMGID) {
        RequestParams params = new RequestParams();
        params.put("PageIndex", "1");
        params.put("PageSize", "200");
        params.put("CO_TypeCode", "SPXF");
        params.put("SM_GID", SMGID);
        // MyApplication.isQcmrZyb selects both the parameter names used here and the endpoint used
        // below.
        if (MyApplication.isQcmrZyb) {
            params.put("IdentifyingState", "2");
            params.put("StartUpdateTime", DateTimeUtil.getPastywDate() + " 00:00:00");
            params.put("EndUpdateTime", DateTimeUtil.getNowDate() + " 23:59:59");
        } else {
            params.put("IdentifyingState", "1");
            params.put("CO_StartUpdateTime", DateTimeUtil.getPastywDate() + " 00:00:00");
            params.put("CO_EndUpdateTime", DateTimeUtil.getNowDate() + " 23:59:59");
        }
        params.put("VIP_CardName", VIP_CardName);
        CallBack updata = new CallBack() {
            @Override
            public void onSuccess(String obj, Gson gson) {
                // Unlike obtainGuadanList, this assigns the parse result even when it is null. In
                // that case the refresh indicator is stopped only on failure.
                guaDanListBean = CommonFun.JsonToObj(obj, GuaDanListBean.class);
                if (guaDanListBean != null && guaDanListBean.getData().isEmpty()) {
                    tvView.setVisibility(View.VISIBLE);
                }
                if (guaDanListBean != null) {
                    if (!guaDanListBean.getData().isEmpty()) {
                        tvView.setVisibility(View.GONE);
                    }
                    mAdapter = new GuaDanListAdapter(GuadanListActivity.this, guaDanListBean,
                            GuadanListActivity.this);
                    list_view.setAdapter(mAdapter);
                    mRefrsh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(String obj) {
                CustomToast.makeText(GuadanListActivity.this, obj, Toast.LENGTH_SHORT).show();
                mRefrsh.setRefreshing(false);
            }
        };
        if (MyApplication.isQcmrZyb) {
            HttpAPI.API();
            HttpHelper.post(this, HttpAPI.HttpAPIOfficial.QUERYCASHIERORDERLIST, params, updata);
        } else {
            HttpAPI.API();
            HttpHelper.post(this, HttpAPI.HttpAPIOfficial.QUERYALLORDERLIST_NEW, params, updata);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back to this screen, so changes made elsewhere appear.
        // Android always calls onResume after onRestart, and it loads as well.
        obtainGuadanList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so a fresh launch issues a second load after the
        // one in onCreate.
        obtainGuadanList();
    }

    @Override
    public void click(View view) {
        // The cast assumes the adapter tags each button with its row position as an Integer. That
        // position then indexes the current bean.
        if (view.getId() == R.id.tv_shanchu) {
            setSC(guaDanListBean.getData().get((Integer) view.getTag()).getGID());
        } else if (view.getId() == R.id.tv_qudan) {
            GuaDanListBean.DataList entity = guaDanListBean.getData().get((Integer) view.getTag());
            Intent intent = new Intent(this, GuadanListDetailActivity.class);
            intent.putExtra("DataList", entity);
            startActivity(intent);
        }
        // This repaints the existing rows right away. A deleted row disappears only after the
        // delete succeeds and setSC's callback reloads the list.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Despite the parameter name, the value received is the entry's GID, which is posted as "GID".
     */
    private void setSC(String SMGID) {
        RequestParams params = new RequestParams();
        params.put("GID", SMGID);
        CallBack updata = new CallBack() {
            @Override
            public void onSuccess(String obj, Gson gson) {
                CustomToast.makeText(GuadanListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                // On success the list reloads, so the removed entry disappears and the empty-state
                // text updates if needed.
                obtainGuadanList();
            }

            @Override
            public void onFailure(String obj) {
                CustomToast.makeText(GuadanListActivity.this, obj, Toast.LENGTH_SHORT).show();
                mRefrsh.setRefreshing(false);
            }
        };
        // The same flag that selects the query endpoints also selects which close endpoint
        // receives the GID.
        if (MyApplication.isQcmrZyb) {
            HttpAPI.API();
            HttpHelper.post(this, HttpAPI.HttpAPIOfficial.CLOSECASHIERORDER, params, updata);
        } else {
            HttpAPI.API();
            HttpHelper.post(this, HttpAPI.HttpAPIOfficial.CLOSEGUADANORDER, params, updata);
        }
    }
}
