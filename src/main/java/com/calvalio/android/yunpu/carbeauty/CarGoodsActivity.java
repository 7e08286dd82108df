/*
 * Builds a goods or service order for a member or walk-in customer, prices it with promotion
 * rules, and hands it to payment. The presenter fills the category tree and pages of goods into
 * mGoodsList, which CarGoodsRightAdapter shows, and page 1 also appends the card's charge items.
 * Row taps reach click(). Each quantity is kept in two places that must stay in step: a LitePal
 * GoodsDataBean row per GID and the public static cart list mHaveChoosedGoodList. After every
 * change countGoodsNum recomputes the count, mOrderMoney and the per-line prices. A held order can
 * be restored from the launch intent or from a local broadcast.
 */
package com.calvalio.android.yunpu.carbeauty;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.consume.activity.PayConfirmActivity;
import com.calvalio.android.yunpu.dialog.PermissionTipDialog;
import com.calvalio.android.yunpu.gift.bean.ChargeListBean;
import com.calvalio.android.yunpu.goods.consume.DataHolder;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBack;
import com.calvalio.android.yunpu.goods.consume.NotifyShopCarEvent;
import com.calvalio.android.yunpu.goods.consume.activity.ConsumeSetNumDialog;
import com.calvalio.android.yunpu.goods.consume.activity.GuadanListActivity;
import com.calvalio.android.yunpu.goods.consume.adapter.ShopeCarAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsModelBean;
import com.calvalio.android.yunpu.goods.consume.bean.IntegralScalingBean;
import com.calvalio.android.yunpu.goods.consume.bean.ResultManyModelBean;
import com.calvalio.android.yunpu.goods.consume.bean.ResultShopBean;
import com.calvalio.android.yunpu.goods.consume.bean.ShopEntity;
import com.calvalio.android.yunpu.goods.consume.view.GoodsView;
import com.calvalio.android.yunpu.goods.manager.adapter.GoodsTypeExpandAdapter;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsDataBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.mvp.model.GoodsType;
import com.calvalio.android.yunpu.mvp.presenter.WareHousingPresenter;
import com.calvalio.android.yunpu.mvp.view.IWareHousingView;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.popup.ManyShopPopup;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.CreateOrder;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;
import com.calvalio.android.yunpu.utils.PermissionManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;
import com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity;
import com.calvalio.android.yunpu.yslutils.DataUtils;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * Serves as the adapter's ItemViewClick target (click and manyNormsClick for row taps) and as the
 * dismiss listener that restores window alpha after a popup.
 */
public class CarGoodsActivity extends BaseActivity implements CarGoodsRightAdapter.ItemViewClick, PopupWindow.OnDismissListener {
    private TextView mTvBack;
    private TextView mTvtitle;
    private TextView mTvTotalMoney;
    private TextView mTvHaveChossed;
    private EditText mEtSearchCondition;
    private AsyncHttpClient mClient;
    /**
     * Holds the search text only while searchContent builds one request, then goes back to "" so
     * later paging and category loads are unfiltered.
     */
    private String mSearchCondition = "";
    private TextView tv_sex, tv_dj, tv_zt, tv_sycs, tv_kyye, tv_kyjf, tv_kycs, tv_cph;
    private TextView mUserno;
    private ImageView mIvScann;
    private Button mBtnSubmit;
    private ExpandableListView mExpandableListView;
    private ListView mGoodsListView;
    /**
     * Sent as PT_GID for goods pages and as Card for the charge list. It is null until a category
     * is tapped, and tapping group 1 replaces it with the member's card number or the literal
     * "卡内项目".
     */
    private String mTypeGid;
    private WareHousingPresenter mPresenter;
    private IWareHousingView mView;
    /**
     * Set to 1 after a scan-driven search and reset to 0 each time a goods page arrives.
     */
    private int Serchtype = 0;
    private WaveSwipeRefreshLayout mRefreshLayout;
    private ImageView ivShopCar;
    private ViewGroup mViewGroup;
    /**
     * Goods shown on the right. A page-1 load replaces it, a load-more appends to it, and
     * charge-list responses append service rows to it.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsList;
    private CarGoodsRightAdapter mRightAdapter;
    private TextView mBack, mUsername;
    private CircleImageView mheadImg;
    private AllMemberListBean.DataBean.DataListBean vipdetail, mVipInfo;
    private AllMemberListBean mAllMemberListBean;
    /**
     * mBeforeNum remembers a count above 99 so the badge margin is restored only once the count
     * falls back under 100.
     */
    private int mGoodsNum, mBeforeNum;
    /**
     * mHaveChoosedGoodList is the cart. mHaveChoosedGoodList1 is a scratch list that
     * jump2PayConfirm fills for "SPXF" orders and clears after starting payment. Both are static,
     * so they outlive this instance until onDestroy runs.
     */
    public static List<GoodsCheckResponseByType.DataBean.DataListBean> mHaveChoosedGoodList, mHaveChoosedGoodList1;
    /**
     * Order total after promotions. countGoodsNum rebuilds it from zero on every call.
     */
    public static double mOrderMoney;
    /**
     * The instance whose initVariable last created the static lists. onDestroy clears the cart
     * only when this is still that instance.
     */
    private static CarGoodsActivity sCartOwner;
    private ImageView sEx;
    private int mShoppingCartWidth;
    private boolean mIsLoadMore;
    /**
     * Page count from the latest goods response. onLoad stops requesting once mRefreshIndex passes
     * it.
     */
    private int mPageTotal;
    private double mPoint;
    private String startTime, endTime, startDate, endDate, smd, ShopID;
    /**
     * The current cart entry's minimum-discount and special-offer rates, overwritten for each bean
     * inside countGoodsNum.
     */
    private double zuidiPercent, tejiaPercent, dengjiPercent;
    private double percent;
    private Button guadan;
    private String knxmFlag;
    private String MDZZ;
    private List<GoodsType.DataBean> mParent;
    private Map<GoodsType.DataBean, List<GoodsType.DataBean>> mMap;
    private GoodsTypeExpandAdapter adapter;
    /**
     * Index of the last checked category group. When another group is tapped, its children are
     * unchecked.
     */
    private int mLastParentPos;
    private PopupWindow mPopupWindow;
    private Map<Integer, Boolean> mLeftMap;
    private double mTotalMoney;
    private int mCurrentClickPosition = 0;
    private String type;
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mCCGoodsList = new ArrayList<>();
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mCCTcGoodsList = new ArrayList<>();
    private boolean tag = true;
    /**
     * Next page number for load-more. Every page-1 request resets it to 2, and a failed load-more
     * decrements it so the same page is asked for again.
     */
    private int mRefreshIndex = 2;
    /**
     * Index of the expanded group, or -1 when all groups are collapsed.
     */
    int expandFlag = -1;
    private String mSmGid;
    private ShopeCarAdapter mShopeCarAdapter;
    /**
     * Cleared on each total recompute and passed to payment as the "scaling" extra.
     */
    private List<IntegralScalingBean> mIntegralScalingList = new ArrayList<IntegralScalingBean>();
    private IntegralScalingBean mIntegralScalingBean = new IntegralScalingBean();
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mGoodsFirstList = new ArrayList<>();
    /**
     * Stored quantity rows for the GID of the last tapped row. click() sets it, and
     * GoodsConHandler reads it, so a handler message must follow a click on the same goods.
     */
    List<GoodsDataBean> findList;
    /**
     * From switch "602". When true, a non-service item with zero stock cannot be added.
     */
    private boolean mIsZeroSale;
    private GoodsCheckResponseByType.DataBean.DataListBean mManyFlagData;
    private List<GoodsModelBean> mModelList;
    private List<ShopEntity> mSelectGoodsData;
    private AllMemberListBean.DataBean.DataListBean mYSLMemberInfo;
    private List<List<GoodsModelBean>> mManyModelList = new ArrayList<>();
    /**
     * From switch "601"; passed to the cart popup.
     */
    private boolean isDiscount = false;
    /**
     * Walk-in defaults, used unless the intent, MDZZ extras or a restored held order replace them.
     */
    private String mOrderNum, mMemberName = "散客", mCardNo = "00000";
    GoodsConHandler goodsConHandler;
    /**
     * Passed to payment as the string "order_type".
     */
    private int mOrderType = 2;
    ConsumeSetNumDialog consumeSetNumDialog;
    private static final int PAY_REQUEST = 1;
    /**
     * Starts as "con". The launch intent or the broadcast replaces it, and jump2PayConfirm
     * forwards whatever value it holds.
     */
    String guadantype = "con";
    String sRemark = null;
    GoodsDataBean beanLitePal = new GoodsDataBean();
    /**
     * Keeps initCsData to a single restore, even though every successful page load calls it.
     */
    private boolean mCsDataRestored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_goods);
        // Empties the payment hand-off holder before a new order is built.
        DataHolder.getInstance(this).clearData();
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        EventBus.getDefault().register(this);
        // Drops every stored quantity row, so the per-GID table starts empty like the cart
        // initVariable is about to create.
        DataSupport.deleteAll(GoodsDataBean.class);
        // The spec list arrives asynchronously. Until it does, mModelList is null, and
        // composeManyGoods checks for that.
        getSpecifications();
        // initView must run first because initVariable writes to the title and guadan views.
        // initVariable creates the presenter and cart, and loadData and the visibility check below
        // need both.
        initView();
        initVariable();
        loadData();
        setListener();
        // Rule for the held-order button, repeated in click, countGoodsNum and onResume. In
        // isQcmrZyb mode it is always hidden. Otherwise it shows "取单" only for "SPXF" with an
        // empty cart, and it is hidden once the cart has items.
        if (MyApplication.isQcmrZyb) {
            guadan.setVisibility(View.INVISIBLE);
        } else {
            if (mHaveChoosedGoodList.size() <= 0) {
                if (type != null && type.equals("SPXF")) {

                    guadan.setText("取单");
                    guadan.setVisibility(View.VISIBLE);
                }
            } else {
                guadan.setVisibility(View.INVISIBLE);
            }
        }
        // Reads cached system switches. With no cache, mIsZeroSale and isDiscount stay false.
        List<ReportMessageBean.DataBean.GetSysSwitchListBean> listData = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        if (listData != null) {
            for (ReportMessageBean.DataBean.GetSysSwitchListBean getSysSwitchListBean : listData) {
                if ("602".equals(getSysSwitchListBean.getSS_Code())) {
                    // Only state 1 turns a switch on; any other state leaves it off.
                    mIsZeroSale = getSysSwitchListBean.getSS_State() == 1;
                }
                if ("601".equals(getSysSwitchListBean.getSS_Code())) {
                    isDiscount = getSysSwitchListBean.getSS_State() == 1;
                }
            }
        }
        // The broadcast receiver is registered last. onDestroy unregisters it.
        receiveAdDownload();
    }

    /**
     * Restores a held order when the launching intent carries guadantype "guadan". This is called
     * after every successful goods load, but restores the order only once. The bundle's "list" holds
     * the cart list as its first element. Matching goods get the held quantities, and a
     * GoodsDataBean row is saved for each held item.
     */
    private void initCsData() {
        if (getIntent() != null && !mCsDataRestored) {
            guadantype = getIntent().getStringExtra("guadantype");
            if (guadantype != null && guadantype.equals("guadan")) {
                Bundle bundle = getIntent().getBundleExtra("bundle");
                // These replace the walk-in defaults. checkMemberInfo then reloads the member
                // header for this card from the server.
                mCardNo = getIntent().getStringExtra("card");
                mMemberName = getIntent().getStringExtra("memberName");

                checkMemberInfo(mCardNo);
                // Set before the restore work so that pages arriving later do not re-add the held
                // lines.
                mCsDataRestored = true;
                sRemark = getIntent().getStringExtra("remark");
                ArrayList list1 = bundle.getParcelableArrayList("list");
                // The held cart travels as the first element of the parcelable list and is cast
                // back to the bean list type.
                mHaveChoosedGoodList = (List<GoodsCheckResponseByType.DataBean.DataListBean>) list1.get(0);
                // Merging duplicate GIDs gives each goods item one cart entry and later one stored
                // row.
                mHaveChoosedGoodList = getNewList(mHaveChoosedGoodList);
                // Copies held quantities onto the loaded goods by GID so rows show their counts.
                // Held goods that are not on the current page stay in the cart with their counts.
                // For example, a held GID with Num 2 that matches a row on this page sets that
                // row's Num to 2.
                for (int i = 0; i < mGoodsList.size(); i++) {
                    for (int j = 0; j < mHaveChoosedGoodList.size(); j++) {
                        if (mGoodsList.get(i).getGID().equals(mHaveChoosedGoodList.get(j).getGID())) {
                            mGoodsList.get(i).setNum(mHaveChoosedGoodList.get(j).getNum());
                        }
                    }
                }


                // Writes one quantity row per merged entry. Num is truncated to int because the
                // stored row keeps whole counts.
                for (int i = 0; i < mHaveChoosedGoodList.size(); i++) {
                    GoodsDataBean goodsDataBean = new GoodsDataBean();
                    goodsDataBean.setNum((int) mHaveChoosedGoodList.get(i).getNum());
                    goodsDataBean.setGid(mHaveChoosedGoodList.get(i).getGID());
                    goodsDataBean.save();
                }
                // The adapter may not exist yet if this runs before setRightAdapter has been
                // called.
                if (mRightAdapter == null) {
                    mRightAdapter = new CarGoodsRightAdapter(CarGoodsActivity.this, mGoodsList, CarGoodsActivity.this);
                    mGoodsListView.setAdapter(mRightAdapter);
                } else {
                    mRightAdapter.setParm(mGoodsList);
                    mRightAdapter.notifyDataSetChanged();
                }
                // Reprices the restored cart and refreshes the badge, total and held-order button.
                countGoodsNum();
            }
        }

    }


    /**
     * Handles "fresh_user_info" local broadcasts with the same restore steps as initCsData. It has
     * no once-only flag and makes no member lookup, so each matching broadcast replaces the cart.
     * It reads mGoodsList.size(), so a goods page must already have loaded.
     */
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            guadantype = intent.getStringExtra("guadantype");
            if (guadantype != null && guadantype.equals("guadan")) {
                Bundle bundle = intent.getBundleExtra("bundle");
                mCardNo = intent.getStringExtra("card");
                mMemberName = intent.getStringExtra("memberName");
                sRemark = intent.getStringExtra("remark");
                ArrayList list1 = bundle.getParcelableArrayList("list");
                mHaveChoosedGoodList = (List<GoodsCheckResponseByType.DataBean.DataListBean>) list1.get(0);
                mHaveChoosedGoodList = getNewList(mHaveChoosedGoodList);
                for (int i = 0; i < mGoodsList.size(); i++) {
                    for (int j = 0; j < mHaveChoosedGoodList.size(); j++) {
                        if (mGoodsList.get(i).getGID().equals(mHaveChoosedGoodList.get(j).getGID())) {
                            mGoodsList.get(i).setNum(mHaveChoosedGoodList.get(j).getNum());
                        }
                    }
                }

                for (int i = 0; i < mHaveChoosedGoodList.size(); i++) {
                    GoodsDataBean goodsDataBean = new GoodsDataBean();
                    goodsDataBean.setNum((int) mHaveChoosedGoodList.get(i).getNum());
                    goodsDataBean.setGid(mHaveChoosedGoodList.get(i).getGID());
                    goodsDataBean.save();
                }
                if (mRightAdapter == null) {
                    mRightAdapter = new CarGoodsRightAdapter(CarGoodsActivity.this, mGoodsList, CarGoodsActivity.this);
                    mGoodsListView.setAdapter(mRightAdapter);
                } else {
                    mRightAdapter.setParm(mGoodsList);
                    mRightAdapter.notifyDataSetChanged();
                }
                countGoodsNum();
            }
        }
    };

    /**
     * Merges entries that share a GID into one entry per GID. The first entry for a GID is kept as
     * is. Each later duplicate replaces it with a field-by-field copy whose Num is the merged
     * entry's Num plus its own: one GID with Num 3 then Num 2 merges to Num 5. The result follows
     * HashMap key order, so the input order is not kept.
     */
    private static List<GoodsCheckResponseByType.DataBean.DataListBean> getNewList(List<GoodsCheckResponseByType.DataBean.DataListBean> list) {
        HashMap<String, GoodsCheckResponseByType.DataBean.DataListBean> map = new HashMap<>();
        for (GoodsCheckResponseByType.DataBean.DataListBean bean : list) {
            String gid = bean.getGID();
            if (map.containsKey(gid)) {
                // A fresh bean is built for the merged entry, so the first bean for that GID keeps
                // its own Num.
                GoodsCheckResponseByType.DataBean.DataListBean res = new GoodsCheckResponseByType.DataBean.DataListBean();
                res.setGID(gid);
                res.setPM_Name(bean.getPM_Name());
                res.setNum(map.get(gid).getNum() + bean.getNum());
                res.setPM_IsService(bean.getPM_IsService());
                res.setFildsId(bean.getFildsId());
                res.setFildsValue(bean.getFildsValue());
                res.setSM_Name(bean.getSM_Name());
                res.setStock_Number(bean.getStock_Number());
                res.setPM_PurchasePrice(bean.getPM_PurchasePrice());
                res.setPM_MemPrice(bean.getPM_MemPrice());
                res.setPM_ShelfLife(bean.getPM_ShelfLife());
                res.setPM_IsPoint(bean.getPM_IsPoint());
                res.setPM_IsServiceName(bean.getPM_IsServiceName());
                res.setPT_ID(bean.getPT_ID());
                res.setPM_Code(bean.getPM_Code());
                res.setPM_Metering(bean.getPM_Metering());
                res.setPM_UnitPrice(bean.getPM_UnitPrice());
                res.setPM_UpdateTime(bean.getPM_UpdateTime());
                res.setPM_Remark(bean.getPM_Remark());
                res.setPM_Creator(bean.getPM_Creator());
                res.setPM_BigImg(bean.getPM_BigImg());
                res.setPM_SmallImg(bean.getPM_SmallImg());
                res.setPM_Detail(bean.getPM_Detail());
                res.setPM_Description(bean.getPM_Description());
                res.setPM_Modle(bean.getPM_Modle());
                res.setPM_Brand(bean.getPM_Brand());
                res.setCY_GID(bean.getCY_GID());
                res.setPM_SynType(bean.getPM_SynType());
                res.setPM_SpecialOfferMoney(bean.getPM_SpecialOfferMoney());
                res.setPM_SpecialOfferValue(bean.getPM_SpecialOfferValue());
                res.setPM_MinDisCountValue(bean.getPM_MinDisCountValue());
                res.setPM_FixedIntegralValue(bean.getPM_FixedIntegralValue());
                res.setPM_StockPoliceValue(bean.getPM_StockPoliceValue());
                res.setPM_DeleteSign(bean.getPM_DeleteSign());
                res.setPT_Name(bean.getPT_Name());
                res.setSM_ID(bean.getSM_ID());
                res.setPM_Repertory(bean.getPM_Repertory());
                res.setSP_GID(bean.getSP_GID());
                res.setSP_Message(bean.getSP_Message());
                res.setPercent(bean.getPercent());
                res.setEachMoney(bean.getEachMoney());
                res.setZHMoney(bean.getZHMoney());
                res.setHaveDengjiMoney(bean.isHaveDengjiMoney());
                res.setEmployeeValue(bean.getEmployeeValue());
                res.setNow_Stock(bean.getNow_Stock());
                res.setFlag(bean.isFlag());
                res.setPM_GroupGID(bean.getPM_GroupGID());
                res.setGroupCount(bean.getGroupCount());
                res.setMoney_d(bean.getMoney_d());
                res.setPh_img(bean.getPh_img());
                res.setPD_Discount(bean.getPD_Discount());
                map.put(gid, res);
            } else {
                map.put(gid, bean);
            }
        }
        // Iteration follows HashMap key order, so the output order can differ from the input
        // order.
        List<GoodsCheckResponseByType.DataBean.DataListBean> listGood = new ArrayList<>();
        for (String key : map.keySet()) {
            listGood.add(map.get(key));
        }
        return listGood;
    }

    //接收广播
    private LocalBroadcastManager broadcastManager;

    /**
     * Listens only through LocalBroadcastManager, so only broadcasts sent inside this app process
     * reach mAdDownLoadReceiver.
     */
    private void receiveAdDownload() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fresh_user_info");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    private void initView() {
        // Store GID, later sent as SM_GID in the member lookup.
        mSmGid = (String) uSharedPreferencesUtiles.get(this, "StoreGid", "");
        // The handler receives quantity messages with what == 1.
        goodsConHandler = new GoodsConHandler();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mTvtitle = findViewById(R.id.tv_head_title);
        mTvBack = findViewById(R.id.tv_goods_comsume_back);
        mTvTotalMoney = findViewById(R.id.tv_goods_consume_total_money);
        mTvHaveChossed = findViewById(R.id.tv_goods_consume_num);
        mEtSearchCondition = findViewById(R.id.et_membercard_memberlistactivity);
        mIvScann = findViewById(R.id.iv_scan);
        mBtnSubmit = findViewById(R.id.btn_goods_consume_submit);
        mExpandableListView = findViewById(R.id.lv_goods_consume_type);
        mGoodsListView = findViewById(R.id.lv_goods_consume_goods);
        mRefreshLayout = findViewById(R.id.refresh_goods_consume);
        ivShopCar = findViewById(R.id.iv_shop_car);
        mViewGroup = (ViewGroup) getWindow().getDecorView();
        guadan = findViewById(R.id.btn_guadan);
        mBack = findViewById(R.id.tv_backvipdetail_activity);
        mUsername = findViewById(R.id.username);
        sEx = findViewById(R.id.sex);
        tv_sex = findViewById(R.id.tv_sex);
        tv_dj = findViewById(R.id.tv_dj);
        tv_zt = findViewById(R.id.tv_zt);
        mUserno = findViewById(R.id.userno);
        tv_kyye = findViewById(R.id.tv_kyye);
        tv_kyjf = findViewById(R.id.tv_kyjf);
        tv_kycs = findViewById(R.id.tv_sycs);
        tv_sycs = findViewById(R.id.tv_sycs);
        mheadImg = findViewById(R.id.img_head);
        tv_cph = findViewById(R.id.tv_cph);
        // Member passed in by the caller. It is null for a walk-in, and then the header shows
        // "姓名未设置" and keeps its layout defaults.
        vipdetail = (AllMemberListBean.DataBean.DataListBean) getIntent().getSerializableExtra("mMemberInfo");


        if (vipdetail != null && vipdetail.getVIP_Name() != null && !vipdetail.getVIP_Name().isEmpty()) {
            mUsername.setText(vipdetail.getVIP_Name());
        } else {
            mUsername.setText("姓名未设置");
        }
        if (vipdetail != null) {


            tv_kyye.setText(vipdetail.getMA_AvailableBalance() + "");
            tv_kyjf.setText(vipdetail.getMA_AvailableIntegral() + "");
            tv_sycs.setText(vipdetail.getMCA_HowMany() + "");
            // Sex codes 0, 1 and 2 choose the icon and label. Any other value leaves both as laid
            // out.
            if (vipdetail.getVIP_Sex() == 0) {
                sEx.setImageResource(R.mipmap.sex_nan);
                tv_sex.setText("男士");
            } else if (vipdetail.getVIP_Sex() == 1) {
                sEx.setImageResource(R.mipmap.sex_nv);
                tv_sex.setText("女士");
            } else if (vipdetail.getVIP_Sex() == 2) {
                sEx.setImageResource(R.mipmap.sex_wei);
                tv_sex.setText("保密");
            }
            tv_dj.setText(vipdetail.getVG_Name());
            // When isOverTime returns false, the expired label is shown and wins over every
            // VIP_State value.
            if (!DataUtils.isOverTime(vipdetail.getVIP_Overdue())) {
                tv_zt.setText("状态:过期");
            } else if (vipdetail.getVIP_State() == 0) {
                tv_zt.setText("状态:正常");
            } else if (vipdetail.getVIP_State() == 1) {
                tv_zt.setText("状态:锁定");
            } else if (vipdetail.getVIP_State() == 2) {
                tv_zt.setText("状态:挂失");
            }
            if (vipdetail.getVIP_HeadImg() != null) {
                // A value containing "http" is loaded as is. Anything else is treated as a path
                // and prefixed with MAIN_DOMAIN after HttpAPI.API() has run.
                if (vipdetail.getVIP_HeadImg().contains("http")) {
                    Glide.with(getApplicationContext()).load(Uri.parse(vipdetail.getVIP_HeadImg())).into(mheadImg);
                } else {
                    HttpAPI.API();
                    Glide.with(getApplicationContext()).load(Uri.parse(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + vipdetail.getVIP_HeadImg())).into(mheadImg);
                }
            }
            tv_cph.setText(vipdetail.getVIP_NumberPlate());
            mUserno.setText(vipdetail.getVIP_CellPhone());


        }

    }

    //初始化数据
    private void initSpacialData() {
        // Callback the presenter reports to. Only the type and combo results are handled; the
        // other methods are no-ops.
        mView = new IWareHousingView() {


            @Override
            public void getTypeSuccess(List<GoodsType.DataBean> parent, Map<GoodsType.DataBean, List<GoodsType.DataBean>> map) {
                // Keeps the tree so the group and child click listeners can read and toggle the
                // checked flags.
                mMap = map;
                mParent = parent;


                adapter = new GoodsTypeExpandAdapter(CarGoodsActivity.this, parent, map);
                mExpandableListView.setGroupIndicator(null);
                mExpandableListView.setVerticalScrollBarEnabled(false);
                // Group 0 starts checked and expanded, and expandFlag matches, so the first tap on
                // group 0 collapses it. This requires at least one group.
                mParent.get(0).setChecked(true);
                mLastParentPos = 0;
                expandFlag = 0;
                mExpandableListView.setAdapter(adapter);
                mExpandableListView.expandGroup(0);
            }

            @Override
            public void getTypeFail(String result) {

            }

            @Override
            public void getComboSuccess(GoodsCheckResponseByType entity) {
                // Saved so onLoad knows when to stop asking for more pages.
                mPageTotal = entity.getData().getPageTotal();
                // Appends only for a load-more with an existing list. Any other response replaces
                // the list, and that drops charge rows appended earlier.
                if (mGoodsList != null && mIsLoadMore) {
                    mGoodsList.addAll(entity.getData().getDataList());

                } else {
                    mGoodsList = entity.getData().getDataList();
                }
                setRightAdapter();

                mIsLoadMore = false;
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                Serchtype = 0;
                // Runs after every page, but initCsData restores a held order only the first time.
                initCsData();
            }

            @Override
            public void getCombofail(String result) {
                // Rolls back the increment from onLoad so the next pull asks for the same page
                // again.
                if (mIsLoadMore) {
                    mRefreshIndex--;
                    mIsLoadMore = false;
                }
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void getGoodsSuccess(GoodsCheckResponseByType entity) {

            }

            @Override
            public void getGoodsFail(String result) {

            }
        };
        mPresenter.attachView(mView);
    }

    /**
     * Creates the adapter on first use. Later calls hand it the current mGoodsList through
     * setParm, since the list field may now point to a new list object.
     */
    private void setRightAdapter() {
        if (mRightAdapter == null) {


            mRightAdapter = new CarGoodsRightAdapter(CarGoodsActivity.this, mGoodsList, CarGoodsActivity.this);
            mGoodsListView.setAdapter(mRightAdapter);

        } else {
            mRightAdapter.setParm(mGoodsList);
            mRightAdapter.notifyDataSetChanged();

        }

    }

    private void initVariable() {
        // Each new instance replaces the static cart lists, and any cart left by an earlier
        // instance is dropped here.
        mHaveChoosedGoodList = new ArrayList<>();
        mHaveChoosedGoodList1 = new ArrayList<>();
        sCartOwner = this;
        Intent intent = getIntent();
        if (intent != null) {
            // "SPXF" or "HYCC" decides the title, the DataType sent, the order number prefix and
            // the payment flags.
            type = intent.getStringExtra("type");
            ShopID = intent.getStringExtra("ShopID");
            MDZZ = intent.getStringExtra("MDZZ");
            // A non-null MDZZ means the caller also supplied card, name and a member object for
            // the payment hand-off.
            if (MDZZ != null) {
                mCardNo = intent.getStringExtra("card");
                mMemberName = intent.getStringExtra("name");
                mYSLMemberInfo = (AllMemberListBean.DataBean.DataListBean) intent.getSerializableExtra("vip");
            }
            if (type != null && type.equals("HYCC")) {
                mTvtitle.setText("会员充次");
                guadan.setVisibility(View.INVISIBLE);
            }
        }
        mClient = new AsyncHttpClient();
        // The presenter is created and its onCreate called here. initSpacialData then attaches the
        // view callback.
        mPresenter = new WareHousingPresenter(this);
        mPresenter.onCreate("carr");
        initSpacialData();
    }


    private void loadData() {
        // Page 1 also triggers the charge-list fetch through the two-argument overload.
        getMealData(1, 20);
        getOrderCode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without opening HomeActivity, unlike the back arrow. Returning
        // true consumes every key, not just back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MDZZ != null) {
                if ("mdzz".equals(MDZZ)) {
                }
            }
            finish();
        }
        return true;
    }

    private void setListener() {


        ivShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the cart icon with an empty cart does nothing.
                if (mHaveChoosedGoodList == null || mHaveChoosedGoodList.size() == 0) {


                } else {

                    new CarShoppingCartPopup(CarGoodsActivity.this, null, ivShopCar, mCardNo, type, isDiscount,
                            new CarShoppingCartPopup.OnShopRefreshClickEvent() {
                                @Override
                                public void OnShopRefreshEvent() {

                                    // Reloads the cart from the ORM after the popup changes it.
                                    // For every goods item in the cart, the stored quantity
                                    // becomes the cart's.
                                    mHaveChoosedGoodList = MyApplication.liteOrm.query(GoodsCheckResponseByType.DataBean.DataListBean.class);
                                    List<GoodsCheckResponseByType.DataBean.DataListBean> dataBeanList = MyApplication.liteOrm.query(GoodsCheckResponseByType.DataBean.DataListBean.class);
                                    for (GoodsCheckResponseByType.DataBean.DataListBean dataBean : dataBeanList) {
                                        ContentValues values = new ContentValues();
                                        // Num is cast to int because the stored row keeps an int
                                        // count.
                                        values.put("num", (int) dataBean.getNum());
                                        DataSupport.updateAll(GoodsDataBean.class, values, "gid = ?", dataBean.getGID());
                                    }
                                    countGoodsNum();
                                    mRightAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void OnSubmit() {
                                    // isFastClick filters repeated taps so a single submit opens
                                    // payment once.
                                    if (YSLUtils.isFastClick()) {
                                        jump2PayConfirm();
                                    }
                                }

                                @Override
                                public void clearDataView() {

                                    // Empties the in-memory cart and every stored quantity row
                                    // together so the two stay in step.
                                    mHaveChoosedGoodList.clear();
                                    DataSupport.deleteAll(GoodsDataBean.class);
                                    countGoodsNum();
                                    mRightAdapter.notifyDataSetChanged();
                                }

                                // Deletes the stored row of the removed goods item. The next
                                // line then recomputes the totals from the in-memory cart.
                                @Override
                                public void removeData(GoodsCheckResponseByType.DataBean.DataListBean bean) {
                                    DataSupport.deleteAll(GoodsDataBean.class, "gid = ?", bean.getGID());
                                    countGoodsNum();
                                    mRightAdapter.notifyDataSetChanged();
                                }
                            });

                }
            }
        });
        // The back arrow opens HomeActivity before finishing unless MDZZ is "mdzz".
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MDZZ == null || !"mdzz".equals(MDZZ)) {
                    Intent intent = new Intent(CarGoodsActivity.this, HomeActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        registerDoQuery(mEtSearchCondition, 1);
        // Opens the held-order list, passing the store id as "smid" when one was supplied.
        guadan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YSLUtils.isFastClick()) {
                    Intent intent = new Intent(CarGoodsActivity.this, GuadanListActivity.class);
                    if (ShopID != null) {
                        intent.putExtra("smid", ShopID);
                    }
                    startActivity(intent);
                }
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YSLUtils.isFastClick()) {
                    jump2PayConfirm();
                }
            }


        });

        mRefreshLayout.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                tag = true;
                // A pull-to-refresh reloads page 1, which also refetches charge rows, and resets
                // paging.
                getMealData(1, 20);
                mRefreshIndex = 2;
            }

            @Override
            public void onLoad() {
                // Load-more keeps paging until mRefreshIndex passes mPageTotal. With mPageTotal 3
                // it asks for pages 2 and 3, and the third pull shows the no-more toast. The
                // increment happens right after the request, and getCombofail undoes it on
                // failure.
                if (mRefreshIndex <= mPageTotal) {
                    tag = true;
                    mIsLoadMore = true;
                    getMealData(mRefreshIndex, 20);
                    mRefreshIndex++;
                } else {
                    CustomToast.makeText(CarGoodsActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRefreshLayout.setLoading(false);
                }
            }

            @Override
            public boolean canLoadMore() {
                // Both gestures are always allowed; the page bound is checked inside onLoad.
                return true;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }


        });

        mIvScann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, a tip dialog explains the need first and the
                // permission is requested only after it is confirmed. Once granted, the scanner
                // starts with request code 0 and its result comes back to onActivityResult.
                if (ContextCompat.checkSelfPermission(CarGoodsActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    new PermissionTipDialog(CarGoodsActivity.this, "相机权限用于应用扫描商品二维码或条形码", new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            PermissionManager.setPermission(CarGoodsActivity.this, Collections.singletonList(Manifest.permission.CAMERA), new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if ("SPXF".equals(type)) {
                                        Intent intent = new Intent(CarGoodsActivity.this, CaptureActivity.class);
                                        startActivityForResult(intent, 0);
                                    } else {
                                        Intent intent = new Intent(CarGoodsActivity.this, com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity.class);
                                        startActivityForResult(intent, 0);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // A denial only shows a toast, and no scanner is started.
                                    ToastUtils.showLong("请授予相机权限！");
                                }
                            });
                        }

                        @Override
                        public void onErrorResponse(Object msg) {

                        }
                    }).show();
                } else {
                    if ("SPXF".equals(type)) {
                        Intent intent = new Intent(CarGoodsActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, 0);
                    } else {
                        Intent intent = new Intent(CarGoodsActivity.this, com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity.class);
                        startActivityForResult(intent, 0);
                    }
                }

            }
        });
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Keeps at most one group open. For example, with group 0 open: tapping 0
                // collapses it and sets -1, and tapping 2 collapses 0, expands 2 and scrolls it to
                // the top.
                if (expandFlag == -1) {
                    //展开被选的group
                    mExpandableListView.expandGroup(groupPosition);
                    //设置被选中的group置于顶端
                    mExpandableListView.setSelectedGroup(groupPosition);
                    expandFlag = groupPosition;
                } else if (expandFlag == groupPosition) {
                    mExpandableListView.collapseGroup(expandFlag);
                    expandFlag = -1;
                } else {
                    mExpandableListView.collapseGroup(expandFlag);
                    //展开被选的group
                    mExpandableListView.expandGroup(groupPosition);
                    //设置被选中的group置于顶端
                    mExpandableListView.setSelectedGroup(groupPosition);
                    expandFlag = groupPosition;
                }

                // Exactly the tapped group is marked checked. The adapter redraws after the reload
                // below.
                mParent.get(groupPosition).setChecked(true);
                for (int i = 0; i < mParent.size(); i++) {
                    if (groupPosition != i) {
                        mParent.get(i).setChecked(false);
                    }
                }
                // When the group changes, the previous group's children are unchecked. mMap must
                // hold a list for that group.
                if (mLastParentPos != groupPosition) {
                    for (int i = 0; i < mMap.get(mParent.get(mLastParentPos)).size(); i++) {
                        mMap.get(mParent.get(mLastParentPos)).get(i).setChecked(false);
                    }
                    mLastParentPos = groupPosition;
                }
                mTypeGid = mParent.get(groupPosition).getGID();
                // Group 1 lists items on the member's card. It queries by the card number, or by
                // the literal "卡内项目" when there is no member or the member has none.
                if (groupPosition == 1) {
                    if (vipdetail != null && vipdetail.getVCH_Card() != null) {
                        mTypeGid = vipdetail.getVCH_Card();
                    } else {
                        mTypeGid = "卡内项目";
                    }

                }
                // Assumes an earlier goods load has already created mRightAdapter.
                mRightAdapter.setJcPosition(groupPosition);
                getMealData(1, 20);
                mRefreshIndex = 2;

                adapter.notifyDataSetChanged();
                // Returning true stops the list's own expand handling, since expansion is done by
                // hand above.
                return true;
            }
        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Checks only the tapped child inside its group, then loads that child's category
                // from page 1.
                mMap.get(mParent.get(groupPosition)).get(childPosition).setChecked(true);
                adapter.notifyDataSetChanged();
                for (int i = 0; i < mMap.get(mParent.get(groupPosition)).size(); i++) {
                    if (i != childPosition) {
                        mMap.get(mParent.get(groupPosition)).get(i).setChecked(false);
                    }
                }
                mTypeGid = mMap.get(mParent.get(groupPosition)).get(childPosition).getGID();
                getMealData(1, 20);
                mRefreshIndex = 2;
                adapter.notifyDataSetChanged();
                // Returns false so the list still handles the child click its own way.
                return false;
            }
        });
    }

    /**
     * Builds the payment hand-off from the cart, mHaveChoosedGoodList. An empty cart only shows a
     * toast. A paid order empties the cart (onActivityResult).
     */
    private void jump2PayConfirm() {
        Intent intent = new Intent(CarGoodsActivity.this, PayConfirmActivity.class);
        // Alias of the cart, not a copy. Edits through dataBeans change the cart.
        List<GoodsCheckResponseByType.DataBean.DataListBean> dataBeans = mHaveChoosedGoodList;
        if (dataBeans.isEmpty()) {
            CustomToast.makeText(CarGoodsActivity.this, "未选择任何商品，请选择商品", Toast.LENGTH_SHORT).show();
        } else {
            // Reset on each submit so the flag reflects only the current cart.
            knxmFlag = "";


            if (type != null && type.equals("SPXF")) {


                // For "SPXF", each cart entry is passed once with its quantity. knxmFlag is set if
                // any non-service entry has an SG_Name.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).getPM_IsService() == 1) {
                        mHaveChoosedGoodList1.add(dataBeans.get(i));
                    } else {
                        if (dataBeans.get(i).getSG_Name() != null) {
                            knxmFlag = "knxmFlag";
                        }

                        mHaveChoosedGoodList1.add(dataBeans.get(i));
                    }

                }
                CommonLogUtils.d("xxx", "size:" + mHaveChoosedGoodList1.size());
                // The goods lines go through DataHolder, while the order fields below go as intent
                // extras.
                DataHolder.getInstance(this).setData(mHaveChoosedGoodList1);
            } else {
                CommonLogUtils.d("xxx", "size:" + dataBeans.size());
                DataHolder.getInstance(this).setData(dataBeans);
            }

            // "HYCC" orders are flagged as recharges. Every other type, including a null type, is
            // sent as "SPXF" along with knxmFlag.
            if (type != null && type.equals("HYCC")) {
                intent.putExtra("isHYCC", true);
                intent.putExtra("page_flag", "HYCC");
            } else {
                intent.putExtra("isSPXF", true);
                intent.putExtra("page_flag", "SPXF");
                intent.putExtra("knxmFlag", knxmFlag);
            }

            intent.putExtra("scaling", (Serializable) mIntegralScalingList);
            intent.putExtra("card", mCardNo);
            intent.putExtra("guadantype", guadantype);
            intent.putExtra("remark", sRemark);
            intent.putExtra("order_num", mOrderNum);
            intent.putExtra("order_type", "" + mOrderType);
            // Amounts are passed as strings produced by Decima2KeeplUtil.stringToDecimal.
            intent.putExtra("order_money", Decima2KeeplUtil.stringToDecimal(String.valueOf(mOrderMoney)));
            intent.putExtra("point", Decima2KeeplUtil.stringToDecimal(String.valueOf(mPoint)));
            intent.putExtra("memberName", mMemberName);
            // Taken from the displayed total, which is the value countGoodsNum last wrote.
            intent.putExtra("discount_money", Decima2KeeplUtil.stringToDecimal(mTvTotalMoney.getText().toString()));
            // The extra member object is forwarded only when MDZZ is exactly "mdzz".
            if (MDZZ != null) {
                if (MDZZ.equals("mdzz")) {
                    intent.putExtra("MDZZ", MDZZ);
                    intent.putExtra("MDZZ_YSL_INFO", mYSLMemberInfo);
                }
            }
            intent.putExtra("car", "car");
            intent.putExtra("vipdetail", vipdetail);
            // A RESULT_OK answer for PAY_REQUEST empties the cart in onActivityResult.
            startActivityForResult(intent, PAY_REQUEST);
            // The scratch list is reused on every submit. Clearing it keeps the next submit from
            // appending to the lines already sent.
            mHaveChoosedGoodList1.clear();
        }
    }

    /**
     * Applies a typed quantity. The message bundle carries position, the count text "et_sum", "st"
     * (whether a stored row exists) and the bean. "st" and findList must come from a click on the
     * same goods.
     */
    public class GoodsConHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            if (i == 1) {
                Bundle b = msg.getData();
                int position = b.getInt("position");
                String v = b.getString("et_sum");
                boolean st = b.getBoolean("st");
                GoodsCheckResponseByType.DataBean.DataListBean mGoodsBackBean = (GoodsCheckResponseByType.DataBean.DataListBean) b.getSerializable("bean");
                // The count text must parse as an int, or parseInt throws.
                if (Integer.parseInt(v) > 0) {
                    // With an existing row, the stored count and the matching cart entry both take
                    // the new value. With no row, a new row is saved and the bean is added to the
                    // cart with that count.
                    if (st) {
                        GoodsDataBean goodsDataBean = findList.get(0);
                        goodsDataBean.setNum(Integer.parseInt(v));
                        goodsDataBean.save();
                        for (int k = 0; k < mHaveChoosedGoodList.size(); k++) {
                            if (goodsDataBean.getGid().equals(mHaveChoosedGoodList.get(k).getGID())) {
                                mHaveChoosedGoodList.get(k).setNum(goodsDataBean.getNum());
                            }
                        }
                    } else {
                        GoodsDataBean goodsDataBean = new GoodsDataBean();
                        goodsDataBean.setNum(Integer.parseInt(v));
                        goodsDataBean.setGid(mGoodsBackBean.getGID());
                        goodsDataBean.save();
                        mGoodsBackBean.setNum(Integer.parseInt(v));
                        mHaveChoosedGoodList.add(mGoodsBackBean);
                    }
                } else {
                    // A count of 0 or less deletes the stored row and removes the cart entry when
                    // one existed. Without a stored row it changes nothing.
                    if (st) {
                        DataSupport.deleteAll(GoodsDataBean.class, "gid==?", mGoodsBackBean.getGID());
                        mGoodsBackBean.setNum(0);
                        GoodsDataBean goodsDataBean = findList.get(0);
                        for (int k = 0; k < mHaveChoosedGoodList.size(); k++) {
                            if (goodsDataBean.getGid().equals(mHaveChoosedGoodList.get(k).getGID())) {
                                mHaveChoosedGoodList.remove(k);
                            }
                        }
                    }
                }
                mRightAdapter.notifyDataSetChanged();
                countGoodsNum();
            }
        }
    }

    /**
     * 扫描二维码成功回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both the payment answer and the scanner answer, since both are started for a
        // result.
        super.onActivityResult(requestCode, resultCode, data);
        // A paid order: the cart is emptied and the next order gets its own number.
        if (requestCode == PAY_REQUEST && resultCode == RESULT_OK) {
            mHaveChoosedGoodList.clear();
            DataSupport.deleteAll(GoodsDataBean.class);
            // The bean table that the cart popup reloads from is cleared too, so the popup cannot
            // bring back paid lines.
            MyApplication.liteOrm.deleteAll(GoodsCheckResponseByType.DataBean.DataListBean.class);
            countGoodsNum();
            mRightAdapter.notifyDataSetChanged();
            // A new order number, so the next order does not reuse the paid one.
            getOrderCode();
        }
        // When the result code is 7777, the text in the "result" extra is searched as if it had
        // been typed.
        if (resultCode == 7777) {
            searchContent(data.getExtras().getString("result"));
            Serchtype = 1;
        }
    }

    /**
     * mHaveChoosedGoodList is static and is set to null here by the instance that created it last,
     * which is why onResume checks for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests made through mClient. checkMemberInfo uses its own client.
        if (mClient != null) {
            mClient.cancelAllRequests(true);
        }
        EventBus.getDefault().unregister(this);
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        }
        if (sCartOwner == this) {
            mHaveChoosedGoodList = null;
            sCartOwner = null;
        }
    }

    @Override
    public void click(View view) {
        // The row's tag holds its position in mGoodsList.
        int position = (int) view.getTag();
        GoodsCheckResponseByType.DataBean.DataListBean bean = mGoodsList.get(position);
        // With zero sales switched on, physical goods (PM_IsService 0) with no stock are refused
        // before any change is made.
        if (mIsZeroSale && bean.getPM_IsService() == 0 && bean.getStock_Number() == 0) {
            CustomToast.makeText(CarGoodsActivity.this, "当前库存不足", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Looks up the stored quantity row for this GID. If one exists, k becomes the index of
            // the last cart entry with the same GID.
            findList = DataSupport.where("gid==?", bean.getGID()).find(GoodsDataBean.class);
            boolean st = false;
            int k = -1;
            if (findList != null && findList.size() > 0) {
                st = true;
                // Depends on every stored row having a cart entry with the same GID. If none
                // matches, k stays -1.
                int size = mHaveChoosedGoodList.size();
                for (int i = 0; i < size; i++) {
                    if (mHaveChoosedGoodList.get(i).getGID().equals(bean.getGID())) {
                        k = i;
                    }
                }

            }
            // Reduce: a count above 1 drops by one in the stored row, the bean and the cart. A
            // count of exactly 1 removes the row and the cart entry and zeroes the bean. Without a
            // stored row, nothing happens.
            if (view.getId() == R.id.iv_reduce) {
                if (st) {

                    GoodsDataBean goodsDataBean = findList.get(0);
                    if (goodsDataBean.getNum() > 1) {
                        goodsDataBean.setNum(goodsDataBean.getNum() - 1);
                        goodsDataBean.save();
                        bean.setNum(goodsDataBean.getNum());
                        mHaveChoosedGoodList.get(k).setNum(goodsDataBean.getNum());
                    } else if (goodsDataBean.getNum() == 1) {
                        DataSupport.deleteAll(GoodsDataBean.class, "gid==?", bean.getGID());
                        bean.setNum(0);
                        mHaveChoosedGoodList.remove(k);
                    }


                }
            } else if (view.getId() == R.id.ll_item) {
                // Card items, which have SG_Name set, are capped by the remaining times
                // MCA_HowMany and by RegularResiduals. For example, with MCA_HowMany 3 and Num 3
                // the tap is refused with a toast.
                if (bean.getSG_Name() != null) {
                    double jcNum = bean.getMCA_HowMany();
                    if (bean.getNum() >= jcNum) {
                        CustomToast.makeText(CarGoodsActivity.this, "不能超过剩余次数！", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (bean.getNum() >= bean.getRegularResiduals()) {
                            CustomToast.makeText(CarGoodsActivity.this, "该服务消费数量已达" + bean.getWR_Name() + "上限！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }


                // Multi-spec goods open the spec picker instead of being added directly.
                if (bean.getGroupCount() > 1) {
                    manyNormsClick(position);
                    //多规格
                } else {

                    setAddGoodsAnimation(view);
                    // Add: an existing row goes up by one everywhere. A new row starts at 1 and
                    // the bean itself joins the cart.
                    if (st) {
                        GoodsDataBean goodsDataBean = findList.get(0);
                        goodsDataBean.setNum(goodsDataBean.getNum() + 1);
                        goodsDataBean.save();
                        bean.setNum(goodsDataBean.getNum());
                        mHaveChoosedGoodList.get(k).setNum(goodsDataBean.getNum());
                    } else {
                        GoodsDataBean goodsDataBean = new GoodsDataBean();
                        goodsDataBean.setNum(1);
                        goodsDataBean.setGid(bean.getGID());
                        goodsDataBean.save();
                        bean.setNum(1);
                        mHaveChoosedGoodList.add(bean);
                    }

                }
            } else if (view.getId() == R.id.tv_goods_num) {
                if (findList != null && findList.size() > 0) {
                    findList.get(0).getNum();
                }
            }
        }
        // The adapter is null if no goods page has arrived yet.
        if (mRightAdapter != null) {
            mRightAdapter.notifyDataSetChanged();
        }
        countGoodsNum();
        if (MyApplication.isQcmrZyb) {
            guadan.setVisibility(View.INVISIBLE);
        } else {
            if (mHaveChoosedGoodList.size() <= 0) {
                if (type != null && type.equals("SPXF")) {

                    guadan.setText("取单");
                    guadan.setVisibility(View.VISIBLE);
                }
            } else {
                guadan.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Lets other components ask for a total recompute by posting the
     * "goods_consume_shop_car_refresh" message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMemberValueRefresh(NotifyShopCarEvent event) {
        if (event.getMsg().equals("goods_consume_shop_car_refresh")) {
            countGoodsNum();
        }
    }

    /**
     * 判断时分秒
     */
    private void getTimeForString(String string) {
        // Expects "start,end", for example "08:00,18:00" gives startTime "08:00". For null, "",
        // "," or "0" the fields keep their earlier values. A value with no comma has no second
        // part.
        if (string != null && !string.equals("") && !string.equals(",") && !string.equals("0")) {
            String[] strs = string.split(",");
            startTime = strs[0];
            endTime = strs[1];
        }
    }

    /**
     * 判断年月日
     */
    private void getDateForString(String string) {
        // Same "start,end" split for dates, but "0" is not excluded here.
        if (string != null && !string.equals("") && !string.equals(",")) {
            String[] strs = string.split(",");
            startDate = strs[0];
            endDate = strs[1];
        }
    }

    //计算总金额
    private void countGoodsNum() {
        // Everything is rebuilt from zero on each call, so the method can run after any cart
        // change.
        mGoodsNum = 0;
        mTotalMoney = 0;
        mOrderMoney = 0;
        mPoint = 0.0;
        mIntegralScalingList.clear();
        for (int i = 0; i < mHaveChoosedGoodList.size(); i++) {
            GoodsCheckResponseByType.DataBean.DataListBean bean = mHaveChoosedGoodList.get(i);
            // Read per bean here and used by the discount branches below.
            zuidiPercent = bean.getPM_MinDisCountValue();
            tejiaPercent = bean.getPM_SpecialOfferValue();
            if (bean.getNum() > 0) {
                mGoodsNum += bean.getNum();
            }
            //小计
            double mul = DoubleMathUtil.mul(bean.getPM_UnitPrice(), bean.getNum());
            getDateForString(bean.getPM_ActiveDate());
            getTimeForString(bean.getPM_ActiveTime());
            // A promotion date range is checked first. A bean outside its range pays the plain
            // subtotal whatever its promotion type.
            if (bean.getPM_ActiveDate() != null && !bean.getPM_ActiveDate().equals("") && !DateTimeUtil.belongDate(startDate, endDate)) {
                // 不在促销日期内，按原价计算
                mOrderMoney += DoubleMathUtil.mul(mul, 1);
                bean.setEachMoney(bean.getPM_UnitPrice());
                bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
            } else if (bean.getPM_ActiveTime() != null && !bean.getPM_ActiveTime().equals("") && !DateTimeUtil.belongTime(startTime, endTime)) {
                // 不在促销时段内，按原价计算
                mOrderMoney += DoubleMathUtil.mul(mul, 1);
                bean.setEachMoney(bean.getPM_UnitPrice());
                bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
            } else {

                //商品价格营销
                if (bean.getPM_ActiveType() != null) {
                    if (bean.getPM_SpecialOfferMoney() > -1) {
                        if (bean.getPM_ActiveType() != null && bean.getPM_ActiveType().equals("10")) {
                            // Type "10" is a flat special price per unit. Special 6 with Num 3
                            // adds 18.
                            mOrderMoney += DoubleMathUtil.mul(bean.getPM_SpecialOfferMoney(), bean.getNum());
                            bean.setEachMoney(bean.getPM_SpecialOfferMoney());
                            bean.setZHMoney(bean.getPM_SpecialOfferMoney() * bean.getNum());
                        }
                        // Alternating promotion: even indices (0, 2, 4...) pay the unit price and
                        // odd indices pay the special price. Example: Num 3, unit 10, special 6
                        // gives 10 + 6 + 10 = 26, the line's ZHMoney; EachMoney is its average.
                        if (bean.getPM_ActiveType() != null && bean.getPM_ActiveType().equals("20")) {
                            // 每两件中第二件按特价计算
                            double line = 0;
                            for (int j = 0; j < bean.getNum(); j++) {
                                if (j % 2 == 0) {
                                    line += DoubleMathUtil.mul(bean.getPM_UnitPrice(), 1);
                                } else {
                                    line += DoubleMathUtil.mul(bean.getPM_SpecialOfferMoney(), 1);
                                }
                            }
                            mOrderMoney += line;
                            bean.setEachMoney(line / bean.getNum());
                            bean.setZHMoney(line);
                        }
                    } else if (tejiaPercent < 1 && tejiaPercent > 0) {
                        // compareTandD picks the rate to apply. A result of 0 means no discount
                        // applies.
                        percent = compareTandD(zuidiPercent, tejiaPercent);
                        if (percent == 0) {
                            mOrderMoney += DoubleMathUtil.mul(mul, 1);
                            bean.setEachMoney(bean.getPM_UnitPrice());
                            bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
                        } else {
//                            商品折扣营销
                            if (bean.getPM_ActiveType() != null && bean.getPM_ActiveType().equals("11")) {
                                // 按照折扣价计算
                                mOrderMoney += DoubleMathUtil.mul(mul, percent);

                                bean.setEachMoney(bean.getPM_UnitPrice() * percent);
                                bean.setZHMoney(bean.getPM_UnitPrice() * percent * bean.getNum());
                            }

                            // 每两件中第二件按折扣价计算
                            if (bean.getPM_ActiveType() != null && bean.getPM_ActiveType().equals("21")) {
                                // Type "21" alternates full and discounted units. Unit 10, rate
                                // 0.8 and Num 3 give 10 + 8 + 10 = 28, and EachMoney is 28 / 3.
                                double line = 0;
                                for (int j = 0; j < bean.getNum(); j++) {
                                    if (j % 2 == 0) {
                                        line += DoubleMathUtil.mul(bean.getPM_UnitPrice(), 1);
                                    } else {
                                        line += DoubleMathUtil.mul(bean.getPM_UnitPrice(), percent);
                                    }
                                }
                                mOrderMoney += line;
                                bean.setEachMoney(line / bean.getNum());
                                bean.setZHMoney(line);
                            }


                        }
                    } else {
                        mOrderMoney += DoubleMathUtil.mul(mul, 1);
                        bean.setEachMoney(bean.getPM_UnitPrice());
                        bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
                    }
                } else if (bean.getPM_SpecialOfferMoney() > -1) {
                    mOrderMoney += DoubleMathUtil.mul(bean.getPM_SpecialOfferMoney(), bean.getNum());
                    bean.setEachMoney(bean.getPM_SpecialOfferMoney());
                    bean.setZHMoney(bean.getPM_SpecialOfferMoney() * bean.getNum());
                } else if (tejiaPercent < 1 && tejiaPercent > 0) {
                    percent = compareTandD(zuidiPercent, tejiaPercent);
                    if (percent == 0) {
                        mOrderMoney += DoubleMathUtil.mul(mul, 1);
                        bean.setEachMoney(bean.getPM_UnitPrice());
                        bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
                    } else {
                        mOrderMoney += DoubleMathUtil.mul(mul, percent);
                        bean.setEachMoney(bean.getPM_UnitPrice() * percent);
                        bean.setZHMoney(bean.getPM_UnitPrice() * percent * bean.getNum());
                    }
                } else {
                    mOrderMoney += DoubleMathUtil.mul(mul, 1);
                    bean.setEachMoney(bean.getPM_UnitPrice());
                    bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
                }
            }
            // The displayed total mirrors the order money, and points are always 0 here.
            mTotalMoney = mOrderMoney;
            mPoint = 0.00;
        }

        // Badge margin: above 99 the end margin becomes 0 to fit the wider text. For example, 120
        // sets margin 0, and a later drop to 80 restores 12 once.
        if (mGoodsNum > 99) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvHaveChossed.getLayoutParams();
            layoutParams.setMarginEnd(0);
            mTvHaveChossed.setLayoutParams(layoutParams);
            mBeforeNum = mGoodsNum;
        } else if (mGoodsNum < 100) {
            if (mBeforeNum > 99) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvHaveChossed.getLayoutParams();
                layoutParams.setMarginEnd(12);
                mTvHaveChossed.setLayoutParams(layoutParams);
                mBeforeNum = 0;
            }
        }
        mTvHaveChossed.setText("" + mGoodsNum);
        // Formatted by Decima2KeeplUtil before being shown.
        mTvTotalMoney.setText(Decima2KeeplUtil.stringToDecimal("" + mTotalMoney));
        if (mHaveChoosedGoodList.size() <= 0) {
            if (type != null && type.equals("SPXF")) {

                guadan.setText("取单");
                guadan.setVisibility(View.VISIBLE);
            }
        } else {
            guadan.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 商品添加的动画
     */
    private void setAddGoodsAnimation(View view) {
        //  起始的位置
        int[] start_location = new int[2];
        // Both positions are window coordinates, so the flying dot can move across layouts.
        view.getLocationInWindow(start_location);
        // 结束的位置
        int[] end_location = new int[2];
        mTvHaveChossed.getLocationInWindow(end_location);
        // 创建view
        GoodsView goods = new GoodsView(this);
        // 设置起始点
        goods.setCircleStartPoint(start_location[0], start_location[1]);
        // Uses the badge's measured width so the end point lands on its center.
        mShoppingCartWidth = mTvHaveChossed.getMeasuredWidth();
        // 结束位置 为购物车的正中心
        goods.setCircleEndPoint(end_location[0] + (mShoppingCartWidth / 2), end_location[1]);
        // Added to the decor view so the dot is drawn above the whole layout.
        mViewGroup.addView(goods);
        goods.startAnimation();
    }

    /**
     * 生成单据编号
     */
    private void getOrderCode() {
        // "HYCC" orders get the "CC" prefix; all other types get "SP".
        if (type != null && type.equals("HYCC")) {
            mOrderNum = CreateOrder.createOrder("CC");
        } else {
            mOrderNum = CreateOrder.createOrder("SP");
        }

    }

    //实现pop的消失事件
    @Override
    public void onDismiss() {
        // Restores full window alpha after a popup has dimmed it.
        YSLUtils.setBackgroundAlpha(1.0f, this);
    }

    @Override
    protected void searchContent(String result) {
        // The filter is set only while getMealData builds this one request, and then both the
        // field and the text box are cleared. The three-argument overload skips the charge-list
        // fetch.
        mEtSearchCondition.setText(result);
        mSearchCondition = result;
        getMealData(1, 20, false);
        mSearchCondition = "";
        mEtSearchCondition.setText("");
    }

    /*得到商品信息*/
    private void getMealData(int page, int rows, boolean aninmate) {
        // DataType is 10 for "HYCC" and 2 otherwise. The sort order comes from
        // MyApplication.goodsPx. The result comes back to mView through getComboSuccess or
        // getCombofail.
        RequestParams BtnConsumeSub = new RequestParams();
        if (type != null && type.equals("HYCC")) {
            BtnConsumeSub.put("DataType", 10);
        } else {
            BtnConsumeSub.put("DataType", 2);
        }
        BtnConsumeSub.put("pageIndex", page);
        BtnConsumeSub.put("pageSize", rows);
        BtnConsumeSub.put("showGroupPro", "0");
        BtnConsumeSub.put("PT_GID", mTypeGid);
        BtnConsumeSub.put("PM_CodeOrNameOrSimpleCode", mSearchCondition);
        BtnConsumeSub.put("SortType", MyApplication.goodsPx);
        mPresenter.getcombo(BtnConsumeSub, aninmate);
    }

    /**
     * Besides the goods page, this also fetches the card charge list when page 1 is requested. The
     * three-argument overload alone, used by searches, does not.
     */
    private void getMealData(int page, int rows) {
        // The true flag asks the presenter for its loading animation.
        getMealData(page, rows, true);
        if (page == 1) {
            getQueryChargeAccountList();
        }
    }

    /*得到余额充次信息*/
    private void getQueryChargeAccountList() {
        // Card is mTypeGid, which holds the member's card number only after group 1 is chosen.
        RequestParams params = new RequestParams();
        params.put("Card", mTypeGid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ChargeListBean chargeListBean = CommonFun.JsonToObj(responseString, ChargeListBean.class);
                // The charge response can arrive before the first goods page, so the list is
                // created if missing.
                if (mGoodsList == null) {
                    mGoodsList = new ArrayList<>();
                }
                // Each charge entry becomes a row. Its SG_Name makes click() enforce the
                // remaining-times limits.
                for (int a = 0; a < chargeListBean.getData().size(); a++) {
                    GoodsCheckResponseByType.DataBean.DataListBean dataBean = new GoodsCheckResponseByType.DataBean.DataListBean();
                    dataBean.setGID(chargeListBean.getData().get(a).getGID());
                    dataBean.setMCA_InitTimes(chargeListBean.getData().get(a).getMCA_InitTimes());
                    dataBean.setMCA_OverTime(chargeListBean.getData().get(a).getMCA_OverTime());
                    dataBean.setMCA_TotalCharge(chargeListBean.getData().get(a).getMCA_TotalCharge());

                    dataBean.setMCA_HowMany(chargeListBean.getData().get(a).getMCA_HowMany());
                    dataBean.setSG_GID(chargeListBean.getData().get(a).getSG_GID());
                    dataBean.setSG_Name(chargeListBean.getData().get(a).getSG_Name());
                    dataBean.setSGC_ClasName(chargeListBean.getData().get(a).getSGC_ClasName());
                    dataBean.setSG_Code(chargeListBean.getData().get(a).getSG_Code());
                    dataBean.setSG_Price(chargeListBean.getData().get(a).getSG_Price());
                    dataBean.setPM_BigImg(chargeListBean.getData().get(a).getPM_BigImg());
                    dataBean.setWR_GID(chargeListBean.getData().get(a).getWR_GID());
                    dataBean.setWR_Name(chargeListBean.getData().get(a).getWR_Name());
                    dataBean.setVIP_GID(chargeListBean.getData().get(a).getVIP_GID());
                    dataBean.setRegularResiduals(chargeListBean.getData().get(a).getRegularResiduals());
                    // Marked as a service so the zero-stock check in click() never refuses it.
                    dataBean.setPM_IsService(1);
                    mGoodsList.add(dataBean);
                }
                setRightAdapter();
            }

            @Override
            public void onFailure(String msg) {

            }
        };
        // Shows "加载中..." while the request runs.
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.CHARGELIST, params, callBack);
    }


    /*获取商品规格*/
    private void getSpecifications() {
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ResultManyModelBean bean = CommonFun.JsonToObj(responseString, ResultManyModelBean.class);
                // Kept for composeManyGoods. A failed request leaves it null.
                mModelList = bean.getData();
            }

            @Override
            public void onFailure(String msg) {
                CommonLogUtils.d("onFailure===random:" + msg);
            }
        });
    }

    @Override
    public void manyNormsClick(int position) {

        // Single-spec goods have nothing to choose, so the call returns at once.
        if (mGoodsList.get(position).getGroupCount() <= 1) {
            return;
        }
        manyGoodsData(mGoodsList.get(position));

    }

    /*得到商品绑定规格信息*/
    private void manyGoodsData(GoodsCheckResponseByType.DataBean.DataListBean data) {
        CommonLogUtils.d("获取商品多规格列表信息=======manyGoodsData======random:");
        // Remembered so the spec popup knows which goods row started it.
        mManyFlagData = data;
        RequestParams params = new RequestParams();
        params.put("GroupGID", data.getPM_GroupGID());
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GROUPGOODSLIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ResultShopBean bean = CommonFun.JsonToObj(responseString, com.calvalio.android.yunpu.goods.consume.bean.ResultShopBean.class);
                // The popup opens only when the group has at least one goods entry.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    composeManyGoods(bean);
                }
            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /*多规格选取*/
    private void composeManyGoods(ResultShopBean resultShopBean) {
        mSelectGoodsData = resultShopBean.getData();
        // Every spec starts unchecked and disabled, so enable flags from an earlier popup do not
        // carry over.
        for (int i = 0; mModelList != null && i < mModelList.size(); i++) {
            mModelList.get(i).setChecked(false);
            mModelList.get(i).setEnable(false);
        }
        // A spec is enabled when its PM_Properties appears in the PM_Modle list of any goods in
        // the group.
        for (int i = 0, k = resultShopBean.getData().size(); i < k; i++) {
            ShopEntity shopData = resultShopBean.getData().get(i);
            if (shopData.getPM_Modle() != null && !shopData.getPM_Modle().equals("")) {
                List<String> list = DateUtil.getStringForlist(shopData.getPM_Modle());
                for (int j = 0; j < list.size(); j++) {
                    for (int t = 0; mModelList != null && t < mModelList.size(); t++) {
                        GoodsModelBean modelBean = mModelList.get(t);
                        if (list.get(j).equals(modelBean.getPM_Properties())) {
                            modelBean.setEnable(true);
                        }
                    }
                }
            }
        }
        mManyModelList.clear();
        /*组装规格的弹框数据*/
        if (mModelList != null && mModelList.size() > 1) {
            for (int i = 0; i < mModelList.size(); i++) {
                if (mModelList.get(i).getPM_Type() == 0) {
                    List<GoodsModelBean> singleList = new ArrayList<>();
                    singleList.add(mModelList.get(i));
                    mManyModelList.add(singleList);
                }
            }
            for (int i = 0; i < mModelList.size(); i++) {
                for (int j = 0; j < mManyModelList.size(); j++) {
                    if (mManyModelList.get(j).get(0).getPM_Name().equals(mModelList.get(i).getPM_Name())) {
                        mManyModelList.get(j).add(mModelList.get(i));
                    }
                }
            }
        }
        // The popup is anchored to the submit button, and its callback reprices the cart.
        new ManyShopPopup(this, mBtnSubmit, mManyModelList, mSelectGoodsData, mManyFlagData, mIsZeroSale, new ManyShopPopup.OnShopClickEvent() {
            @Override
            public void OnShopClickEvent() {
                countGoodsNum();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is null only after the instance that created it has been destroyed. The button
        // then keeps its current state.
        if (mHaveChoosedGoodList == null) {
        } else {

            if (MyApplication.isQcmrZyb) {
                guadan.setVisibility(View.INVISIBLE);
            } else {
                if (mHaveChoosedGoodList.size() <= 0) {
                    if (type != null && type.equals("SPXF")) {

                        guadan.setText("取单");
                        guadan.setVisibility(View.VISIBLE);
                    }
                } else {
                    guadan.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    private void checkMemberInfo(String cardNo) {
        // Uses its own client with a persistent cookie store, separate from mClient.
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        client.setCookieStore(myCookieStore);
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 20);
        // Searches by card number. The other filters are sent empty, and the store GID and member
        // sort order are added.
        params.put("CardOrNameOrCellPhoneOrFace", cardNo);
        params.put("VIP_State", "");
        params.put("VIP_Label", "");
        params.put("DayType", "");
        params.put("VG_GID", "");
        params.put("VIP_IsForver", "");
        params.put("SM_GID", mSmGid);
        params.put("VIP_SortType", MyApplication.memberPx);
        MyTextHttpResponseHandler myhttpHander = new MyTextHttpResponseHandler() {

            @Override
            public void onSuccess(String responseString, Gson gson) {
                mAllMemberListBean = CommonFun.JsonToObj(responseString, AllMemberListBean.class);
                // Only the first match is used. It replaces vipdetail and redraws the header with
                // the same rules as initView.
                if (mAllMemberListBean != null && mAllMemberListBean.getData().getDataList().size() > 0) {
                    vipdetail = mAllMemberListBean.getData().getDataList().get(0);
                    if (vipdetail != null && vipdetail.getVIP_Name() != null && !vipdetail.getVIP_Name().isEmpty()) {
                        mUsername.setText(vipdetail.getVIP_Name());
                    } else {
                        mUsername.setText("姓名未设置");
                    }
                    if (vipdetail != null) {


                        tv_kyye.setText(vipdetail.getMA_AvailableBalance() + "");
                        tv_kyjf.setText(vipdetail.getMA_AvailableIntegral() + "");
                        tv_sycs.setText(vipdetail.getMCA_HowMany() + "");
                        if (vipdetail.getVIP_Sex() == 0) {
                            sEx.setImageResource(R.mipmap.sex_nan);
                            tv_sex.setText("男士");
                        } else if (vipdetail.getVIP_Sex() == 1) {
                            sEx.setImageResource(R.mipmap.sex_nv);
                            tv_sex.setText("女士");
                        } else if (vipdetail.getVIP_Sex() == 2) {
                            sEx.setImageResource(R.mipmap.sex_wei);
                            tv_sex.setText("保密");
                        }
                        tv_dj.setText(vipdetail.getVG_Name());
                        if (!DataUtils.isOverTime(vipdetail.getVIP_Overdue())) {
                            tv_zt.setText("状态:过期");
                        } else if (vipdetail.getVIP_State() == 0) {
                            tv_zt.setText("状态:正常");
                        } else if (vipdetail.getVIP_State() == 1) {
                            tv_zt.setText("状态:锁定");
                        } else if (vipdetail.getVIP_State() == 2) {
                            tv_zt.setText("状态:挂失");
                        }
                        if (vipdetail.getVIP_HeadImg() != null) {
                            if (vipdetail.getVIP_HeadImg().contains("http")) {
                                Glide.with(getApplicationContext()).load(Uri.parse(vipdetail.getVIP_HeadImg())).into(mheadImg);
                            } else {
                                HttpAPI.API();
                                Glide.with(getApplicationContext()).load(Uri.parse(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + vipdetail.getVIP_HeadImg())).into(mheadImg);
                            }
                        }
                        tv_cph.setText(vipdetail.getVIP_NumberPlate());
                        mUserno.setText(vipdetail.getVIP_CellPhone());


                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

        };
        HttpAPI.API();
        // The response updates views in myhttpHander. A failure changes nothing.
        client.post(HttpAPI.HttpAPIOfficial.VIPLIST, params, myhttpHander);
    }


    /**
     * A rate of exactly 1 counts as no discount (0). The result is the other rate when one is 0,
     * otherwise the larger of the two. For example, 0.9 and 0.8 give 0.9, 1 and 0.7 give 0.7, and
     * 1 and 1 give 0, which the caller treats as full price.
     */
    private double compareTandD(double pm, double sp) {
        if (pm == 1) {
            pm = 0;
        }
        if (sp == 1) {
            sp = 0;
        }
        if (pm == 0) {
            return sp;
        } else if (pm != 0 && sp == 0) {
            return pm;
        } else {
            if (sp >= pm) return sp;
            else return pm;
        }
    }

}
