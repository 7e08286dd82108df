/*
 * Edits the label printer settings: the printer name, how many copies to print, the paper template
 * code and two offset values. On create it restores the offsets from the private
 * "bluetooth_address" preferences and the last printer name. It then posts PRE_LOAD and, when the
 * reply carries a print set, caches it, fills the copy count and shows the paper size for its
 * code. Picking a printer or a template opens another screen and reads its result back. Saving
 * commits the offsets locally, posts the printer name, paper code and copy count to EDITPRINTSET,
 * and closes after the success dialog is confirmed.
 */
package com.calvalio.android.yunpu.labelprint;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.setting.bluetooth.activity.LabelBlueToothActivity;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

public class LabelPrintSetActivity extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.tv_print_set_save)
    TextView tv_print_set_save;
    @BindView(R.id.switch_open_print)
    SwitchButton switch_open_print;
    @BindView(R.id.tv_print_set_print_dyfl)
    TextView tv_print_set_print_dyfl;
    @BindView(R.id.tv_print_set_print)
    TextView tv_print_set_print;
    @BindView(R.id.et_dyfs)
    EditText et_dyfs;
    @BindView(R.id.et_sbj)
    EditText et_sbj;
    @BindView(R.id.et_zbj)
    EditText et_zbj;
    @BindView(R.id.tv_print_mb)
    TextView tv_print_mb;
    private String isS = "0";
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    private String printName = "";
    /**
     * Paper template code shared by every instance of this class. "s" means no code has been
     * received yet, and "0" to "5" select the sizes shown by updateUI.
     */
    public static String sCheck = "s";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_print_set);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Only the two offset fields are read from and written to this file; the single editor
        // made here is reused for every save.
        mSharedPreferences = getSharedPreferences("bluetooth_address",
                Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        setListener();
        // The request completes later, so its copy count and paper size overwrite the views after
        // the rest of onCreate has run.
        getAllMessage();
        printName = (String) uSharedPreferencesUtiles.get(this, "LabelaaBluetoothName", "");

        // The stored name fills the printer label; null or empty shows an empty label.
        if (printName != null && !"".equals(printName)) {
            tv_print_set_print.setText(printName);
        } else {
            tv_print_set_print.setText("");
        }

        // Empty when nothing has been saved yet; after any save, a blank field comes back as "0".
        et_sbj.setText(mSharedPreferences.getString("sbj", ""));
        et_zbj.setText(mSharedPreferences.getString("zbj", ""));

    }

    private void getAllMessage() {

        RequestParams params = new RequestParams();
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Nothing on screen changes unless the reply parses and carries a print set.
                ReportMessageBean reportMessageBean = CommonFun.JsonToObj(responseString, ReportMessageBean.class);
                if (reportMessageBean != null) {
                    ReportMessageBean.DataBean.PrintSetBean printSetBean = reportMessageBean.getData().getPrintSet();
                    if (printSetBean != null) {
                        CacheData.saveObject("print", printSetBean);
                        printSetBean.getPS_TipPrinterName();
                        // The copy count is shown truncated to a whole number.
                        et_dyfs.setText("" + (int) printSetBean.getPS_TipPrintTimes());

                        if (printSetBean.getPS_TipPrintPaper() != null) {
                            sCheck = printSetBean.getPS_TipPrintPaper() + "";
                            updateUI();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LabelPrintSetActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, HttpAPI.API().PRE_LOAD, params, callBack);

    }

    private void updateUI() {
        // Maps the paper code to a size label: codes 0, 1, 4 and 5 show 40mmX30mm, 2 shows
        // 40mmX50mm and 3 shows 50mmX40mm. Any other code, such as the initial "s", leaves the
        // label as it was.
        if (sCheck.equals("0")) {
            tv_print_mb.setText("40mmX30mm");
        }
        if (sCheck.equals("1")) {
            tv_print_mb.setText("40mmX30mm");
        }
        if (sCheck.equals("2")) {
            tv_print_mb.setText("40mmX50mm");
        }

        if (sCheck.equals("3")) {
            tv_print_mb.setText("50mmX40mm");
        }
        if (sCheck.equals("4")) {
            tv_print_mb.setText("40mmX30mm");
        }
        if (sCheck.equals("5")) {
            tv_print_mb.setText("40mmX30mm");
        }
    }

    private void setListener() {
            tv_print_set_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LabelPrintSetActivity.this, LabelBlueToothActivity.class);
                    // The name is passed only when one was loaded in onCreate; a printer picked
                    // later on this screen is not stored in printName.
                    if (!TextUtils.isEmpty(printName)) {
                        intent.putExtra("name", printName);
                    }
                    // onActivityResult acts on request code 666 only together with a result code
                    // of 666.
                    startActivityForResult(intent, 666);
                }
            });
            tv_print_mb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LabelPrintSetActivity.this, LabelPrintTemplateSet.class);
                    // Request code 777 must come back with result code 777 for the new template
                    // code to be applied.
                    startActivityForResult(intent, 777);
                }
            });

        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_print_set_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank or whitespace-only offset is stored as "0", and other input is stored
                // trimmed, e.g. " 1.5 " becomes "1.5".
                if (et_sbj.getText().toString().trim().equals("")) {
                    mEditor.putString("sbj", "0");
                } else {
                    mEditor.putString("sbj", et_sbj.getText().toString().trim());
                }
                if (et_zbj.getText().toString().trim().equals("")) {
                    mEditor.putString("zbj", "0");
                } else {
                    mEditor.putString("zbj", et_zbj.getText().toString().trim());
                }
                // The offsets are committed synchronously before the request is sent, so they stay
                // saved even if the server call fails.
                mEditor.commit();

                if (switch_open_print.isChecked()) {
                    isS = "1";
                } else {
                    isS = "0";
                }
                RequestParams params = new RequestParams();
                // The printer name is taken from the label, so it is empty when no printer has
                // been chosen.
                params.put("PS_TipPrinterName", tv_print_set_print.getText().toString());
                // The paper code is sent once the server or the template screen supplied one; while
                // sCheck is still "s" the stored paper is left as it is.
                if (!"s".equals(sCheck)) params.put("PS_TipPrintPaper", sCheck);
                params.put("PS_TipPrintTimes", et_dyfs.getText().toString());
                params.put("PS_FoReceiptsPrint", "");
                params.put("PS_PrintClassify", "全部");

                CallBack callBack = new CallBack() {
                    @Override
                    public void onSuccess(String responseString, Gson gson) {
                        // The dialog is kept in a field so its confirm listener can dismiss it
                        // before closing the screen.
                        mAlertDialog = new SweetAlertDialog(LabelPrintSetActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                        mAlertDialog.setTitleText("设置");
                        mAlertDialog.setConfirmText("确认");
                        mAlertDialog.setContentText("标签打印设置成功！");
                        mAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                mAlertDialog.dismiss();
                                finish();
                            }
                        });
                        mAlertDialog.show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        CustomToast.makeText(LabelPrintSetActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                };
                callBack.setLoadingAnimation(LabelPrintSetActivity.this, "提交中...", false);
                HttpHelper.post(LabelPrintSetActivity.this, HttpAPI.API().EDITPRINTSET, params, callBack);
            }
        });
    }

    private SweetAlertDialog mAlertDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked printer replaces the label text only when the extra is non-empty; the next save
        // reads the name from this label.
        if (requestCode == 666 && resultCode == 666) {
            if (data != null&&!"".equals(data.getStringExtra("bluetooth"))) {
                tv_print_set_print.setText(data.getStringExtra("bluetooth"));
            }
        }
        if (requestCode == 777 && resultCode == 777) {
            if (data != null) {
                // The returned template code replaces the shared static code, so a later save
                // sends it, and the size label is refreshed.
                sCheck=data.getStringExtra("mCheck");
                updateUI();
            }
        }
    }


}
