/*
 * Shows one discount activity record passed in through the intent, and lets the user edit or
 * delete it. init reads the "Recharge" record and the "s" flag. It then fills the labels from the
 * record's numeric codes and comma-separated time pairs, and hands the record to
 * GoodsDiscountDetailAdapter for the list. The menu icon opens a popup. Its edit entry passes the
 * record and flag to EditGoodsDiscountActivity and finishes this screen, and its delete entry asks
 * for confirmation and then posts the record's GID. A successful delete also finishes the screen.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.discount.EditDisActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.MyMenuPopWindow;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 商品优惠活动详情页
 */
public class GoodsDiscountDetailActivity extends BaseActivity implements MyMenuPopWindow.OnItemClickListener {

    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.iv_dis_detail_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_dis_detail_name)
    TextView tvName;
    @BindView(R.id.tv_dis_detail_type)
    TextView tv_dis_detail_type;
    @BindView(R.id.tv_dis_detail_time)
    TextView tv_dis_detail_time;
    @BindView(R.id.tv_dis_cxsd_time)
    TextView tv_dis_cxsd_time;
    @BindView(R.id.tv_dis_detail_create_time)
    TextView tv_dis_detail_create_time;
    @BindView(R.id.lv_discount_activity)
    ListView mListView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_syxz)
    TextView tv_syxz;

    /**
     * Stays null when no "Recharge" extra was sent. Every label fill, edit and delete is guarded
     * by a null check on it.
     */
    private GoodsDiscountManagerBean.Data.DataList mRechargeBean;
    private MyMenuPopWindow mPopupMenu;
    private GoodsDiscountDetailAdapter mAdapter;
    private SweetAlertDialog mSweetAlertDialog;
    private PopupWindow mPopupWindow;
    /**
     * Flag from the launching screen: "0" selects the 限时特价 title and "1" the 第二件N折/元 title. It is
     * forwarded unchanged to the edit screen.
     */
    private String s;
    private String startTime;
    private String endTime;
    /**
     * Unlike startTime and endTime, which stay null until parsed, these start as "", so init
     * checks them for emptiness rather than null.
     */
    private String sTime = "";
    private String eTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_dis_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        init();
        setListener();

    }

    private void init() {

        // The two entries are edit and delete. Clicks on them arrive in setOnItemClick, which this
        // activity implements.
        mPopupMenu = new MyMenuPopWindow(this, "编辑", "删除", null);
        mPopupMenu.setOnItemClickListener(this);

        mRechargeBean = (GoodsDiscountManagerBean.Data.DataList) getIntent().getSerializableExtra("Recharge");
        s = getIntent().getStringExtra("s");

        // Any value other than "0" or "1" leaves the title as set in the layout.
        if (s.equals("0"))
            tv_title.setText("限时特价详情");
        if (s.equals("1"))
            tv_title.setText("第二件N折/元详情");

        if (mRechargeBean != null) {
            tvName.setText(mRechargeBean.getLA_ActivitiesName());
            // Discount unit 0 and 1 map to the two activity types. Any other value leaves the
            // layout's text.
            if (mRechargeBean.getLA_DisCountUnit() == 0) {
                tv_dis_detail_type.setText("限时特价");
            } else if (mRechargeBean.getLA_DisCountUnit() == 1) {
                tv_dis_detail_type.setText("第二件N折/元");
            }

            // Usage limit 0 means everyone, 1 members only and 2 walk-in customers. Other codes
            // leave the label unset.
            if (mRechargeBean.getLA_EmployLimit() == 0) {
                tv_syxz.setText("全部可用");
            }
            if (mRechargeBean.getLA_EmployLimit() == 1) {
                tv_syxz.setText("会员可用");
            }
            if (mRechargeBean.getLA_EmployLimit() == 2) {
                tv_syxz.setText("散客可用");
            }

            // LA_StartTime carries a "start,end" pair. The label is only set once parsing has
            // filled both halves.
            getDateForString(mRechargeBean.getLA_StartTime());
            if (startTime != null && endTime != null)
                tv_dis_detail_time.setText(startTime + "至" + endTime);

            // LA_EndTime carries a second "start,end" pair, shown in the tv_dis_cxsd_time label.
            getTForString(mRechargeBean.getLA_EndTime());
            if (!sTime.equals("") && !eTime.equals(""))
                tv_dis_cxsd_time.setText(sTime + "至" + eTime);
            tv_dis_detail_create_time.setText(mRechargeBean.getLA_CreateTime());

            mAdapter = new GoodsDiscountDetailAdapter(this, mRechargeBean);
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * Splits "start,end" on the comma. The limit of -1 keeps trailing empty parts, so "a," gives
     * ["a", ""]: startTime is "a", endTime is "" and the label reads "a至". Null, "" and a bare ","
     * are skipped and leave both fields null.
     */
    public void getDateForString(String str) {
        if (str != null && !str.equals(",") && !str.equals("")) {
            String[] time = str.split(",", -1);
            startTime = time[0];
            endTime = time[1];
        }
    }

    /**
     * Same split as getDateForString, but into fields that start as "". So "a," leaves eTime empty
     * and init does not set the label at all, whereas the first pair would still show.
     */
    public void getTForString(String str) {
        if (str != null && !str.equals(",") && !str.equals("")) {
            String[] time = str.split(",", -1);
            sTime = time[0];
            eTime = time[1];
        }
    }

    ArrayList<String> st = new ArrayList<>();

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


    /**
     * Builds a new popup on each menu tap, sized to one third of the display width and one fifth
     * of its height, and drops it below the tapped icon.
     */
    private void showPopWindow(View v) {
        mPopupWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_ysl_edit_vip_level, null);
        RelativeLayout edit = (RelativeLayout) view.findViewById(R.id.r_edit);
        RelativeLayout delet = (RelativeLayout) view.findViewById(R.id.r_delet);

        mPopupWindow.setContentView(view);
        WindowManager wm1 = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm1.getDefaultDisplay().getWidth();
        int height = wm1.getDefaultDisplay().getHeight();
        mPopupWindow.setWidth(width / 3);
        mPopupWindow.setHeight(height / 5);

        // 设置背景色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        // 设置获取焦点
//设置获取焦点后会在点击弹窗意外区域后关闭弹窗
        mPopupWindow.setFocusable(true);
// 设置允许在外点击消失
        mPopupWindow.setOutsideTouchable(true);

// 设置弹窗位置
        mPopupWindow.showAsDropDown(v);

        // Dismisses the popup first. It then finishes this screen so the edit screen replaces it,
        // and backing out of the edit lands on the screen that opened this one.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mRechargeBean != null) {
                    Intent intent = new Intent(GoodsDiscountDetailActivity.this, EditGoodsDiscountActivity.class);
                    intent.putExtra("RE", mRechargeBean);
                    intent.putExtra("s", s);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Only the confirm button calls delete. Cancel just closes the dialog and keeps the
        // record.
        delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mRechargeBean != null) {
                    mSweetAlertDialog = new SweetAlertDialog(GoodsDiscountDetailActivity.this, SweetAlertDialog.WARNING_TYPE);
                    mSweetAlertDialog.setTitleText("删除商品优惠信息");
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
            }
        });

    }

    /**
     * Handles taps on the MyMenuPopWindow menu. Unlike the popup's edit entry, the first item
     * opens EditDisActivity and sends no "s" flag. Every branch, including the default, dismisses
     * the menu.
     */
    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_menu_pop_first:
                if (mRechargeBean != null) {
                    Intent intent = new Intent(GoodsDiscountDetailActivity.this, EditDisActivity.class);
                    intent.putExtra("RE", mRechargeBean);
                    startActivity(intent);
                    finish();
                }
                mPopupMenu.dismiss();

                break;

            case R.id.tv_menu_pop_second:
                if (mRechargeBean != null) {
                    mSweetAlertDialog = new SweetAlertDialog(GoodsDiscountDetailActivity.this, SweetAlertDialog.WARNING_TYPE);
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

    private void showPopupWindow(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mPopupMenu.showAsDropDown(findViewById(R.id.rl_dis_detail_head), location[0] - mPopupMenu.getWidth() - 100, 0);
    }

    /**
     * Posts the GID to LimitActivities/DelActivities while showing a "正在删除..." loading animation.
     * On success this screen finishes. When it was opened from Goods2nDiscountManagerActivity,
     * that screen's onRestart then reloads the list without the deleted record. On failure a toast
     * shows the message and the screen stays open.
     */
    private void delete(String id) {
        RequestParams params = new RequestParams();
        params.put("GID", id);
        CallBack cb = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GoodsDiscountDetailActivity.this, msg, 0).show();
            }
        };

        cb.setLoadingAnimation(this, "正在删除...", false);
        HttpHelper.post(this, "LimitActivities/DelActivities", params, cb);
    }

}
