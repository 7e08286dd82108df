/*
 * Builds and runs the filter screen for return records. It fills the payment, device, order-state
 * and store choices, restores some earlier choices from a SaveScreenStateUtil store, and hands
 * every chosen filter back to its caller. onCreate runs initView, initVariable and setListener in
 * that order, and the order matters: initVariable ticks radio buttons before the group listeners
 * exist, so it must set IdentifyingState itself. The store list arrives later from an HTTP call,
 * and the store adapter reports taps back through storeItemChecked. Confirm writes part of the
 * filters to the state store and all of them into a result Intent with code 666; clean wipes both
 * the store and the form.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.manager.adapter.VipStoreAdapter;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;
import com.calvalio.android.yunpu.myview.HorizontalRadioGroupView;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.HelperCommon;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own VipStoreAdapter listener, so store taps land in storeItemChecked and change
 * mVipStoreList, the same list that HelperCommon.vipStore later reads on confirm.
 */
public class ReturnRecordScreenfActivity extends BaseActivity implements VipStoreAdapter.StoreItemListener{
    private RecyclerView mRecyclerView ;
    private ImageView mIvScan ;
    private EditText mEtByMember ;
    private EditText mEtByOrder ;
    private EditText et_search_by_spxx;
    private EditText et_jine_dayu;
    private EditText et_jine_xiaoyu;
    private EditText et_search_bzxx;
    private EditText et_search_tcyg;
    private EditText etopreat ;
    private TextView mEtDaYu ;
    private TextView mEtXiaoYu ;
    private LinearLayout layout ;
    private String vipCard;
    private Dialog dateDialog ;
    private SaveScreenStateUtil mStateUtil ;
    /**
     * Name of the SaveScreenStateUtil store. Clean empties it and confirm refills it, so the saved
     * filters outlive this screen.
     */
    private final String mFileName = "GO_data";
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    /**
     * Code of the chosen payment option. "" stands for the 全部 entry and is what clean and a
     * missing saved value fall back to.
     */
    private String mPayWayCode = "";
    private String mDeviceType = "";
    private String mStoreGid ;
    private HorizontalRadioGroupView deviceHorizontalRadioGroupView ;
    private HorizontalRadioGroupView horizontalRadioGroupView ;
    private VipStoreAdapter mStoreAdapter ;
    /**
     * Starts empty and is replaced by the HTTP result, so clean and confirm work on an empty list
     * until the shop list arrives.
     */
    private List<ConditionBean> mVipStoreList = new ArrayList<>();
    /**
     * Label/code pairs shown in the payment radio row. After loadSwitch the first pair always has
     * code "" for 全部.
     */
    private final List<Pair<String,String>> payContent = new ArrayList<>();
    private final List<Pair<String,String>> deviceContent = new ArrayList<>();
    /**
     * Index of the store that matched mStoreGid, handed to the adapter. It stays 0 when no store
     * matches.
     */
    private int pos=0;
    private RadioGroup rg_dingdan,rg_dingdan2;
    private RadioButton rb_dd_qb,rb_dd_ywc,rb_dd_ywcgz,rb_dd_bfth,rb_dd_qbth;
    /**
     * Order-state code sent to the caller: "" for all, or "99", "9", "11" or "12" according to the
     * ticked button. The two group listeners keep it in step.
     */
    private String IdentifyingState ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_record_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mStateUtil = new SaveScreenStateUtil(this, mFileName);
        // Non-null only when the caller passed a card, in which case initView hides the block held
        // in layout.
        vipCard = getIntent().getStringExtra("vipcard");
        initView() ;
        initVariable() ;
        setListener() ;

    }
    private void initView() {
        mRecyclerView = findViewById(R.id.rv_recharge_money_store) ;
        mIvScan = findViewById(R.id.iv_report_screen_scan) ;
        mEtByMember = findViewById(R.id.et_report_screen_search);
        mEtByOrder = findViewById(R.id.et_search_by_order);
        mEtXiaoYu = findViewById(R.id.et_consume_xiaoyu) ;
        et_search_by_spxx = findViewById(R.id.et_search_by_spxx);//商品信息
        et_jine_dayu = findViewById(R.id.et_jine_dayu);//金额大于
        et_jine_xiaoyu = findViewById(R.id.et_jine_xiaoyu);//小于
        et_search_bzxx = findViewById(R.id.et_search_bzxx);//备注信息
        et_search_tcyg = findViewById(R.id.et_search_tcyg);//提成员工
        etopreat = findViewById(R.id.et_search_by_opreat) ;
        mEtDaYu = findViewById(R.id.et_consume_dayu) ;
        //开单状态判断
        rb_dd_qb = findViewById(R.id.rb_dd_qb);//全部
        rb_dd_ywc = findViewById(R.id.rb_dd_ywc);//已完成
        rb_dd_ywcgz = findViewById(R.id.rb_dd_ywcgz);//已完成挂账
        rb_dd_bfth = findViewById(R.id.rb_dd_bfth);//部分退货
        rb_dd_qbth = findViewById(R.id.rb_dd_qbth);//全部退货
        horizontalRadioGroupView = findViewById(R.id.rb_radio_view) ;
        deviceHorizontalRadioGroupView = findViewById(R.id.rg_device) ;
        rg_dingdan = findViewById(R.id.rg_dingdan);
        rg_dingdan2 = findViewById(R.id.rg_dingdan2);
        layout = findViewById(R.id.l_yout);
        if (vipCard != null){
            layout.setVisibility(View.GONE);
        }
        // Lays the store chips out four per row.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
    }


    /**
     * Rebuilds payContent from the cached system switch list. Each entry whose SS_Code is one of
     * the listed codes and whose SS_State is 1 adds one refund option. Options follow the order of
     * the cached list, not the order of the checks below, and a missing or empty cache leaves only
     * 全部. Clearing first lets the method run again without doubling the entries.
     */
    private void loadSwitch() {
        payContent.clear();
        payContent.add(new Pair<>("全部", ""));
        mSwitchEntity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");//存储付款方式
          if (mSwitchEntity != null && !mSwitchEntity.isEmpty()) {
              for (int i = 0; i < mSwitchEntity.size(); i++) {
                  if ("101".equals(mSwitchEntity.get(i).getSS_Code())) {
                      // Any state other than 1 leaves the option out. For example, code 105 with
                      // state 0 hides the 微信退款 choice.
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("现金退款", "XJZF"));
                  }
                  if ("102".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("余额退款", "YEZF"));
                  }
                  if ("107".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("积分退款", "JFZF"));
                  }
                  if ("103".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("银联退款", "YLZF"));
                  }
                  if ("106".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("支付宝退款", "ZFB_JZ"));
                  }
                  if ("105".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("微信退款", "WX_JZ"));
                  }
                  if ("111".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("扫码退款", "SMZF"));
                  }
                  if ("113".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("其他退款", "QTZF"));
                  }
                  if ("114".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("美团券退款", "MTJ_JZ"));
                  }
                  if ("115".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("大众券退款", "DZJ_JZ"));
                  }
                  if ("116".equals(mSwitchEntity.get(i).getSS_Code())) {
                      if (mSwitchEntity.get(i).getSS_State() == 1)
                          payContent.add(new Pair<>("代金券退款", "DJJ_JZ"));
                  }
              }
          }
      }

    /**
     * Fixed device filter. The code strings go to the caller as they are, and "" means every
     * device.
     */
    private void loadDevice() {
        deviceContent.clear();
        deviceContent.add(new Pair<>("全部", ""));
        deviceContent.add(new Pair<>("安卓app", "6"));
        deviceContent.add(new Pair<>("苹果app", "7"));
        deviceContent.add(new Pair<>("Android收银", "5"));
        deviceContent.add(new Pair<>("Windows收银", "14"));
    }

    /**
     * Sets the form to its defaults, then overlays values saved by an earlier confirm. Only order,
     * operator, date range, payment, device and order state are restored; the member, goods,
     * amount, remark and staff fields always start empty. The store comes from the Intent's Store
     * extra rather than from the saved state.
     */
    private void initVariable() {
        // Default is 全部; a restored state below may replace it.
        rb_dd_qb.setChecked(true);
        IdentifyingState = "";
        loadSwitch();
        loadDevice();
        String order = mStateUtil.get("Order", null);
        String opreat = mStateUtil.get("Opreat", null) ;
        String big = mStateUtil.get("Big", null) ;
        String small = mStateUtil.get("Small", null) ;
        String pay = mStateUtil.get("Pay", null) ;
        String device = mStateUtil.get("Device", null) ;
        String identifyingState = mStateUtil.get("IdentifyingState", null);
        mStoreGid = getIntent().getStringExtra("Store");
        if (order != null) {
            mEtByOrder.setText(order);
        }
        if (opreat != null) {
            etopreat.setText(opreat);
        }
        if (big != null) {
            mEtDaYu.setText(big);
        }
        if (small != null) {
            mEtXiaoYu.setText(small);
        }
        // A null saved code and an empty one both map to "", the 全部 entry.
        if (!TextUtils.isEmpty(pay)) {
            mPayWayCode = pay;
        } else {
            mPayWayCode = "";
        }

        // Shows payContent with the restored code preselected. The callback keeps mPayWayCode in
        // step with later taps.
        horizontalRadioGroupView.updateRadioView(payContent, mPayWayCode, new HorizontalRadioGroupView.CheckDataCallBack() {
            @Override
            public void handlerCheckedData(String content) {
                mPayWayCode = content;
            }
        });

        if (!TextUtils.isEmpty(device)) {
            mDeviceType = device;
        } else {
            mDeviceType = "";
        }

        // Same pattern as the payment row: the restored device code is preselected and the
        // callback tracks later taps.
        deviceHorizontalRadioGroupView.updateRadioView(deviceContent, mDeviceType, new HorizontalRadioGroupView.CheckDataCallBack() {
            @Override
            public void handlerCheckedData(String content) {
                mDeviceType = content;
            }
        });

        // No listeners are attached yet, so each case sets IdentifyingState by hand. rb_dd_qbth is
        // handled by rg_dingdan2, apart from rb_dd_qb, so case 12 must untick rb_dd_qb itself. The
        // other three share rg_dingdan with rb_dd_qb. An unknown saved code leaves 全部 ticked and
        // the state empty.
        if (identifyingState != null && !identifyingState.equals("")) {
            switch (identifyingState) {
                case "12":
                    rb_dd_qbth.setChecked(true);
                    rb_dd_qb.setChecked(false);
                    IdentifyingState = "12";
                    break;
                case "11":
                    rb_dd_bfth.setChecked(true);
                    IdentifyingState = "11";
                    break;
                case "9":
                    rb_dd_ywcgz.setChecked(true);
                    IdentifyingState = "9";
                    break;
                case "99":
                    rb_dd_ywc.setChecked(true);
                    IdentifyingState = "99";
                    break;
            }
        }

        // Runs last because the shop list is fetched asynchronously and its reply reads the
        // mStoreGid set above.
        setStoreLabel() ;
    }

    /**
     * Posts to the shop list API. On success the reply becomes mVipStoreList, the first store
     * whose GID equals mStoreGid is ticked, and its index goes to a new adapter. A null mStoreGid
     * or no match ticks nothing and leaves pos at its old value. On failure nothing happens: the
     * grid stays empty and mStoreAdapter stays null, which the later null checks allow for.
     */
    private void setStoreLabel(){
        String url = HttpAPI.API().GET_SHOP_LIST;
        HttpHelper.post(this, url, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mVipStoreList = HelperCommon.getAuthorityShopList(ReturnRecordScreenfActivity.this,responseString);
                // 在Store选中上次点击门店
                for(int i=0;i<mVipStoreList.size();i++){
                    if(mVipStoreList.get(i).getGID().equals(mStoreGid)){
                        mVipStoreList.get(i).setChecked(true) ;
                        pos=i;
                        break ;
                    }
                }
                mStoreAdapter = new VipStoreAdapter(ReturnRecordScreenfActivity.this,mVipStoreList,ReturnRecordScreenfActivity.this,true,pos) ;
                mRecyclerView.setAdapter(mStoreAdapter) ;

            }

            @Override
            public void onFailure(String exceptionString) {
            }
        });
    }

    /**
     * Opens a date picker preset from list, which is read by index 0, 1 and 2; each value is
     * lowered by one before it goes to the builder, and a shorter list throws. flags picks which
     * field the picked date is checked against: 0 for mEtDaYu, 1 for mEtXiaoYu.
     */
    private void showDateDialog(List<Integer> list, final TextView mTextView, final int flags){
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) throws ParseException {
                // Writes year-month-day with month and day padded to two digits. Month 3 becomes
                // "03"; month 11 stays "11".
                mTextView.setText(date[0] + "-" + (date[1]>9?date[1]:"0"+date[1]) + "-" + (date[2]>9?date[2]:"0"+date[2]));
                if(flags == 0){//大于开始时间
                    // Reads the field just written, so the check sees the new date. Its return
                    // value is not used here.
                    DateTimeUtil.isCurTime(ReturnRecordScreenfActivity.this,mEtDaYu.getText().toString());
                } else if(flags == 1){//小于结束时间
                    DateTimeUtil.isCurTime(ReturnRecordScreenfActivity.this,mEtXiaoYu.getText().toString());
                }
            }

            @Override
            public void onCancel() {

            }
        });
        builder.setSelectYear(list.get(0) - 1);
        builder.setSelectMonth(list.get(1) - 1);
        builder.setSelectDay(list.get(2) - 1);

        // The dialog is kept in dateDialog, and each call replaces the previous reference.
        dateDialog = builder.create();
        dateDialog.show();
    }


    private void setListener() {
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReturnRecordScreenfActivity.this.finish();
            }
        });

        mEtDaYu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getText().toString() is never null, so only the empty test decides. An empty
                // field opens the picker at today's date from DateTimeUtil.getNowDate; otherwise
                // it opens at the date already shown.
                if(mEtDaYu.getText().toString()!= null && !mEtDaYu.getText().toString().equals("")){
                    showDateDialog(DateUtil.getDateForString(mEtDaYu.getText().toString()), mEtDaYu,0);
                }else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mEtDaYu,0);

                }
            }
        });

        mEtXiaoYu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mEtXiaoYu.getText().toString()!= null && !mEtXiaoYu.getText().toString().equals("")){
                    showDateDialog(DateUtil.getDateForString(mEtXiaoYu.getText().toString()), mEtXiaoYu,1);
                }else {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), mEtXiaoYu,1);

                }
            }
        });

        // Clean wipes the saved state and resets every field, radio row and order group to 全部.
        // Checking rb_dd_qb fires rg_dingdan's listener, which also clears rg_dingdan2 and empties
        // IdentifyingState.
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStateUtil.clean() ;
                mPayWayCode = "" ;
                mDeviceType = "";
                IdentifyingState = "";
                mEtByMember.setText("");
                mEtByOrder.setText("");
                mEtDaYu.setText("");
                mEtXiaoYu.setText("");
                etopreat.setText("");
                et_search_tcyg.setText("");
                et_search_bzxx.setText("");
                et_search_by_spxx.setText("");
                et_jine_dayu.setText("");
                et_jine_xiaoyu.setText("");
                // Both rows are redrawn with "" selected, the code of their 全部 entry.
                deviceHorizontalRadioGroupView.updateRadioView(deviceContent, "", null);
                horizontalRadioGroupView.updateRadioView(payContent, "", null);
                rg_dingdan.check(rb_dd_qb.getId());
                rg_dingdan2.clearCheck();
                // Each pass unticks one store and then reticks the first, so after the loop only
                // index 0 stays ticked. With an empty list the loop never reaches get(0).
                for (int i = 0; i < mVipStoreList.size(); i++) {
                    mVipStoreList.get(i).setChecked(false);
                    mVipStoreList.get(0).setChecked(true);
                    if (mStoreAdapter != null) {
                        mStoreAdapter.notifyDataSetChanged();
                    }
                }

            }
        });

        // Confirm saves the filters that initVariable can restore, then sends all filters,
        // including the unsaved ones, back under fixed keys with result code 666 before closing.
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStateUtil.put("Order",mEtByOrder.getText().toString()) ;
                mStateUtil.put("Opreat",etopreat.getText().toString());
                mStateUtil.put("Big",mEtDaYu.getText().toString()) ;
                mStateUtil.put("Small",mEtXiaoYu.getText().toString()) ;
                mStateUtil.put("Pay",mPayWayCode) ;
                mStateUtil.put("Device",mDeviceType) ;
                mStateUtil.put("IdentifyingState",IdentifyingState);
                // The store value is built by HelperCommon.vipStore from the current ticks in
                // mVipStoreList. The same call feeds the Intent below.
                mStateUtil.put("Store",HelperCommon.vipStore(mVipStoreList)) ;

                Intent intent = new Intent() ;
                intent.putExtra("Name", mEtByMember.getText().toString());
                intent.putExtra("Order",mEtByOrder.getText().toString()) ;
                intent.putExtra("Big",mEtDaYu.getText().toString()) ;
                intent.putExtra("Small",mEtXiaoYu.getText().toString()) ;
                intent.putExtra("et_search_by_spxx",et_search_by_spxx.getText().toString()) ;//商品信息
                intent.putExtra("et_jine_dayu",et_jine_dayu.getText().toString()) ;//大于
                intent.putExtra("et_jine_xiaoyu",et_jine_xiaoyu.getText().toString()) ;//小于
                intent.putExtra("et_search_bzxx",et_search_bzxx.getText().toString()) ;//备注信息
                intent.putExtra("et_search_tcyg",et_search_tcyg.getText().toString()) ;//提成员工
                intent.putExtra("Pay",mPayWayCode) ;
                intent.putExtra("Device",mDeviceType) ;
                intent.putExtra("Opreat",etopreat.getText().toString());
                intent.putExtra("IdentifyingState",IdentifyingState);
                intent.putExtra("Store",HelperCommon.vipStore(mVipStoreList)) ;
                setResult(666,intent);

                ReturnRecordScreenfActivity.this.finish();
            }
        });

        // Each branch clears rg_dingdan2 so that only one order state is ticked across both
        // groups. clearCheck there fires rg_dingdan2's listener with -1, which matches nothing.
        // Checking an id that is already ticked does not fire again, so the two listeners never
        // loop.
        rg_dingdan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //部分退货和全部退货时不要选上面3个按钮
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_dd_qb.getId())//全部
                {
                    rg_dingdan2.clearCheck();
                    rg_dingdan.check(rb_dd_qb.getId());
                    IdentifyingState = "";
                }
                if (checkedId == rb_dd_ywc.getId()) {
                    rg_dingdan2.clearCheck();
                    rg_dingdan.check(rb_dd_ywc.getId());
                    IdentifyingState = "99";
                }
                if (checkedId == rb_dd_ywcgz.getId()) {
                    rg_dingdan2.clearCheck();
                    rg_dingdan.check(rb_dd_ywcgz.getId());
                    IdentifyingState = "9";
                }

                if(checkedId==rb_dd_bfth.getId())//部分退货
                {
                    rg_dingdan2.clearCheck();
                    rg_dingdan.check(rb_dd_bfth.getId());
                    IdentifyingState="11";
                }
            }
        });

        // Only rb_dd_qbth is handled here: it clears rg_dingdan, whose listener then gets -1 and
        // changes nothing, and it sets state 12.
        rg_dingdan2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_dd_qbth.getId()) {
                    rg_dingdan.clearCheck();
                    rg_dingdan2.check(rb_dd_qbth.getId());
                    IdentifyingState = "12";
                }
            }
        });
    }

    /**
     * Called by the store adapter. It unticks every store, then ticks the given one only when
     * isClick is true, so a false call leaves no store ticked. The adapter is refreshed only if it
     * already exists.
     */
    @Override
    public void storeItemChecked(ConditionBean store, boolean isClick) {
        for(int i=0;i<mVipStoreList.size();i++){
            mVipStoreList.get(i).setChecked(false) ;
        }
        if(isClick){
            store.setChecked(true) ;
        }
        if (mStoreAdapter != null){
            mStoreAdapter.notifyDataSetChanged();
        }
    }
}
