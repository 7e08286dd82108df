/*
 * Shows one staff member's details and lets the user edit the commission switches and the remark,
 * or delete the staff member. loadStaff fetches the whole staff list and picks the record whose
 * GID matches the extra. If none matches, the user chooses one from a dialog. show() then copies
 * that record into the views and sets mGid. save and delete both send mGid, and the menu and
 * delete button do nothing while mGid is null. The TIPS keys and the mTips switches are parallel
 * arrays: index i of one pairs with index i of the other, both when reading and when saving.
 */
package com.calvalio.android.yunpu.ui.activity.staff;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.user.DetailMenu;
import com.calvalio.android.yunpu.ui.activity.user.DeleteCallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工详情（extra "GID"；没有时先从员工里选一个）：编号、姓名、性别、店铺、电话、地址、生日，
 * 以及参与哪几类提成和备注。提成开关和备注在这里改，菜单里"编辑"保存，"删除"删除员工。
 */
public class StaffDetailActivity extends BaseActivity {
    /** The commission switches in layout order and the staff fields they stand for. */
    static final String[] TIPS = {"EM_TipCard", "EM_TipRecharge", "EM_TipChargeTime", "EM_TipGoodsConsume",
            "EM_TipFastConsume", "EM_TipTimesConsume"};

    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.iv_staff_detail_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_staff_detail_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_staff_detail_name)
    TextView tvName;
    @BindView(R.id.tv_staff_detail_number)
    TextView tvNumber;
    @BindView(R.id.tv_staff_detail_del)
    TextView tvDel;
    @BindView(R.id.tv_staff_detail_store)
    TextView tvStore;
    @BindView(R.id.tv_staff_detail_phone)
    TextView tvPhone;
    @BindView(R.id.tv_staff_detail_address)
    TextView tvAddress;
    @BindView(R.id.tv_staff_detail_birthday)
    TextView tvBirthday;
    @BindView(R.id.cb_add_staff_tc_sale_card)
    SwitchButton cbSaleCard;
    @BindView(R.id.cb_add_staff_tc_recharge_money)
    SwitchButton cbRechargeMoney;
    @BindView(R.id.cb_add_staff_tc_recharge_times)
    SwitchButton cbRechargeTimes;
    @BindView(R.id.cb_add_staff_tc_goods_consume)
    SwitchButton cbGoodsConsume;
    @BindView(R.id.cb_add_staff_tc_fast_consume)
    SwitchButton cbFastConsume;
    @BindView(R.id.cb_add_staff_tc_times_consume)
    SwitchButton cbTimesConsume;
    @BindView(R.id.et_staff_detail_remark)
    EditText etRemark;
    @BindView(R.id.te_sex)
    TextView teSex;

    private String mGid;
    private SwitchButton[] mTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // The order here must match TIPS. For example, mTips[2] (cbRechargeTimes) reads and writes
        // "EM_TipChargeTime", and swapping two entries would save each switch under the wrong
        // field.
        mTips = new SwitchButton[]{cbSaleCard, cbRechargeMoney, cbRechargeTimes, cbGoodsConsume, cbFastConsume, cbTimesConsume};
        etRemark.setHint("备注");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mGid stays null until a record has been shown, so the menu cannot save or delete
                // before then.
                if (mGid == null) {
                    return;
                }
                DetailMenu.show(StaffDetailActivity.this, v, new Runnable() {
                    @Override
                    public void run() {
                        save();
                    }
                }, "删除员工", new Runnable() {
                    @Override
                    public void run() {
                        delete();
                    }
                });
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard as the menu: nothing is deleted while no staff member is shown.
                if (mGid == null) {
                    return;
                }
                DetailMenu.confirm(StaffDetailActivity.this, "删除员工", new Runnable() {
                    @Override
                    public void run() {
                        delete();
                    }
                });
            }
        });
        // This may be null. In that case no record matches in loadStaff, because equals(null) is
        // false, and the choose dialog opens instead.
        mGid = getIntent().getStringExtra("GID");
        loadStaff();
    }

    /**
     * Loads the staff list and shows the one with mGid, or offers them to choose from; with no staff
     * it says so and closes.
     */
    private void loadStaff() {
        HttpHelper.post(this, HttpAPI.API().GET_EMPLLIST, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                try {
                    // Every staff member comes back in one response. The matching is done here on
                    // the client, not by the request.
                    final JSONArray staff = new JSONObject(responseString).getJSONArray("data");
                    for (int i = 0; i < staff.length(); i++) {
                        // The first record whose GID equals mGid is shown and the method returns,
                        // so the dialog below is skipped.
                        if (staff.getJSONObject(i).optString("GID").equals(mGid)) {
                            show(staff.getJSONObject(i));
                            return;
                        }
                    }
                    // This is reached only when nothing matched. An empty list leaves nothing to
                    // show or choose, so the screen closes.
                    if (staff.length() == 0) {
                        CustomToast.makeText(StaffDetailActivity.this, "没有找到员工", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    // The names keep the response order, so the dialog's "which" index picks the
                    // same record from staff.
                    String[] names = new String[staff.length()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = staff.getJSONObject(i).optString("EM_Name");
                    }
                    // The dialog cannot be cancelled, so the user has to pick a staff member to
                    // get past it.
                    new AlertDialog.Builder(StaffDetailActivity.this).setTitle("选择员工").setCancelable(false)
                            .setItems(names, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    show(staff.optJSONObject(which));
                                }
                            }).show();
                } catch (JSONException e) {
                    // Malformed data only shows a message. The screen stays open with empty fields
                    // and mGid unchanged.
                    CustomToast.makeText(StaffDetailActivity.this, "数据格式错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(StaffDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(JSONObject staff) {
        // This sets mGid when the record came from the dialog, which enables the menu and the
        // delete button.
        mGid = staff.optString("GID");
        tvName.setText(staff.optString("EM_Name"));
        tvNumber.setText(staff.optString("EM_Code"));
        teSex.setText(staff.optString("EM_Sex"));
        tvStore.setText(staff.optString("SM_Name"));
        tvPhone.setText(staff.optString("EM_Phone"));
        tvAddress.setText(staff.optString("EM_Address"));
        tvBirthday.setText(staff.optString("EM_Birthday"));
        etRemark.setText(staff.optString("EM_Remark"));
        for (int i = 0; i < TIPS.length; i++) {
            // Only the text "1" turns a switch on. A missing field reads as empty text and leaves
            // the switch off.
            mTips[i].setChecked("1".equals(staff.optString(TIPS[i])));
        }
    }

    /** Saves the commission switches (1 takes part, 0 not) and the remark. */
    private void save() {
        RequestParams params = new RequestParams();
        // This request carries only the GID, the six switches and the remark. The displayed name,
        // phone and other details are not sent.
        params.put("GID", mGid);
        for (int i = 0; i < TIPS.length; i++) {
            // Each switch is sent as 1 when on and 0 when off, under the same key it was read
            // from.
            params.put(TIPS[i], mTips[i].isChecked() ? 1 : 0);
        }
        // Leading and trailing spaces are trimmed from the remark before it is sent.
        params.put("EM_Remark", etRemark.getText().toString().trim());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(StaffDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(StaffDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "Empl/EditEmpl", params, callBack);
    }

    private void delete() {
        RequestParams params = new RequestParams();
        params.put("GID", mGid);
        HttpHelper.post(this, "Empl/DelEmpl", params, new DeleteCallBack(this));
    }
}
