/*
 * Shows one gift's details read-only and keeps them current after the gift is edited. The
 * Serializable gift arrives in the extra "gift" and is held in mGift. show() copies its fields
 * into the bound TextViews and, when the gift has a picture path, loads the image with Glide. The
 * more icon hands the current mGift to GiftsModificationActivity. When this activity is restarted,
 * reload() posts the gift's GID to Gift/GetGiftList, replaces mGift with the first returned gift
 * and calls show() again, so the edits appear without reopening the screen.
 */
package com.calvalio.android.yunpu.gift.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.bean.GiftBean;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 礼品详情：打开方在 "gift" 里给礼品。右上角“更多”打开礼品修改，改完回来按 GID 重新加载。
 */
public class GiftsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.iv_gift_detail_more)
    ImageView ivMore;
    @BindView(R.id.iv_gift_detail_picture)
    ShapedImageView ivPicture;
    @BindView(R.id.tv_gift_detail_name)
    TextView tvName;
    @BindView(R.id.tv_gift_detail_price)
    TextView tvPrice;
    @BindView(R.id.tv_gift_detail_code)
    TextView tvCode;
    @BindView(R.id.tv_gift_detail_reference_price)
    TextView tvReferencePrice;
    @BindView(R.id.tv_gift_detail_type)
    TextView tvType;
    @BindView(R.id.tv_gift_detail_simple_code)
    TextView tvSimpleCode;
    @BindView(R.id.tv_gift_detail_model)
    TextView tvModel;
    @BindView(R.id.tv_gift_detail_brand)
    TextView tvBrand;
    @BindView(R.id.tv_gift_detail_sync)
    TextView tvSync;
    @BindView(R.id.tv_gift_detail_stock_notice_num)
    TextView tvStockNoticeNum;
    @BindView(R.id.tv_gift_detail_unit)
    TextView tvUnit;

    /**
     * The gift on screen. It is null when the extra is missing; show and reload then both return
     * early and the views stay empty.
     */
    private GiftBean.Gift mGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifts_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mGift = (GiftBean.Gift) getIntent().getSerializableExtra("gift");
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GiftsDetailActivity.this, GiftsModificationActivity.class);
                // Passes mGift as it is now, so after a reload the edit form starts from the
                // refreshed copy.
                intent.putExtra("gift", mGift);
                startActivity(intent);
            }
        });
        show();
    }

    /**
     * onRestart runs whenever the stopped activity comes back, not only after editing. Returning
     * from any other screen or from the background therefore also triggers a network reload.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        reload();
    }

    private void show() {
        if (mGift == null) {
            return;
        }
        tvName.setText(mGift.getGM_Name());
        // The double becomes text before formatting, e.g. 100 gives "100.0", which stringToDecimal
        // formats before 积分 is appended.
        tvPrice.setText(Decima2KeeplUtil.stringToDecimal(mGift.getGM_Integral() + "") + "积分");
        tvCode.setText(mGift.getGM_Code());
        tvReferencePrice.setText(Decima2KeeplUtil.stringToDecimal(mGift.getGM_ReferencePrice() + ""));
        tvType.setText(mGift.getGT_Name());
        tvSimpleCode.setText(mGift.getGM_SimpleCode());
        tvModel.setText(mGift.getGM_Modle());
        tvBrand.setText(mGift.getGM_Brand());
        tvSync.setText(mGift.getGM_Sync());
        // The cast to int truncates the warning count, so 5.9 shows as "5".
        tvStockNoticeNum.setText(String.valueOf((int) mGift.getGM_WarnNum()));
        tvUnit.setText(mGift.getGM_Unit());
        // With a null or empty path no load is started, so an image from an earlier show() stays
        // in place.
        if (!TextUtils.isEmpty(mGift.getGM_Picture())) {
            HttpAPI.API();
            // The picture path is relative: "img/a.jpg" becomes MAIN_DOMAIN + "/img/a.jpg".
            Glide.with(this).load(Uri.parse(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + mGift.getGM_Picture())).into(ivPicture);
        }
    }

    /** 按 GID 重新取这个礼品（修改之后）。 */
    private void reload() {
        if (mGift == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("GID", mGift.getGID());
        HttpHelper.post(this, "Gift/GetGiftList", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GiftBean bean = CommonFun.JsonToObj(responseString, GiftBean.class);
                // A reply that fails to parse, lacks data or has an empty list changes nothing;
                // otherwise the first item is taken as the refreshed gift.
                if (bean != null && bean.getData() != null && bean.getData().getDataList() != null && !bean.getData().getDataList().isEmpty()) {
                    mGift = bean.getData().getDataList().get(0);
                    show();
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure mGift and the views keep their old values.
                CustomToast.makeText(GiftsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
