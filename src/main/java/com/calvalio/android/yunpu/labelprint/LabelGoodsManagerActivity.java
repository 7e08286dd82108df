/*
 * Lets the user choose goods for label printing. The goods categories are loaded into an
 * expandable side list, and goods for the chosen category or for a scanned or typed code are
 * loaded into the main list. The checked rows are then passed to LabelPrintActivity. Loading
 * begins when getTypeSuccess receives the category tree and calls loadData. After that, every
 * category click, search, refresh or page load goes through getGoods, whose reply rebuilds
 * mGoodList and restores counts from mStockGoodList and from the selection passed in through the
 * intent. The callbacks and listeners share mGoodList, mStockGoodList, mEditTextContent, isRefresh
 * and mIsLoadMore. Request parameters are read when getGoods builds the request, not when its
 * reply arrives.
 */
package com.calvalio.android.yunpu.labelprint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.adapter.GoodsTypeExpandAdapter;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.mvp.model.GoodsType;
import com.calvalio.android.yunpu.mvp.presenter.WareHousingPresenter;
import com.calvalio.android.yunpu.mvp.view.IWareHousingView;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements both adapter click interfaces and passes itself to the adapter twice, so each row's
 * count buttons reach onClick and its check image reaches ivClick.
 */
public class LabelGoodsManagerActivity extends BaseActivity implements LabelGoodsManagerAdapter.IClick, LabelGoodsManagerAdapter.ImageClick {
    private EditText mEtGoodsCode;
    private ListView mListView;
    /**
     * Rows currently shown. Each getGoods reply replaces this list or appends to it, and the
     * adapter is given the current list on every reply after the first.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodList = new ArrayList<>();
    /**
     * Goods chosen earlier, taken from the intent. When the extra is absent this is null and no
     * counts are restored from it.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodList1 = new ArrayList<>();
    /**
     * Rows that carry a count, summed by updateView. Each non-refresh reply rebuilds it from
     * matches against mGoodList1, and the print button rebuilds it from the checked rows.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mStockGoodList = new ArrayList<>();

    private LabelGoodsManagerAdapter mAdapter;
    private TextView mTvTotalnum;
    /**
     * Sum of count times purchase price over mStockGoodList, computed in updateView. Only
     * mTotalnum is put on screen.
     */
    private double mTotal;

    /**
     * Page count from the latest reply. onLoad stops requesting once mRefreshIndex exceeds it.
     */
    private int mPageTotal;
    private IWareHousingView mView;
    private TextView mBtnStock;
    /**
     * Sent as PM_CodeOrNameOrSimpleCode. searchContent sets it for a single request and then
     * empties it.
     */
    private String mEditTextContent;//扫描储存

    private WareHousingPresenter mPresenter;
    GoodsTypeExpandAdapter adapter;
    private String mGoodCode;
    /**
     * Top-level categories as received in getTypeSuccess. The click listeners index this list by
     * group position.
     */
    private List<GoodsType.DataBean> mParent;
    /**
     * Child categories for each top-level entry, looked up by the parent object itself.
     */
    private Map<GoodsType.DataBean, List<GoodsType.DataBean>> mMap;
    private ExpandableListView mExpandableListView;
    /**
     * Position of the one expanded group, or -1 when every group is collapsed.
     */
    int expandFlag = -1;//控制列表的展开
    /**
     * Group whose children may still be checked. Their checks are cleared when a different group
     * is clicked.
     */
    private int mLastParentPos;
    /**
     * Sent as PT_GID. It stays null until a group or child is clicked, so the first load is made
     * with a null category.
     */
    private String mTypeGid;
    private TextView tv_title;
    private WaveSwipeRefreshLayout mRefreshLayout;
    /**
     * Set only by onLoad and reset after every reply. It tells the reply to append rows instead of
     * replacing them.
     */
    private boolean mIsLoadMore;
    /**
     * Next page for onLoad. It starts at 2 because page 1 comes from the initial load and from
     * each refresh.
     */
    private int mRefreshIndex = 2;
    private double mTotalnum;
    /**
     * True from a pull-to-refresh until the next onLoad. While it is set, replies clear mGoodList
     * first and skip restoring counts from mGoodList1.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_label_goods_manager);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Unchecked cast of the caller's earlier selection. It is read before any request is sent
        // so that replies can restore counts from it.
        mGoodList1 = (List<GoodsCheckResponseByType.DataBean.DataListBean>) getIntent().getSerializableExtra("mHaveChoosedGoodList");
        // Must run before setListener, which attaches listeners to mExpandableListView and
        // mRefreshLayout, both found here.
        initView();
        setListener();

    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.refresh_warehousing);
        mEtGoodsCode = (EditText) findViewById(R.id.et_stock_taking_search);
        mListView = (ListView) findViewById(R.id.lv_goods_warehousing_goods);
        mTvTotalnum = (TextView) findViewById(R.id.tv_goods_warehousing_total);
        mBtnStock = (TextView) findViewById(R.id.btn_goods_warehousing_stock);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mExpandableListView = (ExpandableListView) findViewById(R.id.expandable_list_view);
        mPresenter = new WareHousingPresenter(LabelGoodsManagerActivity.this);
        tv_title.setText("标签打印");
        // Only getTypeSuccess has a body. The other callbacks of this view do nothing, and goods
        // are loaded through getGoods instead.
        mView = new IWareHousingView() {
            @Override
            public void getGoodsFail(String msg) {

            }

            @Override
            public void getGoodsSuccess(GoodsCheckResponseByType responseByType) {
            }

            @Override
            public void getComboSuccess(GoodsCheckResponseByType responseByType) {

            }

            @Override
            public void getCombofail(String result) {

            }

            @Override
            public void getTypeSuccess(List<GoodsType.DataBean> parent, Map<GoodsType.DataBean, List<GoodsType.DataBean>> map) {
                // mParent refers to the same list as parent, so the combo removal below applies to
                // mParent too.
                mMap = map;
                mParent = parent;
                //取出套餐假一级，运行时去除
                if (parent != null) {
                    Iterator<GoodsType.DataBean> it = parent.iterator();
                    while (it.hasNext()) {
                        String id = it.next().getGID();
                        if (TextUtils.equals(id, "combo")) {
                            it.remove();
                            // The break means only the first entry whose GID is combo is removed.
                            break;
                        }
                    }
                }

                adapter = new GoodsTypeExpandAdapter(LabelGoodsManagerActivity.this, parent, map);
                mExpandableListView.setGroupIndicator(null);
                mExpandableListView.setVerticalScrollBarEnabled(false);

                // Selects the first category and records it in expandFlag, so a first click on
                // group 0 collapses it. parent must have at least one entry at this point.
                parent.get(0).setChecked(true);
                mLastParentPos = 0;
                expandFlag = 0;
                mExpandableListView.setAdapter(adapter);
                mExpandableListView.expandGroup(0);
                // Goods are requested only after the categories have arrived.
                loadData();
            }

            @Override
            public void getTypeFail(String msg) {

            }
        };
        mPresenter.attachView(mView);
        mPresenter.onCreate("");
    }

    /**
     * With a GOOD_CODE extra, two requests go out. searchContent sends one filtered by the code
     * and clears the term, so the getGoods call after it is unfiltered. Without the extra, only
     * the unfiltered request is sent. mIsLoadMore is false for both, so whichever reply arrives
     * last sets mGoodList.
     */
    private void loadData() {
        mGoodCode = getIntent().getStringExtra("GOOD_CODE");
        if (mGoodCode != null) {
            mEditTextContent = mGoodCode;
            searchContent(mGoodCode);
        }
        getGoods(1, 1000);
    }

    //加载套餐
    private void getComboData(final int index, final int size, final boolean isloading) {
        RequestParams params = new RequestParams();
        params.put("DataType", 3);
        params.put("pageIndex", index);
        params.put("pageSize", size);
        params.put("showGroupPro", "0");
        params.put("PT_GID", "combo");
        params.put("PM_CodeOrNameOrSimpleCode", mEditTextContent);
        params.put("SortType", 1);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CommonLogUtils.e("zxxx", "responseString = " + responseString);
                mGoodList.clear();
                GoodsCheckResponseByType mRoot = CommonFun.JsonToObj(responseString, GoodsCheckResponseByType.class);
                mPageTotal = mRoot.getData().getPageTotal();    //总页数
                if (!mStockGoodList.isEmpty()) {
                    for (int i = 0; i < mStockGoodList.size(); i++) {
                        for (int j = 0; j < mRoot.getData().getDataList().size(); j++) {
                            // Copies counts from the stock list onto new rows with the same GID
                            // and purchase price. The prices are compared as doubles with ==, so
                            // they must match exactly.
                            if (mRoot.getData().getDataList().get(j).getGID().equals(mStockGoodList.get(i).getGID())
                                    && mRoot.getData().getDataList().get(j).getPM_PurchasePrice() == mStockGoodList.get(i).getPM_PurchasePrice()) {
                                mRoot.getData().getDataList().get(j).setNum(mStockGoodList.get(i).getNum());
                            }
                        }
                    }
                }
                if (mGoodList != null && mIsLoadMore) {
                    mGoodList.addAll(mRoot.getData().getDataList());
                } else {
                    mGoodList = mRoot.getData().getDataList();
                }
                // Same duplicate pass as in getGoods: when a later row has the same GID and price,
                // the earlier one is removed.
                for (int i = 0; i < mGoodList.size(); i++) {
                    for (int j = i + 1; j < mGoodList.size(); j++) {
                        if (mGoodList.get(i).getGID().equals(mGoodList.get(j).getGID()) && mGoodList.get(i).getPM_PurchasePrice() == mGoodList.get(j).getPM_PurchasePrice()) {
                            mGoodList.remove(i);
                            i--;
                            break;
                        }
                    }
                }
                // Same restore pass as in getGoods: rows are matched against mGoodList1 by SPD_GID
                // when they have one, otherwise by GID.
                if (!isRefresh) {
                    if (mGoodList1 != null) {
                        mStockGoodList.clear();
                        for (int i = 0; i < mGoodList.size(); i++) {
                            for (int j = 0; j < mGoodList1.size(); j++) {
                                if (mGoodList.get(i).getSPD_GID() != null) {
                                    if (mGoodList.get(i).getSPD_GID().equals(mGoodList1.get(j).getSPD_GID())) {
                                        mGoodList.get(i).setNum(mGoodList1.get(j).getNum());
                                        mStockGoodList.add(mGoodList.get(i));
                                        updateView();
                                    }
                                } else {
                                    if (mGoodList.get(i).getGID().equals(mGoodList1.get(j).getGID())) {
                                        mGoodList.get(i).setNum(mGoodList1.get(j).getNum());
                                        mStockGoodList.add(mGoodList.get(i));
                                        updateView();
                                    }
                                }
                            }
                        }
                    }
                }
                boolean hasCombo = false;
                for (GoodsCheckResponseByType.DataBean.DataListBean bean : mGoodList) {
                    if (TextUtils.equals(bean.getPT_ID(), "combo")) {
                        hasCombo = true;
                        break;
                    }
                }
                boolean hasComboParent = false;
                if (mParent != null) {
                    for (GoodsType.DataBean parent : mParent) {
                        if (TextUtils.equals(parent.getGID(), "combo")) {
                            hasComboParent = true;
                            break;
                        }
                    }
                }

                // A combo group is added only when some row has PT_ID combo and mParent does not
                // already hold one. Index 1 puts it right after the first category, so mParent
                // must be set and non-empty.
                if (hasCombo && !hasComboParent) {
                    GoodsType.DataBean parent = new GoodsType.DataBean();
                    parent.setGID("combo");
                    parent.setPT_Name("套餐");
                    mParent.add(1, parent);
                    if (mMap != null) {
                        mMap.put(parent, new ArrayList<GoodsType.DataBean>());
                        // The adapter is updated only when mMap is set, because the new group
                        // needs an empty child list in the map.
                        adapter.setParentData(mParent, mMap);
                    }
                }
                loadData();
            }

            @Override
            public void onFailure(String msg) {
                mView.getCombofail(msg);
            }
        };
        //是否显示加载框
        if (isloading) {
            callBack.setLoadingAnimation(this, "加载中...", false);
        }
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GOODS_HOUSE, params, callBack);
    }

    /**
     * Requests one page using mTypeGid and mEditTextContent as they are at the moment of the call.
     * On success it rebuilds mGoodList, restores counts and refreshes the list adapter. The
     * loading animation is shown for every call.
     */
    public void getGoods(int mPageIndex, final int mPageSize) {
        RequestParams params = new RequestParams();
        params.put("PT_GID", mTypeGid);
        params.put("PageIndex", mPageIndex);
        params.put("PageSize", mPageSize);
        params.put("DataType", 3);
        params.put("SortType", 1);
        params.put("PM_CodeOrNameOrSimpleCode", mEditTextContent);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Clears, in place, the list the adapter currently holds. The branch below then
                // replaces the reference unless mIsLoadMore is set.
                if (isRefresh)
                    mGoodList.clear();
                GoodsCheckResponseByType mRoot = CommonFun.JsonToObj(responseString, GoodsCheckResponseByType.class);
                mPageTotal = mRoot.getData().getPageTotal();    //总页数
                // Carries counts from the stock list onto the incoming rows. A row matches only
                // when both its GID and its purchase price equal the stock entry's.
                if (mStockGoodList.size() > 0) {
                    for (int i = 0; i < mStockGoodList.size(); i++) {
                        for (int j = 0; j < mRoot.getData().getDataList().size(); j++) {
                            if (mRoot.getData().getDataList().get(j).getGID().equals(mStockGoodList.get(i).getGID())
                                    && mRoot.getData().getDataList().get(j).getPM_PurchasePrice() == mStockGoodList.get(i).getPM_PurchasePrice()) {
                                mRoot.getData().getDataList().get(j).setNum(mStockGoodList.get(i).getNum());
                            }
                        }
                    }
                }
                // On a page load the rows are appended to the existing list. Otherwise mGoodList
                // becomes the reply's own list.
                if (mGoodList != null && mIsLoadMore) {
                    mGoodList.addAll(mRoot.getData().getDataList());
                } else {
                    mGoodList = mRoot.getData().getDataList();
                }
                // Removes the earlier of two rows with the same GID and price, and i-- rechecks
                // the row that shifted into position i. Example: [A, B, A'] with A and A' matching
                // becomes [B, A'], so the later copy is kept.
                for (int i = 0; i < mGoodList.size(); i++) {
                    for (int j = i + 1; j < mGoodList.size(); j++) {
                        if (mGoodList.get(i).getGID().equals(mGoodList.get(j).getGID()) &&
                                mGoodList.get(i).getPM_PurchasePrice() == mGoodList.get(j).getPM_PurchasePrice()) {
                            mGoodList.remove(i);
                            i--;
                            break;
                        }
                    }
                }
                // Rebuilds the stock list from the rows matching mGoodList1: by SPD_GID when the
                // row has one, otherwise by GID. Each match takes the earlier count. Afterwards
                // the stock list holds only those matches.
                if (!isRefresh) {
                    if (mGoodList1 != null) {
                        mStockGoodList.clear();
                        for (int i = 0; i < mGoodList.size(); i++) {
                            for (int j = 0; j < mGoodList1.size(); j++) {
                                if (mGoodList.get(i).getSPD_GID() != null) {
                                    if (mGoodList.get(i).getSPD_GID().equals(mGoodList1.get(j).getSPD_GID())) {
                                        mGoodList.get(i).setNum(mGoodList1.get(j).getNum());
                                        mStockGoodList.add(mGoodList.get(i));
                                        updateView();
                                    }
                                } else {
                                    if (mGoodList.get(i).getGID().equals(mGoodList1.get(j).getGID())) {
                                        mGoodList.get(i).setNum(mGoodList1.get(j).getNum());
                                        mStockGoodList.add(mGoodList.get(i));
                                        updateView();
                                    }
                                }
                            }
                        }
                    }
                }
                // The adapter is created on the first successful reply. Later replies pass it the
                // list again because mGoodList may now be a different object.
                if (mAdapter == null) {
                    mAdapter = new LabelGoodsManagerAdapter(LabelGoodsManagerActivity.this, mGoodList, LabelGoodsManagerActivity.this, LabelGoodsManagerActivity.this);
                    mListView.setAdapter(mAdapter);
                } else {
                    mAdapter.setParm(mGoodList);
                    mAdapter.notifyDataSetChanged();
                }
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                // Resetting here means the next reply replaces the list unless onLoad sets the
                // flag again.
                mIsLoadMore = false;
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LabelGoodsManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                // onLoad has already advanced the index. Example: loading page 3 moved
                // mRefreshIndex to 4, and a failure puts it back to 3 so the next onLoad retries
                // page 3.
                if (mIsLoadMore) {
                    mRefreshIndex = mPageIndex;
                }
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                mIsLoadMore = false;
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GOODS_HOUSE, params, callBack);
    }

    private void setListener() {
        //扫描点击
        findViewById(R.id.iv_stock_taking_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LabelGoodsManagerActivity.this, CaptureActivity.class);
                // The reply is recognised in onActivityResult by its result code, not by this
                // request code 0.
                startActivityForResult(intent, 0);
            }
        });
        //返回
        findViewById(R.id.tv_stock_taking_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_goods_warehousing_stock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discards the count-based stock list and keeps only checked rows. A row with a
                // count but no check is not passed on, while a checked row with count 0 is.
                mStockGoodList.clear();
                for (int i = 0; i < mGoodList.size(); i++) {
                    if (mGoodList.get(i).isChecked()) {
                        mStockGoodList.add(mGoodList.get(i));
                    }
                }
                if (!mStockGoodList.isEmpty()) {
                    Intent mIntent = new Intent(LabelGoodsManagerActivity.this, LabelPrintActivity.class);
                    // The cast holds because mStockGoodList is created as an ArrayList and is
                    // never reassigned.
                    mIntent.putExtra("GOODS_LIST", (Serializable) mStockGoodList);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(LabelGoodsManagerActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Keeps at most one group expanded. Example: with group 2 open, clicking 2
                // collapses it and sets -1, while clicking 5 collapses 2, expands 5 and scrolls it
                // to the top.
                if (expandFlag == -1) {
                    // 展开被选的group
                    mExpandableListView.expandGroup(groupPosition);
                    // 设置被选中的group置于顶端
                    mExpandableListView.setSelectedGroup(groupPosition);
                    expandFlag = groupPosition;
                } else if (expandFlag == groupPosition) {
                    mExpandableListView.collapseGroup(expandFlag);
                    expandFlag = -1;
                } else {
                    mExpandableListView.collapseGroup(expandFlag);
                    // 展开被选的group
                    mExpandableListView.expandGroup(groupPosition);
                    // 设置被选中的group置于顶端
                    mExpandableListView.setSelectedGroup(groupPosition);
                    expandFlag = groupPosition;
                }
                // Only the clicked group stays checked.
                mParent.get(groupPosition).setChecked(true);
                for (int i = 0; i < mParent.size(); i++) {
                    if (groupPosition != i) {
                        mParent.get(i).setChecked(false);
                    }
                }
                // Clears the child checks of the previously clicked group. Children of the newly
                // clicked group keep theirs.
                if (mLastParentPos != groupPosition) {
                    for (int i = 0; i < mMap.get(mParent.get(mLastParentPos)).size(); i++) {
                        mMap.get(mParent.get(mLastParentPos)).get(i).setChecked(false);
                    }
                    mLastParentPos = groupPosition;
                }
                // The group's own id becomes the category filter, and the list reloads from page
                // 1.
                mTypeGid = mParent.get(groupPosition).getGID();
                getGoods(1, 1000);
                adapter.notifyDataSetChanged();
                // Returning true consumes the click, so the list does not toggle the group on its
                // own. Expansion happens only in the branches above.
                return true;
            }
        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Checks only the clicked child within its group, then filters the goods by that
                // child's id.
                mMap.get(mParent.get(groupPosition)).get(childPosition).setChecked(true);
                adapter.notifyDataSetChanged();
                for (int i = 0; i < mMap.get(mParent.get(groupPosition)).size(); i++) {
                    if (!(i == childPosition)) {
                        mMap.get(mParent.get(groupPosition)).get(i).setChecked(false);
                    }
                }
                mTypeGid = mMap.get(mParent.get(groupPosition)).get(childPosition).getGID();
                getGoods(1, 1000);
                adapter.notifyDataSetChanged();
                // Returning false leaves the click to the list's default handling as well.
                return false;
            }
        });
        registerDoQuery(mEtGoodsCode, 1);
        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stays true until the next onLoad, so later category clicks and searches also
                // skip restoring counts from mGoodList1.
                isRefresh = true;
                updateView();
                getGoods(1, 1000);
                // The next onLoad requests page 2, since the refresh reloads page 1.
                mRefreshIndex = 2;
            }


            @Override
            public void onLoad() {
                isRefresh = false;
                // Example: with mPageTotal 3, onLoad requests pages 2 and 3. The next call finds 4
                // > 3, shows the no-more-data toast and ends the loading state.
                if (mRefreshIndex <= mPageTotal) {
                    mIsLoadMore = true;
                    getGoods(mRefreshIndex, 1000);
                    mRefreshIndex++;
                } else {
                    CustomToast.makeText(LabelGoodsManagerActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.setLoading(false);
                }
            }

            @Override
            public boolean canLoadMore() {
                return true;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        });
    }

    /**
     * Opens a dialog to edit the count and purchase price of row pos, with the price filled in. On
     * confirm, an empty field is stored as 0.
     */
    private void showNumDialog(final int pos) {
        View mView = getLayoutInflater().inflate(R.layout.dialog_keybord, (ViewGroup) findViewById(R.id.ll_keyboard_dialog));
        final EditText etNum = (EditText) mView.findViewById(R.id.et_keyboard_num);
        final EditText etPrice = (EditText) mView.findViewById(R.id.et_keyboard_price);
        etPrice.setText(mGoodList.get(pos).getPM_PurchasePrice() + "");
        Button btnConfirm = (Button) mView.findViewById(R.id.btn_keyboard_confirm);
        Button btnCancel = (Button) mView.findViewById(R.id.btn_keyboard_cancel);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setContentView(mView);
        alertDialog.setView(mView);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(etPrice.getText())) {
                    mGoodList.get(pos).setPM_PurchasePrice(Double.parseDouble(etPrice.getText().toString()));
                } else {
                    mGoodList.get(pos).setPM_PurchasePrice(0);
                }
                if (!TextUtils.isEmpty(etNum.getText())) {
                    mGoodList.get(pos).setNum(Double.parseDouble(etNum.getText().toString()));
                } else {
                    mGoodList.get(pos).setNum(0);
                }
                // Adds the row to the stock list unless an entry with the same GID is already
                // there. This check uses GID only, not price.
                if (!mStockGoodList.isEmpty()) {
                    boolean isContain = false;
                    for (int i = 0; i < mStockGoodList.size(); i++) {
                        if (mGoodList.get(pos).getGID().equals(mStockGoodList.get(i).getGID())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        mStockGoodList.add(mGoodList.get(pos));
                    }
                } else {
                    mStockGoodList.add(mGoodList.get(pos));
                }

                updateView();
                mAdapter.notifyDataSetChanged();
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked by result code only, whatever the request, and data must then be non-null. The
        // result extra is searched as a goods code.
        if (resultCode == 7777) {
            Bundle bundle = data.getExtras();
            searchContent(bundle.getString("result"));//编码
        }
        // Reloads with an empty search term.
        if (requestCode == 1008) {
            searchContent("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // The adapter must tag each button with the row position as an Integer.
        int pos = (int) v.getTag();
        final GoodsCheckResponseByType.DataBean.DataListBean item = mGoodList.get(pos);
        String GID = item.getGID();
        double mPrice = item.getPM_PurchasePrice();
        String mSPDGID = item.getSPD_GID();
        // Removes stock entries with the same GID and price so the row is added back once below
        // with its new count.
        if (!mStockGoodList.isEmpty()) {        //删除所有相同的项
            for (int i = 0; i < mStockGoodList.size(); i++) {
                if (mStockGoodList.get(i).getGID().equals(GID) && mStockGoodList.get(i).getPM_PurchasePrice() == mPrice) {
                    mStockGoodList.remove(i);
                }
            }
        }
        double mNum = item.getNum();
        switch (v.getId()) {
            case R.id.iv_add:
                // Example: count 2 becomes 3, and the row is added back to the stock list.
                item.setNum(mNum + 1);
                mStockGoodList.add(item);
                updateView();
                break;
            case R.id.iv_reduce:
                // Example: count 1 becomes 0 and the row stays out of the stock list. A count of 0
                // stays at 0.
                if (mNum > 0) {
                    mNum = mNum - 1;
                } else {
                    mNum = 0;
                }
                item.setNum(mNum);
                if (mNum > 0)
                    mStockGoodList.add(item);
                updateView();
                break;
        }

    }

    /**
     * Recomputes both totals from the stock list. Example: entries with count 2 at price 3.5 and
     * count 1 at price 10 give mTotal 17.0 and mTotalnum 3.0.
     */
    private void updateView() {
        mTotal = 0;
        mTotalnum = 0;
        if (mStockGoodList.size() > 0) {
            for (int i = 0; i < mStockGoodList.size(); i++) {
                mTotal += DoubleMathUtil.mul(mStockGoodList.get(i).getNum(), mStockGoodList.get(i).getPM_PurchasePrice());
                mTotalnum += mStockGoodList.get(i).getNum();
            }
            // mTotalnum is a double, so three items display as 3.0.
            mTvTotalnum.setText(mTotalnum + "");
        } else {
            mTvTotalnum.setText("0");
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void ivClick(View v) {
        // Toggles the check that the print button reads. Counts are left unchanged.
        int position = (int) v.getTag();
        if (mGoodList.get(position).isChecked()) {
            mGoodList.get(position).setChecked(false);
        } else {
            mGoodList.get(position).setChecked(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void searchContent(String mGoodsCode) {
        mEtGoodsCode.setText(mGoodsCode);
        mEditTextContent = mGoodsCode;
        getGoods(1, 1000);
        mEditTextContent = "";
        mEtGoodsCode.setText("");
    }
}
