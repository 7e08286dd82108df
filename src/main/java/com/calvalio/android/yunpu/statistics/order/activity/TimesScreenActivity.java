/*
 * Lets the user set filters for an order-statistics list and returns them to the calling screen.
 * onCreate finds the views, then initVariable restores saved text fields, device type and order
 * state from SaveScreenStateUtil under mFileName and starts the shop-list request, and only after
 * that does setListener attach the handlers. Device and order-state picks are held in mDeviceType
 * and IdentifyingState. Store picks live as checked flags in mVipStoreList, which VipStoreAdapter
 * shares and reports back through storeItemChecked. Confirm saves some of the values and returns
 * all of them in the result Intent.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.calvalio.android.yunpu.utils.SaveScreenStateUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.HelperCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed to VipStoreAdapter as its StoreItemListener, so a tap on a store cell comes back to
 * storeItemChecked.
 */
public class TimesScreenActivity extends BaseActivity implements VipStoreAdapter.StoreItemListener {

  private EditText mEtMemberInfo;
  private EditText mEtOrderNo;
  private EditText mEtPhoneNo;
  private EditText mEtOperation;
  //商品信息
  private EditText et_search_by_spxx;
  private EditText et_search_bzxx;
  private EditText et_search_tcyg;
  private RecyclerView mRecyclerView;
  private LinearLayout layout;
  //Vip Stores
  private List<ConditionBean> mVipStoreList = new ArrayList<>();

  private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;

  private String mDeviceType;
  private String vipCard;
  /**
   * Order-state code. It stays null until a saved value or a radio change sets it, "" means the
   * all button, and "0", "1" or "2" mean the other three buttons.
   */
  private String IdentifyingState;
  /**
   * GID of the store to preselect. It comes from the launching Intent's "Store" extra, not from
   * the saved state.
   */
  private String mStoreGid;

  private VipStoreAdapter mStoreAdapter;
  //保存的筛选条件
  private SaveScreenStateUtil mStateUtil;

  private final String mFileName = "JC_data";

  private final List<Pair<String, String>> payContent = new ArrayList<>();
  /**
   * Label/code pairs for the device radio row; the second element of the chosen pair becomes
   * mDeviceType.
   */
  private final List<Pair<String, String>> deviceContent = new ArrayList<>();

  private RadioGroup rg_dingdan;
  private RadioButton rb_dd_qb, rb_dd_zc, rb_dd_cd, rb_dd_gz;

  private HorizontalRadioGroupView deviceHorizontalRadioGroupView;

  /**
   * Index of the preselected store handed to VipStoreAdapter; it stays 0 when no store GID
   * matches.
   */
  private int pos = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_times_screen);
    StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
    mStateUtil = new SaveScreenStateUtil(this, mFileName);
    // Read before initView, because initView hides the store row when a card number was passed.
    vipCard = getIntent().getStringExtra("vipcard");
    initView();
    initVariable();
    setListener();
  }

  private void loadDevice() {
    // Cleared first so that a repeated call doesn't append duplicate entries.
    deviceContent.clear();
    // The empty code for the all option matches the "" that mDeviceType gets when nothing was
    // saved or after clean.
    deviceContent.add(new Pair<>("全部", ""));
    deviceContent.add(new Pair<>("安卓app", "6"));
    deviceContent.add(new Pair<>("苹果app", "7"));
    deviceContent.add(new Pair<>("Android收银", "5"));
    deviceContent.add(new Pair<>("Windows收银", "14"));
  }

  /**
   * find view
   */
  private void initView() {
    mRecyclerView = findViewById(R.id.rv_recharge_money_store);
    mEtMemberInfo = findViewById(R.id.et_report_screen_search);
    mEtOrderNo = findViewById(R.id.et_search_by_order);
    mEtPhoneNo = findViewById(R.id.et_search_by_phone);
    mEtOperation = findViewById(R.id.et_search_by_operation);
    et_search_by_spxx = findViewById(R.id.et_search_by_spxx);
    et_search_bzxx = findViewById(R.id.et_search_bzxx);
    et_search_tcyg = findViewById(R.id.et_search_tcyg);
    rg_dingdan = findViewById(R.id.rg_dingdan);
    rb_dd_qb = findViewById(R.id.rb_dd_qb);
    rb_dd_zc = findViewById(R.id.rb_dd_zc);
    rb_dd_cd = findViewById(R.id.rb_dd_cd);
    rb_dd_gz = findViewById(R.id.rb_dd_gz);

    deviceHorizontalRadioGroupView = findViewById(R.id.rg_device);
    layout = findViewById(R.id.l_yout);
    if (vipCard != null) {
      //有会员卡号时隐藏门店筛选
      layout.setVisibility(View.GONE);
    }
    // Four columns, scrolling vertically, for the store cells.
    StaggeredGridLayoutManager layoutManager =
        new StaggeredGridLayoutManager(4,
            StaggeredGridLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
  }

  //取出保存的筛选条件放到控件
  private void initVariable() {
    // This runs before setListener registers the order-state listener, so this default and the
    // restored checks below don't set IdentifyingState through it; the switch sets it directly.
    rb_dd_qb.setChecked(true);
    loadDevice();
    String vip = mStateUtil.get("vip", null);
    String Order = mStateUtil.get("Order", null);
    String Phone = mStateUtil.get("Phone", null);
    String Operation = mStateUtil.get("Operation", null);
    String Device = mStateUtil.get("Device", null);
    String IS = mStateUtil.get("IdentifyingState", null);
    mStoreGid = getIntent().getStringExtra("Store");

    if (vip != null && !"".equals(vip)) {
      mEtMemberInfo.setText(vip);
    }
    if (Order != null && !"".equals(Order)) {
      mEtOrderNo.setText(Order);
    }
    if (Phone != null && !"".equals(Phone)) {
      mEtPhoneNo.setText(Phone);
    }
    if (Operation != null && !"".equals(Operation)) {
      mEtOperation.setText(Operation);
    }
    // A null or empty saved device becomes "", which selects the all option in the row.
    if (!TextUtils.isEmpty(Device)) {
      mDeviceType = Device;
    } else {
      mDeviceType = "";
    }

    // The callback keeps mDeviceType in step with each user pick in the device row.
    deviceHorizontalRadioGroupView.updateRadioView(deviceContent,
        mDeviceType, new HorizontalRadioGroupView.CheckDataCallBack() {
          @Override
          public void handlerCheckedData(String selectData) {
            mDeviceType = selectData;
          }
        });
    // Any saved value other than "0", "1" or "2" leaves the all button checked and
    // IdentifyingState null.
    if (IS != null && !IS.equals("")) {
      switch (IS) {
        case "0":
          rb_dd_zc.setChecked(true);
          IdentifyingState = "0";

          break;
        case "1":
          rb_dd_cd.setChecked(true);
          IdentifyingState = "1";
          break;
        case "2":
          rb_dd_gz.setChecked(true);
          IdentifyingState = "2";
          break;
      }
    }
    setStoreLabel();
  }

  /**
   * 设置门店列表
   */
  private void setStoreLabel() {
    HttpAPI.API();
    HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GET_SHOP_LIST, new CallBack() {

      @Override
      public void onSuccess(String success, Gson gson) {

        mVipStoreList = HelperCommon.getAuthorityShopList(TimesScreenActivity.this, success);
        // Checks the first store whose GID equals mStoreGid. For example, with stores A, B, C and
        // mStoreGid equal to C's GID, C is checked and pos becomes 2. A null mStoreGid matches
        // nothing, so pos stays 0.
        for (int i = 0; i < mVipStoreList.size(); i++) {
          if (mVipStoreList.get(i).getGID().equals(mStoreGid)) {
            mVipStoreList.get(i).setChecked(true);
            pos = i;
            break;
          }
        }
        //Adapter
        mStoreAdapter = new VipStoreAdapter(TimesScreenActivity.this, mVipStoreList,
            TimesScreenActivity.this, true, pos);
        mRecyclerView.setAdapter(mStoreAdapter);
      }

      // On failure no adapter is created, so mStoreAdapter stays null and the null checks in clean
      // and storeItemChecked skip the refresh.
      @Override
      public void onFailure(String result) {
      }
    });
  }

  /**
   * Back, confirm, clean and order state listeners
   */
  private void setListener() {
    findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // The fields et_search_by_spxx, et_search_bzxx and et_search_tcyg go into the result but are
    // not saved, so they start empty on the next open.
    findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //save data and return the result
        mStateUtil.put("vip", mEtMemberInfo.getText().toString());
        mStateUtil.put("Order", mEtOrderNo.getText().toString());
        mStateUtil.put("Phone", mEtPhoneNo.getText().toString());
        mStateUtil.put("Operation", mEtOperation.getText().toString());
        mStateUtil.put("Device", mDeviceType);
        mStateUtil.put("IdentifyingState", IdentifyingState);
        // The store value is built by HelperCommon.vipStore from the checked flags in
        // mVipStoreList, the same call as the result extra below.
        mStateUtil.put("Store", HelperCommon.vipStore(mVipStoreList));

        Intent intent = new Intent();
        intent.putExtra("device", mDeviceType);
        intent.putExtra("vip", mEtMemberInfo.getText().toString());
        intent.putExtra("order", mEtOrderNo.getText().toString());
        intent.putExtra("phone", mEtPhoneNo.getText().toString());
        intent.putExtra("operation", mEtOperation.getText().toString());
        intent.putExtra("et_search_by_spxx", et_search_by_spxx.getText().toString());
        intent.putExtra("IdentifyingState", IdentifyingState);
        intent.putExtra("Store", HelperCommon.vipStore(mVipStoreList));
        intent.putExtra("et_search_bzxx", et_search_bzxx.getText().toString());
        intent.putExtra("et_search_tcyg", et_search_tcyg.getText().toString());
        // The caller receives result code 777 with these extras.
        setResult(777, intent);
        finish();
      }
    });

    //Clean saved data and UI
    findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Wipes the saved filters too, so the next open also starts from the defaults.
        mStateUtil.clean();
        mEtMemberInfo.setText("");
        mEtOperation.setText("");
        mEtOrderNo.setText("");
        mEtPhoneNo.setText("");
        et_search_by_spxx.setText("");
        et_search_bzxx.setText("");
        et_search_tcyg.setText("");

        mDeviceType = "";
        // Redraws the device row with the empty-code all option as the current value, matching
        // mDeviceType set just above.
        deviceHorizontalRadioGroupView.updateRadioView(deviceContent,
            "", null);
        //重置订单状态
        rg_dingdan.check(rb_dd_qb.getId());

        // Unchecks every store and checks the first one. With an empty list the loop body never
        // runs, so index 0 is never read.
        for (int i = 0; i < mVipStoreList.size(); i++) {
          mVipStoreList.get(i).setChecked(false);
          mVipStoreList.get(0).setChecked(true);
          if (mStoreAdapter != null) {
            mStoreAdapter.notifyDataSetChanged();
          }
        }
      }
    });
    // Maps the checked button to IdentifyingState: all gives "", and the next three give "0", "1"
    // and "2", the same codes initVariable restores.
    rg_dingdan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == rb_dd_qb.getId()) {
          rg_dingdan.check(rb_dd_qb.getId());
          IdentifyingState = "";
        }
        if (id == rb_dd_zc.getId()) {
          rg_dingdan.check(rb_dd_zc.getId());
          IdentifyingState = "0";

        }
        if (id == rb_dd_cd.getId()) {
          rg_dingdan.check(rb_dd_cd.getId());
          IdentifyingState = "1";
        }
        if (id == rb_dd_gz.getId()) {
          rg_dingdan.check(rb_dd_gz.getId());
          IdentifyingState = "2";
        }

      }
    });
  }

  @Override
  public void storeItemChecked(ConditionBean entity, boolean isChecked) {
    // Clears every flag before checking the tapped entity, so at most one store stays selected;
    // unchecking a store leaves none checked.
    for (int i = 0; i < mVipStoreList.size(); i++) {
      mVipStoreList.get(i).setChecked(false);
    }
    if (isChecked) {
      entity.setChecked(true);
    }
    if (mStoreAdapter != null) {
      mStoreAdapter.notifyDataSetChanged();
    }
  }

}
