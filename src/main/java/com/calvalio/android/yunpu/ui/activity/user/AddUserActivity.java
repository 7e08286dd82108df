/*
 * Fills a user form and hands it to the inherited save flow through check, fill, getSaveUrl and
 * saveCallBack. Role and shop are picked through RecordChooser, which puts the chosen GIDs in
 * mRoleId and mShopId and the full role record in mRole, while the lock toggle lives in mLocked. A
 * non-null extra "GID" sets mEditGid and switches to edit mode: the user is loaded into the
 * fields, an empty password passes check and is left out of the request, and saving goes to the
 * edit endpoint. After an add, the new user's detail screen opens from the GID in the reply.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.RoleBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.ui.activity.SaveFormActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import org.json.JSONException;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 新增用户（收银员等登录账号）：账号、姓名、密码、工号、手机、备注、角色、店铺，可锁定。
 * 保存后打开它的详情。With extra "GID" it edits that user instead (the password may stay empty).
 */
public class AddUserActivity extends SaveFormActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.tv_add_user_save)
    TextView tvSave;
    @BindView(R.id.et_add_user_account)
    EditText etAccount;
    @BindView(R.id.et_add_user_name)
    EditText etName;
    @BindView(R.id.et_add_user_paw)
    EditText etPaw;
    @BindView(R.id.et_add_user_phone)
    EditText etPhone;
    @BindView(R.id.et_add_user_remark)
    EditText etRemark;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.civ_add_member_head)
    CircleImageView civAddMemberHead;
    @BindView(R.id.et_add_user_num)
    EditText etAddUserNum;
    @BindView(R.id.tv_issuoding)
    TextView tvIssuoding;

    /**
     * Empty until a role is picked or loaded; check refuses to save while it is empty.
     */
    private String mRoleId = "";
    /** 选好的角色（整条记录），“编辑角色”带着它打开编辑角色。 */
    private JSONObject mRole;
    /**
     * Empty means no shop, and fill then also sends an empty SM_Name.
     */
    private String mShopId = "";
    /**
     * Sent as UM_IsLock 1 or 0; setLocked keeps the label in step with it.
     */
    private boolean mLocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showForm(R.layout.activity_add_user);
        etAccount.setHint("登录账号");
        etName.setHint("姓名");
        etPaw.setHint("密码（至少6位）");
        etPhone.setHint("手机号");
        etRemark.setHint("备注");
        etAddUserNum.setHint("工号");
        tvRole.setHint("选择角色");
        tvShop.setHint("选择店铺");
        // Sets the label to 未锁定, so a new user starts unlocked.
        setLocked(false);
        setListener();
        // getStringExtra gives null without the extra, which keeps add mode; any string, even an
        // empty one, selects edit mode.
        mEditGid = getIntent().getStringExtra("GID");
        if (mEditGid != null) {
            etPaw.setHint("不改密码请留空");
            load();
        }
    }

    private void setListener() {
        setBackAndSave(tvBack, tvSave);
        tvIssuoding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocked(!mLocked);
            }
        });
        tvRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseRole();
            }
        });
        findViewById(R.id.tv_edit_role).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mRole is set only by chooseRole, not by load, so in edit mode a role must be
                // picked again before it can be edited here.
                if (mRole == null) {
                    CustomToast.makeText(AddUserActivity.this, "请先选择角色", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(AddUserActivity.this, EditRoleNewActivity.class);
                // Passed as a RoleBean that Gson builds from the chosen record's JSON text.
                intent.putExtra("Role", new Gson().fromJson(mRole.toString(), RoleBean.class));
                startActivity(intent);
            }
        });
        tvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseShop();
            }
        });
    }

    private void setLocked(boolean locked) {
        mLocked = locked;
        tvIssuoding.setText(locked ? "已锁定" : "未锁定");
    }

    private void chooseRole() {
        // Lists the records by their RM_Name column; the callback gets the whole record.
        RecordChooser.choose(this, "Role/GetRoles", new RequestParams(), "角色", "RM_Name", new RecordChooser.OnChosen() {
            @Override
            public void onChosen(JSONObject role) {
                // optString gives "" when GID is absent, which check then treats as no role
                // chosen.
                mRoleId = role.optString("GID");
                mRole = role;
                tvRole.setText(role.optString("RM_Name"));
            }
        });
    }

    private void chooseShop() {
        RecordChooser.choose(this, HttpAPI.API().GETSHOPSLIST, new RequestParams(), "店铺", "SM_Name", new RecordChooser.OnChosen() {
            @Override
            public void onChosen(JSONObject shop) {
                // As with the role, a missing GID leaves mShopId empty, and fill then sends no
                // shop name.
                mShopId = shop.optString("GID");
                tvShop.setText(shop.optString("SM_Name"));
            }
        });
    }

    /** The user being edited. */
    private void load() {
        UserDetailActivity.loadUser(this, mEditGid, new RecordChooser.OnChosen() {
            @Override
            public void onChosen(JSONObject user) {
                etAccount.setText(user.optString("UserAcount"));
                etName.setText(user.optString("UM_Name"));
                etPhone.setText(user.optString("UM_Phone"));
                etRemark.setText(user.optString("UM_Remark"));
                etAddUserNum.setText(user.optString("UM_Number"));
                mRoleId = user.optString("RoleID");
                tvRole.setText(user.optString("RM_Name"));
                mShopId = user.optString("ShopID");
                tvShop.setText(user.optString("SM_Name"));
                // UM_IsLock is compared as text: only "1" (or the number 1) locks, and any other
                // value or a missing key leaves the user unlocked.
                setLocked("1".equals(user.optString("UM_IsLock")));
            }
        });
    }

    /** A message for the first thing missing or wrong, or null when the user can be saved. */
    @Override
    protected String check() {
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            return "请输入登录账号";
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            return "请输入姓名";
        }
        String paw = etPaw.getText().toString();
        // In edit mode an empty password passes; otherwise fewer than 6 characters fails. Example:
        // adding with "12345" fails, editing with "" passes, editing with "123" fails. The
        // password is not trimmed, so spaces count.
        if (!(mEditGid != null && paw.isEmpty()) && paw.length() < 6) {
            return "密码至少6位";
        }
        String phone = etPhone.getText().toString().trim();
        // Phone is optional, but if given it must be 11 digits starting with 1; a 10-digit number
        // or one starting with 2 fails.
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        // Role is required; shop is not checked.
        if (mRoleId.isEmpty()) {
            return "请选择角色";
        }
        return null;
    }

    @Override
    protected void fill(RequestParams params) {
        params.put("UserAcount", etAccount.getText().toString().trim());
        // UserPwd is omitted when empty, so an edit with a blank field sends no password at all.
        if (!etPaw.getText().toString().isEmpty()) {
            params.put("UserPwd", etPaw.getText().toString());
        }
        params.put("UM_Name", etName.getText().toString().trim());
        params.put("UM_Number", etAddUserNum.getText().toString().trim());
        params.put("UM_Phone", etPhone.getText().toString().trim());
        params.put("UM_Remark", etRemark.getText().toString().trim());
        params.put("RoleID", mRoleId);
        // Role and shop names go with their IDs and are taken from the labels.
        params.put("RM_Name", tvRole.getText().toString());
        params.put("ShopID", mShopId);
        // With no shop ID the name is sent empty, so a name shown without an ID, e.g. loaded from
        // a user with no ShopID, is not sent.
        params.put("SM_Name", mShopId.isEmpty() ? "" : tvShop.getText().toString());
        params.put("UM_IsLock", mLocked ? 1 : 0);
    }

    @Override
    protected String getSaveUrl() {
        // One form serves both: a null mEditGid adds, anything else edits.
        return mEditGid == null ? "User/AddUser" : "User/EditUser";
    }

    /** 新增的用户保存后打开它的详情。 */
    @Override
    protected CallBack saveCallBack() {
        return new SaveCallBack(this) {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                if (mEditGid == null) {
                    try {
                        Intent intent = new Intent(AddUserActivity.this, UserDetailActivity.class);
                        // Reads data.GID from a reply shaped like {"data":{"GID":"..."}}; a
                        // missing key throws JSONException and skips opening the detail.
                        intent.putExtra("GID", new JSONObject(responseString).getJSONObject("data").getString("GID"));
                        startActivity(intent);
                    } catch (JSONException ignored) {
                        // Saved, but the reply names no user to show.
                    }
                }
                // The base success handling runs for add and edit alike, after the detail has been
                // started.
                super.onSuccess(responseString, gson);
            }
        };
    }
}
