/*
 * Shows one user's fields and offers edit and delete for them. The user is named by the GID extra;
 * without it, the screen first fetches the user list, lets the user pick one, and then loads that
 * record. mGid is the shared state: load, the menu and onRestart act only once it is set. Each
 * load asks User/GetUser again and overwrites the text views.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户详情（extra "GID"；没有时先从用户里选一个）：账号、姓名、角色、店铺、手机、备注和是否锁定；
 * 菜单里编辑或删除。回到这里时重新加载。
 */
public class UserDetailActivity extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.iv_user_detail_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_user_detail_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_user_detail_account)
    TextView tvAccount;
    @BindView(R.id.tv_user_detail_name)
    TextView tvName;
    @BindView(R.id.tv_user_detail_role)
    TextView tvRole;
    @BindView(R.id.tv_user_detail_shop)
    TextView tvShop;
    @BindView(R.id.tv_user_detail_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_detail_remark)
    TextView tvRemark;
    @BindView(R.id.civ_add_member_head)
    CircleImageView civAddMemberHead;
    @BindView(R.id.tv_islock)
    TextView tvIslock;

    private String mGid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Binding must come before the listeners below, because the bound fields are null until
        // then.
        ButterKnife.bind(this);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });
        // getStringExtra returns null when the extra is absent, which selects the chooser path.
        mGid = getIntent().getStringExtra("GID");
        if (mGid == null) {
            chooseUser();
        } else {
            load();
        }
    }

    private void chooseUser() {
        RecordChooser.choose(this, "User/GetUserList", new RequestParams(), "用户", "UM_Name|UserAcount", new RecordChooser.OnChosen() {
            @Override
            public void onChosen(JSONObject user) {
                // If the chooser dialog is dismissed without a pick, mGid stays null, so the menu
                // and reloads stay inactive.
                mGid = user.optString("GID");
                load();
            }
        });
    }

    private void load() {
        loadUser(this, mGid, new RecordChooser.OnChosen() {
            @Override
            public void onChosen(JSONObject user) {
                tvAccount.setText(user.optString("UserAcount"));
                tvName.setText(user.optString("UM_Name"));
                tvRole.setText(user.optString("RM_Name"));
                tvShop.setText(user.optString("SM_Name"));
                tvPhone.setText(user.optString("UM_Phone"));
                tvRemark.setText(user.optString("UM_Remark"));
                // Only the exact string "1" counts as locked; a missing field or any other value
                // shows as unlocked.
                tvIslock.setText("1".equals(user.optString("UM_IsLock")) ? "已锁定" : "未锁定");
            }
        });
    }

    /** 取用户 gid（User/GetUser）交给 onUser；没有这个用户或失败时提示。详情和编辑用户共用。 */
    static void loadUser(final Activity activity, String gid, final RecordChooser.OnChosen onUser) {
        RequestParams params = new RequestParams();
        // The key here is GID, while delete sends the same id as UserGID.
        params.put("GID", gid);
        HttpHelper.post(activity, "User/GetUser", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                try {
                    // A reply without a data object throws here and is reported as an unknown
                    // user, so onUser never receives null.
                    onUser.onChosen(new JSONObject(responseString).getJSONObject("data"));
                } catch (JSONException e) {
                    CustomToast.makeText(activity, "没有这个用户", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showMenu(View anchor) {
        // Returns early while no user is chosen, so neither edit nor delete can run with a null
        // id.
        if (mGid == null) {
            return;
        }
        DetailMenu.show(this, anchor, new Runnable() {
            @Override
            public void run() {
                // The edit screen gets the same GID; when this screen comes back, onRestart
                // reloads so the edits show here.
                Intent intent = new Intent(UserDetailActivity.this, AddUserActivity.class);
                intent.putExtra("GID", mGid);
                startActivity(intent);
            }
        }, "删除用户", new Runnable() {
            @Override
            public void run() {
                delete();
            }
        });
    }

    private void delete() {
        RequestParams params = new RequestParams();
        params.put("UserGID", mGid);
        // The request carries only UserGID; DeleteCallBack handles the reply.
        HttpHelper.post(this, HttpAPI.API().DELECTUSERBYGID, params, new DeleteCallBack(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on every return to this screen, so changes made elsewhere, such as on the edit
        // screen, show up. It is skipped while no user is chosen.
        if (mGid != null) {
            load();
        }
    }
}
