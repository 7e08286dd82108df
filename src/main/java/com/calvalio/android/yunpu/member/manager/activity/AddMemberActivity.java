/*
 * Collects a new member's card, name, phone, labels and opening staff, then posts them to
 * Member/AddMember. Labels and staff come back from two picker screens through onActivityResult,
 * which stores them in mLabels and mStaff and updates the two text views. save() later reads both
 * lists, building the label fields with join() and one indexed staff key per person. A successful
 * post closes the screen. A failed post leaves the screen and its input as they were.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.activity.UserStaffCommissionActivity;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.manager.bean.LabelBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增会员：卡号、姓名、手机号、标签（在 LabelChooseActivity 里选，结果码 666，列表在 "sign" 里）和开卡人
 * （在 UserStaffCommissionActivity 里按开卡提成 "ADD" 选，结果码 1002，列表在 "staff" 里）。
 * 卡号必填；手机号填了就要是 11 位数字。新会员余额、积分为 0，永久有效。
 */
public class AddMemberActivity extends BaseActivity {
    /**
     * Request codes tell the two picker results apart in onActivityResult; the pickers' own result
     * codes (666 and 1002) are checked on top of these.
     */
    private static final int REQUEST_LABEL = 1;
    private static final int REQUEST_STAFF = 2;
    private EditText etCard;
    private EditText etName;
    private EditText etPhone;
    private TextView tvLabel;
    /**
     * Starts empty so join() returns "" before any label is picked; a picker result without "sign"
     * sets it to null, which join() also handles.
     */
    private List<LabelBean> mLabels = new ArrayList<>();
    private TextView tvStaff;
    /**
     * Null until a staff result arrives; save() then sends no EMList keys.
     */
    private List<ReportMessageBean.DataBean.EmplistBean> mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        etCard = (EditText) findViewById(R.id.et_add_member_card);
        etName = (EditText) findViewById(R.id.et_add_member_name);
        etPhone = (EditText) findViewById(R.id.et_add_member_phone);
        tvLabel = (TextView) findViewById(R.id.tv_add_member_label);
        tvStaff = (TextView) findViewById(R.id.tv_add_member_staff);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddMemberActivity.this, LabelChooseActivity.class), REQUEST_LABEL);
            }
        });
        tvStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddMemberActivity.this, UserStaffCommissionActivity.class);
                intent.putExtra("PAGE_FLAG", "ADD");
                // Hands the current selection back to the picker, which is null on the first open.
                intent.putExtra("mStaffInfo", (Serializable) mStaff);
                startActivityForResult(intent, REQUEST_STAFF);
            }
        });
        findViewById(R.id.tv_add_member_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** NFC 读到的卡直接作为卡号。 */
    @Override
    protected void searchByNfcCard(String cardNo) {
        etCard.setText(cardNo);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match and data must be present; a cancelled or different result keeps
        // the previous label choice.
        if (requestCode == REQUEST_LABEL && resultCode == 666 && data != null) {
            mLabels = (List<LabelBean>) data.getSerializableExtra("sign");
            tvLabel.setText(join(false));
        }
        if (requestCode == REQUEST_STAFF && resultCode == 1002 && data != null) {
            mStaff = (List<ReportMessageBean.DataBean.EmplistBean>) data.getSerializableExtra("staff");
            // The view shows a count, e.g. three people give "3人"; a null or empty list clears it.
            tvStaff.setText(mStaff == null || mStaff.isEmpty() ? "" : mStaff.size() + "人");
        }
    }

    /** 选中标签的名称（或 GID），逗号分隔。 */
    private String join(boolean gid) {
        StringBuilder sb = new StringBuilder();
        if (mLabels != null) {
            for (LabelBean label : mLabels) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(gid ? label.getItemGID() : label.getItemName());
            }
        }
        return sb.toString();
    }

    /**
     * Checks run in order (card, then phone) and each failure returns after a toast without
     * posting.
     */
    private void save() {
        String card = etCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(card)) {
            CustomToast.makeText(this, "请输入会员卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty phone is allowed; otherwise String.matches needs the whole text to be exactly
        // 11 digits, so 10 digits or a leading "+" is rejected.
        if (!TextUtils.isEmpty(phone) && !phone.matches("\\d{11}")) {
            CustomToast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // The same card number is sent under both card keys.
        params.put("VCH_Card", card);
        params.put("VIP_Card", card);
        params.put("VIP_Name", etName.getText().toString().trim());
        params.put("VIP_CellPhone", phone);
        params.put("VIP_Label", join(false));
        params.put("VIP_LabelGID", join(true));
        params.put("MA_AvailableBalance", 0);
        params.put("MA_AvailableIntegral", 0);
        params.put("VIP_IsForver", 1);
        if (mStaff != null) {
            for (int i = 0; i < mStaff.size(); i++) {
                // One key per selected person, e.g. two people give EMList[0][EM_GID] and
                // EMList[1][EM_GID]; an empty list adds none.
                params.put("EMList[" + i + "][EM_GID]", mStaff.get(i).getGID());
            }
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(AddMemberActivity.this, "新增成功", Toast.LENGTH_SHORT).show();
                // Closing returns to the member list, whose onRestart reloads and shows the new
                // member.
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(AddMemberActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "Member/AddMember", params, callBack);
    }
}
