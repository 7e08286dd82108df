/*
 * Edits an existing gift or, when no gift is passed, creates a new one. The form is prefilled from
 * the extra "gift". The category GID and the picture path, which no EditText holds, are kept in
 * mTypeGid and mPicture. Categories are fetched at start for the chooser dialog, and scanning and
 * picking a picture come back through onActivityResult; a picked picture is uploaded before its
 * path is stored. save() checks the name and integral, gathers every field into RequestParams and
 * posts to Gift/AddGift or Gift/EditGift depending on whether mGift is null, finishing on success.
 */
package com.calvalio.android.yunpu.gift.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.bean.GiftBean;
import com.calvalio.android.yunpu.gift.bean.GiftTypeBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.ImageUpload;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品修改：打开方在 "gift" 里给要改的礼品；没有时是新增礼品。名称和兑换积分必填，编码可扫码，
 * 分类从礼品分类里选，图片从相册选后上传。
 */
public class GiftsModificationActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell the scanner's reply from the image picker's.
     */
    private static final int REQUEST_SCAN = 1;
    private static final int REQUEST_PICTURE = 2;

    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.tv_modify_gift_save)
    TextView tvSave;
    @BindView(R.id.et_modify_gift_name)
    EditText etName;
    @BindView(R.id.et_modify_gift_code)
    EditText etCode;
    @BindView(R.id.iv_modify_gift_scan)
    ImageView ivScan;
    @BindView(R.id.et_modify_gift_type)
    TextView etType;
    @BindView(R.id.ll_modify_gift_type)
    LinearLayout rlType;
    @BindView(R.id.et_modify_gift_need_integral)
    EditText etNeedIntegral;
    @BindView(R.id.et_modify_gift_reference_price)
    EditText etReferencePrice;
    @BindView(R.id.et_modify_gift_simple_code)
    EditText etSimpleCode;
    @BindView(R.id.et_modify_gift_unit)
    EditText etUnit;
    @BindView(R.id.et_modify_gift_model)
    EditText etModel;
    @BindView(R.id.et_modify_gift_brand)
    EditText etBrand;
    @BindView(R.id.et_modify_gift_sync)
    EditText etSync;
    @BindView(R.id.et_modify_gift_warn_num)
    EditText etWarnNum;
    @BindView(R.id.iv_upload_gift_image)
    ImageView ivUploadGiftImage;
    @BindView(R.id.modify_gift)
    LinearLayout modifyGift;

    /**
     * Null means create mode: it picks the AddGift endpoint and leaves GID out of the request.
     */
    private GiftBean.Gift mGift;
    /**
     * The category GID sent as GT_GID. It is empty until prefilled or chosen, and it changes
     * together with the etType label that is sent as GT_Name.
     */
    private String mTypeGid = "";
    /**
     * The relative picture path sent as GM_Picture. It is prefilled from the gift, so saving
     * without picking a new image keeps the old one.
     */
    private String mPicture = "";
    private final List<GiftTypeBean.Type> mTypes = new ArrayList<>();
    /**
     * True once a category fetch succeeds, even when there are no categories. It stays false after
     * a failed fetch, so the next tap on the category row retries.
     */
    private boolean mTypesLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifts_modification);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mGift = (GiftBean.Gift) getIntent().getSerializableExtra("gift");
        if (mGift != null) {
            etName.setText(mGift.getGM_Name());
            etCode.setText(mGift.getGM_Code());
            etType.setText(mGift.getGT_Name());
            mTypeGid = mGift.getGT_GID() == null ? "" : mGift.getGT_GID();
            // plain() keeps whole numbers free of a trailing ".0" in the editable fields.
            etNeedIntegral.setText(plain(mGift.getGM_Integral()));
            etReferencePrice.setText(plain(mGift.getGM_ReferencePrice()));
            etSimpleCode.setText(mGift.getGM_SimpleCode());
            etUnit.setText(mGift.getGM_Unit());
            etModel.setText(mGift.getGM_Modle());
            etBrand.setText(mGift.getGM_Brand());
            etSync.setText(mGift.getGM_Sync());
            etWarnNum.setText(plain(mGift.getGM_WarnNum()));
            mPicture = mGift.getGM_Picture() == null ? "" : mGift.getGM_Picture();
        }
        setListener();
        // Fetched up front so the first tap on the category row usually finds the list ready.
        getTypes();
    }

    /** 3.0 显示为 "3"，2.5 显示为 "2.5"。 */
    private static String plain(double v) {
        // Values too large for long saturate the cast and fall through to Double's text, e.g. 1e20
        // shows as "1.0E20".
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }

    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(GiftsModificationActivity.this, CaptureActivity.class), REQUEST_SCAN);
            }
        });
        rlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful fetch, a tap only starts another fetch; the dialog
                // appears on a later tap once the list has arrived.
                if (!mTypesLoaded) {
                    getTypes();
                    return;
                }
                if (mTypes.isEmpty()) {
                    CustomToast.makeText(GiftsModificationActivity.this, "还没有礼品分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Names are built in mTypes order, so the dialog's which index addresses the same
                // entry in mTypes.
                String[] names = new String[mTypes.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mTypes.get(i).getGT_Name();
                }
                new AlertDialog.Builder(GiftsModificationActivity.this).setTitle("礼品分类").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTypeGid = mTypes.get(which).getGID();
                        etType.setText(mTypes.get(which).getGT_Name());
                    }
                }).show();
            }
        });
        ivUploadGiftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any app that offers image content can answer, and the chosen Uri returns under
                // REQUEST_PICTURE.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICTURE);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void getTypes() {
        HttpHelper.post(this, "Gift/GetGiftTypeList", new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GiftTypeBean bean = CommonFun.JsonToObj(responseString, GiftTypeBean.class);
                // Clearing before adding keeps repeated fetches from duplicating entries. A reply
                // without data still marks the list loaded and leaves it empty.
                mTypes.clear();
                mTypesLoaded = true;
                if (bean != null && bean.getData() != null) {
                    mTypes.addAll(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GiftsModificationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner results are taken only with result code 7777; the text in extra "result" then
        // replaces the code field, and other codes leave it unchanged.
        if (requestCode == REQUEST_SCAN && resultCode == 7777 && data != null) {
            etCode.setText(data.getStringExtra("result"));
        } else if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /** 选中的图片上传，服务器回的路径存为礼品图片。 */
    private void upload(Uri uri) {
        ImageUpload.post(this, uri, new ImageUpload.Uploaded() {
            // Until this callback runs, mPicture keeps its previous value, so saving during an
            // upload sends the old path.
            @Override
            public void onUploaded(String path) {
                mPicture = path;
                HttpAPI.API();
                Glide.with(GiftsModificationActivity.this).load(Uri.parse(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + mPicture)).into(ivUploadGiftImage);
            }
        });
    }

    /**
     * Blank optional numbers are sent as "0". Other text is trimmed and sent as typed without
     * parsing, e.g. " 12 " gives "12".
     */
    private static String number(EditText et) {
        String s = et.getText().toString().trim();
        return s.isEmpty() ? "0" : s;
    }

    private void save() {
        // The name is trimmed first, so a name made only of spaces is rejected.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            CustomToast.makeText(this, "请输入礼品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        double integral;
        // Blank or unparsable text becomes 0, so the single check below rejects it along with zero
        // and negative values; e.g. "abc" and "-5" are refused while "0.5" passes.
        try {
            integral = Double.parseDouble(etNeedIntegral.getText().toString().trim());
        } catch (NumberFormatException e) {
            integral = 0;
        }
        if (integral <= 0) {
            CustomToast.makeText(this, "请输入兑换所需积分", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // GID is sent only in edit mode, matching the EditGift endpoint chosen below.
        if (mGift != null) {
            params.put("GID", mGift.getGID());
        }
        params.put("GM_Name", etName.getText().toString().trim());
        params.put("GM_Code", etCode.getText().toString().trim());
        params.put("GT_GID", mTypeGid);
        params.put("GT_Name", etType.getText().toString());
        // The integral goes as the parsed double, while the other numbers go as the strings from
        // number().
        params.put("GM_Integral", integral);
        params.put("GM_ReferencePrice", number(etReferencePrice));
        params.put("GM_SimpleCode", etSimpleCode.getText().toString().trim());
        params.put("GM_Unit", etUnit.getText().toString().trim());
        params.put("GM_Modle", etModel.getText().toString().trim());
        params.put("GM_Brand", etBrand.getText().toString().trim());
        params.put("GM_Sync", etSync.getText().toString().trim());
        params.put("GM_WarnNum", number(etWarnNum));
        params.put("GM_Picture", mPicture);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(GiftsModificationActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GiftsModificationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "保存中...", false);
        // On success the activity finishes. When it was opened from the detail screen, that
        // screen's onRestart then reloads the gift.
        HttpHelper.post(this, mGift == null ? "Gift/AddGift" : "Gift/EditGift", params, callBack);
    }
}
