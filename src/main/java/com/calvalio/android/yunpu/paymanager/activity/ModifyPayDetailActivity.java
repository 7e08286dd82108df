/*
 * Edits an existing expense passed in "data", or creates a new one. onCreate fills the form, wires
 * the listeners and starts loading staff. The type comes back from ChoiceExpensesActivity through
 * onActivityResult, the spender from a dialog over the loaded staff, and the date from a date
 * picker. save() checks the type and amount, then posts the form to the add or edit path and
 * closes on success.
 */
package com.calvalio.android.yunpu.paymanager.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.jsonbean.EmployeeJsonBean;
import com.calvalio.android.yunpu.paymanager.bean.PayDetailBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 修改支出：打开方在 "data" 里给要改的一笔（没有时新增）。支出类型在 ChoiceExpensesActivity 里选，
 * 支出人从员工里选，日期用日期选择；类型必选，金额须大于 0。
 */
public class ModifyPayDetailActivity extends BaseActivity {
    /**
     * Request code for the type picker; onActivityResult handles only results that carry it.
     */
    private static final int REQUEST_TYPE = 1;

    @BindView(R.id.tv_no_confirm_back)
    TextView tvNoConfirmBack;
    @BindView(R.id.tv_no_confirm_title)
    TextView tvNoConfirmTitle;
    @BindView(R.id.rl_pay_confirm_title)
    RelativeLayout rlPayConfirmTitle;
    @BindView(R.id.tv_input_type)
    TextView tvInputType;
    @BindView(R.id.et_pay_input_money)
    EditText etPayInputMoney;
    @BindView(R.id.tv_pay_input_person)
    TextView tvPayInputPerson;
    @BindView(R.id.tv_pay_input_date)
    TextView tvPayInputDate;
    @BindView(R.id.ll_pay_input_date)
    LinearLayout llPayInputDate;
    @BindView(R.id.et_pay_input_remark)
    EditText etPayInputRemark;
    @BindView(R.id.btn_comfirm)
    TextView btnComfirm;
    @BindView(R.id.rl_pay_input)
    RelativeLayout rlPayInput;

    private PayDetailBean.DataBean.DataListBean mData;
    /**
     * Type GID sent by save(); "" means none is chosen and blocks saving.
     */
    private String mTypeGid = "";
    /**
     * Staff GID sent as EM_GID; it stays "" if no one is picked.
     */
    private String mStaffGid = "";
    /**
     * Filled by getStaff; the spender dialog reads it at click time.
     */
    private final List<EmployeeJsonBean.DataBean> mStaff = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mData = (PayDetailBean.DataBean.DataListBean) getIntent().getSerializableExtra("data");
        if (mData != null) {
            tvNoConfirmTitle.setText("修改支出");
            // Null ids become "" so that the TextUtils.isEmpty check in save() treats them as
            // unset.
            mTypeGid = mData.getET_GID() == null ? "" : mData.getET_GID();
            mStaffGid = mData.getEM_GID() == null ? "" : mData.getEM_GID();
            tvInputType.setText(mData.getET_Name());
            etPayInputMoney.setText(String.valueOf(mData.getED_Money()));
            tvPayInputPerson.setText(mData.getED_Expendiator());
            // Keeps at most the first 10 characters, and a shorter value is shown whole. This text
            // also feeds the date picker's split below.
            tvPayInputDate.setText(mData.getED_Time() == null ? "" : mData.getED_Time().substring(0, Math.min(10, mData.getED_Time().length())));
            etPayInputRemark.setText(mData.getED_Remark());
        } else {
            tvNoConfirmTitle.setText("新增支出");
            // A new expense starts with today's date from DateTimeUtil.
            tvPayInputDate.setText(DateTimeUtil.getNowDate());
        }
        setListener();
        // The staff load runs asynchronously; until it succeeds, the spender dialog has no items.
        getStaff();
    }

    private void setListener() {
        tvNoConfirmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvInputType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ModifyPayDetailActivity.this, ChoiceExpensesActivity.class), REQUEST_TYPE);
            }
        });
        tvPayInputPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are copied in mStaff order, so the dialog's which index picks the matching
                // staff entry.
                String[] names = new String[mStaff.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mStaff.get(i).getEM_Name();
                }
                new AlertDialog.Builder(ModifyPayDetailActivity.this).setTitle("支出人").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mStaffGid = mStaff.get(which).getGID();
                        tvPayInputPerson.setText(mStaff.get(which).getEM_Name());
                    }
                }).show();
            }
        });
        llPayInputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] ymd = tvPayInputDate.getText().toString().split("-");
                java.util.Calendar c = java.util.Calendar.getInstance();
                // Only a text with exactly three dash-separated parts presets the calendar;
                // otherwise the picker opens on today.
                if (ymd.length == 3) {
                    // Calendar months start at 0, so the month part is lowered by 1 here and
                    // raised by 1 again in onDateSet.
                    c.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                }
                new DatePickerDialog(ModifyPayDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Pads to a four-digit year and a two-digit month and day. This gives the
                        // same dash format that the picker splits when it next opens.
                        tvPayInputDate.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                    }
                }, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH)).show();
            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current type unchanged.
        if (requestCode == REQUEST_TYPE && resultCode == RESULT_OK && data != null) {
            mTypeGid = data.getStringExtra("ET_GID");
            tvInputType.setText(data.getStringExtra("ET_Name"));
        }
    }

    private void getStaff() {
        HttpHelper.post(this, HttpAPI.API().GET_EMPLLIST, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                EmployeeJsonBean bean = CommonFun.JsonToObj(responseString, EmployeeJsonBean.class);
                // Cleared first so that each load replaces the list instead of adding to it.
                mStaff.clear();
                if (bean != null && bean.getData() != null) {
                    mStaff.addAll(bean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ModifyPayDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save() {
        if (TextUtils.isEmpty(mTypeGid)) {
            CustomToast.makeText(this, "请选择支出类型", Toast.LENGTH_SHORT).show();
            return;
        }
        double money;
        try {
            // Empty or non-numeric text falls back to 0, so it is rejected with the same message
            // as a zero or negative amount. For example, "abc" becomes 0 and shows the toast.
            money = Double.parseDouble(etPayInputMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            CustomToast.makeText(this, "请输入支出金额", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // GID is sent only in edit mode; the same mData test chooses the edit path below.
        if (mData != null) {
            params.put("GID", mData.getGID());
        }
        params.put("ET_GID", mTypeGid);
        // The type name and the spender are read back from the labels, so they match what the user
        // sees even when they were only prefilled.
        params.put("ET_Name", tvInputType.getText().toString());
        params.put("ED_Money", money);
        params.put("EM_GID", mStaffGid);
        params.put("ED_Expendiator", tvPayInputPerson.getText().toString());
        // The date-only text gets " 00:00:00" appended, so a midnight time is sent.
        params.put("ED_Time", tvPayInputDate.getText().toString() + " 00:00:00");
        params.put("ED_Remark", etPayInputRemark.getText().toString());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(ModifyPayDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                // Finishes only on success; a failure shows the message and keeps the form for
                // another try.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ModifyPayDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // A loading dialog with 保存中... is shown while the request runs.
        callBack.setLoadingAnimation(this, "保存中...", false);
        HttpHelper.post(this, mData == null ? "Expenses/AddExpenses" : "Expenses/EditExpenses", params, callBack);
    }
}
