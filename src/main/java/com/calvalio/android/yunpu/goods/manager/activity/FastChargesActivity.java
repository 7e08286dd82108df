/*
 * Reuses the single-consumption flow for quick charging with its own layout, endpoint and order
 * type, a user-set quantity and an optional commission employee. Once goods load, onGoodsLoaded
 * fills a list of name and price rows and wires the list, the plus and minus buttons and the
 * employee picker. Quantity lives in mNumber, which number() feeds into the base money() and
 * submit. The chosen employee is added to the request through addParams and cleared after success,
 * when a success dialog replaces the base toast.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.jsonbean.EmployeeJsonBean;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速收费：和单项消费一样选会员和项目，项目从列表里点选，数量可加减，可选提成员工；
 * 结算记下这笔快速消费（CO_TypeCode KSXF），成功后弹出收费成功。
 */
public class FastChargesActivity extends ConsumeOneActivity {
    TextView tvPayConfirmEmployee;
    LinearLayout llPayConfirmEmployee;
    View v_pay_confirm_employee;
    ListView listview;
    LinearLayout llList;
    TextView tvGoodsNumber;
    ImageView ivReduce;
    ImageView ivAdd;

    /**
     * Quantity for the selected project; kept at 1 or more.
     */
    private double mNumber = 1;
    /**
     * Name and GID of the chosen employee, both empty when none is chosen.
     */
    private String mEmployee = "";
    private String mEmployeeGid = "";

    @Override
    protected int layoutId() {
        return R.layout.activity_fast_charges;
    }

    @Override
    protected String title() {
        return "快速收费";
    }

    @Override
    protected String submitUrl() {
        return MyApplication.BASE_URL + "Consume/FastCharges";
    }

    @Override
    protected String orderType() {
        return "KSXF";
    }

    @Override
    protected double number() {
        return mNumber;
    }

    @Override
    protected void onGoodsLoaded() {
        // Rows are built in mGoods order so a clicked position maps straight to mGoods.
        List<String> rows = new ArrayList<>();
        for (GoodsCheckResponseByType.DataBean.DataListBean g : mGoods) {
            rows.add(g.getPM_Name() + "  ¥" + Decima2KeeplUtil.stringToDecimal("" + g.getPM_UnitPrice()));
        }
        listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showProject(mGoods.get(position));
            }
        });
        // These listeners are wired only here, so the quantity buttons and employee picker stay
        // inert until a goods load succeeds.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNumber(mNumber + 1);
            }
        });
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNumber(mNumber - 1);
            }
        });
        llPayConfirmEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseEmployee();
            }
        });
        tvPayConfirmEmployee.setText("请选择提成员工");
    }

    /** 数量至少为 1。 */
    private void setNumber(double number) {
        // Floors at 1, so minus at 1 stays 1; e.g. 2 gives 1, then 1 again.
        mNumber = Math.max(1, number);
        tvGoodsNumber.setText(Decima2KeeplUtil.stringToDecimal("" + mNumber));
        // Redraws the amount with the new quantity, e.g. price 25 × 2 = 50.
        showMoney();
    }

    @Override
    protected void showProject(GoodsCheckResponseByType.DataBean.DataListBean project) {
        // A new project, or the clear after submit, restarts quantity at 1 before super computes
        // the amount.
        mNumber = 1;
        // Guarded because the base onCreate calls showProject, where this view may not be set.
        if (tvGoodsNumber != null) {
            tvGoodsNumber.setText("1");
        }
        super.showProject(project);
    }

    private void chooseEmployee() {
        // The employee list is fetched again each time the picker opens.
        HttpHelper.post(this, HttpAPI.API().GET_EMPLLIST, new RequestParams(), new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                EmployeeJsonBean bean = CommonFun.JsonToObj(responseString, EmployeeJsonBean.class);
                final List<String> names = new ArrayList<>();
                // Parallel to names, so the picked position selects the matching GID.
                final List<String> gids = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    for (EmployeeJsonBean.DataBean e : bean.getData()) {
                        names.add(e.getEM_Name());
                        gids.add(e.getGID());
                    }
                }
                if (names.isEmpty()) {
                    CustomToast.makeText(FastChargesActivity.this, "没有员工", Toast.LENGTH_SHORT).show();
                    return;
                }
                Dialog dialog = new DataPickerDialog.Builder(FastChargesActivity.this)
                        .setData(names)
                        .setTitle("取消")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String itemValue, int position) {
                                mEmployee = itemValue;
                                mEmployeeGid = gids.get(position);
                                tvPayConfirmEmployee.setText(itemValue);
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .create();
                dialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(FastChargesActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void addParams(RequestParams params) {
        // Sent even when no employee was chosen, as empty strings.
        params.put("EM_Name", mEmployee);
        params.put("EM_GID", mEmployeeGid);
    }

    @Override
    protected void print(String gid) {
        // Prints with the quick-consumption print count instead of the shop-consumption one.
        new HttpGetPrintContents(this, MyApplication.H_PS_INTERVALSTIME, MyApplication.KSXF_PRINT_TIMES, gid).KSXF();
    }

    @Override
    protected void onSubmitted() {
        // Clears the employee so the next sale starts without one; the base callback then clears
        // member and project.
        mEmployee = "";
        mEmployeeGid = "";
        tvPayConfirmEmployee.setText("请选择提成员工");
        new FastChargesSuccessDialog(this).show();
    }
}
