/*
 * Shows one software edition passed in by the caller, lists its purchasable durations in a
 * three-column grid, and turns the chosen duration into an order. onCreate reads the edition from
 * the intent, strips options whose OP_Value2 is "0" and hands that same list to the adapter. The
 * adapter reports taps through levelItemChecked, which keeps at most one option flagged and stores
 * it in operParamsBean. The delivery address is fetched in the background at start. orderConfirm
 * combines that address, the cached login data and the selected option into an order request, and
 * the reply opens a payment dialog.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.activity.ShopingPayDialog;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.IndustryVersionDetailAdapter;
import com.calvalio.android.yunpu.ui.bean.GetAddressBean;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;
import com.calvalio.android.yunpu.ui.bean.OrderConfirmBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class IndustryVersionDetailActivity extends BaseActivity implements IndustryVersionDetailAdapter.LevelItemListener{


    @BindView(R.id.re_vip_level)
    RecyclerView reVipLevel;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_txt)
    TextView tv_txt;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_back_activity)
    TextView tv_back_activity;
    private IndustryVersionDetailAdapter mLevelAdapter;
    private GetAddressBean getAddressBean;
    /**
     * The option currently checked in the grid, or null. It is set only in levelItemChecked and read when the
     * order is placed.
     */
    GetSoftListBean.Data.DataList.OperParamsBean operParamsBean;
    private GetSoftListBean.Data.DataList reportBean;
    private LoginUpbean mLoginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_industry_version_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // Login data cached under "login"; it is read again for the expiry text below and in
        // orderConfirm for the shop ID and name.
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");
        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Started before the edition is shown, so the address reply can arrive while the user
        // picks; if it has not arrived or has failed when the order is placed, the express fields
        // go out empty.
        getAddress();
        reportBean = (GetSoftListBean.Data.DataList) getIntent().getSerializableExtra("reportBean");
        if(reportBean != null){
            Glide.with(IndustryVersionDetailActivity.this)
                    .load(reportBean.getCP_ImgUrl())
                    .into(iv_photo);
            tv_name.setText(reportBean.getCP_Name());
            // The expiry shown is that of the first shop in the cached login list, not a value
            // carried by the edition itself.
            tv_txt.setText("有效期至 "+mLoginBean.getData().getShopList().get(0).getSM_EndTime());
        }
        // Removes in place every option whose OP_Value2 is "0"; the i-- makes the element that
        // shifted into slot i get checked too. With values "0","0","3", the first pass removes
        // index 0, rechecks index 0, removes it again, and leaves only "3". Because this list is
        // the one later given to the adapter and walked by levelItemChecked, the grid never sees
        // the removed options.
        for (int i = 0;i < reportBean.getOperParams().size();i++){
            if (reportBean.getOperParams().get(i).getOP_Value2().equals("0")){
                reportBean.getOperParams().remove(i);
                i--;
            }
        }
        mLevelAdapter = new IndustryVersionDetailAdapter(this,reportBean.getOperParams(),this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        reVipLevel.setLayoutManager(manager);
        reVipLevel.setAdapter(mLevelAdapter);
        reVipLevel.setNestedScrollingEnabled(false);

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderConfirm();
            }
        });
    }

    /*
    * 生成订单
    * */

    private void orderConfirm() {
        // Nothing picked in the grid yet: there is no option to order.
        if (operParamsBean == null) {
            CustomToast.makeText(this, "请选择购买时长", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // The address is city, area and detail joined with no separator, so parts "A", "B", "C"
        // give "ABC"; each express field falls back to "" while getAddressBean is null.
        params.put("CO_ExpressAddr",getAddressBean != null ? getAddressBean.getData().getRA_City()+getAddressBean.getData().getRA_Area()+getAddressBean.getData().getRA_AddreDetail():"");
        params.put("CO_ExpressName",getAddressBean != null ? getAddressBean.getData().getRA_Receiver():"");
        params.put("CO_ExpressPhone",getAddressBean != null ? getAddressBean.getData().getRA_Phone():"");
        params.put("CO_UseShop",mLoginBean.getData().getShopID());
        params.put("CO_UseShopName",mLoginBean.getData().getSM_Name());
        params.put("Type","0401");
        // GID comes from the selected option, and Num is derived from that option's display name
        // by getNumStr.
        params.put("GID",operParamsBean.getCP_GID());
        params.put("Num",getNumStr(operParamsBean.getOP_Name()));
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                final OrderConfirmBean bean = CommonFun.JsonToObj(responseString,OrderConfirmBean.class);
                // The reply supplies both the QR payment URL and the new order's GID for the
                // dialog.
                ShopingPayDialog mRecvDialog = new ShopingPayDialog(IndustryVersionDetailActivity.this,bean.getData().getQRCodePayURL(),bean.getData().getCO_GID());
                // Touching outside does not close the dialog, so it can only be left through its
                // own controls.
                mRecvDialog.setCanceledOnTouchOutside(false);
                mRecvDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(IndustryVersionDetailActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(IndustryVersionDetailActivity.this,"加载中...",false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.ORDERCONFIRM, params, callBack);
    }

    /**
     * Maps a duration label to the code string sent as Num. A null or empty label, "终生版", and any
     * label not listed all give "100"; for example "6个月" gives "306" and "2年" gives "2". Labels
     * must match exactly, so one with extra spaces falls to the default.
     */
    private String getNumStr(String opName) {
        CommonLogUtils.e("zxx", "opName = " + opName);
        String str = "100";
        if(!TextUtils.isEmpty(opName)){
            switch (opName){
                case "15天免费体验":
                    str = "151";
                    break;
                case "1个月":
                    str = "301";
                    break;
                case "2个月":
                    str = "303";
                    break;
                case "6个月":
                    str = "306";
                    break;
                case "1年":
                    str = "1";
                    break;
                case "2年":
                    str = "2";
                    break;
                case "5年":
                    str = "5";
                    break;
                case "10年":
                    str = "10";
                    break;
                case "终生版":
                    str = "100";
                    break;
                default:
                    str = "100";
                    break;
            }
        }
        return str;
    }

    private void getAddress() {
        RequestParams params = new RequestParams();
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Only a successful reply sets the field; on failure nothing is stored, it stays
                // null, and orderConfirm then sends empty express fields.
                getAddressBean = CommonFun.JsonToObj(responseString,GetAddressBean.class);
            }

            @Override
            public void onFailure(String msg) {

            }
        };
        callBack.setLoadingAnimation(IndustryVersionDetailActivity.this,"加载中...",false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETADDRESS, params, callBack);
    }

    /**
     * Called by the adapter when an option is toggled. Unchecking clears every flag and also
     * clears operParamsBean.
     */
    @Override
    public void levelItemChecked(GetSoftListBean.Data.DataList.OperParamsBean conditionBean, boolean isChecked) {
        // 单选：先清除所有选中状态，再记录当前选中项
        for (int i = 0; i < reportBean.getOperParams().size();i++){
            reportBean.getOperParams().get(i).setChecked(false);;
        }
        if (isChecked){
            conditionBean.setChecked(true);
            operParamsBean = conditionBean;
        } else {
            operParamsBean = null;
        }
    }
}
