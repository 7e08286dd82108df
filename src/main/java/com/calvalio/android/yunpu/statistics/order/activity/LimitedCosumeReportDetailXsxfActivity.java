/*
 * Shows one limited-consume record that arrives in the intent as the serializable extra "XSXF",
 * and lets the user print it or edit its remark. onCreate binds the views, initData copies the
 * record's fields into the text views, and initLisenter wires the back button, the more icon and
 * the OK button. The more icon opens a popup: its print row sends the record's GID to the print
 * helper, and its edit row reveals the remark editor and the OK button. OK posts the new remark
 * and, once the success dialog is dismissed, returns to OrderActivity. The record in mBean is used
 * by the display, print and edit steps.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.print.util.GetPrintSet;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordXsxfBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.DataUtils;

public class LimitedCosumeReportDetailXsxfActivity extends BaseActivity {

    @BindView(R.id.tv_no_confirm_back)
    TextView tvNoConfirmBack;
    @BindView(R.id.tv_no_confirm_title)
    TextView tvNoConfirmTitle;
    @BindView(R.id.tv_project_time)
    TextView tvProjectTime;
    @BindView(R.id.tv_project_overtime)
    TextView tvProjectOvertime;
    @BindView(R.id.tv_sy_times)
    TextView tvSyTimes;
    @BindView(R.id.tv_project_store)
    TextView tvProjectStore;
    @BindView(R.id.tv_kj_times)
    TextView tvKjTimes;
    @BindView(R.id.tv_project_device)
    TextView tvProjectDevice;
    @BindView(R.id.tv_project_creator)
    TextView tvProjectCreator;
    @BindView(R.id.tv_project_remark)
    TextView tvProjectRemark;
    @BindView(R.id.iv_more)
    ImageView igMore;
    /**
     * These four fields have no binding annotation; onCreate looks them up by id after
     * ButterKnife.bind.
     */
    private LinearLayout llTop;
    /**
     * Record read from the intent; it stays null when the extra is missing, and the print and save
     * paths read its GID.
     */
    private VIPOrderRecordXsxfBean.Data mBean;
    private PopupWindow popupWindow;
    /**
     * Kept in a field so the dismiss listener can reach the dialog it belongs to.
     */
    private SweetAlertDialog mSweetAlertDialog;
    private EditText orderEditext;
    private TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limitedconsume_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // bind must follow setContentView, because it searches the inflated layout, and must
        // precede initData, which writes into the bound views.
        ButterKnife.bind(this);
        orderEditext = (EditText) findViewById(R.id.order_editext);
        llTop = (LinearLayout) findViewById(R.id.ll_top);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        initData();
        initLisenter();
    }

    /**
     * If the extra is missing, the detail fields keep their layout text. igMore is shown only when
     * a record was read, and the title is always set.
     */
    private void initData() {
        tvNoConfirmTitle.setText("消费详情");
        Intent intent = getIntent();
        if (intent != null) {
            mBean = (VIPOrderRecordXsxfBean.Data) intent.getSerializableExtra("XSXF");
            if (mBean != null) {
                tvProjectTime.setText(DataUtils.checkNull(mBean.getTS_UpdateTime()));
                // Over-time strings longer than 10 characters keep only their first 10, so a
                // 19-character value shows characters 0 to 9. Shorter or null values go through
                // checkNull unchanged.
                if (mBean.getTS_OverTime() != null && mBean.getTS_OverTime().length() > 10) {
                    tvProjectOvertime.setText(mBean.getTS_OverTime().substring(0, 10));
                } else {
                    tvProjectOvertime.setText(DataUtils.checkNull(mBean.getTS_OverTime()));
                }

                // Both a real null and the literal text "null" count as missing and show the fixed
                // label 不限; any other value is shown as text.
                if (mBean.getTS_SurplusTimes() == null || mBean.getTS_SurplusTimes().equals("null")) {
                    tvSyTimes.setText("不限");
                } else {
                    tvSyTimes.setText(mBean.getTS_SurplusTimes() + "");
                }
                tvProjectStore.setText(DataUtils.checkNull(mBean.getSM_Name()));
                // Concatenating with "" always produces a String, so the text overload of setText
                // is used and the value is never treated as a resource id.
                tvKjTimes.setText(mBean.getTS_MinusTimes() + "");
                // any device other than iOS or Android counts as the browser
                String vipSaosMa = "浏览器";
                if (mBean.getTS_Device() == 4) {
                    vipSaosMa = "IOS";
                } else if (mBean.getTS_Device() == 2) {
                    vipSaosMa = "安卓手机";
                }
                tvProjectDevice.setText(vipSaosMa + "");
                tvProjectCreator.setText(DataUtils.checkNull(mBean.getTS_Creator()));
                tvProjectRemark.setText(DataUtils.checkNull(mBean.getTS_Remark()));
                // The editor starts from the current remark so an edit changes it rather than
                // retyping it; a null remark becomes an empty field.
                orderEditext.setText(mBean.getTS_Remark() != null ? mBean.getTS_Remark() : "");
            }
        }
        // Without a record the more icon is hidden, so the print and edit actions, which need
        // mBean, cannot be reached from it.
        igMore.setVisibility(mBean != null ? View.VISIBLE : View.GONE);
    }

    /**
     * The back button closes the screen, the more icon opens the action popup anchored to it, and
     * OK sends the edited remark.
     */
    private void initLisenter() {
        tvNoConfirmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        igMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEdit();
            }
        });
    }

    /**
     * Sends the order's GID, edit type 11 and the editor's text to the EDITREMARK endpoint; the
     * outcome arrives only through the callback below.
     */
    private void saveEdit() {
        RequestParams params = new RequestParams();
        params.put("Oder_GID", mBean.getGID());
        params.put("EditType", 11);
        params.put("Remark", orderEditext.getText().toString());
        HttpHelper.post(this, HttpAPI.API().EDITREMARK, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mSweetAlertDialog = new SweetAlertDialog(LimitedCosumeReportDetailXsxfActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("编辑成功");
                mSweetAlertDialog.setConfirmText("确定");
                // Navigation is tied to dismissal, not to the confirm button, so any way of
                // closing the dialog leads to the order list.
                mSweetAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mSweetAlertDialog.dismiss();
                        // The activities tracked by ActivityManager are closed first, then
                        // OrderActivity is started and this screen finishes, so only the new order
                        // list remains from that stack.
                        ActivityManager.getInstance().exit();
                        Intent intent = new Intent(LimitedCosumeReportDetailXsxfActivity.this, OrderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                mSweetAlertDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the server's message is shown and the screen stays in edit mode, so
                // the user can press OK again.
                CustomToast.makeText(LimitedCosumeReportDetailXsxfActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The popup is sized from the display: on a 1080 by 1920 screen, 1080 / 2.5 gives 432 wide and
     * 1920 / 5 gives 384 high.
     */
    private void showPop(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_goods_reture, null);
        WindowManager windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        // A background drawable is set so that the focusable popup can be closed by a touch
        // outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setWidth((int) (width / 2.5));
        popupWindow.setHeight((int) (height / 5));
        popupWindow.showAsDropDown(v);
        RelativeLayout rAllReture = (RelativeLayout) view.findViewById(R.id.r_all_reture);
        RelativeLayout rPrint = (RelativeLayout) view.findViewById(R.id.r_print);
        RelativeLayout rEdit = (RelativeLayout) view.findViewById(R.id.r_edit);
        // The return-all row of the shared layout is hidden; this screen offers only print and
        // edit.
        rAllReture.setVisibility(View.GONE);
        // Print settings are requested only while MyApplication.mGoodsOut is empty; the print row
        // below relies on MyApplication values such as PRINT_IS_OPEN.
        if (MyApplication.mGoodsOut.isEmpty()) {
            GetPrintSet.getPrintParamSet();
        }
        rPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Printing goes ahead only when the print switch is on, passing the configured
                // interval, the print count for this record type and the record's GID; otherwise a
                // toast reports the switch is off.
                if (MyApplication.PRINT_IS_OPEN) {
                    HttpGetPrintContents httpGetPrintContents = new HttpGetPrintContents(LimitedCosumeReportDetailXsxfActivity.this, MyApplication.H_PS_INTERVALSTIME, MyApplication.XSXF_PRINT_TIMES, mBean.getGID());
                    httpGetPrintContents.XSXF();
                } else {
                    CustomToast.makeText(LimitedCosumeReportDetailXsxfActivity.this, "打印开关未开启", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Entering edit mode reveals the top area and the OK button and hides the more
                // icon, so the popup cannot reopen while editing.
                llTop.setVisibility(View.VISIBLE);
                igMore.setVisibility(View.GONE);
                tvOk.setVisibility(View.VISIBLE);
            }
        });
    }

}
