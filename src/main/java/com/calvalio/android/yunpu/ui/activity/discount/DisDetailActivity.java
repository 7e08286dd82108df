/*
 * Shows one recharge discount activity that arrives in the intent as a RechargeBean, and lets the
 * user edit or delete it. onCreate binds the views, runs init, which fills the labels from the
 * bean, parses the coupon JSON and splits the VIP grade ids, and then calls getMemberGrade, which
 * fetches the grade list and turns those ids into names. The menu icon opens a popup with edit and
 * delete; edit forwards the bean and the shown grade and shop text to EditDisActivity and closes
 * this screen. Delete asks for confirmation, posts the record's GID and finishes on success.
 */
package com.calvalio.android.yunpu.ui.activity.discount;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.RechargeBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.recharge.GetVIPGradeListBean;
import com.calvalio.android.yunpu.ui.activity.recharge.ZsyhqBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.MyMenuPopWindow;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：查看充值优惠 的详情界面
 */
public class DisDetailActivity extends BaseActivity implements MyMenuPopWindow.OnItemClickListener {

    /**
     * Record read from the "Recharge" extra; when it is null every label keeps its layout default
     * and the edit and delete actions do nothing.
     */
    private RechargeBean mRechargeBean;
    @BindView(R.id.iv_dis_detail_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_dis_detail_name)
    TextView tvName;
    @BindView(R.id.tv_dis_detail_money)
    TextView tvMoney;
    @BindView(R.id.tv_dis_detail_give_money)
    TextView tvGiveMoney;
    @BindView(R.id.tv_dis_detail_give_integral)
    TextView tvGiveIntegral;
    @BindView(R.id.tv_dis_detail_give_dp)
    TextView tv_dis_detail_give_dp;
    @BindView(R.id.tv_dis_detail_cxsd)
    TextView tv_dis_detail_cxsd;
    @BindView(R.id.tv_dis_detail_give_dj)
    TextView tv_dis_detail_give_dj;
    @BindView(R.id.tv_dis_detail_is_double)
    TextView tvIsDouble;
    @BindView(R.id.tv_dis_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_dis_detail_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_dis_detail_txt)
    TextView tvDisDetailTxt;
    @BindView(R.id.tv_back_activity)
    TextView tvBack;

    private MyMenuPopWindow mPopupMenu;
    private SweetAlertDialog mSweetAlertDialog;
    private LoginUpbean mLoginBean;
    /**
     * Builds the comma-joined coupon names; zsyhqS holds the same text with the trailing comma
     * removed.
     */
    private StringBuilder zsyhqString;
    private String zsyhqS;

    private GetVIPGradeListBean reportbean; //会员级别列表
    private PopupWindow mPopupWindow;
    /**
     * Collects matched grade names, each followed by a comma; it is created in onCreate before the
     * request so the response callback can append to it.
     */
    private StringBuilder mLabName;
    private String sLabName;
    /**
     * Grade ids split from RP_VipGrade in init; it stays empty when there is no bean, which makes
     * the grade label read as all grades.
     */
    ArrayList<String> vipGradeIds = new ArrayList<>();
    private ZsyhqBean.Data.DataList dataList;
    /**
     * One entry per parsed coupon, each marked as checked, holding its GID, name and count.
     */
    private List<ZsyhqBean.Data.DataList> zsyhqDataList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mLabName=new StringBuilder("");
        // The cached login under key "LG" supplies the GID sent with the grade list request, so it
        // must be restored before getMemberGrade runs.
        mLoginBean = (LoginUpbean) CacheData.restoreObject("LG");
        // Views must be bound before init writes to them.
        ButterKnife.bind(this);
        // init runs first because it fills vipGradeIds, which the grade list response reads to
        // pick names.
        init();
        getMemberGrade();
        setListener();
    }
    private void getMemberGrade(){
        // 查询会员等级列表，显示本活动适用的等级名称
        AsyncHttpClient ahc = new AsyncHttpClient();
        // A persistent cookie store sends the stored session cookies with this request.
        ahc.setCookieStore(new PersistentCookieStore(this));
        RequestParams params = new RequestParams();
        params.put("GID", mLoginBean.getData().getGID());
        HttpAPI.API();
        ahc.post(HttpAPI.HttpAPIOfficial.GETVIPGRADELIST, params, new MyTextHttpResponseHandler() {

            @Override
            public void onSuccess(String responseString, Gson gson) {
                reportbean = CommonFun.JsonToObj(responseString, GetVIPGradeListBean.class);
                // For each grade from the server, every selected id is checked, so names come out
                // in server order, not id order, and a repeated id adds the name twice.
                for (int i = 0; i < reportbean.getData().size(); i++) {
                    for (int index = 0;index< vipGradeIds.size();index++) {
                        if (vipGradeIds.get(index).toString().equals(reportbean.getData().get(i).getGID())) {
                            mLabName.append(reportbean.getData().get(i).getVG_Name() + ",");
                        }
                    }
                }
                // Drops the final comma, e.g. "A,B," becomes "A,B".
                sLabName=String.valueOf(mLabName);
                if(sLabName.length() > 0) {
                    if(sLabName.substring(sLabName.length()-1, sLabName.length()).equals(",")) {
                        sLabName = sLabName.substring(0, sLabName.length() - 1);
                    }
                }
                // No match, whether from an empty id list or ids the server does not return, shows
                // "全部等级" (all grades).
                if(mLabName.toString().equals("")){
                    tv_dis_detail_give_dj.setText("全部等级");
                }else{
                    tv_dis_detail_give_dj.setText(sLabName);
                }
            }
            @Override
            public void onFailure(String msg) {
            }
        });
    }
    /**
     * Splits with StringTokenizer, which treats each character of body as a separator and skips
     * empty pieces, so "a,,b" gives [a, b]; a null string or separator gives an empty list.
     */
    public static ArrayList<String> StringToArrayList(String string,String body)
    {
        ArrayList<String> list;
        list=new ArrayList<String>();
        if(string==null||body==null)
        {
            return list;
        }
        StringTokenizer sTokenizer=new  StringTokenizer(string,body);
        while(sTokenizer.hasMoreElements())
        {
            list.add(sTokenizer.nextToken());
        }
        return list;
    }

    private void init() {

        // Two-item menu whose clicks come back through setOnItemClick.
        mPopupMenu = new MyMenuPopWindow(this, "编辑", "删除", null);
        mPopupMenu.setOnItemClickListener(this);
        mRechargeBean = (RechargeBean) getIntent().getSerializableExtra("Recharge");
        if (mRechargeBean != null) {
            tvName.setText(mRechargeBean.getRP_Name());
            tvMoney.setText(Decima2KeeplUtil.stringToDecimal(mRechargeBean.getRP_RechargeMoney()+""));
            // Only the first non-negative value among give money, reduce money, discount and
            // buy-more discount is shown, e.g. give -1 and reduce 5 shows 5 as "优惠金额"; if all four
            // are negative the value and both labels keep their defaults.
            if (mRechargeBean.getRP_GiveMoney()>=0) {
                tvGiveMoney.setText(Decima2KeeplUtil.stringToDecimal(mRechargeBean.getRP_GiveMoney()+""));
                tvTypeName.setText("赠送金额");
                tvDisDetailTxt.setText("消费金额");
            }else if(mRechargeBean.getRP_ReduceMoney()>=0){
                tvGiveMoney.setText(Decima2KeeplUtil.stringToDecimal(mRechargeBean.getRP_ReduceMoney()+""));
                tvTypeName.setText("优惠金额");
                tvDisDetailTxt.setText("消费金额");
            }else if(mRechargeBean.getRP_Discount()>=0){
                tvGiveMoney.setText(Decima2KeeplUtil.stringToDecimal(mRechargeBean.getRP_Discount()+""));
                tvTypeName.setText("优惠折扣");
                tvDisDetailTxt.setText("消费金额");
            }else if(mRechargeBean.getRP_BuyMoreDiscount()>=0){
                tvGiveMoney.setText(Decima2KeeplUtil.stringToDecimal(mRechargeBean.getRP_BuyMoreDiscount()+""));
                tvTypeName.setText("多买优惠");
                tvDisDetailTxt.setText("消费数量");
            }
            // Each coupon object needs EC_Name, GID and CouponNum; a missing key throws
            // JSONException, which is caught after the earlier coupons were already added, leaving
            // the labels as set above.
            if(mRechargeBean.getRP_CouponList()!=null&&!mRechargeBean.getRP_CouponList().equals("")) {
                zsyhqString=new StringBuilder("");
                try {
                    JSONArray jsonArray = new JSONArray(mRechargeBean.getRP_CouponList());
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        zsyhqString.append(jsonObject.get("EC_Name") + ",");
                        dataList =new ZsyhqBean.Data.DataList();
                        dataList.setGID(jsonObject.get("GID").toString());
                        dataList.setEC_Name(jsonObject.get("EC_Name").toString());
                        dataList.setNum(Integer.parseInt(jsonObject.get("CouponNum").toString()));
                        dataList.setCheck(true);
                        zsyhqDataList.add(dataList);
                    }
                    zsyhqS=String.valueOf(zsyhqString);
                    if(zsyhqS.length() > 0) {
                        if(zsyhqS.substring(zsyhqS.length()-1, zsyhqS.length()).equals(",")) {
                            zsyhqS = zsyhqS.substring(0, zsyhqS.length() - 1);
                        }
                    }
                    // A non-empty coupon list overrides the value and type label chosen by the
                    // chain above, so coupons take precedence on screen.
                    if(zsyhqS!=null&&!zsyhqS.equals("")) {
                        tvTypeName.setText("赠优惠券");
                        tvGiveMoney.setText(zsyhqS);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // RP_VipGrade is a comma-separated id list; a null value yields an empty list.
            vipGradeIds = StringToArrayList(mRechargeBean.getRP_VipGrade(),",");
            // A null or empty shop name both display "全部店铺" (all shops).
            if(mRechargeBean.getSM_Name()!=null) {
                if (mRechargeBean.getSM_Name().equals("")) {
                    tv_dis_detail_give_dp.setText("全部店铺");
                } else {
                    tv_dis_detail_give_dp.setText(mRechargeBean.getSM_Name() + "");
                }
            }else{
                tv_dis_detail_give_dp.setText("全部店铺");
            }

            tvGiveIntegral.setText(mRechargeBean.getRP_GivePoint()+"");
            // Only the value 1 shows "翻倍" (doubled); every other value shows not doubled.
            if (mRechargeBean.getRP_ISDouble()==1) {
                tvIsDouble.setText("翻倍");
            }else{
                tvIsDouble.setText("不翻倍");
            }
            // Validity type picks the time text; any value outside 0 to 5 leaves tvTime unchanged.
            switch (mRechargeBean.getRP_ValidType()){
                case 0:
                    tvTime.setText("永久有效");
                    break;
                case 1:
                     String start=mRechargeBean.getRP_ValidStartTime();
                    String end=mRechargeBean.getRP_ValidEndTime();
                    // Longer strings are cut to their first ten characters, which keeps only the
                    // date part of a "yyyy-MM-dd HH:mm:ss" value.
                    if(start.length()>10){
                        start=start.substring(0,10);
                    }
                    if(end.length()>10){
                        end=end.substring(0,10);
                    }
                    tvTime.setText(start + "至" +end );
                    break;
                case 2:
                    tvTime.setText("每周"+mRechargeBean.getRP_ValidWeekMonth());
                    break;
                case 3:
                    tvTime.setText("每月"+mRechargeBean.getRP_ValidWeekMonth());
                    break;
                case 4:
                    tvTime.setText("会员生日当天有效");
                    break;
                case 5:
                    tvTime.setText("会员生日当月有效");
                    break;
            }
            // A lone "至" means both ends of the sales period are empty, so a blank label is shown
            // instead of the separator.
            if (mRechargeBean.getRP_SalesProTime()!=null&&mRechargeBean.getRP_SalesProTime().equals("至")){
                tv_dis_detail_cxsd.setText("");
            }else{
                tv_dis_detail_cxsd.setText(mRechargeBean.getRP_SalesProTime());
            }
        }
    }

    /**
     * Back closes the screen; the menu icon opens the edit and delete popup.
     */
    private void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(v);
            }
        });

    }
    private void showPopWindow(View anchor) {
        // A new popup is built on every click, sized from the screen, e.g. 1080 by 1920 pixels
        // gives 360 by 384.
        mPopupWindow = new PopupWindow(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_ysl_edit_vip_level, null);
        RelativeLayout r_edit=view.findViewById(R.id.r_edit);
        RelativeLayout r_delet=view.findViewById(R.id.r_delet);
        // 设置pop窗体的内容
        mPopupWindow.setContentView(view);
        // 设置pop窗体的大小
        WindowManager wm=(WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width =wm.getDefaultDisplay().getWidth();
        int height =wm.getDefaultDisplay().getHeight();
        mPopupWindow.setWidth(width/3);
        mPopupWindow.setHeight(height/5);
        // A background drawable together with focusable and outside touchable lets a tap outside
        // the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchor);
        r_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mRechargeBean != null) {
                    Intent intent = new Intent(DisDetailActivity.this, EditDisActivity.class);
                    intent.putExtra("RE", mRechargeBean);
                    // Passes the displayed grade names, the raw grade ids and the displayed shop
                    // text along with the bean so the editor receives the values shown here;
                    // finishing afterwards removes this detail screen from the back stack.
                    intent.putExtra("tv_dis_detail_give_dj",tv_dis_detail_give_dj.getText().toString());
                    intent.putExtra("tv_RP_VipGrade",mRechargeBean.getRP_VipGrade());
                    intent.putExtra("tv_dis_detail_give_dp",tv_dis_detail_give_dp.getText().toString());
                    startActivity(intent);
                    finish();
                }
            }
        });
        r_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mRechargeBean != null) {
                    mSweetAlertDialog = new SweetAlertDialog(DisDetailActivity.this, SweetAlertDialog.WARNING_TYPE);
                    mSweetAlertDialog.setTitleText("删除全场活动");
                    mSweetAlertDialog.setConfirmText("确认");
                    mSweetAlertDialog.setCancelText("取消");
                    mSweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            mSweetAlertDialog.dismiss();
                        }
                    });
                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The activity finishes only when the delete request succeeds; a
                            // failure leaves it open with a toast.
                            delete(mRechargeBean.getGID());
                            mSweetAlertDialog.dismiss();
                        }
                    });
                    mSweetAlertDialog.show();
                }
            }
        });
    }
    /**
     * Handles the MyMenuPopWindow items: the first opens the editor with only the bean, the second
     * confirms and deletes, and the menu is dismissed in every branch.
     */
    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_menu_pop_first:
                if (mRechargeBean != null) {
                    Intent intent = new Intent(DisDetailActivity.this, EditDisActivity.class);
                    intent.putExtra("RE", mRechargeBean);
                    startActivity(intent);
                    finish();
                }
                mPopupMenu.dismiss();
                break;

            case R.id.tv_menu_pop_second:
                if (mRechargeBean != null) {
                    mSweetAlertDialog = new SweetAlertDialog(DisDetailActivity.this, SweetAlertDialog.WARNING_TYPE);
                    mSweetAlertDialog.setTitleText("删除优惠活动");
                    mSweetAlertDialog.setConfirmText("确认");
                    mSweetAlertDialog.setCancelText("取消");
                    mSweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            mSweetAlertDialog.dismiss();
                        }
                    });
                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            delete(mRechargeBean.getGID());
                            mSweetAlertDialog.dismiss();
                        }
                    });
                    mSweetAlertDialog.show();
                }
                mPopupMenu.dismiss();
                break;

            default:
                mPopupMenu.dismiss();
                break;
        }
    }

    /**
     * Shows the menu below the header, shifted left from the view's screen x by the menu width
     * plus 100 pixels.
     */
    private void showPopupWindow(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mPopupMenu.showAsDropDown(findViewById(R.id.rl_dis_detail_head),
                location[0] - mPopupMenu.getWidth() - 100, 0);
    }

    /**
     * Posts the record's GID to "RechargePackage/Delete" through HttpHelper; success closes this
     * screen and failure shows the returned message in a toast.
     */
    private void delete(String rechargeBeanId) {
        RequestParams params = new RequestParams();
        params.put("GID", rechargeBeanId);

        CallBack httpResponseHandler = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                DisDetailActivity.this.finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(DisDetailActivity.this, msg, 0).show();
            }
        };
        httpResponseHandler.setLoadingAnimation(this, "正在删除...", false);
        HttpHelper.post(DisDetailActivity.this, "RechargePackage/Delete",
                params, httpResponseHandler);
    }
}
