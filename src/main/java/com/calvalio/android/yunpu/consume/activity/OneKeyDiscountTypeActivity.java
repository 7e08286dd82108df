/*
 * Shows the current shop's discount entries that can apply to a purchase and returns the one the
 * user picks to the calling screen. onCreate takes the shop ID from the cached login object and
 * reads the amount, user_card, user_birthady and VG_GID extras from the launching Intent. It then
 * binds an adapter to mDataList and posts a request for the shop's list. The response handler
 * narrows the entries in passes: time window, VG_GID or shop, type and spending threshold, then
 * birthday rules. It works out each entry's saving for the amount, sorts by that saving and
 * refreshes the adapter. A tapped row, or a fresh bean from the save button, goes back under the
 * "type" extra with result code 1001.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.adapter.OneKeyDiscountTypeAdapter;
import com.calvalio.android.yunpu.consume.jsonbean.OneKeyDiscountTypeBean;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.DataUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 优惠券使用列表
 */
public class OneKeyDiscountTypeActivity extends BaseActivity {

    ListView listView;
    /**
     * Entries that passed both the time filter and the VG_GID or shop filter; the response handler
     * fills it and nothing in this class clears it.
     */
    List<OneKeyDiscountTypeBean.DataBean.DataListBean> mDataBeans = new ArrayList<>();
    /**
     * Entries that passed the time-window and RP_BuyMoreDiscount filter, before the VG_GID or shop
     * filter is applied.
     */
    List<OneKeyDiscountTypeBean.DataBean.DataListBean> mDataBeanss = new ArrayList<>();
    OneKeyDiscountTypeAdapter mAdapter;
    /**
     * The list the adapter displays; it is the same instance handed to OneKeyDiscountTypeAdapter
     * in initData, so the handler refills it in place and then calls notifyDataSetChanged instead
     * of replacing it.
     */
    List<OneKeyDiscountTypeBean.DataBean.DataListBean> mDataList;
    private double mBeforePrice = 0;//参与运算的金额
    private LoginUpbean mLoginBean;
    private String dGid;
    private String mUserBirthady;
    private String mUserCard;

    OneKeyDiscountTypeBean mDiscountTypeBean;
    private TextView tv_save;
    /**
     * Value of the VG_GID extra; an entry with a non-null RP_VipGrade passes the grade filter only
     * when that text contains this value or is empty.
     */
    private String VG_GID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onekey_discount_type);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        listView = (ListView) findViewById(R.id.lv_discount_type);
        tv_save = (TextView) findViewById(R.id.tv_save);
        // Restores the login object cached under "LG"; its shop ID becomes dGid, which is sent as
        // SM_GID in the request and matched against each entry's SM_GID.
        mLoginBean = (LoginUpbean) CacheData.restoreObject("LG");
        dGid = mLoginBean.getData().getShopID();
        // initData must run before getDiscountList, because the response handler reads
        // mBeforePrice, the birthday, card and VG_GID fields and fills the list created there.
        initData();
        getDiscountList();
        setListener();
    }

    private void initData() {
        double beforePrice = getIntent().getDoubleExtra("before_price", 0);
        mUserCard = getIntent().getStringExtra("user_card");
        mUserBirthady = getIntent().getStringExtra("user_birthady");
        VG_GID = getIntent().getStringExtra("VG_GID");
        CommonLogUtils.d(beforePrice + "=============mBeforePrice=======random:");
        CommonLogUtils.d(mUserBirthady + "=============mUserBirthady=======random:"+mUserCard);
        // A missing or non-positive amount leaves mBeforePrice at 0, so only entries whose
        // RP_RechargeMoney is 0 or less pass the threshold check and percentage discounts work out
        // to 0.
        if (beforePrice > 0) {
            mBeforePrice = beforePrice;
        }
        CommonLogUtils.d("======mBeforePrice=========random:" + mBeforePrice);
        mDataList = new ArrayList<>();
        mAdapter = new OneKeyDiscountTypeAdapter(mDataList, this);
        listView.setAdapter(mAdapter);
    }

    private void setListener() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes mDataList, which lines up with the rows because the adapter
                // displays that same list.
                bundle.putSerializable("type",mDataList.get(position));
                intent.putExtras(bundle);
                setResult(1001, intent);
                finish();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button returns a newly built bean instead of a list entry, under the
                // same "type" key and result code 1001 as a row tap.
                OneKeyDiscountTypeBean.DataBean.DataListBean dataBean = new OneKeyDiscountTypeBean.DataBean.DataListBean();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("type",dataBean);
                intent.putExtras(bundle);
                setResult(1001, intent);
                finish();
            }
        });
    }
    /**
     * Written by getDateForString and read right after it in the response loop; both stay null
     * when the entry's RP_SalesProTime holds no full range.
     */
    private String startTime;
    private String endTime;

    //获取截取的时间。
    private void getDateForString(String oldDate) {

        // Expects "start至end", for example "09:00至18:00". Results go into the startTime and
        // endTime fields rather than a return value, and both are cleared first, so an entry
        // without a full range leaves them null and is not limited by time.
        startTime = null;
        endTime = null;
        // A value that is only the separator, or has nothing after it such as 09:00至, splits into
        // fewer than two parts because split drops trailing empty strings, so both times stay
        // null.
        if (oldDate != null && !oldDate.equals("至")) {
            String[] str = oldDate.split("至");
            if (str.length > 1) {
           startTime = str[0];
           endTime = str[1];
            }
        }

    }
    //获取现在的系统时间段
    private String getDtime(){
        Date date = new Date();
        // Formats only hours and minutes, so seconds are dropped; at 09:00:45 this returns 09:00.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String dtime =sdf.format(date);
        return dtime;
    }
    //根据满足区间指定相对应的时间段查询
    private boolean belongCalendar(String dstart, String dend) {
        Date nowTime = null;
        Date startTime = null;
        Date endTime = null;
        try {
            // All three times are parsed from HH:mm alone, so they land on the same default date
            // and compare purely by time of day. Text that does not parse makes the entry count as
            // outside its window.
            nowTime = new SimpleDateFormat("HH:mm").parse(getDtime());

        startTime = new SimpleDateFormat("HH:mm").parse(dstart);
        endTime = new SimpleDateFormat("HH:mm").parse(dend);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        // An end earlier than the start marks a window that crosses midnight: for 22:00 to 02:00,
        // a current time of 23:30 is after the start and 01:00 is before the end, so both return
        // true.
        if (end.before(begin)) {
            return date.after(begin) || date.before(end);
        }
        // Both bounds are exclusive and the current time has its seconds dropped, so for 09:00 to
        // 18:00 the entry is out of range throughout the minute 09:00 and at 18:00.
        if (date.after(begin) && date.before(end)) {
            //当前时间区间
            return true;
        } else {
            return false;
        }
    }

    private void getDiscountList() {
        CommonLogUtils.d("=============getDiscountList=======:");
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(new PersistentCookieStore(this));
        RequestParams params = new RequestParams();
        // Requests page 1 with a page size of 99999, for entries of RP_Type 2 belonging to shop
        // dGid; the handler later keeps only RP_Type 2 as well.
        params.put("PageIndex", "1");
        params.put("PageSize", "99999");
        params.put("RP_Type", 2);
        params.put("RP_Name", "");
        params.put("SM_GID", dGid);
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.ONEKEY_DISSCOUNT_ACTIVITY, params, new MyTextHttpResponseHandler() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CommonLogUtils.d("=============getDiscountList onSuccess=======:");
                mDiscountTypeBean = CommonFun.JsonToObj(responseString, OneKeyDiscountTypeBean.class);
                for (int i = 0; i < mDiscountTypeBean.getData().getDataList().size(); i++) {
                    if (mDiscountTypeBean.getData().getDataList().get(i).getRP_SalesProTime() != null) {
                        if(!mDiscountTypeBean.getData().getDataList().get(i).getRP_SalesProTime().equals("")) {
                            getDateForString(mDiscountTypeBean.getData().getDataList().get(i).getRP_SalesProTime());
                            // Entries whose RP_BuyMoreDiscount is above 0 are dropped in every
                            // branch here, so only entries with a blank, null, incomplete or
                            // currently open time window and no buy-more discount reach the grade
                            // filter.
                            if ((startTime == null || belongCalendar(startTime, endTime))&&(mDiscountTypeBean.getData().getDataList().get(i).getRP_BuyMoreDiscount()<=0)) {
                                mDataBeanss.add(mDiscountTypeBean.getData().getDataList().get(i));
                            }
                        }else if(mDiscountTypeBean.getData().getDataList().get(i).getRP_SalesProTime().equals("")&&(mDiscountTypeBean.getData().getDataList().get(i).getRP_BuyMoreDiscount()<=0)){
                            mDataBeanss.add(mDiscountTypeBean.getData().getDataList().get(i));
                        }
                    }else if(mDiscountTypeBean.getData().getDataList().get(i).getRP_BuyMoreDiscount()<=0){
                        mDataBeanss.add(mDiscountTypeBean.getData().getDataList().get(i));
                    }
                    }
                // Second pass: an entry with an RP_VipGrade is kept when that text is empty or
                // contains VG_GID; an entry without one is kept when its SM_GID is null or
                // contains dGid. The three conditions exclude each other, so each entry is added
                // to mDataBeans at most once.
                for(int i = 0;i<mDataBeanss.size();i++){
                    if (mDataBeanss.get(i).getRP_VipGrade()!=null){
                        if (mDataBeanss.get(i).getRP_VipGrade().contains(VG_GID)){
                            mDataBeans.add(mDataBeanss.get(i));
                        }else if(mDataBeanss.get(i).getRP_VipGrade().equals("")){
                            mDataBeans.add(mDataBeanss.get(i));
                        }
                    }
                    if (mDataBeanss.get(i).getSM_GID()==null&&mDataBeanss.get(i).getRP_VipGrade()==null){
                        mDataBeans.add(mDataBeanss.get(i));
                    }
                    if (mDataBeanss.get(i).getSM_GID()!=null&&mDataBeanss.get(i).getSM_GID().contains(dGid)&&mDataBeanss.get(i).getRP_VipGrade()==null){
                        mDataBeans.add(mDataBeanss.get(i));
                    }
                }
                // Third pass keeps RP_Type 2 entries whose RP_RechargeMoney is at most the
                // purchase amount; with mBeforePrice 150, a threshold of 100 passes and 200 does
                // not.
                for (int i = 0; i < mDataBeans.size(); i++) {
                    if ((mDataBeans.get(i).getRP_Type() == 2)) {
                        if (mDataBeans.get(i).getRP_RechargeMoney() <= mBeforePrice) {
                            // Type 4 needs a known birthday: a user_card of 00000, or a birthday
                            // that is null, empty or 00000, skips the entry. Otherwise characters
                            // 5 to 9 of the birthday are compared with the same span of
                            // DataUtils.getDataTime(); for 1990-03-15 that span is 03-15.
                            if (mDataBeans.get(i).getRP_ValidType() == 4){//生日哪天使用
                                if ((mUserCard!=null&&mUserCard.equals("00000"))||mUserBirthady==null||mUserBirthady.equals("")||mUserBirthady.equals("00000")){
                                    continue;
                                }else if (mUserBirthady.substring(5,10).equals(DataUtils.getDataTime().substring(5,10))){
                                    mDataList.add(mDataBeans.get(i));
                                }
                            }else  if(mDataBeans.get(i).getRP_ValidType() == 5){//生日所在月使用
                                // Type 5 skips on the same card and birthday values, but compares
                                // only characters 5 and 6, the 03 of 1990-03-15, so any day
                                // sharing that span matches.
                                if ((mUserCard!=null&&mUserCard.equals("00000"))||mUserBirthady==null||mUserBirthady.equals("")||mUserBirthady.equals("00000")){
                                    continue;
                                }else if (mUserBirthady.substring(5,7).equals(DataUtils.getDataTime().substring(5,7))){
                                    mDataList.add(mDataBeans.get(i));
                                }
                            }else {//不限制时间和之前时间都可使用
                                mDataList.add(mDataBeans.get(i));
                            }
                        }
                    }
                }
                // Entries are copied here only when one of the money or point fields checked below
                // is positive; any other entry drops out of the final list.
                List<OneKeyDiscountTypeBean.DataBean.DataListBean> mSortList = new ArrayList<>();
                //计算优惠金额
                for (int i = 0; i < mDataList.size(); i++) {
                    OneKeyDiscountTypeBean.DataBean.DataListBean bean = mDataList.get(i);
                    // RP_Discount is taken in tenths of the full price: a discount of 8 on
                    // mBeforePrice 200 saves (10 - 8) * 200 * 0.1 = 40. With RP_ISDouble 1 the
                    // result passes through Decima2KeeplUtil.stringToDecimal before being stored.
                    if (bean.getRP_Discount() > 0) {
                        if (bean.getRP_ISDouble() == 1) {
                            String discountMoney = Decima2KeeplUtil.stringToDecimal
                                    (String.valueOf((10 - bean.getRP_Discount()) * mBeforePrice * 0.1));
                            bean.setJsDisMonery(Double.parseDouble(discountMoney));
                        } else {
                            bean.setJsDisMonery(Double.parseDouble(String.valueOf((10 - bean.getRP_Discount()) * mBeforePrice * 0.1)));
                        }
                        mSortList.add(bean);
                    } else if (bean.getRP_ReduceMoney() > 0) {
                        // With RP_ISDouble 1 the reduction repeats per full threshold:
                        // mBeforePrice 250, RP_RechargeMoney 100 and RP_ReduceMoney 20 give
                        // floor(2.5) * 20 = 40. The RP_RechargeMoney > 0 check keeps a zero
                        // threshold out of the division; such entries get the flat reduction.
                        if (bean.getRP_ISDouble() == 1 && bean.getRP_RechargeMoney() > 0) {
                            bean.setJsDisMonery(Math.floor(mBeforePrice / bean.getRP_RechargeMoney()) * bean.getRP_ReduceMoney());
                        } else {
                            bean.setJsDisMonery(bean.getRP_ReduceMoney());
                        }
                        mSortList.add(bean);
                    } else if (bean.getRP_GiveMoney() > 0) {
                        // A gift amount counts in full as the saving, whatever mBeforePrice is.
                        bean.setJsDisMonery(bean.getRP_GiveMoney());
                        mSortList.add(bean);
                    } else if (bean.getRP_GivePoint() > 0) {
                        // JsDisMonery is not set for a point-only entry, so it sorts by whatever
                        // value the bean already holds.
                        bean.setRP_GivePoint(bean.getRP_GivePoint());
                        mSortList.add(bean);
                    } else if (bean.getRP_BuyMoreDiscount() > 0) {
                        if (bean.getRP_ISDouble() == 1) {
                            String discountMoney = Decima2KeeplUtil.stringToDecimal
                                    (String.valueOf((10 - bean.getRP_BuyMoreDiscount()) * mBeforePrice * 0.1));
                            bean.setJsDisMonery(Double.parseDouble(discountMoney));
                        } else {
                            bean.setJsDisMonery(Double.parseDouble(String.valueOf((10 - bean.getRP_BuyMoreDiscount()) * mBeforePrice * 0.1)));
                        }
                        mSortList.add(bean);
                    }
                }
                // Orders by JsDisMonery, largest first. On a tie, an entry with RP_GiveMoney above
                // 0 goes after one without, so a 40 discount is listed before a 40 gift;
                // Collections.sort is stable, so other ties keep their filter order.
                if (mSortList.size() > 0) {
                    //排序从大到小
                    Collections.sort(mSortList, new Comparator<OneKeyDiscountTypeBean.DataBean.DataListBean>() {
                        public int compare(OneKeyDiscountTypeBean.DataBean.DataListBean s1, OneKeyDiscountTypeBean.DataBean.DataListBean s2) {
                            if (s1.getJsDisMonery() < s2.getJsDisMonery())
                                return 1;
                            if (s1.getJsDisMonery() == s2.getJsDisMonery()) {
                                if (s1.getRP_GiveMoney() > 0 && s2.getRP_GiveMoney() > 0) {
                                    return 0;
                                } else if (s1.getRP_GiveMoney() > 0 && s2.getRP_GiveMoney() <= 0) {
                                    return 1;
                                } else if (s1.getRP_GiveMoney() <= 0 && s2.getRP_GiveMoney() > 0) {
                                    return -1;
                                }
                                return 0;
                            }
                            return -1;
                        }
                    });
                }
                // Replaces the contents, not the list object, because the adapter and the
                // row-click handler both use this same instance.
                mDataList.clear();
                mDataList.addAll(mSortList);
                CommonLogUtils.d("=============优惠券列表=======random:" + new Gson().toJson(mDataList));
                mAdapter.notifyDataSetChanged();
            }

            // On failure nothing is added, so the list stays as empty as initData created it.
            @Override
            public void onFailure(String error) {
            }
        });
    }

}
