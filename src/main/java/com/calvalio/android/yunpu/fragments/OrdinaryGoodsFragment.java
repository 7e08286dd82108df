/*
 * Builds and submits a form that creates one goods record, either single-spec or multi-spec,
 * inside a fragment that a hosting screen drives through broadcasts. onViewCreated binds the
 * views, wires the listeners and loads specifications, custom fields, metering units, feature
 * switches and categories, from the server or from CacheData, then registers MyReceiver. Broadcast
 * extras for save, addmore, a scanned code, a chosen category or an uploaded image arrive in
 * MyReceiver. A save runs JudgeParmasAndPost, which snapshots the inputs with gainPostdata,
 * validates them and calls postAddGoodsToServer. Two Handlers turn switch and picker choices into
 * row visibility and into the mDisSwitch and mPosition flags that the request reads.
 */
package com.calvalio.android.yunpu.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.mob.tools.utils.DeviceHelper;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.dialog.PermissionTipDialog;
import com.calvalio.android.yunpu.entity.GetGoodsInfoByCodeBean;
import com.calvalio.android.yunpu.entity.MeteringBean;
import com.calvalio.android.yunpu.entity.MultiGoodsBean;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBack;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsMOdelsBeans;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsModelBean;
import com.calvalio.android.yunpu.goods.consume.bean.ResultManyModelBean;
import com.calvalio.android.yunpu.goods.manager.activity.GoodsManagerActivity;
import com.calvalio.android.yunpu.goods.manager.bean.AddGoodsResponseBean;
import com.calvalio.android.yunpu.goods.manager.bean.GetGroupBean;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.GoodsFiledsBean;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.jsonbean.MemberPhotoBean;
import com.calvalio.android.yunpu.member.manager.adapter.addGoodsfieldsAdapter;
import com.calvalio.android.yunpu.mvp.model.GoodsType;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.popup.ManyChoosePopup;
import com.calvalio.android.yunpu.ui.activity.ChoiceTypeActivity;
import com.calvalio.android.yunpu.ui.activity.good.InGoodsActivity;
import com.calvalio.android.yunpu.ui.view.CustomPopWindow;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Base64Encoder;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CardOperationUtils;
import com.calvalio.android.yunpu.utils.CheckPromiss;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.CommonUtils;
import com.calvalio.android.yunpu.utils.GetImagePath;
import com.calvalio.android.yunpu.utils.MoneyInputFilter;
import com.calvalio.android.yunpu.utils.PermissionManager;
import com.calvalio.android.yunpu.utils.PinyinUtils;
import com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity;
import com.calvalio.android.yunpu.yslutils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements three listener interfaces. View clicks come from the five views registered in
 * initViews (scanner, image, category, integral rule, spec). Custom-field image clicks come from
 * addGoodsfieldsAdapter. CustomPopWindow item clicks cover camera, album and cancel. Much of the
 * form state lives in plain fields that several asynchronous callbacks write, so the order in
 * which responses and broadcasts arrive decides what a save sends.
 */
public class OrdinaryGoodsFragment extends Fragment implements View.OnClickListener, addGoodsfieldsAdapter.OnImageClickEvent, CustomPopWindow.OnItemClickListener {
    /**
     * Set by MyReceiver from the goodsclass extra unless that extra equals 90. An intent without
     * the extra yields the default 0, which differs from 90, so such an intent resets this to 0.
     */
    private int goodsclass;
    private EditText edGoodsCode, edGoodsSimpleCode, edGoodsName, edGoodsSalePrice, edGoodsBidPrice, edGoodsStock, edGoodsBrand, edGoodsStockWarnNum;
    private EditText edGoodsVipPrice, edGoodsMinimumDiscount, edGoodsFixedIntergal;
    private TextView edGoodsMetering;
    private TextView edGoodsModel;
    private TextView teGoodsType;
    private addGoodsfieldsAdapter mgoodsfieldsAdapter;
    private TextView teGoodsIntergal;
    private ImageView imgSaoMa;
    private ImageView imgGoodsImgView;
    private Dialog chooseDialog;
    private RadioButton rb_dan, rb_duo;
    /**
     * Server-side path of the main goods image, sent as PM_BigImg. It starts as "/img/goods.png",
     * is replaced by the imgaddress value of an imges broadcast, and addMore puts the starting
     * value back.
     */
    private String mGoodsImageAddress = "/img/goods.png";
    /**
     * 1 while sbGoodsDiscount is on and 0 otherwise. It gates the offer and minimum-discount
     * validation, chooses the PM_ActiveType branch and is sent as PM_IsDiscount. The switch
     * listener, initViews and addMore each set it in step with a handler message 1 or 0.
     */
    private int mDisSwitch = 0;
    /**
     * 1 while sw_sfjf is on and 0 otherwise, set alongside handler messages 3 and 2, which show or
     * hide rl_add_goods_point.
     */
    private int mSfjf = 0;
    private SwitchButton sbGoodsDiscount, sw_sfjf;
    /**
     * Both lists are refilled from string arrays in initDats. intergalList feeds the picker opened
     * from ed_goods_intergal, and the index picked there becomes a message to handlera.
     */
    private final List<String> intergalList = new ArrayList<>();
    private final List<String> synStateList = new ArrayList<>();
    /**
     * Handed to addGoodsfieldsAdapter in initAdapter. A message with what 1 replaces goodsfields
     * with the list carried in msg.obj.
     */
    private ChangeHandler changeHandler;
    /**
     * Custom field definitions with their entered values, restored from the "goodsfields" cache or
     * fetched by getgoodsfields. JudgeParmasAndPost checks the required ones, the submit methods
     * send them, and addMore blanks their values.
     */
    private List<GoodsFiledsBean.DataBean> goodsfields;
    /**
     * mEterString holds unit names from getMeteringList. bzqString holds the three units whose
     * choice sets the multiplier for PM_ShelfLife. spyhString holds the four offer options whose
     * text selects PM_ActiveType. All three are created in initViews before any listener reads
     * them.
     */
    private List<String> mEterString;
    private List<String> bzqString;
    private List<String> spyhString;
    private LoginUpbean mLoginBean;
    private LinearLayout ll_zdzk, rl_add_goods_point, ll_jfgdz, ll_bzq, ll_spbm, ll_jg, rl_ypdm,
            llSpjm, llHyjg, llSppp, llGgxh, llSpjj, llCskc, llKcyjz,
            llChangeIntegral, llExchangeIntegral;
    private View v_sptj, v_sptj2, v_jfgz, v_bzq, v_spbm, v_ypdm, vSpjm, vHyjg, vSppp, vCskc, vKcyjz;
    /**
     * 1, 2 or 3, set by handlera from picker index 0, 1 or 2 and sent as PM_IsPoint. The default 1
     * matches index 0. Only value 2 shows ll_jfgdz and enables the fixed-integral field.
     */
    private int mPosition = 1;
    private TextView tv_bzq, tv_spyh;
    private MemberPhotoBean memberPhotoBean;
    private RadioGroup rgp;
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    private RecyclerView recyclerView;
    private MyReceiver receiver;
    private SweetAlertDialog mSweetAlertDialog;
    private EditText edi_ypdm;
    private TextView tv_auto_card_no;
    /**
     * Label and input for the offer value. The offer picker and rgDouble switch the label between
     * amount and discount wording and the hint between "请输入" and the 0-1 range text.
     */
    TextView tv_splxx;
    EditText et_tejia;
    private String ptid, goodsmetering;
    private Spinner mSpinner;
    private TextView mEndText;
    private ArrayAdapter<String> mSpinnerAdapter;
    private ArrayList<String> mSpinnerList;
    //特价设置
    private LinearLayout rl_sptj, rl_sptj2;
    RadioGroup rgDouble;
    private EditText et_bzq;
    /**
     * Becomes 3 when a Searchcontetnt broadcast arrives. The success dialog then offers only "完成",
     * which finishes the activity, instead of the opType-based buttons.
     */
    private int type;
    /**
     * Result of the multi-spec popup. Each inner list is one spec combination, and its first
     * element supplies the code, prices, stock and image sent for it. Because the field is static,
     * a value set by an earlier fragment instance in the same process is still present in a new
     * one, and it is what satisfies the "请选择规格" check.
     */
    public static List<List<GoodsMOdelsBeans>> goodMod;
    private String goodsname;
    private String goodscode;
    private String goodstype;
    private String goodsaleprice;
    private String goodssimcode;
    private String goodsbrand;
    private String goodsmodel;
    private String mDefaultPrice;
    private String mMemberPrice;
    private String mGoodsTypeFromActviity;
    private CustomPopWindow mCustomPopWindow;
    RadioButton rb_2y, rb_2z, rb_je, rb_zk;
    private final int flags = 0;
    /**
     * isImageType becomes true once a custom-field image is clicked, and startPhotoZoom then
     * routes the crop result to RESULT_REQUEST_CODE_CUSTOM. mCustomImageId is the index into
     * goodsfields that receives the uploaded image path.
     */
    private boolean isImageType;
    private int mCustomImageId;
    private SwitchButton exchangeIntegralButton;
    private EditText etExchangeIntegral;
    /**
     * 1 after a save broadcast and 2 after an addmore broadcast. The success dialogs read it to
     * choose between the stock-in and manager buttons and the clear-and-continue button.
     */
    private int opType = 1;
    /**
     * Goods entries passed to InGoodsActivity as a Serializable extra when the user picks "入库".
     * Entries are added only by postAddGoods's success path and by getGroupGoodsList.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mHaveChoosedGoodList;
    //多规格
    private final List<List<GoodsModelBean>> mManyModelList = new ArrayList<>();
    public static List<List<GoodsModelBean>> mManyModelListt;
    private List<GoodsModelBean> mModelList;

    /* 请求识别码 */
    private static final int CAMERA_REQUEST_CODE = 1004;
    /**
     * onActivityResult dispatches on these codes. 1002 is the album below Android N, 1003 is the
     * album on N and later, 1004 is the camera, and 1011 and 1001 are crop results for a
     * custom-field image and for anything else.
     */
    private static final int IMAGE_REQUEST_CODE = 1002;
    private static final int SELECT_PIC_KITKAT = 1003;
    private static final int RESULT_REQUEST_CODE_CUSTOM = 1011;
    private static final int RESULT_REQUEST_CODE = 1001;

    /* 头像名称 */
    private static final String CROP_IMAGE_FILE_NAME = "vip_photo_temp.png";
    private static final String IMAGE_FILE_NAME = "vip_photo.png";
    private static final String IMAGE_GALLERY_NAME = "image/*";
    private Uri imgUri;
    private Uri mUri;
    /**
     * mCameraFile receives the camera shot. mGalleryFile is offered as EXTRA_OUTPUT to the album
     * picker on N and later. mCropFile receives the cropped JPEG that customImageUpload encodes.
     * All three are resolved under the external Pictures directory when the fragment object is
     * constructed.
     */
    File mCameraFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, IMAGE_FILE_NAME);
    File mGalleryFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, IMAGE_GALLERY_NAME);
    File mCropFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, CROP_IMAGE_FILE_NAME);
    private final String mMemberPhotoAddress = "/img/nohead.png";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout root's own layout_ attributes are not
        // applied against the container, and the view is not attached here because the fragment
        // framework attaches it.
        return inflater.inflate(R.layout.ordinary_goods_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initViews creates the lists and finds the views that listener,
        // initDats and the Handlers dereference. getSpecifications only starts a request, and
        // composeManyGoods fills mManyModelList when it answers.
        initViews(view);
        listener();
        getSpecifications();
        initDats();
        // The receiver object is created once per fragment and reused if the view is recreated.
        // onDestroy unregisters the same instance.
        if (receiver == null) {
            receiver = new MyReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.MY_BROADCAST");
        // Registered as not exported on every version (below Android 13 through a permission that
        // only this app holds), so other apps cannot
        // deliver this action. onDestroy unregisters it, matching this registration.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, intentFilter,
                    getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // Requested after the receiver is registered. When the only remaining category is "默认分类",
        // the response preselects it, and a later goodstype broadcast can still overwrite that.
        getType();
        DeviceHelper.getInstance(getActivity()).hideSoftInput(view);
    }

    private void initDats() {
        changeHandler = new ChangeHandler();
        // Both casts are unchecked reads of cached objects. Without a cached field list the server
        // is asked and initAdapter runs in its response; otherwise the adapter is built at once
        // from the cache.
        goodsfields = (List<GoodsFiledsBean.DataBean>) CacheData.restoreObject("goodsfields");
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");
        if (goodsfields == null)
            getgoodsfields();
        else initAdapter();
        // Refetched on every view creation, even when fields come from cache, so the unit picker
        // stays empty until this response arrives.
        getMeteringList();
        // The unit list starts on "天", which postAddGoodsToServer multiplies by 1. "月" multiplies
        // by 30 and "年" by 365.
        bzqString.clear();
        bzqString.add("天");
        bzqString.add("月");
        bzqString.add("年");
        tv_bzq.setText("天");
        // These four strings are compared literally in both submit methods and in showSpyhDialog,
        // so changing one here breaks the PM_ActiveType mapping unless those comparisons change
        // with it.
        spyhString.clear();
        spyhString.add("商品特价");
        spyhString.add("商品折扣");
        spyhString.add("第二件N折");
        spyhString.add("第二件N元");
        tv_spyh.setText("商品特价");
        intergalList.clear();
        Collections.addAll(intergalList, getResources().getStringArray(R.array.intergalrule));
        synStateList.clear();
        Collections.addAll(synStateList, getResources().getStringArray(R.array.synstate));
        // Initial hidden state. The handler messages queued in initViews are processed after
        // onViewCreated returns, so when sbGoodsDiscount starts checked, message 1 re-shows
        // ll_zdzk after this line has hidden it.
        ll_zdzk.setVisibility(View.GONE);
        v_sptj.setVisibility(View.GONE);
        rl_add_goods_point.setVisibility(View.GONE);
        ll_jfgdz.setVisibility(View.GONE);
        v_jfgz.setVisibility(View.GONE);
        // The minimum-discount field stays disabled and grey until the discount switch sends
        // handler message 1.
        edGoodsMinimumDiscount.setEnabled(false);
        edGoodsMinimumDiscount.setBackgroundColor(getResources().getColor(R.color.ysl_gray));
        teGoodsIntergal.setText("会员等级积分");
        edGoodsFixedIntergal.setEnabled(false);
        // One MoneyInputFilter instance is shared by the member, purchase and sale price fields.
        // addMore builds a new one and installs it the same way after clearing the form.
        InputFilter[] filters6 = new InputFilter[1];
        MoneyInputFilter george6 = new MoneyInputFilter(9, true, "最多只能输入9位金额");
        george6.setMessage("最多只能输入9位金额");

        filters6[0] = george6;
        edGoodsVipPrice.setFilters(filters6);
        edGoodsBidPrice.setFilters(filters6);
        edGoodsSalePrice.setFilters(filters6);
        // Index 0 ("折扣") and index 1 ("金额") are what SpinnerSelectedListener branches on, so their
        // order must stay as is.
        mSpinnerList = new ArrayList<>();
        mSpinnerList.add("折扣");
        mSpinnerList.add("金额");
        mSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner, R.id.tv_item_spinner, mSpinnerList);
        mSpinner.setAdapter(mSpinnerAdapter);
        // The integral-exchange row exists only for single-spec goods, matching the rgp listener
        // that hides it in multi mode.
        llExchangeIntegral.setVisibility(rb_duo.isChecked() ? View.GONE : View.VISIBLE);
        exchangeIntegralButton.setChecked(false);

    }

    private void listener() {
        // Replaces whatever code is in the field with one produced by CommonUtils.createProCode.
        tv_auto_card_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edGoodsCode.setText(CommonUtils.createProCode());
            }
        });
        // In multi mode the image, code, price, initial-stock and related rows are hidden because
        // postAddGoodsToServer takes code, price, member price and image per combination from
        // goodMod. Checking rb_dan shows them again.
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dan:
                        imgGoodsImgView.setVisibility(View.VISIBLE);
                        ll_spbm.setVisibility(View.VISIBLE);
                        v_spbm.setVisibility(View.VISIBLE);
                        ll_jg.setVisibility(View.VISIBLE);
                        llCskc.setVisibility(View.VISIBLE);
                        v_sptj.setVisibility(View.VISIBLE);
                        v_sptj2.setVisibility(View.VISIBLE);
                        v_ypdm.setVisibility(View.VISIBLE);
                        vKcyjz.setVisibility(View.VISIBLE);
                        llExchangeIntegral.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_duo:
                        imgGoodsImgView.setVisibility(View.GONE);
                        ll_spbm.setVisibility(View.GONE);
                        v_spbm.setVisibility(View.GONE);
                        ll_jg.setVisibility(View.GONE);
                        llCskc.setVisibility(View.GONE);
                        v_sptj.setVisibility(View.GONE);
                        v_sptj2.setVisibility(View.GONE);
                        v_ypdm.setVisibility(View.GONE);
                        vKcyjz.setVisibility(View.GONE);
                        llExchangeIntegral.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Only the label and hint change here. Neither submit method reads which of these radio
        // buttons is checked; the offer type sent comes from tv_spyh's text.
        rgDouble.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_je:
                        tv_splxx.setText("特价金额");
                        et_tejia.setHint("请输入");
                        break;
                    case R.id.rb_zk:
                        tv_splxx.setText("特价折扣");
                        et_tejia.setHint("取值范围0-1之间");
                        break;
                    case R.id.rb_2z:
                        tv_splxx.setText("特价折扣");
                        et_tejia.setHint("取值范围0-1之间");
                        break;
                    case R.id.rb_2y:
                        tv_splxx.setText("特价金额");
                        et_tejia.setHint("请输入");
                        break;
                }
            }
        });
        //注册该Fragment，这样才能监听到条目使用哪一个popupWindow
        mCustomPopWindow.setOnItemClickListener(this);
        // mDisSwitch changes immediately, but the rows change only when the handler processes the
        // message on a later pass of the looper.
        sbGoodsDiscount.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    handler.sendEmptyMessage(1);
                    mDisSwitch = 1;
                } else {
                    mDisSwitch = 0;
                    handler.sendEmptyMessage(0);
                }
            }
        });
        // Message 3 shows rl_add_goods_point and message 2 hides it. Both keep ll_jfgdz and v_jfgz
        // hidden, because handlera alone shows ll_jfgdz.
        sw_sfjf.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    handler.sendEmptyMessage(3);
                    mSfjf = 1;
                } else {
                    mSfjf = 0;
                    handler.sendEmptyMessage(2);
                }
            }
        });
        // Shows a toast while the discount switch is off. Once message 1 has enabled the field,
        // tapping it just edits the value.
        edGoodsMinimumDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDisSwitch == 0) {
                    CustomToast.makeText(getContext(), "请打开商品折扣后，再设置", 0).show();
                }
            }
        });
        // Opens the unit picker with whatever getMeteringList has loaded. Before that response
        // arrives the list is empty.
        edGoodsMetering.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEterString != null) {
                    showVipLevelDialog(mEterString);
                }
            }
        });
        tv_bzq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bzqString != null) {
                    showBzqDialog(bzqString);
                }
            }
        });
        tv_spyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spyhString != null) {
                    showSpyhDialog(spyhString);
                }
            }
        });
        // Every edit to the name regenerates the simple code through PinyinUtils.getAlpha, so a
        // hand-typed simple code is overwritten on the next name change.
        edGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mCode = editable.toString();
                edGoodsSimpleCode.setText(PinyinUtils.getAlpha(mCode));
            }
        });
        // Values above 999999.99 are replaced by "999999", for example "1000000" becomes "999999".
        // The setText call fires this watcher again, and the new value passes the check, so there
        // is no loop.
        edGoodsVipPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty() && !s.toString().equals("")) {
                    if (Double.parseDouble(s.toString()) > 999999.99) {
                        edGoodsVipPrice.setText("999999");
                        CustomToast.makeText(getContext(), "会员价已超上限！", 0).show();
                    }
                }
            }
        });
        edGoodsBidPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // "." is excluded because Double.parseDouble(".") throws NumberFormatException,
                // and a user typing a decimal price can pass through that text.
                if (!s.toString().isEmpty() && !s.toString().equals("") && !s.toString().equals(".")) {
                    if (Double.parseDouble(s.toString()) > 999999.99) {
                        edGoodsBidPrice.setText("999999");
                        CustomToast.makeText(getContext(), "商品价格已超上限！", 0).show();
                    }
                }
            }
        });
        edGoodsSalePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same clamp as the purchase price. For example "1234567" becomes "999999" with a
                // toast.
                if (!s.toString().isEmpty() && !s.toString().equals("") && !s.toString().equals(".")) {
                    if (Double.parseDouble(s.toString()) > 999999.99) {
                        edGoodsSalePrice.setText("999999");
                        CustomToast.makeText(getContext(), "商品价格已超上限！", 0).show();
                    }
                }
            }
        });
        mSpinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        // Turning the switch either way clears the entered value. While it is on,
        // postAddGoodsToServer sends that value as PM_UnitPrice with PM_IsService 2, and
        // JudgeParmasAndPost no longer demands a sale price.
        exchangeIntegralButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                etExchangeIntegral.setText("");
                llChangeIntegral.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }


    //自定义照片上传
    @Override
    public void OnImageClickEvent(int shopId, boolean isEdit, View view) {
        // Records which custom field asked for an image and opens the camera/album popup at the
        // bottom of the screen. The crop that follows comes back as RESULT_REQUEST_CODE_CUSTOM and
        // ends in customImageUpload.
        isImageType = true;
        mCustomImageId = shopId;
        mCustomPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void OnImageClickEvent(int shopId, boolean isEdit) {
    }

    @Override
    public void setOnItemClick(View v) {
        // Camera and album each start an activity for a result and then close the popup. Cancel
        // only closes it.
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
        }
    }

    private void showVipLevelDialog(final List<String> mlist) {
        // The picker opens on the entry equal to the current text. When several match, the last
        // one wins, and with no match it opens on index 0. The chosen unit is read later by
        // gainPostdata as goodsmetering.
        int position = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (edGoodsMetering.getText().toString().equals(mlist.get(i))) {
                position = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(getActivity())
                .setData(mlist)
                .setSelection(position)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        edGoodsMetering.setText(itemValue);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }

    private void showBzqDialog(final List<String> mlist) {
        // Same preselection as the unit picker. The chosen text decides the shelf-life multiplier
        // when the form is submitted.
        int position = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (tv_bzq.getText().toString().equals(mlist.get(i))) {
                position = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(getActivity())
                .setData(mlist)
                .setSelection(position)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        tv_bzq.setText(itemValue);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }

    private void showSpyhDialog(final List<String> mlist) {
        // Besides storing the option, this sets the label and hint. "商品特价" and "第二件N元" use amount
        // wording, and "商品折扣" and "第二件N折" use the 0-1 range hint, matching the range checks in
        // postAddGoodsToServer.
        int position = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (tv_spyh.getText().toString().equals(mlist.get(i))) {
                position = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(getActivity())
                .setData(mlist)
                .setSelection(position)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        tv_spyh.setText(itemValue);
                        if (itemValue.equals("商品特价")) {
                            tv_splxx.setText("商品特价");
                            et_tejia.setHint("请输入");
                        }
                        if (itemValue.equals("商品折扣")) {
                            tv_splxx.setText("商品折扣");
                            et_tejia.setHint("取值范围0-1之间");
                        }
                        if (itemValue.equals("第二件N折")) {
                            tv_splxx.setText("商品折扣");
                            et_tejia.setHint("取值范围0-1之间");
                        }
                        if (itemValue.equals("第二件N元")) {
                            tv_splxx.setText("商品特价");
                            et_tejia.setHint("请输入");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }

    //1.启动相机
    private void jump2Caramel() {
        // Needs at least one camera and CheckPromiss approval; otherwise a warning dialog or a
        // toast explains why nothing opens.
        if (hasCamera()) {
            if (CheckPromiss.checkPermission(getActivity())) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(getActivity(), MyApplication.FILE_ADDRESS, mCameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
                }
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            } else {
                warnDialog("未获取到相机权限，请确认后尝试！");
            }
        } else {
            CustomToast.makeText(getActivity(), "未获取到相机，请确认后再尝试！", 0).show();
        }
    }

    //2.启动相册
    private void jump2Album() {
        // On N and later the album result arrives as SELECT_PIC_KITKAT and onActivityResult
        // resolves it to a file path first. Earlier versions use IMAGE_REQUEST_CODE and pass the
        // returned Uri straight to the crop.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(getActivity(), MyApplication.FILE_ADDRESS, mGalleryFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, SELECT_PIC_KITKAT);
        } else {
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        }

    }

    //3.提示框
    private void warnDialog(String msg) {
        // Not cancelable, so only the "确定" button closes it.
        mSweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        mSweetAlertDialog.setTitleText("提示");
        mSweetAlertDialog.setContentText(msg);
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.setConfirmText("确定");
        mSweetAlertDialog.show();
    }

    /**
     * 检查是否拥有摄像机
     *
     * @return true有，false没有
     */
    public static boolean hasCamera() {
        // True when either a back-facing or a front-facing camera is reported.
        return hasBackFacingCamera() || hasFrontFacingCamera();
    }

    /**
     * 检查是否拥有后置摄像机
     *
     * @return true有，false没有
     */
    public static boolean hasBackFacingCamera() {
        final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
        return checkCameraFacing(CAMERA_FACING_BACK);
    }

    /**
     * 检查是否拥有前置置摄像机
     *
     * @return true有，false没有
     */
    public static boolean hasFrontFacingCamera() {
        final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_FRONT;
        return checkCameraFacing(CAMERA_FACING_BACK);
    }

    private static boolean checkCameraFacing(final int facing) {
        // One CameraInfo is reused for every index, and the method returns on the first camera
        // whose facing matches. With zero cameras the loop never runs and the result is false.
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

    private void getgoodsfields() {
        // The persistent cookie store lets this standalone client send the stored session cookies.
        // On success the list is cached under "goodsfields" and the adapter is built. On failure
        // goodsfields stays null and no custom rows appear.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(new PersistentCookieStore(getContext()));
        RequestParams params = new RequestParams();
        params.put("PM_GID", 1);
        client.post(MyApplication.BASE_URL + "CustomFields/GetCustomFields", params, new MyTextHttpResponseHandler() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsFiledsBean resultData = CommonFun.JsonToObj(responseString, GoodsFiledsBean.class);
                goodsfields = resultData.getData();
                CacheData.saveObject("goodsfields", goodsfields);
                initAdapter();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    //    获取计量单位列表
    private void getMeteringList() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(new PersistentCookieStore(getContext()));
        RequestParams params = new RequestParams();
        client.post(MyApplication.BASE_URL + "ProductConfig/GetMeteringList", params, new MyTextHttpResponseHandler() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                MeteringBean resultData = CommonFun.JsonToObj(responseString, MeteringBean.class);
                // The list is cleared before the names are appended in server order, so a repeated
                // response does not duplicate units.
                if (resultData != null) {
                    mEterString.clear();
                    for (int i = 0; i < resultData.getData().size(); i++) {
                        mEterString.add(resultData.getData().get(i).getPM_Name());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void postAddGoods() {
        // Range checks apply only while the discount switch is on. Discount options must lie in
        // 0-1, and amount options must not exceed the sale price, so with sale price "10" an offer
        // of "12" is rejected.
        if (mDisSwitch == 1) {
            if (!et_tejia.getText().toString().isEmpty()) {
                if (tv_spyh.getText().toString().equals("商品折扣")) {
                    if (Double.parseDouble(et_tejia.getText().toString()) > 1 || Double.parseDouble(et_tejia.getText().toString()) < 0) {
                        CustomToast.makeText(getActivity(), "商品折扣取值范围0-1之间", 0).show();
                        return;
                    }
                } else if (tv_spyh.getText().toString().equals("第二件N折")) {
                    if (Double.parseDouble(et_tejia.getText().toString()) > 1 || Double.parseDouble(et_tejia.getText().toString()) < 0) {
                        CustomToast.makeText(getActivity(), "商品折扣取值范围0-1之间", 0).show();
                        return;
                    }
                } else {
                    double goodsprize = Double.parseDouble(goodsaleprice);
                    if (Double.parseDouble(et_tejia.getText().toString()) > goodsprize) {
                        CustomToast.makeText(getContext(), " 商品特价不能大于售价！", 0).show();
                        return;
                    }
                }
            }
            if (!edGoodsMinimumDiscount.getText().toString().isEmpty()) {
                if (Double.parseDouble(edGoodsMinimumDiscount.getText().toString()) > 1 || Double.parseDouble(edGoodsMinimumDiscount.getText().toString()) < 0) {
                    CustomToast.makeText(getActivity(), "最低折扣取值范围0-1之间", 0).show();
                    return;
                }
            }
        }
        // The test is a substring match. Code "123" with multi-code "A1234" is rejected even
        // though the two are not equal.
        if (!edGoodsCode.getText().toString().isEmpty() && !edi_ypdm.getText().toString().isEmpty()) {
            if (edi_ypdm.getText().toString().contains(edGoodsCode.getText().toString())) {
                CustomToast.makeText(getActivity(), "请检查一品多码，与商品编码有重复值", 0).show();
                return;
            }
        }
        // Multi mode cannot be submitted until the spec popup has stored a combination list in
        // goodMod.
        if (rb_duo.isChecked()) {
            if (goodMod == null) {
                CustomToast.makeText(getActivity(), "请选择规格", 0).show();
                return;
            }
        }
        RequestParams params = new RequestParams();
        params.put("PM_MultiCode", edi_ypdm.getText().toString());
        params.put("PT_ID", ptid);
        params.put("PT_Name", goodstype);
        params.put("PM_Code", edGoodsCode.getText().toString());
        params.put("PM_Name", goodsname);
        params.put("PM_SimpleCode", goodssimcode);
        params.put("PM_Metering", goodsmetering);
        params.put("PM_UnitPrice", goodsaleprice);
        params.put("PM_Description", "");
        params.put("PM_Modle", goodsmodel);
        params.put("PM_Brand", goodsbrand);
        params.put("PM_Remark", "");
        params.put("PM_Detail", "");
        params.put("GID", "");
        params.put("PM_IsService", 0);
        params.put("PM_BigImg", mGoodsImageAddress);
        params.put("PM_IsDiscount", mDisSwitch);
        params.put("PM_IsPoint", mPosition);
        // The shelf life is sent in days, for example "3" with "月" becomes 90. An entry that is
        // not an integer makes Integer.parseInt throw.
        if (!et_bzq.getText().toString().equals("")) {
            int bzqInt = 0;
            if (tv_bzq.getText().toString().equals("天")) {
                bzqInt = Integer.parseInt(et_bzq.getText().toString());
            } else if (tv_bzq.getText().toString().equals("月")) {
                bzqInt = Integer.parseInt(et_bzq.getText().toString()) * 30;
            } else if (tv_bzq.getText().toString().equals("年")) {
                bzqInt = Integer.parseInt(et_bzq.getText().toString()) * 365;
            }
            params.put("PM_ShelfLife", bzqInt + "");
        }
        if (rb_dan.isChecked()) {
            params.put("PM_StockPoliceValue", edGoodsStockWarnNum.getText().toString());
        }
        params.put("PM_FixedIntegralValue", edGoodsFixedIntergal.getText().toString());
        // With the discount switch off the request always carries ActiveType 10, offer value 0,
        // offer money -1 and an empty minimum discount, whatever the offer fields still hold.
        if (mDisSwitch == 0) {
            params.put("PM_ActiveType", 10);
            params.put("PM_SpecialOfferValue", 0);
            params.put("PM_SpecialOfferMoney", -1);
            params.put("PM_MinDisCountValue", "");
        } else {
            if (tv_spyh.getText().toString().equals("商品特价")) {
                params.put("PM_ActiveType", 10);
                params.put("PM_SpecialOfferValue", 0);
                if (et_tejia.getText().toString().equals("")) {
                    params.put("PM_SpecialOfferMoney", -1);
                } else {
                    params.put("PM_SpecialOfferMoney", et_tejia.getText().toString());
                }
            } else if (tv_spyh.getText().toString().equals("商品折扣")) {
                params.put("PM_ActiveType", 11);
                params.put("PM_SpecialOfferValue", et_tejia.getText().toString());
                params.put("PM_SpecialOfferMoney", -1);
            } else if (tv_spyh.getText().toString().equals("第二件N折")) {
                params.put("PM_ActiveType", 21);
                params.put("PM_SpecialOfferValue", et_tejia.getText().toString());
                params.put("PM_SpecialOfferMoney", -1);
            } else if (tv_spyh.getText().toString().equals("第二件N元")) {
                params.put("PM_ActiveType", 20);
                params.put("PM_SpecialOfferValue", 0);
                if (et_tejia.getText().toString().equals("")) {
                    params.put("PM_SpecialOfferMoney", -1);
                } else {
                    params.put("PM_SpecialOfferMoney", et_tejia.getText().toString());
                }
            }
            params.put("PM_MinDisCountValue", edGoodsMinimumDiscount.getText().toString());
        }
        params.put("PM_PurchasePrice", mDefaultPrice);
        params.put("PM_MemPrice", mMemberPrice);
        params.put("PM_Repertory", edGoodsStock.getText().toString());
        if (goodsfields != null) {
            for (int i = 0; i < goodsfields.size(); i++) {
                // Sends custom fields by id as parallel FildsId and FildsValue arrays, and a
                // missing value becomes an empty string.
                params.put("FildsId[" + i + "]", goodsfields.get(i).getCF_GID());
                params.put("FildsValue[" + i + "]", goodsfields.get(i).getM_ItemsValue() == null ? "" : goodsfields.get(i).getM_ItemsValue());
            }
        }
        if (rb_duo.isChecked()) {
            if (goodMod != null) {
                for (int i = 0; i < goodMod.size(); i++) {
                    // For each combination the property names are joined with "|" and the trailing
                    // separator is removed, so "Red" and "L" become "Red|L". An empty combination
                    // leaves stringResult null.
                    StringBuilder stringBuilder = new StringBuilder();
                    String stringResult = null;
                    for (int j = 0; j < goodMod.get(i).size(); j++) {
                        stringBuilder.append(goodMod.get(i).get(j).getPM_Properties() + "|");
                        stringResult = stringBuilder.toString();
                        if (stringResult.length() > 0 && stringResult.substring(stringResult.length() - 1).equals("|")) {
                            stringResult = stringResult.substring(0, stringResult.length() - 1);
                        }
                    }
                    params.put("ProMulitModel[" + i + "][ProModel]", stringResult);
                    // A combination whose first element has no image gets a fixed default image
                    // address. Every other per-spec value is taken from that first element.
                    if (goodMod.get(i).get(0).getTupian() == null) {
                        params.put("ProMulitModel[" + i + "][ProImg]", "https://img.yunvip123.com/CmemberFile/Image/cashindex-goods-default.png");
                    } else {
                        params.put("ProMulitModel[" + i + "][ProImg]", goodMod.get(i).get(0).getTupian());
                    }
                    params.put("ProMulitModel[" + i + "][GID]", "");
                    params.put("ProMulitModel[" + i + "][ProCode]", goodMod.get(i).get(0).getBianma());
                    params.put("ProMulitModel[" + i + "][ProPrice]", goodMod.get(i).get(0).getShoujia());
                    params.put("ProMulitModel[" + i + "][ProInPrice]", goodMod.get(i).get(0).getJinjia());
                    params.put("ProMulitModel[" + i + "][ProMberPrice]", goodMod.get(i).get(0).getHuiyuanjia());
                    params.put("ProMulitModel[" + i + "][ProDiscount]", goodMod.get(i).get(0).getTejiazk());
                    params.put("ProMulitModel[" + i + "][ProDiscountMoney]", goodMod.get(i).get(0).getTejiaje());
                    params.put("ProMulitModel[" + i + "][ProStock]", goodMod.get(i).get(0).getKucun());
                    params.put("ProMulitModel[" + i + "][WarningValue]", goodMod.get(i).get(0).getKcyj());
                    params.put("ProMulitModel[" + i + "][ProActiveType]", goodMod.get(i).get(0).getProActiveType());
                }
            }
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                LogUtils.Lb(responseString);
                AddGoodsResponseBean addGoodsResponseBean = CommonFun.JsonToObj(responseString, AddGoodsResponseBean.class);
                //判断是否套餐商品
                if (addGoodsResponseBean.getData().getGroupCount() > 1) {
                    // 是套餐则按套餐GID获取关联商品，拼接套餐商品列表
                    getGroupGoodsList(addGoodsResponseBean.getData().getPM_GroupGID());
                } else {
                    // A single created goods record is copied field by field into one DataListBean
                    // with quantity 1.0 and added to mHaveChoosedGoodList for the stock-in screen.
                    GoodsCheckResponseByType.DataBean.DataListBean dataListBean = new GoodsCheckResponseByType.DataBean.DataListBean();
                    dataListBean.setCY_GID(addGoodsResponseBean.getData().getCY_GID());
                    dataListBean.setGID(addGoodsResponseBean.getData().getGID());
                    dataListBean.setPM_BigImg(addGoodsResponseBean.getData().getPM_BigImg());
                    dataListBean.setPM_Brand(addGoodsResponseBean.getData().getPM_Brand());
                    dataListBean.setPM_Code(addGoodsResponseBean.getData().getPM_Code());
                    dataListBean.setPM_Creator(addGoodsResponseBean.getData().getPM_Creator());
                    dataListBean.setPM_Name(addGoodsResponseBean.getData().getPM_Name());
                    dataListBean.setPM_UnitPrice(addGoodsResponseBean.getData().getPM_UnitPrice());
                    dataListBean.setPM_PurchasePrice(addGoodsResponseBean.getData().getPM_PurchasePrice());
                    dataListBean.setNum(1.0);
                    dataListBean.setPM_IsService(addGoodsResponseBean.getData().getPM_IsService());
                    dataListBean.setPM_Metering(addGoodsResponseBean.getData().getPM_Metering() + "");
                    dataListBean.setPM_Modle(addGoodsResponseBean.getData().getPM_Modle());
                    dataListBean.setPM_Description(addGoodsResponseBean.getData().getPM_Description());
                    dataListBean.setPM_UpdateTime(addGoodsResponseBean.getData().getPM_UpdateTime());
                    dataListBean.setPT_ID(addGoodsResponseBean.getData().getPT_ID());
                    dataListBean.setSPD_GID(addGoodsResponseBean.getData().getSPD_GID());
                    dataListBean.setPT_Name(addGoodsResponseBean.getData().getPT_Name() + "");
                    mHaveChoosedGoodList.add(dataListBean);
                }
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText("添加商品成功！");
                // type 3 offers only finishing. Otherwise opType 1 offers stock-in or the goods
                // manager, and opType 2 offers clearing the form through addMore while staying on
                // this screen.
                if (type == 3) {
                    sweetAlertDialog.setConfirmText("完成");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            getActivity().finish();
                        }
                    });
                } else {
                    if (opType == 1) {
                        sweetAlertDialog.setConfirmText("入库");
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(getActivity(), InGoodsActivity.class);
                                intent.putExtra("GOOD_CODE", edGoodsCode.getText().toString());
                                intent.putExtra("mHaveChoosedGoodList", (Serializable) mHaveChoosedGoodList);
                                intent.putExtra("type", "SPRK");
                                intent.putExtra("adds", "add");
                                startActivity(intent);
                                sweetAlertDialog.dismiss();
                                getActivity().finish();
                            }
                        });
                        sweetAlertDialog.setCancelText("完成");
                        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                startActivity(new Intent(getActivity(), GoodsManagerActivity.class));
                                getActivity().finish();
                            }
                        });
                    } else if (opType == 2) {
                        sweetAlertDialog.setConfirmText("完成");
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                addMore();
                            }
                        });
                    }
                }
                sweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getContext(), msg, 0).show();
            }
        };
        // The loading animation is attached before posting so it covers the request and cannot be
        // cancelled by the user.
        callBack.setLoadingAnimation(getActivity(), "提交中...", false);
        HttpHelper.post(getContext(), HttpAPI.HttpAPIOfficial.ADDGOODS, params, callBack);
    }

    /**
     * 一品多码物品入库、套餐
     */
    private void postAddGoodsToServer() {
//        若是特价状态，验证特价与售价的关系
        if (mDisSwitch == 1) {
            // The same checks as postAddGoods run before any parameter is built. A non-numeric
            // offer or minimum discount makes Double.parseDouble throw. For amount options the
            // sale price comes from goodsaleprice, which gainPostdata must already have filled.
            if (!et_tejia.getText().toString().isEmpty()) {
                if (tv_spyh.getText().toString().equals("商品折扣")) {
                    if (Double.parseDouble(et_tejia.getText().toString()) > 1 || Double.parseDouble(et_tejia.getText().toString()) < 0) {
                        CustomToast.makeText(getActivity(), "商品折扣取值范围0-1之间", 0).show();
                        return;
                    }
                } else if (tv_spyh.getText().toString().equals("第二件N折")) {
                    if (Double.parseDouble(et_tejia.getText().toString()) > 1 || Double.parseDouble(et_tejia.getText().toString()) < 0) {
                        CustomToast.makeText(getActivity(), "商品折扣取值范围0-1之间", 0).show();
                        return;
                    }
                } else {
                    double goodsprize = Double.parseDouble(goodsaleprice);
                    if (Double.parseDouble(et_tejia.getText().toString()) > goodsprize) {
                        CustomToast.makeText(getContext(), " 商品特价不能大于售价！", 0).show();
                        return;
                    }
                }
            }
            if (!edGoodsMinimumDiscount.getText().toString().isEmpty()) {
                if (Double.parseDouble(edGoodsMinimumDiscount.getText().toString()) > 1 || Double.parseDouble(edGoodsMinimumDiscount.getText().toString()) < 0) {
                    CustomToast.makeText(getActivity(), "最低折扣取值范围0-1之间", 0).show();
                    return;
                }
            }
        }
        // The multi-code field may not contain the goods code as a substring. Both must be
        // non-empty for the check to apply.
        if (!edGoodsCode.getText().toString().isEmpty() && !edi_ypdm.getText().toString().isEmpty()) {
            if (edi_ypdm.getText().toString().contains(edGoodsCode.getText().toString())) {
                CustomToast.makeText(getActivity(), "请检查一品多码，与商品编码有重复值", 0).show();
                return;
            }
        }
        if (rb_duo.isChecked()) {
            if (goodMod == null) {
                CustomToast.makeText(getActivity(), "请选择规格", 0).show();
                return;
            }
        }
        // Built fresh on each call, so nothing from an earlier attempt leaks into a retry after a
        // validation toast.
        RequestParams params = new RequestParams();
//        单规格商品开启积分兑换时为2，否则为0；多规格为0
        if (rb_dan.isChecked()) {
            if (exchangeIntegralButton.isChecked()) {
                params.put("PM_IsService", 2);
            } else {
                params.put("PM_IsService", 0);
            }
        } else {
            params.put("PM_IsService", 0);
        }
//        是否多规格,若是多规格为1,单规格为0
        params.put("PM_IsMulit", rb_duo.isChecked() ? 1 : 0);
        params.put("PT_ID", ptid);
        params.put("PT_Name", goodstype);
        params.put("PM_Name", goodsname);
        params.put("PM_SimpleCode", goodssimcode);
        params.put("PM_BigImg", mGoodsImageAddress);
        params.put("PM_Code", edGoodsCode.getText().toString());
        // When the exchange switch is on, the integral value replaces the sale price. A
        // single-spec item with exchange value "500" sends PM_UnitPrice "500" and PM_IsService 2.
        params.put("PM_UnitPrice", exchangeIntegralButton.isChecked() ? etExchangeIntegral.getText().toString() : goodsaleprice);   //零售价
        params.put("PM_MultiCode", edi_ypdm.getText().toString());
        params.put("PM_Metering", goodsmetering);
        params.put("PM_CustomSort", 99);
        params.put("PM_Brand", goodsbrand);
        params.put("PM_Detail", "");
        params.put("PM_IsDiscount", mDisSwitch);
        params.put("PM_IsPoint", mPosition);
        params.put("PM_FixedIntegralValue", edGoodsFixedIntergal.getText().toString());
        params.put("PM_Description", "");
        params.put("PM_Modle", goodsmodel);
        params.put("PM_Remark", "");
        params.put("GID", "");
        params.put("PM_PLUNumber", "");
        params.put("PM_Season", "");
        params.put("PM_SmallImg", "");
        // Example: "2" with "月" sends PM_ShelfLife "60", and "1" with "年" sends "365". An empty
        // field omits the parameter entirely.
        if (!et_bzq.getText().toString().equals("")) {
            int bzqInt = 0;
            if (tv_bzq.getText().toString().equals("天")) {
                bzqInt = Integer.parseInt(et_bzq.getText().toString());
            } else if (tv_bzq.getText().toString().equals("月")) {
                bzqInt = Integer.parseInt(et_bzq.getText().toString()) * 30;
            } else if (tv_bzq.getText().toString().equals("年")) {
                bzqInt = Integer.parseInt(et_bzq.getText().toString()) * 365;
            }
            params.put("PM_ShelfLife", bzqInt + "");
        }
        // The stock warning value is sent only in single mode. In multi mode each combination
        // carries its own WarningValue inside MulitListJson.
        if (rb_dan.isChecked()) {
            params.put("PM_StockPoliceValue", edGoodsStockWarnNum.getText().toString());
        }
        // The offer text maps to ActiveType 10 for "商品特价", 11 for "商品折扣", 21 for "第二件N折" and 20
        // for "第二件N元". For example, the switch on, "商品折扣" and offer "0.8" send ActiveType 11,
        // SpecialOfferValue 0.8 and SpecialOfferMoney -1. Amount options send -1 when the offer is
        // empty.
        if (mDisSwitch == 0) {
            params.put("PM_ActiveType", 10);
            params.put("PM_SpecialOfferValue", 0);
            params.put("PM_SpecialOfferMoney", -1);
            params.put("PM_MinDisCountValue", "");
        } else {
            if (tv_spyh.getText().toString().equals("商品特价")) {
                params.put("PM_ActiveType", 10);
                params.put("PM_SpecialOfferValue", 0);
                if (et_tejia.getText().toString().equals("")) {
                    params.put("PM_SpecialOfferMoney", -1);
                } else {
                    params.put("PM_SpecialOfferMoney", et_tejia.getText().toString());
                }
            } else if (tv_spyh.getText().toString().equals("商品折扣")) {
                params.put("PM_ActiveType", 11);
                params.put("PM_SpecialOfferValue", et_tejia.getText().toString());
                params.put("PM_SpecialOfferMoney", -1);
            } else if (tv_spyh.getText().toString().equals("第二件N折")) {
                params.put("PM_ActiveType", 21);
                params.put("PM_SpecialOfferValue", et_tejia.getText().toString());
                params.put("PM_SpecialOfferMoney", -1);
            } else if (tv_spyh.getText().toString().equals("第二件N元")) {
                params.put("PM_ActiveType", 20);
                params.put("PM_SpecialOfferValue", 0);
                if (et_tejia.getText().toString().equals("")) {
                    params.put("PM_SpecialOfferMoney", -1);
                } else {
                    params.put("PM_SpecialOfferMoney", et_tejia.getText().toString());
                }
            }
            params.put("PM_MinDisCountValue", edGoodsMinimumDiscount.getText().toString());
        }
        params.put("PM_PurchasePrice", mDefaultPrice);//进价
        params.put("PM_MemPrice", mMemberPrice);//会员价
        params.put("PM_Repertory", edGoodsStock.getText().toString());//初始库存
        //自定义字段
        if (goodsfields != null) {
            // Unlike postAddGoods, fields are identified here by name (CF_Name) rather than by id,
            // paired with their value or an empty string.
            for (int i = 0; i < goodsfields.size(); i++) {
                params.put("CustomList[" + i + "][CF_Name]", goodsfields.get(i).getCF_FieldName());
                params.put("CustomList[" + i + "][CF_Value]", goodsfields.get(i).getM_ItemsValue() == null ? "" : goodsfields.get(i).getM_ItemsValue());
            }
        }
        //多规格
        if (rb_duo.isChecked()) {
            if (goodMod != null) {
                // Each combination becomes one MultiGoodsBean, and the whole list is sent as a
                // single JSON string parameter.
                List<MultiGoodsBean> multiGoodsList = new ArrayList<>();
                Gson gson = new Gson();
                Type jsonType = new TypeToken<List<MultiGoodsBean>>() {
                }.getType();
                for (int i = 0; i < goodMod.size(); i++) {
                    MultiGoodsBean singleGoodsBean = new MultiGoodsBean();
                    StringBuilder stringBuilder = new StringBuilder();
                    String stringResult = null;
                    // The join keeps a trimmed copy after every append, so after the last property
                    // stringResult holds all names joined by "|" without a trailing bar.
                    for (int j = 0; j < goodMod.get(i).size(); j++) {
                        stringBuilder.append(goodMod.get(i).get(j).getPM_Properties() + "|");
                        stringResult = stringBuilder.toString();
                        if (stringResult.length() > 0 && stringResult.substring(stringResult.length() - 1).equals("|")) {
                            stringResult = stringResult.substring(0, stringResult.length() - 1);
                        }
                    }
                    singleGoodsBean.setGID("");
                    singleGoodsBean.setProModel(stringResult);
                    // TextUtils.isEmpty treats both null and "" as missing, so either falls back
                    // to the fixed default image address.
                    if (TextUtils.isEmpty(goodMod.get(i).get(0).getTupian())) {
                        singleGoodsBean.setProImg("https://img.yunvip123.com/CmemberFile/Image/cashindex-goods-default.png");

                    } else {
                        singleGoodsBean.setProImg(goodMod.get(i).get(0).getTupian());
                    }
                    // Only the first element of each combination supplies code, sale price, member
                    // price and warning value.
                    singleGoodsBean.setProCode(goodMod.get(i).get(0).getBianma());
                    singleGoodsBean.setProPrice(goodMod.get(i).get(0).getShoujia());
                    singleGoodsBean.setProMberPrice(goodMod.get(i).get(0).getHuiyuanjia());
                    singleGoodsBean.setWarningValue(goodMod.get(i).get(0).getKcyj());
                    multiGoodsList.add(singleGoodsBean);
                }
                // The TypeToken keeps the List element type for Gson when serialising the generic
                // list.
                params.put("MulitListJson", gson.toJson(multiGoodsList, jsonType));
            }
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The buttons follow the same type and opType rules as postAddGoods. This callback
                // adds nothing to mHaveChoosedGoodList, so InGoodsActivity receives that list as
                // it stands.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText("添加商品成功！");
                if (type == 3) {
                    sweetAlertDialog.setConfirmText("完成");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            getActivity().finish();
                        }
                    });
                } else {
                    if (opType == 1) {
                        sweetAlertDialog.setConfirmText("入库");
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(getActivity(), InGoodsActivity.class);
                                intent.putExtra("GOOD_CODE", edGoodsCode.getText().toString());
                                intent.putExtra("mHaveChoosedGoodList", (Serializable) mHaveChoosedGoodList);
                                intent.putExtra("type", "SPRK");
                                intent.putExtra("adds", "add");
                                startActivity(intent);
                                sweetAlertDialog.dismiss();
                                getActivity().finish();
                            }
                        });
                        sweetAlertDialog.setCancelText("完成");
                        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                startActivity(new Intent(getActivity(), GoodsManagerActivity.class));
                                getActivity().finish();
                            }
                        });
                    } else if (opType == 2) {
                        sweetAlertDialog.setConfirmText("完成");
                        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                addMore();
                            }
                        });
                    }
                }
                sweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getContext(), msg, 0).show();
            }
        };
        callBack.setLoadingAnimation(getActivity(), "提交中...", false);
        HttpHelper.post(getContext(), HttpAPI.HttpAPIOfficial.ADD_GOODS, params, callBack);
    }

    private void gainPostdata() {
        // Snapshots the form into fields, because the submit methods read these strings rather
        // than the views. It must run before validation; goodscode is read for the empty check,
        // while PM_Code is taken from the view directly.
        goodsname = edGoodsName.getText().toString();
        goodscode = edGoodsCode.getText().toString();
        goodstype = teGoodsType.getText().toString();
        goodsaleprice = edGoodsSalePrice.getText().toString();
        goodssimcode = edGoodsSimpleCode.getText().toString();
        goodsbrand = edGoodsBrand.getText().toString();
        goodsmodel = edGoodsModel.getText().toString();
        mDefaultPrice = edGoodsBidPrice.getText().toString();
        mMemberPrice = edGoodsVipPrice.getText().toString();
        goodsmetering = edGoodsMetering.getText().toString();
    }

    /**
     * 根据套餐GID获取所有关联商品，拼接套餐商品列表
     */
    private void getGroupGoodsList(String GID) {
        RequestParams params = new RequestParams();
        // Each member of the group in the response becomes one DataListBean with quantity 1.0 and
        // is added to mHaveChoosedGoodList.
        params.put("GroupGID", GID);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GetGroupBean getGroupBean = CommonFun.JsonToObj(responseString, GetGroupBean.class);
                // A null body, null data or empty data adds nothing and shows no message. Only a
                // transport failure shows a toast.
                if (getGroupBean != null) {
                    if (getGroupBean.getData() != null) {
                        if (getGroupBean.getData().size() > 0) {
                            for (int i = 0; i < getGroupBean.getData().size(); i++) {
                                GoodsCheckResponseByType.DataBean.DataListBean dataListBean = new GoodsCheckResponseByType.DataBean.DataListBean();
                                dataListBean.setCY_GID(getGroupBean.getData().get(i).getCY_GID());
                                dataListBean.setGID(getGroupBean.getData().get(i).getGID());
                                dataListBean.setPM_BigImg(getGroupBean.getData().get(i).getPM_BigImg());
                                dataListBean.setPM_Brand(getGroupBean.getData().get(i).getPM_Brand());
                                dataListBean.setPM_Code(getGroupBean.getData().get(i).getPM_Code());
                                dataListBean.setPM_Creator(getGroupBean.getData().get(i).getPM_Creator());
                                dataListBean.setPM_Name(getGroupBean.getData().get(i).getPM_Name());
                                dataListBean.setPM_UnitPrice(getGroupBean.getData().get(i).getPM_UnitPrice());
                                dataListBean.setPM_PurchasePrice(getGroupBean.getData().get(i).getPM_PurchasePrice());
                                dataListBean.setNum(1.0);
                                dataListBean.setPM_IsService(getGroupBean.getData().get(i).getPM_IsService());
                                dataListBean.setPM_Metering(getGroupBean.getData().get(i).getPM_Metering());
                                dataListBean.setPM_Modle(getGroupBean.getData().get(i).getPM_Modle());
                                dataListBean.setPM_Description(getGroupBean.getData().get(i).getPM_Description());
                                dataListBean.setPM_UpdateTime(getGroupBean.getData().get(i).getPM_UpdateTime());
                                dataListBean.setPT_ID(getGroupBean.getData().get(i).getPT_ID());
                                dataListBean.setSPD_GID(getGroupBean.getData().get(i).getSPD_GID());
                                dataListBean.setPT_Name(getGroupBean.getData().get(i).getPT_Name());
                                mHaveChoosedGoodList.add(dataListBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getActivity(), msg, 0).show();
            }
        };
        callBack.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GROUPGOODSLIST, params, callBack);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_saoma:
                // Without camera permission, an explanatory dialog is shown first. Accepting it
                // asks for the permission, and only a grant opens CaptureActivity. The return
                // keeps the direct launch below from running.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    PermissionTipDialog permissionTipDialog = new PermissionTipDialog(getActivity(), "相机权限用于扫描商品条码",
                            new InterfaceBack() {
                                @Override
                                public void onResponse(Object tag) {
                                    PermissionManager.setPermission(getActivity(), Collections.singletonList(Manifest.permission.CAMERA),
                                            new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                                    startActivityForResult(intent, 0);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                    ToastUtils.showLong("请授予相机权限！");
                                                }
                                            });
                                }

                                @Override
                                public void onErrorResponse(Object tag) {

                                }
                            });
                    permissionTipDialog.show();
                    return;
                }
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_upload_goods_image:
                // Missing any of the three permissions triggers the explanation dialog and a
                // request for all three together.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    PermissionTipDialog permissionTipDialog = new PermissionTipDialog(getActivity(), "相机，存储权限用于商品图像选择或拍照",
                            new InterfaceBack() {
                                @Override
                                public void onResponse(Object tag) {
                                    PermissionManager.setPermission(getActivity(), Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                            new OnPermissionCallback() {
                                                @Override
                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                    // The upload is requested from whoever listens for
                                                    // the Goods_BROADCAST action. An image address
                                                    // reaches this fragment only through the imges
                                                    // bundle handled in MyReceiver.
                                                    sendMsgToActivity("msg", "uploadimg");
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                    ToastUtils.showLong("请授予存储权限！");
                                                }
                                            });
                                }

                                @Override
                                public void onErrorResponse(Object tag) {

                                }
                            });
                    permissionTipDialog.show();
                    return;
                }
                sendMsgToActivity("msg", "uploadimg");

                break;
            case R.id.edi_addgoodsgoodsmodel_activity:
                // The popup gets "dan" or "duo" from the radio group, along with the discount
                // switch state and the shared mManyModelList.
                String single = "";
                if (rb_dan.isChecked()) {
                    single = "dan";
                } else if (rb_duo.isChecked()) {
                    single = "duo";
                }
                ManyChoosePopup manyPop = new ManyChoosePopup(sbGoodsDiscount.isChecked(), single, getContext(), edGoodsModel, mManyModelList, "not_many", new ManyChoosePopup.OnShopClickEvent() {
                    @Override
                    public void OnShopClickEvent(String singleChooseList) {
                        edGoodsModel.setText(singleChooseList);
                    }

                    @Override
                    public void OnShopClickEvent(List<List<GoodsMOdelsBeans>> singleChooseList) {
                        // The combination list is kept in the static goodMod, which the multi-mode
                        // submit depends on, and the field shows "多规格".
                        goodMod = singleChooseList;
                        edGoodsModel.setText("多规格");
                    }
                });
                break;
            case R.id.edi_addgoodsgoodstype_activity:
                // The current category is passed along. Because the activity, not this fragment,
                // starts ChoiceTypeActivity, request 55 is answered in the activity, and a
                // category reaches this fragment through MyReceiver's goodstype bundle.
                Intent intent_type = new Intent(getActivity(), ChoiceTypeActivity.class);
                intent_type.putExtra("PT_Name", goodstype);
                intent_type.putExtra("PT_GID", ptid);
                getActivity().startActivityForResult(intent_type, 55);
                break;
            case R.id.ed_goods_intergal:
                // The picked index is forwarded to handlera, which sets mPosition.
                showChooseDialog(intergalList, teGoodsIntergal);
                break;
            case R.id.et_add_good_fixed_point:
                // Reminds the user that the fixed-integral value only counts while the rule chosen
                // is index 1, that is while mPosition is 2.
                if (mPosition != 2) {
                    CustomToast.makeText(getContext(), "仅对商品固定积分规则有效！", 0).show();
                }
                break;
        }
    }

    private void showChooseDialog(List<String> mlist, final TextView mTextView) {
        // The picker opens on the last entry matching the view's text, or on index 0. The picked
        // index becomes the message code for handlera.
        int position = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (mlist.get(i).equals(mTextView.getText().toString())) {
                position = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(getContext())
                .setData(mlist)
                .setSelection(position)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        mTextView.setText(itemValue);
                        handlera.sendEmptyMessage(position);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }

    /**
     * Maps picker index to mPosition: index 0 gives 1, index 1 gives 2 and shows the
     * fixed-integral row, and index 2 gives 3. An index of 3 or more changes nothing. The
     * no-argument Handler is bound to the looper of the thread that constructs the fragment.
     */
    private final Handler handlera = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mPosition = 1;
                    ll_jfgdz.setVisibility(View.GONE);
                    edGoodsFixedIntergal.setEnabled(false);
                    break;
                case 1:
                    mPosition = 2;
                    ll_jfgdz.setVisibility(View.VISIBLE);
                    edGoodsFixedIntergal.setEnabled(true);
                    edGoodsFixedIntergal.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case 2:
                    mPosition = 3;
                    ll_jfgdz.setVisibility(View.GONE);
                    edGoodsFixedIntergal.setEnabled(false);
                    break;
            }
        }
    };

    /**
     * Runs on the receiver's thread for both save and addmore. Validation stops at the first
     * failure with a toast, checking in turn name, code (single mode), sale price, category,
     * purchase price against initial stock, member price against sale price, and required custom
     * fields.
     */
    private synchronized void JudgeParmasAndPost() {
        gainPostdata();
        LogUtils.Lb("商品名称------" + goodsname);
        LogUtils.Lb("商品名称------0000" + edGoodsName.getText().toString());
        if (TextUtils.isEmpty(goodsname)) {
            CustomToast.makeText(getContext(), "请输入商品名称！", 0).show();
            return;
        }
        if (!rb_duo.isChecked()) {
            if (TextUtils.equals(goodscode, "")) {
                CustomToast.makeText(getContext(), "请输入商品编码！", 0).show();
                return;
            }
        }
        // A missing sale price is allowed in multi mode and for single-spec goods exchanged for
        // integral.
        if (TextUtils.isEmpty(goodsaleprice)) {
            if (rb_dan.isChecked()) {
                if (!exchangeIntegralButton.isChecked()) {
                    CustomToast.makeText(getContext(), "请输入商品售价！", 0).show();
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(goodstype)) {
            if (goodstype.equals("")) {
                CustomToast.makeText(getContext(), "请选择商品分类！", 0).show();
                return;
            }
        }
        // A purchase price without initial stock is required only when ll_spjj is visible, and
        // initial stock is required after a purchase price only when ll_cskc is visible. When both
        // fields are empty neither is required.
        if (TextUtils.isEmpty(mDefaultPrice)) {
            if (TextUtils.isEmpty(edGoodsStock.getText().toString())) {

            } else {
                if (llSpjj.getVisibility() == View.VISIBLE) {
                    CustomToast.makeText(getContext(), "请输入商品进价！", 0).show();
                    return;
                }
            }
        } else {
            if (llCskc.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edGoodsStock.getText().toString())) {
                    CustomToast.makeText(getContext(), "请输入初始库存！", 0).show();
                    return;
                }
            }
        }
        // For example, member price "12" against sale price "10" is rejected. When either price is
        // empty the comparison is skipped.
        if (!TextUtils.isEmpty(mMemberPrice) && !mMemberPrice.equals("") && !TextUtils.isEmpty(goodsaleprice)) {
            if (Double.parseDouble(mMemberPrice) > Double.parseDouble(goodsaleprice)) {
                CustomToast.makeText(getContext(), "会员价不能大于商品售价！", 0).show();
                return;
            }
        }
        if (goodsfields != null) {
            for (int i = 0; i < goodsfields.size(); i++) {
                // Only fields whose CF_Required is exactly "是" must have a non-empty value.
                if (goodsfields.get(i).getCF_Required().equals("是")) {
                    if (goodsfields.get(i).getM_ItemsValue() == null || goodsfields.get(i).getM_ItemsValue().equals("")) {
                        CustomToast.makeText(getContext(), "请填写" + goodsfields.get(i).getCF_FieldName(), 0).show();
                        return;
                    }
                }
            }
        }
        // postAddGoodsToServer runs its own range checks, so passing here does not guarantee a
        // request is sent.
        postAddGoodsToServer();
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 0 hides the offer rows and clears and disables the minimum discount. Message
            // 1 shows them, with v_sptj rows only in single mode. Messages 2 and 3 hide or show
            // rl_add_goods_point.
            switch (msg.what) {
                case 0:
                    rl_sptj.setVisibility(View.GONE);
                    ll_zdzk.setVisibility(View.GONE);
                    v_sptj.setVisibility(View.GONE);
                    v_sptj2.setVisibility(View.GONE);
                    edGoodsMinimumDiscount.setEnabled(false);
                    edGoodsMinimumDiscount.setBackgroundColor(getResources().getColor(R.color.ysl_gray));
                    edGoodsMinimumDiscount.setText("");
                    edGoodsMinimumDiscount.setHint("取值范围0-1之间");

                    break;
                case 1:
                    // With neither radio button checked, message 1 leaves v_sptj and v_sptj2 as
                    // they were.
                    if (rb_dan.isChecked()) {
                        v_sptj.setVisibility(View.VISIBLE);
                        v_sptj2.setVisibility(View.VISIBLE);
                    } else if (rb_duo.isChecked()) {
                        v_sptj.setVisibility(View.GONE);
                        v_sptj2.setVisibility(View.GONE);
                    }
                    ll_zdzk.setVisibility(View.VISIBLE);
                    edGoodsMinimumDiscount.setEnabled(true);
                    edGoodsMinimumDiscount.setBackgroundColor(getResources().getColor(R.color.white));

                    break;
                case 2:
                    rl_add_goods_point.setVisibility(View.GONE);
                    ll_jfgdz.setVisibility(View.GONE);
                    v_jfgz.setVisibility(View.GONE);
                    break;
                case 3:
                    rl_add_goods_point.setVisibility(View.VISIBLE);
                    ll_jfgdz.setVisibility(View.GONE);
                    v_jfgz.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Lets the custom-field adapter push an updated field list back into goodsfields through
     * message 1. Other message codes are ignored.
     */
    public class ChangeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    goodsfields = (List<GoodsFiledsBean.DataBean>) msg.obj;
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates a CardOperationUtils bound to the code field with an empty callback.
        // The 200 ms sleep then blocks the main thread before the fragment finishes resuming.
        new CardOperationUtils(getContext(), edGoodsCode, new CardOperationUtils.HandlerSearchMemberCallBack() {
            @Override
            public void handlerSearchMember(String cardCode) {
            }
        });
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop calls close on a newly constructed CardOperationUtils, not on the instance
        // created in onResume.
        new CardOperationUtils().close();
        CommonLogUtils.d("TAG", "onStop: ");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews(View view) {
        // These lists and mHaveChoosedGoodList must exist before listener and initDats run,
        // because both read them.
        mEterString = new ArrayList<>();
        bzqString = new ArrayList<>();
        spyhString = new ArrayList<>();
        mHaveChoosedGoodList = new ArrayList<>();
        edi_ypdm = view.findViewById(R.id.edi_ypdm);
        edGoodsCode = view.findViewById(R.id.edi_addgoodsgoodscode_activity);
        edGoodsSimpleCode = view.findViewById(R.id.edi_addgoodsgoodssimtype_activity);
        edGoodsName = view.findViewById(R.id.edi_addgoodsgoodsname_activity);
        teGoodsType = view.findViewById(R.id.edi_addgoodsgoodstype_activity);
        edGoodsSalePrice = view.findViewById(R.id.edi_addgoodsgoodsunitp_activity);
        edGoodsBidPrice = view.findViewById(R.id.et_add_good_default_price);
        edGoodsStock = view.findViewById(R.id.et_add_good_stock);
        edGoodsMetering = view.findViewById(R.id.edi_addgoodsgoodsmetering_activity);
        edGoodsModel = view.findViewById(R.id.edi_addgoodsgoodsmodel_activity);
        edGoodsVipPrice = view.findViewById(R.id.et_add_good_member_price);
        sbGoodsDiscount = view.findViewById(R.id.switch_button_discount);
        sw_sfjf = view.findViewById(R.id.sw_sfjf);
        edGoodsMinimumDiscount = view.findViewById(R.id.et_add_good_lower_dis);
        teGoodsIntergal = view.findViewById(R.id.ed_goods_intergal);
        edGoodsFixedIntergal = view.findViewById(R.id.et_add_good_fixed_point);
        edGoodsBrand = view.findViewById(R.id.edi_addgoodsgoodsbrand_activity);
        edGoodsStockWarnNum = view.findViewById(R.id.et_add_good_warn_num);
        rl_sptj = view.findViewById(R.id.rl_sptj);
        rl_sptj2 = view.findViewById(R.id.rl_sptj2);
        rgDouble = view.findViewById(R.id.rg_edit_dis_double);
        rb_je = view.findViewById(R.id.rb_je);
        rb_zk = view.findViewById(R.id.rb_zk);
        rb_2z = view.findViewById(R.id.rb_2z);
        rb_2y = view.findViewById(R.id.rb_2y);
        et_tejia = view.findViewById(R.id.et_tejia);
        tv_splxx = view.findViewById(R.id.tv_splxx);
        tv_auto_card_no = view.findViewById(R.id.tv_auto_card_no);
        exchangeIntegralButton = view.findViewById(R.id.sw_integral_exchange);
        llExchangeIntegral = view.findViewById(R.id.ll_integral_exchange);
        etExchangeIntegral = view.findViewById(R.id.et_integral_exchange_search);
        llChangeIntegral = view.findViewById(R.id.ll_exchange_integral);
        ll_zdzk = view.findViewById(R.id.ll_zdzk);
        rl_add_goods_point = view.findViewById(R.id.rl_add_goods_point);
        ll_jfgdz = view.findViewById(R.id.ll_jfgdz);
        v_sptj = view.findViewById(R.id.v_sptj);
        v_sptj2 = view.findViewById(R.id.v_sptj2);
        v_jfgz = view.findViewById(R.id.v_jfgz);
        et_bzq = view.findViewById(R.id.et_bzq);
        v_bzq = view.findViewById(R.id.v_bzq);
        tv_bzq = view.findViewById(R.id.tv_bzq);
        tv_spyh = view.findViewById(R.id.tv_spyh);
        ll_bzq = view.findViewById(R.id.ll_bzq);
        ll_spbm = view.findViewById(R.id.ll_spbm);
        ll_jg = view.findViewById(R.id.ll_jg);
        rl_ypdm = view.findViewById(R.id.rl_ypdm);
        v_ypdm = view.findViewById(R.id.v_ypdm);
        imgSaoMa = view.findViewById(R.id.iv_saoma);
        imgGoodsImgView = view.findViewById(R.id.iv_upload_goods_image);
        recyclerView = view.findViewById(R.id.lv_add_costomfiled);
        mSpinner = view.findViewById(R.id.discountSpinner);
        mEndText = view.findViewById(R.id.endText);
        rb_dan = view.findViewById(R.id.rb_dan);
        rb_duo = view.findViewById(R.id.rb_duo);
        rgp = view.findViewById(R.id.rgp);
        // Only these five views route clicks through onClick. The remaining views get their own
        // anonymous listeners in listener.
        imgSaoMa.setOnClickListener(this);
        imgGoodsImgView.setOnClickListener(this);
        teGoodsType.setOnClickListener(this);
        teGoodsIntergal.setOnClickListener(this);
        edGoodsModel.setOnClickListener(this);
        llSpjm = view.findViewById(R.id.ll_spjm);
        vSpjm = view.findViewById(R.id.v_spjm);
        llHyjg = view.findViewById(R.id.ll_hyjg);
        vHyjg = view.findViewById(R.id.v_hyjg);
        llSppp = view.findViewById(R.id.ll_sppp);
        vSppp = view.findViewById(R.id.v_sppp);
        llGgxh = view.findViewById(R.id.ll_ggxh);
        llSpjj = view.findViewById(R.id.ll_spjj);
        llCskc = view.findViewById(R.id.ll_cskc);
        vCskc = view.findViewById(R.id.v_cskc);
        llKcyjz = view.findViewById(R.id.ll_kcyjz);
        vKcyjz = view.findViewById(R.id.v_kcyjz);
        v_spbm = view.findViewById(R.id.v_spbm);
        // The popup is created here because listener registers this fragment on it right after.
        mCustomPopWindow = new CustomPopWindow(getContext());
        // Cached switch states are applied at once; otherwise getSwitch fetches them, and the rows
        // keep their layout visibility until it answers.
        List<ReportMessageBean.DataBean.GetSysSwitchListBean> entity = (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        mSwitchEntity = entity;
        if (entity == null) {
            getSwitch();
        } else {
            update(entity);
        }
        // Queues handler messages that match the switches' starting states. They are processed
        // after onViewCreated returns, so they win over the hiding done in initDats.
        if (sbGoodsDiscount.isChecked()) {
            handler.sendEmptyMessage(1);
            mDisSwitch = 1;
        } else {
            mDisSwitch = 0;
            handler.sendEmptyMessage(0);
        }
        if (sw_sfjf.isChecked()) {
            handler.sendEmptyMessage(3);
            mSfjf = 1;
        } else {
            mSfjf = 0;
            handler.sendEmptyMessage(2);
        }
    }

    private void getSwitch() {
        HttpHelper.post(getContext(), HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean reportMessageBean = CommonFun.JsonToObj(responseString, ReportMessageBean.class);
                mSwitchEntity = reportMessageBean.getData().getGetSysSwitchList();
                // A NullPointerException thrown while update touches the views is swallowed, so
                // the switch list is still cached for the next fragment.
                try {
                    update(mSwitchEntity);
                } catch (NullPointerException e) {
                }
                CacheData.saveObject("switch", mSwitchEntity);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getContext(), msg, 0).show();

            }
        });
    }

    private void update(List<ReportMessageBean.DataBean.GetSysSwitchListBean> entity) {
        if (entity != null) {
            // Each recognised SS_Code shows its row pair when SS_State is 1 and hides it
            // otherwise. Codes not listed leave the layout unchanged.
            for (int i = 0; i < entity.size(); i++) {
                ReportMessageBean.DataBean.GetSysSwitchListBean switchBean = entity.get(i);
                switch (String.valueOf(switchBean.getSS_Code())) {
                    case "401":
                        if (switchBean.getSS_State() == 1) {
                            llSpjm.setVisibility(View.VISIBLE);
                            vSpjm.setVisibility(View.VISIBLE);
                        } else {
                            llSpjm.setVisibility(View.GONE);
                            vSpjm.setVisibility(View.GONE);
                        }
                        break;
                    case "402":
                        if (switchBean.getSS_State() == 1) {
                            llHyjg.setVisibility(View.VISIBLE);
                            vHyjg.setVisibility(View.VISIBLE);
                        } else {
                            llHyjg.setVisibility(View.GONE);
                            vHyjg.setVisibility(View.GONE);
                        }
                        break;
                    case "403":
                        if (switchBean.getSS_State() == 1) {
                            llSppp.setVisibility(View.VISIBLE);
                            vSppp.setVisibility(View.VISIBLE);
                        } else {
                            llSppp.setVisibility(View.GONE);
                            vSppp.setVisibility(View.GONE);
                        }
                        break;
                    case "404":
                        if (switchBean.getSS_State() == 1) {
                            llGgxh.setVisibility(View.VISIBLE);
                        } else {
                            llGgxh.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "407":
                        if (switchBean.getSS_State() == 1) {
                            llKcyjz.setVisibility(View.VISIBLE);
                            vKcyjz.setVisibility(View.VISIBLE);
                        } else {
                            llKcyjz.setVisibility(View.GONE);
                            vKcyjz.setVisibility(View.GONE);
                        }
                        break;
                    case "408":
                        switchBean.getSS_State();
                        break;
                    case "409":
                        if (switchBean.getSS_State() == 1) {//保质期开通
                            ll_bzq.setVisibility(View.VISIBLE);
                            v_bzq.setVisibility(View.VISIBLE);
                        } else {
                            ll_bzq.setVisibility(View.GONE);
                            v_bzq.setVisibility(View.GONE);
                        }
                        break;
                    case "412":
                        if (switchBean.getSS_State() == 1) {
                            rl_ypdm.setVisibility(View.VISIBLE);
                            v_ypdm.setVisibility(View.VISIBLE);
                        } else {
                            rl_ypdm.setVisibility(View.GONE);
                            v_ypdm.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
    }

    private void initAdapter() {
        // A new LinearLayoutManager and adapter are built on every call. addMore relies on this
        // after clearing the field values.
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(getContext());
        mLayoutManage.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(mLayoutManage);
        mgoodsfieldsAdapter = new addGoodsfieldsAdapter(getContext(), goodsfields, changeHandler, 0);
        mgoodsfieldsAdapter.setImageClickEvent(OrdinaryGoodsFragment.this);
        mgoodsfieldsAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mgoodsfieldsAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void getType() {
        RequestParams params = new RequestParams();
        // The server sorts categories by MyApplication.goodsFlPx.
        params.put("IsLoadDefault", "1");//是否加载默认分类
        params.put("SortType", MyApplication.goodsFlPx);
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.PRODUCTTYPE, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsType goodsType = CommonFun.JsonToObj(responseString, GoodsType.class);
                // "全部" and "套餐" are removed in place, and i-- re-examines the element that slides
                // into the removed slot. For ["全部","默认分类"], index 0 is removed, i goes back to 0
                // and "默认分类" remains. With one entry left that matches, it is preselected below.
                for (int i = 0; i < goodsType.getData().size(); i++) {
                    if (goodsType.getData().get(i).getPT_Name().equals("全部")) {
                        goodsType.getData().remove(i);
                        i--;
                        continue;
                    }
                    if (goodsType.getData() != null && goodsType.getData().size() > 0) {
                        if (goodsType.getData().get(i).getPT_Name().equals("套餐")) {
                            goodsType.getData().remove(i);
                            i--;
                        }
                    }
                }
                if (goodsType.getData() != null && goodsType.getData().size() > 0) {
                    if (goodsType.getData().size() < 2 && goodsType.getData().get(0).getPT_Name().equals("默认分类")) {
                        goodstype = goodsType.getData().get(0).getPT_Name();
                        ptid = goodsType.getData().get(0).getGID();
                        teGoodsType.setText(goodstype);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getActivity(), msg, 0).show();
            }
        });
    }

    /**
     * 通过商品码，拿到商品详细信息
     */
    private void getCode(String code) {
        // Sends the scanned code and, when the response has data, fills name, sale price, brand
        // and model. The sale-price watcher then clamps any value above 999999.99.
        RequestParams params = new RequestParams();
        params.put("", code);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GetGoodsInfoByCodeBean getGoodsInfoByCodeBean = CommonFun.JsonToObj(responseString, GetGoodsInfoByCodeBean.class);
                if (getGoodsInfoByCodeBean.getData() != null) {
                    edGoodsName.setText(getGoodsInfoByCodeBean.getData().getGoodsName());
                    edGoodsSalePrice.setText(getGoodsInfoByCodeBean.getData().getPrice());
                    edGoodsBrand.setText(getGoodsInfoByCodeBean.getData().getBrand());
                    edGoodsModel.setText(getGoodsInfoByCodeBean.getData().getStandard());
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getActivity(), msg, 0).show();
            }
        };
        callBack.setLoadingAnimation(getActivity(), "加载中...", false);
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.GETGOODSINFOBYCODE, params, callBack);
    }

    private void sendMsgToActivity(String key, String msg) {
        // An implicit broadcast with one extra. The hosting screen is expected to listen for this
        // action and start the image upload.
        Intent intent = new Intent("android.intent.action.Goods_BROADCAST");
        intent.putExtra(key, msg);
        getContext().sendBroadcast(intent);
    }

    /**
     * Registered on the activity without a Handler, so onReceive runs on the main thread. Each
     * extra is checked separately, so one intent can both set fields and trigger a save.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBundleExtra("imges") != null) {
                mGoodsImageAddress = intent.getBundleExtra("imges").getString("imgaddress");
                imgUri = Uri.parse(intent.getBundleExtra("imges").getString("imguri"));
                // An address containing "http" is loaded as-is. Any other address is joined to
                // MyApplication.IMAGE_URL with a "/".
                if (mGoodsImageAddress.contains("http")) {
                    Glide.with(getActivity()).load(mGoodsImageAddress).into(imgGoodsImgView);
                } else {
                    String dst = mGoodsImageAddress;
                    if (mGoodsImageAddress.contains("../")) {
                        // A relative address such as "../../img/a.png" splits on "../" into "", ""
                        // and "img/a.png". Element 2 (the last one when there are fewer) is
                        // therefore the path that gets appended to IMAGE_URL.
                        String[] split = mGoodsImageAddress.split("\\.\\./");
                        dst = split[Math.min(2, split.length - 1)];
                    }
                    Glide.with(getActivity()).load(MyApplication.IMAGE_URL + "/" + dst).into(imgGoodsImgView);
                }
            }
            // An absent extra yields the default 0, which is not 90, so goodsclass becomes 0.
            if (intent.getIntExtra("goodsclass", 0) != 90) {
                goodsclass = intent.getIntExtra("goodsclass", 0);
            }
//            保存
            if (intent.getStringExtra("save") != null) {
                // opType is set before JudgeParmasAndPost so the success dialog that appears later
                // shows the buttons for a plain save.
                opType = 1;
                JudgeParmasAndPost();
            }
            if (intent.getStringExtra("addmore") != null) {
                // opType 2 makes the success dialog's "完成" button call addMore and keep this
                // screen open for the next item.
                opType = 2;
                JudgeParmasAndPost();
            }
            if (intent.getStringExtra("goodcode") != null) {
                // The scanned code goes into the code field, and getCode looks it up to prefill
                // the other fields.
                edGoodsCode.setText(intent.getStringExtra("goodcode"));
                getCode(intent.getStringExtra("goodcode"));
            }
            if (intent.getBundleExtra("goodstype") != null) {
                // Both values default to "" when their keys are missing, and they overwrite any
                // category getType preselected.
                goodstype = intent.getBundleExtra("goodstype").getString("PT_Name", "");
                ptid = intent.getBundleExtra("goodstype").getString("PT_GID", "");
                teGoodsType.setText(goodstype);
            }
            if (intent.getStringExtra("Searchcontetnt") != null) {//搜索
                edGoodsCode.setText(intent.getStringExtra("Searchcontetnt"));
                type = 3;
            }
        }
    }

    private void addMore() {
        // The code field keeps its text and only moves the cursor to its end. Every other input,
        // both switches, the category, the image and the custom-field values are reset.
        edGoodsCode.setSelection(edGoodsCode.getText().length());
        edGoodsSimpleCode.setText("");
        edGoodsName.setText("");
        edGoodsSalePrice.setText("");
        edGoodsBidPrice.setText("");
        edGoodsStock.setText("");
        edGoodsMetering.setText("");
        edGoodsModel.setText("");
        edGoodsVipPrice.setText("");
        et_tejia.setText("");
        edGoodsMinimumDiscount.setText("");
        edGoodsFixedIntergal.setText("");
        edGoodsBrand.setText("");
        edGoodsStockWarnNum.setText("");
        sbGoodsDiscount.setChecked(false);
        sw_sfjf.setChecked(false);
        // mDisSwitch and message 0 are set directly so the offer rows are hidden regardless of
        // whether the switch listener fires.
        mDisSwitch = 0;
        handler.sendEmptyMessage(0);
        edGoodsFixedIntergal.setEnabled(false);
        InputFilter[] filters6 = new InputFilter[1];
        MoneyInputFilter george6 = new MoneyInputFilter(9, true, "最多只能输入9位金额");
        george6.setMessage("最多只能输入9位金额");

        filters6[0] = george6;
        edGoodsVipPrice.setFilters(filters6);
        edGoodsBidPrice.setFilters(filters6);
        edGoodsSalePrice.setFilters(filters6);
        teGoodsType.setText("");
        ptid = "";
        imgGoodsImgView.setImageResource(R.drawable.default_goods);
        mGoodsImageAddress = "/img/goods.png";
        if (goodsfields != null) {
            for (int i = 0; i < goodsfields.size(); i++) {
                goodsfields.get(i).setM_ItemsValue("");
            }
        }
        // The adapter gets the blanked list and is then rebuilt by initAdapter.
        mgoodsfieldsAdapter.setParam(goodsfields);
        initAdapter();
    }

    private void getSpecifications() {
        // Fetches all specification entries. composeManyGoods groups them, and an empty or failed
        // response leaves mManyModelList as it was before, with only a log line on failure.
        HttpHelper.post(getContext(), HttpAPI.HttpAPIOfficial.GOODSMODEL, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ResultManyModelBean cardsBean = CommonFun.JsonToObj(responseString, ResultManyModelBean.class);
                mModelList = cardsBean.getData();
                composeManyGoods();
            }

            @Override
            public void onFailure(String msg) {
                CommonLogUtils.d("onFailure===random:" + msg);
            }
        });
    }

    private void composeManyGoods() {
        // Every entry is reset to unchecked and enabled before grouping. A null list skips the
        // loop.
        for (int i = 0; mModelList != null && i < mModelList.size(); i++) {
            mModelList.get(i).setChecked(false);
            mModelList.get(i).setEnable(true);
        }
        mManyModelList.clear();
        // Grouping needs more than one entry; with exactly one, mManyModelList ends up empty. Each
        // PM_Type 0 entry starts a group, then every entry with the same PM_Name is appended,
        // including the header itself. So [Color(type 0), Red(name Color)] becomes [[Color, Color,
        // Red]].
        if (mModelList != null && mModelList.size() > 1) {
            //先将类型为0的规格类别加进list
            for (int i = 0; i < mModelList.size(); i++) {
                if (mModelList.get(i).getPM_Type() == 0) {
                    List<GoodsModelBean> arraylist = new ArrayList<>();
                    arraylist.add(mModelList.get(i));
                    mManyModelList.add(arraylist);
                }
            }
            //再把同名的规格追加到对应类别下
            for (int i = 0; i < mModelList.size(); i++) {
                for (int j = 0; j < mManyModelList.size(); j++) {
                    if (mManyModelList.get(j).get(0).getPM_Name().equals(mModelList.get(i).getPM_Name())) {
                        mManyModelList.get(j).add(mModelList.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album and camera results lead to startPhotoZoom, the custom crop result leads to the
        // upload, and the other crop result is ignored. Codes not listed here, such as the
        // scanner's 0, fall through.
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                if (data != null)
                    startPhotoZoom(data.getData());
                break;
            case RESULT_REQUEST_CODE_CUSTOM:
                if (resultCode == getActivity().RESULT_OK) {
                    customImageUpload();
                }
                break;
            case CAMERA_REQUEST_CODE:
                // The Uri is rebuilt from mCameraFile because EXTRA_OUTPUT captures return no data
                // Uri.
                if (resultCode == getActivity().RESULT_OK) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        mUri = FileProvider.getUriForFile(getActivity(), MyApplication.FILE_ADDRESS, mCameraFile);
                        startPhotoZoom(mUri);
                    } else {
                        mUri = Uri.fromFile(mCameraFile);
                        startPhotoZoom(mUri);
                    }

                }
                break;
            case SELECT_PIC_KITKAT:
                if (data != null) {
                    // A picked image whose path cannot be resolved is dropped without a message.
                    // Otherwise the path is wrapped in a FileProvider Uri for the crop app.
                    if (GetImagePath.getPath(getContext(), data.getData()) == null) {
                        break;
                    }
                    File file = new File(GetImagePath.getPath(getContext(), data.getData()));
                    Uri uri = FileProvider.getUriForFile(getActivity(), MyApplication.FILE_ADDRESS, file);
                    startPhotoZoom(uri);
                }
                break;
            case RESULT_REQUEST_CODE:
                break;
        }

    }

    private void customImageUpload() {
        RequestParams params = new RequestParams();
        // Encodes the cropped file. A null result, meaning the file could not be read, stops with
        // a toast before any request is made.
        String base64 = imageToBase64(mCropFile);
        if (base64 == null) {
            CustomToast.makeText(getContext(), "图片读取失败，请重试", 0).show();
            return;
        }
        params.put("DataBase64", base64);
        params.put("ZIP", "");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                searchMemberPhoto(responseString);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(getActivity(), msg, 0).show();
            }
        };
        callBack.setLoadingAnimation(getActivity(), "正在上传...", false);
        HttpHelper.post(getActivity(), HttpAPI.HttpAPIOfficial.UPLOAD_GIFT_IMAGE, params, callBack);
    }

    //    保存上传后的自定义字段图片地址
    private void searchMemberPhoto(String responseString) {
        // On success the returned image path is stored as the value of the field at mCustomImageId
        // and only that row is refreshed. A failed response changes nothing and shows nothing.
        MemberPhotoBean photoBean = CommonFun.JsonToObj(responseString, MemberPhotoBean.class);
        if (photoBean.isSuccess()) {
            goodsfields.get(mCustomImageId).setM_ItemsValue(photoBean.getData());
            mgoodsfieldsAdapter.notifyItemChanged(mCustomImageId);
        }
    }

    /**
     * 将图片转换为Base64编码的字符串
     *
     * @param imgFile
     * @return
     */
    public static String imageToBase64(File imgFile) {
        InputStream is = null;
        byte[] data = null;
        try {
            is = new FileInputStream(imgFile);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //关闭当前输入流
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        //对字节数组Base64编码
        Base64Encoder encoder = new Base64Encoder();
        //返回一个base64
        return encoder.encode(data);
    }

    public void startPhotoZoom(Uri uri) {
        // A null Uri only logs and returns, so no crop screen opens.
        if (uri == null) {
            CommonLogUtils.i("TAG", "The uri is not exist.");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later the source stays a content Uri, with read and write grants, while the
            // output still points at mCropFile through a file Uri.
            Uri uri1 = Uri.fromFile(mCropFile);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
            intent.putExtra("noFaceDetection", false);
            //设置Uri访问模式
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Uri uri1 = Uri.fromFile(mCropFile);
            // Between API 19 and N the content Uri is resolved to a file Uri when a path is found,
            // and otherwise it is passed on unchanged.
            if (Build.VERSION.SDK_INT >= 19) {
                String filePath = GetImagePath.getPath(getContext(), uri);
                intent.setDataAndType(filePath != null ? Uri.fromFile(new File(filePath)) : uri, "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri1);
        }
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // 裁剪宽高比例
        intent.putExtra("aspectX", 1);
        // The crop is fixed at a 1:1 ratio with a 640x640 output. return-data false means the
        // image is written to mCropFile rather than returned in the result intent.
        intent.putExtra("aspectY", 1);
        //裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        // 图片格式
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The request code chosen here decides whether onActivityResult uploads the crop as a
        // custom-field image or ignores it.
        if (isImageType) {
            startActivityForResult(intent, RESULT_REQUEST_CODE_CUSTOM);
        } else {
            startActivityForResult(intent, RESULT_REQUEST_CODE);
        }
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Index 0 ("折扣") enables the minimum-discount field only while the discount switch is
            // on. Index 1 ("金额") always disables and clears it.
            if (position == 0) {
                mEndText.setText("折");
                if (mDisSwitch == 1) {
                    edGoodsMinimumDiscount.setEnabled(true);
                    edGoodsMinimumDiscount.setBackgroundColor(getResources().getColor(R.color.white));
                    edGoodsMinimumDiscount.setHint("取值范围0-1之间");
                }
            } else {
                mEndText.setText("元");
                edGoodsMinimumDiscount.setEnabled(false);
                edGoodsMinimumDiscount.setBackgroundColor(getResources().getColor(R.color.ysl_gray));
                edGoodsMinimumDiscount.setText("");
                edGoodsMinimumDiscount.setHint("取值范围0-1之间");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
