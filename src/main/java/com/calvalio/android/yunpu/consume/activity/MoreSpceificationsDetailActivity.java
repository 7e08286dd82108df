/*
 * Lets the user edit one product specification record and hand the changed list back to the
 * caller. The record is the first element of a list passed in as a serializable extra. onCreate
 * fills the form from that record and wires the listeners. The save handler validates the fields,
 * writes them and the chosen special-price mode into the record, then returns the list with result
 * code 101 and finishes. Picture editing runs as a chain of activity results: camera or gallery,
 * then a crop step writing to mCropFile, then customImageUpload sends the crop as Base64 and shows
 * the returned image. The "ss" extra decides whether the special-price input and type picker are
 * enabled and whether save writes special-price data.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.dialog.PermissionTipDialog;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBack;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsMOdelsBeans;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.jsonbean.MemberPhotoBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomPopWindow;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Base64Encoder;
import com.calvalio.android.yunpu.utils.CheckPromiss;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.CommonUtils;
import com.calvalio.android.yunpu.utils.GetImagePath;
import com.calvalio.android.yunpu.utils.MoneyInputFilter;
import com.calvalio.android.yunpu.utils.PermissionManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MoreSpceificationsDetailActivity extends BaseActivity implements CustomPopWindow.OnItemClickListener {
    /**
     * Request codes that onActivityResult switches on; 1001 marks the crop step, and its result is
     * what triggers the upload.
     */
    private static final int RESULT_REQUEST_CODE = 1001;
    private static final int IMAGE_REQUEST_CODE = 1002;
    /**
     * Used for gallery picks on SDK 24 and later, where the picked image is resolved to a file
     * path before cropping; IMAGE_REQUEST_CODE is used on older versions.
     */
    private static final int SELECT_PIC_KITKAT = 1003;
    private static final int CAMERA_REQUEST_CODE = 1004;
    private static String IMAGE_FILE_NAME = "vip_photo.png";
    private static String CROP_IMAGE_FILE_NAME = "vip_photo_temp.png";
    private static String IMAGE_GALLERY_NAME = "image/*";
    /**
     * Camera output target; jump2Caramel passes it as EXTRA_OUTPUT and the CAMERA_REQUEST_CODE
     * branch rebuilds the URI from it, so both must point at the same file.
     */
    File mCameraFile = new File(Environment.getExternalStorageDirectory()
            + File.separator + Environment.DIRECTORY_PICTURES,
            IMAGE_FILE_NAME);
    /**
     * Passed as EXTRA_OUTPUT to the gallery pick on SDK 24 and later; the SELECT_PIC_KITKAT branch
     * works from the URI in the returned data, not from this file.
     */
    File mGalleryFile = new File(Environment.getExternalStorageDirectory()
            + File.separator + Environment.DIRECTORY_PICTURES,
            IMAGE_GALLERY_NAME);
    /**
     * Crop output file; startPhotoZoom tells the crop app to write here and customImageUpload
     * reads it to build the Base64 upload.
     */
    File mCropFile = new File(Environment.getExternalStorageDirectory()
            + File.separator + Environment.DIRECTORY_PICTURES,
            CROP_IMAGE_FILE_NAME);
    /**
     * Set in onActivityResult to the camera photo URI or, after cropping, to the FileProvider URI
     * of the crop file.
     */
    private Uri mUri;
    private CustomPopWindow mCustomPopWindow;
    private ImageView iv_img, iv_ima;
    private EditText et_bianma, et_shoujia, et_kucun, et_jingjia, et_huiyuanjia, et_tejia;
    private TextView tv_back_activity, tv_tejialx, tvNo;
    private TextView tv_save;

    /**
     * mGradeNameList holds the two choices for tv_tejialx, amount and discount; spyhString holds
     * the four special-price modes that showSpyhDialog offers and that the save handler matches by
     * exact text.
     */
    private List<String> mGradeNameList, spyhString;
    private Dialog chooseDialog;
    /**
     * Records received from the caller; only index 0 is read or changed, and the whole list is
     * returned on save.
     */
    List<GoodsMOdelsBeans> goodsMOdelsBeans;
    /**
     * Taken from the "ss" extra, false when absent; enables the special-price input and type
     * picker and gates the special-price branch of the save handler.
     */
    boolean ss;
    /**
     * Replaced on every warnDialog call, so it only references the newest warning.
     */
    private SweetAlertDialog mSweetAlertDialog;
    @BindView(R.id.tv_splxx)
    TextView tv_splxx;
    @BindView(R.id.rb_nz)
    RadioButton rb_nz;
    @BindView(R.id.rb_je)
    RadioButton rb_je;
    @BindView(R.id.rb_zk)
    RadioButton rb_zk;
    @BindView(R.id.rb_ny)
    RadioButton rb_ny;
    @BindView(R.id.rg_edit_dis_double)
    RadioGroup rgDouble;
    @BindView(R.id.tv_spyh)
    TextView tv_spyh;
    @BindView(R.id.tv_auto_card_no)
    TextView tvAutoCardNo;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.et_kcyj)
    EditText et_kcyj;
    /**
     * Reads the extras, binds views, fills the form from the first record, then registers every
     * click handler and input filter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moresp_detail);
        //设置状态栏
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // The binding has to follow setContentView, because @BindView fields such as tv_spyh are
        // used a few lines later.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Null when the caller sends no "content" extra; the fill-in block below is skipped in
        // that case.
        goodsMOdelsBeans = (List<GoodsMOdelsBeans>) intent.getSerializableExtra("content");
        intent.getStringExtra("st");
        ss = intent.getBooleanExtra("ss", false);
        mCustomPopWindow = new CustomPopWindow(this);
        mCustomPopWindow.setOnItemClickListener(this);
        iv_img = findViewById(R.id.iv_img);
        et_bianma = findViewById(R.id.et_bianma);
        et_shoujia = findViewById(R.id.et_shoujia);
        et_kucun = findViewById(R.id.et_kucun);
        et_jingjia = findViewById(R.id.et_jingjia);
        et_huiyuanjia = findViewById(R.id.et_huiyuanjia);
        et_tejia = findViewById(R.id.et_tejia);
        tv_tejialx = findViewById(R.id.tv_tejialx);
        iv_ima = findViewById(R.id.iv_ima);
        tv_back_activity = findViewById(R.id.tv_back_activity);
        tv_save = findViewById(R.id.tv_save);
        tvNo = findViewById(R.id.tv_no);
        mGradeNameList = new ArrayList<>();
        spyhString = new ArrayList<>();
        mGradeNameList.add("金额");
        mGradeNameList.add("折扣");
        spyhString.clear();
        spyhString.add("商品特价");
        spyhString.add("商品折扣");
        spyhString.add("第二件N折");
        spyhString.add("第二件N元");
        // Default mode label; it is overwritten below when the record carries one of the four
        // known special-price types.
        tv_spyh.setText("商品特价");
        if (goodsMOdelsBeans != null) {
            if (goodsMOdelsBeans.get(0).getTupian() != null) {
                Glide.with(this).load(goodsMOdelsBeans.get(0).getTupian()).into(iv_img);
            }
            et_bianma.setText(goodsMOdelsBeans.get(0).getBianma());
            et_shoujia.setText(goodsMOdelsBeans.get(0).getShoujia());
            et_kucun.setText(goodsMOdelsBeans.get(0).getKucun());
            et_jingjia.setText(goodsMOdelsBeans.get(0).getJinjia());
            et_huiyuanjia.setText(goodsMOdelsBeans.get(0).getHuiyuanjia());
            //库存预警
            et_kcyj.setText(goodsMOdelsBeans.get(0).getKcyj());
            // Fills et_tejia from the field matching the stored mode: the amount field for "商品特价"
            // and "第二件N元", the discount field for "商品折扣" and "第二件N折". An amount of "-1" is shown
            // as an empty field, the same value save writes when the field is left empty.
            if (goodsMOdelsBeans.get(0).getTejialx() != null) {
                if (goodsMOdelsBeans.get(0).getTejialx().equals("商品特价")) {
                    if (goodsMOdelsBeans.get(0).getTejiaje().equals("-1")){
                        et_tejia.setText("");
                    }else {
                        et_tejia.setText(goodsMOdelsBeans.get(0).getTejiaje());
                    }
                    tv_spyh.setText(goodsMOdelsBeans.get(0).getTejialx());
                } else if (goodsMOdelsBeans.get(0).getTejialx().equals("商品折扣")) {
                    et_tejia.setText(goodsMOdelsBeans.get(0).getTejiazk());
                    tv_spyh.setText(goodsMOdelsBeans.get(0).getTejialx());
                }else if (goodsMOdelsBeans.get(0).getTejialx().equals("第二件N折")) {
                    et_tejia.setText(goodsMOdelsBeans.get(0).getTejiazk());
                    tv_spyh.setText(goodsMOdelsBeans.get(0).getTejialx());
                }else if (goodsMOdelsBeans.get(0).getTejialx().equals("第二件N元")) {
                    if (goodsMOdelsBeans.get(0).getTejiaje().equals("-1")){
                        et_tejia.setText("");
                    }else {
                        et_tejia.setText(goodsMOdelsBeans.get(0).getTejiaje());
                    }
                    tv_spyh.setText(goodsMOdelsBeans.get(0).getTejialx());
                }

            }
        }
        // Without ss the special-price input and the type picker are disabled and the input loses
        // its editable background.
        if (ss) {
            et_tejia.setEnabled(true);
            tv_tejialx.setEnabled(true);
            et_tejia.setBackgroundResource(R.drawable.more_editt_shpe);
        } else {
            et_tejia.setEnabled(false);
            tv_tejialx.setEnabled(false);
            et_tejia.setBackgroundColor(getResources().getColor(R.color.background));
        }


        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without ss the type picker only shows a warning; otherwise it offers mGradeNameList
        // through showVipLevelDialog.
        tv_tejialx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ss) {
                    warnDialog("未开启商品折扣开关！");
                } else {
                    showVipLevelDialog(mGradeNameList);
                }
            }
        });


        // The photo/album/cancel popup opens at once only when camera, read and write storage are
        // all granted. Otherwise a tip dialog explains the need, requests the three permissions,
        // and opens the popup from onGranted.
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(MoreSpceificationsDetailActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MoreSpceificationsDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MoreSpceificationsDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    mCustomPopWindow.showAtLocation(findViewById(R.id.rl_home), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    new PermissionTipDialog(MoreSpceificationsDetailActivity.this, "相机,存储权限用于添加商品图片选择或进行拍照", new InterfaceBack() {
                        @Override
                        public void onResponse(Object object) {
                            PermissionManager.setPermission(MoreSpceificationsDetailActivity.this,
                                    Arrays.asList(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}),
                                    new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            mCustomPopWindow.showAtLocation(findViewById(R.id.rl_home), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // Shown for any denial, including a camera denial.
                                            ToastUtils.showLong("请授予存储权限！");
                                        }
                                    });
                        }

                        @Override
                        public void onErrorResponse(Object object) {

                        }
                    }).show();

                }
            }
        });


        // Validation runs in a fixed order and stops at the first failure with a warning dialog:
        // code, selling price, purchase price when stock is filled, then member price. Example:
        // selling price 10 with member price 12 fails with the member-price warning, while an
        // empty member price skips that check.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_bianma.getText().toString().trim().equals("")) {
                    warnDialog("商品编码不能为空！");
                } else if (et_shoujia.getText().toString().trim().equals("")) {
                    warnDialog("商品售价不能为空！");
                } else if (!et_kucun.getText().toString().trim().equals("") && et_jingjia.getText().toString().trim().equals("")) {
                    warnDialog("商品进价不能为空！");
                } else if (!et_huiyuanjia.getText().toString().trim().equals("") && !et_shoujia.getText().toString().trim().equals("") && Double.parseDouble(et_huiyuanjia.getText().toString().trim()) > Double.parseDouble(et_shoujia.getText().toString().trim())) {
                    warnDialog("会员价不能大于售价！");
                } else {
                    // Each mode writes its own value field and resets the other one, "0" for the
                    // discount and "-1" for the amount. Each mode also sets its own proActiveType
                    // code. A failed check returns before this handler writes any record field.
                    if (ss) {
                        if (tv_spyh.getText().toString().equals("商品特价")) {
                            if (!et_tejia.getText().toString().equals("")) {
                                // Compares the raw, untrimmed text. With selling price 10, a
                                // special price of 12 is rejected, while 8 is stored as tejiaje
                                // "8".
                                if (Double.parseDouble(et_tejia.getText().toString()) > Double.parseDouble(et_shoujia.getText().toString())) {
                                    warnDialog("特价不能大于售价！");
                                    return;
                                } else {
                                    goodsMOdelsBeans.get(0).setTejiaje(et_tejia.getText().toString().trim());
                                    goodsMOdelsBeans.get(0).setTejiazk("0");
                                    goodsMOdelsBeans.get(0).setProActiveType("10");
                                }
                            } else {
                                // An empty special price is saved as "-1", which onCreate turns
                                // back into an empty field.
                                goodsMOdelsBeans.get(0).setTejiaje("-1");
                                goodsMOdelsBeans.get(0).setTejiazk("0");
                                goodsMOdelsBeans.get(0).setProActiveType("10");
                            }


                        } else if (tv_spyh.getText().toString().equals("商品折扣")) {
                            if (!et_tejia.getText().toString().equals("")) {
                                // The discount must lie between 0 and 1 inclusive, so 0.8 is
                                // accepted and 8 is rejected; an empty discount skips the check
                                // and is saved as an empty string.
                                if (Double.parseDouble(et_tejia.getText().toString()) < 0 || Double.parseDouble(et_tejia.getText().toString()) > 1) {
                                    warnDialog("折扣范围为0-1！");
                                    return;
                                }
                            }
                            goodsMOdelsBeans.get(0).setTejiazk(et_tejia.getText().toString().trim());
                            goodsMOdelsBeans.get(0).setTejiaje("-1");
                            goodsMOdelsBeans.get(0).setProActiveType("11");
                        }else if (tv_spyh.getText().toString().equals("第二件N折")) {
                            if (!et_tejia.getText().toString().equals("")) {
                                if (Double.parseDouble(et_tejia.getText().toString()) < 0 || Double.parseDouble(et_tejia.getText().toString()) > 1) {
                                    warnDialog("折扣范围为0-1！");
                                    return;
                                }
                            }
                            goodsMOdelsBeans.get(0).setTejiazk(et_tejia.getText().toString().trim());
                            goodsMOdelsBeans.get(0).setTejiaje("-1");
                            goodsMOdelsBeans.get(0).setProActiveType("21");
                        } else if (tv_spyh.getText().toString().equals("第二件N元")) {
                            if (!et_tejia.getText().toString().equals("")) {
                                if (Double.parseDouble(et_tejia.getText().toString()) > Double.parseDouble(et_shoujia.getText().toString())) {
                                    warnDialog("特价不能大于售价！");
                                    return;
                                }
                            }
                            if (et_tejia.getText().toString().equals("")) {
                                goodsMOdelsBeans.get(0).setTejiaje("-1");
                            } else {
                                goodsMOdelsBeans.get(0).setTejiaje(et_tejia.getText().toString().trim());
                            }
                            goodsMOdelsBeans.get(0).setTejiazk("0");
                            goodsMOdelsBeans.get(0).setProActiveType("20");
                        }else {
                            warnDialog("请选择特价类型！");
                            return;
                        }
                        // The mode label is written here only in the ss branch; showSpyhDialog
                        // also writes it to the record as soon as a mode is picked.
                        goodsMOdelsBeans.get(0).setTejialx(tv_spyh.getText().toString());
                    }
                    // The common fields are copied, trimmed, whether or not ss is set, and the
                    // record is marked with sta "1" before returning.
                    goodsMOdelsBeans.get(0).setBianma(et_bianma.getText().toString().trim());
                    goodsMOdelsBeans.get(0).setShoujia(et_shoujia.getText().toString().trim());
                    goodsMOdelsBeans.get(0).setKucun(et_kucun.getText().toString().trim());
                    goodsMOdelsBeans.get(0).setJinjia(et_jingjia.getText().toString().trim());
                    goodsMOdelsBeans.get(0).setHuiyuanjia(et_huiyuanjia.getText().toString().trim());
                    goodsMOdelsBeans.get(0).setKcyj(et_kcyj.getText().toString().trim());
                    goodsMOdelsBeans.get(0).setSta("1");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The whole list, not just the edited element, is put under "goodsMOdelsBeans"
                    // with result code 101.
                    bundle.putSerializable("goodsMOdelsBeans", (Serializable) goodsMOdelsBeans);
                    intent.putExtras(bundle);
                    setResult(101, intent);
                    finish();
                }

            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One MoneyInputFilter instance is shared by the four price fields; the stock and
        // stock-warning fields are left without it.
        MoneyInputFilter moneyFilter = new MoneyInputFilter(10, true, "最多只能输入10位金额");
        moneyFilter.setMessage("最多只能输入10位金额");
        et_shoujia.setFilters(new InputFilter[]{moneyFilter});
        et_huiyuanjia.setFilters(new InputFilter[]{moneyFilter});
        et_jingjia.setFilters(new InputFilter[]{moneyFilter});
        et_tejia.setFilters(new InputFilter[]{moneyFilter});

        // The radio buttons only change the label and hint for et_tejia; the saved mode comes from
        // the tv_spyh text, not from these buttons.
        rgDouble.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_je:
                        tv_splxx.setText("特价金额");
                        et_tejia.setHint("请输入");
                        break;
                    case R.id.rb_zk:
                        tv_splxx.setText("特价折扣");
                        et_tejia.setHint("取值范围0-1之间");
                        break;
                    case R.id.rb_nz:
                        tv_splxx.setText("特价折扣");
                        et_tejia.setHint("取值范围0-1之间");
                        break;
                    case R.id.rb_ny:
                        tv_splxx.setText("特价金额");
                        et_tejia.setHint("请输入");
                        break;
                }
            }
        });

        // Opens the four-mode picker; unlike tv_tejialx, this handler does not check ss.
        tv_spyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spyhString != null) {
                    showSpyhDialog(spyhString);
                }
            }
        });
        // Fills the code field with a generated code and moves the cursor to its end.
        tvAutoCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_bianma.setText(CommonUtils.createProCode());
                if (!TextUtils.isEmpty(et_bianma.getText().toString())) {
                    et_bianma.setSelection(et_bianma.getText().toString().length());
                }
            }
        });
        // Opens the scanner directly when the camera is granted; otherwise it opens after a tip
        // dialog and a successful permission request.
        ivSaoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(MoreSpceificationsDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    new PermissionTipDialog(MoreSpceificationsDetailActivity.this, "相机权限用于扫描商品条码", new InterfaceBack() {
                        @Override
                        public void onResponse(Object object) {
                            PermissionManager.setPermission(MoreSpceificationsDetailActivity.this,
                                    Collections.singletonList(Manifest.permission.CAMERA), new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            Intent intent = new Intent(MoreSpceificationsDetailActivity.this, CaptureActivity.class);
                                            // Request code 0 matches no case of the switch in
                                            // onActivityResult; the scan is picked up only by the
                                            // 7777 result-code check.
                                            startActivityForResult(intent, 0);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            ToastUtils.showLong("请开启相机权限!");
                                        }
                                    });
                        }

                        @Override
                        public void onErrorResponse(Object object) {

                        }
                    }).show();

                } else {
                    Intent intent = new Intent(MoreSpceificationsDetailActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 0);

                }
            }
        });

    }


    /**
     * Preselects the entry equal to the current tv_spyh text, defaulting to index 0 when none
     * matches; with duplicate entries the last match would win.
     */
    private void showSpyhDialog(final List<String> mlist) {
        int selections = 0;
        for (int i = 0; i < mlist.size(); i++) {
            String historys = mlist.get(i);
            if (tv_spyh.getText().toString().equals(historys)) {
                selections = i;
            }
        }

        chooseDialog = new DataPickerDialog.Builder(this).setData(mlist).setSelection(selections).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String selectString, int position) {
                // The choice is written into the record at once, before save, and the label and
                // hint follow it. For example, "第二件N折" sets the discount label and a hint asking
                // for a value from 0 to 1.
                tv_spyh.setText(selectString);
                    goodsMOdelsBeans.get(0).setTejialx(selectString);
                if (selectString.equals("商品特价")){
                    tv_splxx.setText("商品特价");
                    et_tejia.setHint("请输入");
                }
                if (selectString.equals("商品折扣")){
                    tv_splxx.setText("商品折扣");
                    et_tejia.setHint("取值范围0-1之间");
                }
                if (selectString.equals("第二件N折")){
                    tv_splxx.setText("商品折扣");
                    et_tejia.setHint("取值范围0-1之间");
                }
                if (selectString.equals("第二件N元")){
                    tv_splxx.setText("商品特价");
                    et_tejia.setHint("请输入");
                }
            }

            @Override
            public void onCancel() {

            }
        }).create();
        chooseDialog.show();
    }

    /**
     * Uses the same preselection rule as showSpyhDialog, matched against tv_tejialx. The choice
     * goes into the record's tejialx field, the same field showSpyhDialog sets.
     */
    private void showVipLevelDialog(final List<String> mlist) {
        int selections = 0;
        for (int i = 0; i < mlist.size(); i++) {
            String historys = mlist.get(i);
            if (tv_tejialx.getText().toString().equals(historys)) {
                selections = i;
            }
        }

        chooseDialog = new DataPickerDialog.Builder(this).setData(mlist).setSelection(selections).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String selectString, int position) {
                goodsMOdelsBeans.get(0).setTejialx(selectString);
                    tv_tejialx.setText(selectString);
                    tv_tejialx.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    tv_tejialx.setTextColor(MoreSpceificationsDetailActivity.this.getResources().getColor(R.color.F333333));
            }

            @Override
            public void onCancel() {

            }
        }).create();
        chooseDialog.show();
    }

    /**
     * Popup item handler: photo starts the camera flow and select starts the gallery flow; each of
     * the three listed buttons dismisses the popup.
     */
    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_popwindow_photo:
                jump2Caramel();
                mCustomPopWindow.dismiss();
                break;
            case R.id.tv_popwindow_select:
                jump2Album();
                mCustomPopWindow.dismiss();
                break;
            case R.id.tv_popwindow_cancel:
                mCustomPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 是否有相机
     *
     * @return
     */
    public static boolean hasCamera() {
        // True when at least one back- or front-facing camera is reported.
        return hasBackFacingCamera() || hasFrontFacingCamera();
    }

    /**
     * 是否有后置摄像机
     *
     * @return
     */
    public static boolean hasBackFacingCamera() {
        return checkCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);

    }

    /**
     * 是否有前置摄像机
     *
     * @return
     */
    public static boolean hasFrontFacingCamera() {
        return checkCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);

    }

    /**
     * 检查摄像机
     *
     * @param facing
     * @return
     */
    private static boolean checkCameraFacing(final int facing) {
        // Walks every camera index and returns on the first one whose facing matches; with zero
        // cameras the loop never runs and the result is false.
        final int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;

    }


    /**
     * 跳转到照相机
     */
    private void jump2Caramel() {
        // Three gates come before the capture app launches: a camera exists, CheckPromiss passes,
        // and an activity can handle ACTION_IMAGE_CAPTURE. Each failure shows its own message.
        if (hasCamera()) {
            boolean isCheckOk = CheckPromiss.checkPermission(this);
            if (isCheckOk) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // From SDK 24 a FileProvider content URI with read and write grants is passed,
                    // because plain file URIs may not be handed to other apps there; older
                    // versions pass the file URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCameraFile));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
                    }
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                } else {
                    warnDialog("未找到可用的相机应用！");
                }
            } else {
                warnDialog("未获取到相机权限，请确认后尝试！");
            }
        } else {
            CustomToast.makeText(this, "未获取到相机，请确认后再尝试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh warning dialog for each call; it is not cancelable, so the user closes it
     * with the confirm button.
     */
    private void warnDialog(String warn) {
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        mSweetAlertDialog.setTitleText("提示");
        mSweetAlertDialog.setContentText(warn);
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.setConfirmText("确定");
        mSweetAlertDialog.show();
    }

    /**
     * 跳转到相册
     */
    private void jump2Album() {
        // On SDK 24 and later the pick returns under SELECT_PIC_KITKAT and is resolved to a file
        // path; earlier versions use IMAGE_REQUEST_CODE and crop the returned URI directly.
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mGalleryFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, SELECT_PIC_KITKAT);
        } else {
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the switch on request code, so a scan result is applied whatever request
        // produced it; result code 7777 carries the scanned code under "result".
        if (resultCode == 7777) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            et_bianma.setText(scanResult);
            if (!TextUtils.isEmpty(scanResult)) {
                et_bianma.setSelection(scanResult.length());
            }
        }
        switch (requestCode) {
            // Crop finished: the crop file is uploaded; when the result is not RESULT_OK nothing
            // happens.
            case RESULT_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    mUri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCropFile);
                    customImageUpload();
                }
                break;
            // Gallery results are handled whenever data is present, without a result-code check.
            case IMAGE_REQUEST_CODE:
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case SELECT_PIC_KITKAT:
                if (data != null) {
                    // Resolves the picked URI to a file path and wraps it in a FileProvider URI
                    // for the crop app; if no path can be resolved, nothing happens.
                    String path = GetImagePath.getPath(getApplicationContext(), data.getData());

                    if (path != null) {
                        //适配7.0
                        File file = new File(path);
                        Uri imageUri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, file);
                        startPhotoZoom(imageUri);
                    }
                }
                break;
            // The photo was written to mCameraFile, so the URI is rebuilt from that file instead
            // of being read from data.
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // On SDK 24 and later the crop app gets the same kind of FileProvider URI
                        // that was passed to the camera.
                        Uri contentUri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCameraFile);
                        startPhotoZoom(contentUri);
                        mUri = contentUri;
                    } else {
                        Uri sourceUri = Uri.fromFile(mCameraFile);
                        startPhotoZoom(sourceUri);
                        mUri = sourceUri;
                    }
                }
                break;
        }

    }

    /**
     * Reads the crop file as Base64 and posts it with an empty "ZIP" value. On a successful reply
     * the returned string is stored as the record's picture and shown in iv_img.
     */
    private void customImageUpload() {
        RequestParams params = new RequestParams();
        String base64 = imageToBase64(mCropFile);
        if (base64 == null) {
            CustomToast.makeText(this, "图片读取失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("DataBase64", base64);
        params.put("ZIP", "");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String res, Gson gson) {
                MemberPhotoBean photoBean = CommonFun.JsonToObj(res, MemberPhotoBean.class);
                if (photoBean.isSuccess()) {
                    goodsMOdelsBeans.get(0).setTupian(photoBean.getData());

                    // A value containing "http" is loaded as it is; any other value is treated as
                    // a relative path and prefixed with MAIN_DOMAIN and a slash.
                    if (goodsMOdelsBeans.get(0).getTupian().contains("http")) {
                        Glide.with(MoreSpceificationsDetailActivity.this).load(goodsMOdelsBeans.get(0).getTupian()).into(iv_img);
                    } else {
                        String trim = goodsMOdelsBeans.get(0).getTupian();
                        String lastUrl = trim;
                        String[] split;
                        // Index 2 is the part after two leading "../" segments. For example,
                        // "../../img/a.png" splits into "", "" and "img/a.png", and "img/a.png" is
                        // then loaded as MAIN_DOMAIN + "/img/a.png". A path with only one "../"
                        // keeps its last part.
                        if (trim.contains("../")) {
                            split = trim.split("\\.\\./");
                            lastUrl = split[Math.min(2, split.length - 1)];
                        }
                        // HttpAPI.API() is called before reading an HttpAPIOfficial constant, the
                        // same order used before the upload URL below.
                        HttpAPI.API();
                        Glide.with(MoreSpceificationsDetailActivity.this).load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/"+lastUrl).into(iv_img);
                    }
                }

            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(MoreSpceificationsDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        };
        // Attaches a loading animation with an uploading message to this request.
        callBack.setLoadingAnimation(this, "正在上传...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.UPLOAD_GIFT_IMAGE, params, callBack);
    }

    /**
     * 将文件转为base64
     *
     * @param file
     * @return 返回base64数据
     */
    public static String imageToBase64(File file) {
        // Reads the whole file into one buffer sized by available() and Base64-encodes it. Any
        // IOException, including a missing file, yields null, which customImageUpload reports as a
        // read failure.
        InputStream is = null;
        byte[] data = null;
        try {
            is = new FileInputStream(file);
            data = new byte[is.available()];
            is.read(data);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 编码
        Base64Encoder encoder = new Base64Encoder();
        return encoder.encode(data);
    }

    /**
     * Starts the system crop activity on the given URI, asking for a square 640 by 640 JPEG
     * written to mCropFile, and expects the result under RESULT_REQUEST_CODE; a null URI is logged
     * and ignored.
     */
    public void startPhotoZoom(Uri uri) {
        if (uri == null) {
            CommonLogUtils.i("TAG", "The uri is not exist.");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");

        // On SDK 24 and later the source is the given content URI with read and write grants.
        // Below that, from KITKAT, the URI is resolved to a file path when possible, falling back
        // to the original URI.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri cropUri = Uri.fromFile(mCropFile);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {

            Uri cropUri = Uri.fromFile(mCropFile);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String path = GetImagePath.getPath(getApplicationContext(), uri);
                intent.setDataAndType(path != null ? Uri.fromFile(new File(path)) : uri, "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        }

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        // With return-data false the bitmap stays out of the result intent; the crop is read from
        // mCropFile instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);

    }
}
