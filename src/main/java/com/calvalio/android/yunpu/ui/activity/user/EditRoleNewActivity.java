/*
 * Lets a user edit an existing role's name, remark and menu permissions, then submits them to the
 * Role/EditRole endpoint. onCreate starts two independent requests: one fetches the role's granted
 * menu GIDs and its MM and RR GID lists, and the other fetches the full app menu list. Whichever
 * finishes second copies the grants onto the menu items as AR_IsCheck "1". Top-level menus fill
 * the list view, and tapping one rebuilds the grid below with that item's filtered children. Those
 * children are the same objects held in listAppMenuBean, and save reads AR_IsCheck back from that
 * list, so the grid's check state is what gets submitted.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.GetRoleBean;
import com.calvalio.android.yunpu.entity.ListAppMenuBean;
import com.calvalio.android.yunpu.entity.ListMenuBean;
import com.calvalio.android.yunpu.entity.NoticeEvent;
import com.calvalio.android.yunpu.entity.RoleBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.RoleItemNewAdapter;
import com.calvalio.android.yunpu.ui.adapter.RoleMenuAdapter;
import com.calvalio.android.yunpu.ui.adapter.RoleNewAdapter;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditRoleNewActivity extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.tv_add_role_save)
    TextView tvSave;
    @BindView(R.id.et_add_role_name)
    EditText etName;
    @BindView(R.id.et_add_role_remark)
    EditText etRemark;
    @BindView(R.id.lv_user_role)
    ListView listViewRole;
    @BindView(R.id.rv_role_menu)
    RecyclerView mRecyclerView;
    /**
     * Filled from the role response in getRoleMenu and sent back unchanged as MM_GIDList[] on
     * save; entries are appended and never cleared.
     */
    private List<String> MM_LIST = new ArrayList<>();
    /**
     * Handled the same way as MM_LIST, for the RR_GIDList[] parameter.
     */
    private List<String> RR_GIDList= new ArrayList<>();
    private JsonArray mArray;
    private RoleMenuAdapter mMenuAdapter;
    private RoleBean mRoleBean;
    /**
     * Full menu list from getListAppMenu, null until that response parses; its Data items carry
     * the AR_IsCheck flags that save turns into AM_GIDList[].
     */
    private ListAppMenuBean listAppMenuBean;
    /**
     * Role detail from getRoleMenu; while it is null, getListAppMenu skips marking grants and
     * leaves that to the role response.
     */
    private GetRoleBean getRoleBean;
    private List<String> AppMenuList;
    /**
     * Top-level menu items shown in the list view. Being static, the list is shared by every
     * instance of this activity, which is why each menu load clears it first.
     */
    public static List<ListAppMenuBean.Data> listAppMenuBean1 = new ArrayList<>();
    /**
     * Children of the most recently tapped top-level item, shown in the grid and rebuilt on each
     * tap.
     */
    public static List<ListAppMenuBean.Data> listAppMenuBean2 = new ArrayList<>();
    @BindView(R.id.tv_tit)
    TextView tv_tit;
    private List<String> mList;
    private String MM_GID;
    /**
     * Logged-in user restored from cache key "LG"; its role ID decides whether a successful save
     * updates MyApplication.isYcsjh.
     */
    private LoginUpbean mLoginBean;
    RoleNewAdapter mRoleAdapter;
    RoleItemNewAdapter roleItemNewAdapter;
    private SweetAlertDialog mSweetAlertDialog;
    private ListMenuBean mListMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_role_new);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        tv_tit.setText("编辑角色");
        // The role being edited; when it is absent, neither the name fields nor the role's grants
        // are loaded.
        mRoleBean = (RoleBean) getIntent().getSerializableExtra("Role");
        AppMenuList = new ArrayList<>();
        mLoginBean = (LoginUpbean)CacheData.restoreObject("LG");

        if (mRoleBean != null) {
            getRoleMenu(mRoleBean.getGID());
            etName.setText(mRoleBean.getRM_Name());
            etRemark.setText(mRoleBean.getRM_Remark());
        }
        // Check marks are applied by whichever of this response and getRoleMenu's response arrives
        // second.
        getListAppMenu();
        setListener();
    }

    private void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verify()) {
                    save();
                }
            }
        });

        // Single selection: every top-level item's checked flag is cleared, the tapped one is
        // checked, then that item's children are collected from the full menu list.
        listViewRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int j = 0; j < listAppMenuBean1.size(); j++) {
                    listAppMenuBean1.get(j).setChecked(false);
                }
                listAppMenuBean1.get(position).setChecked(true);
                mRoleAdapter.notifyDataSetChanged();
                listAppMenuBean2.clear();
                for (int k=0; k<listAppMenuBean.getData().size(); k++) {
                    // A child matches when its AM_ParentID equals the tapped item's GID; "报表管理" is
                    // always left out, and the remaining exclusions depend on
                    // MyApplication.isQcmrZyb.
                    if ((listAppMenuBean.getData().get(k).getAM_ParentID() != null) && listAppMenuBean.getData().get(k).getAM_ParentID().equals(listAppMenuBean1.get(position).getGID())
                            && !listAppMenuBean.getData().get(k).getAM_Name().equals("报表管理")) {
                        // With isQcmrZyb set, the three named items and code "600" are hidden;
                        // otherwise "收银开单" and code "1XD" are hidden.
                        if(MyApplication.isQcmrZyb){
                            if(!listAppMenuBean.getData().get(k).getAM_Name().equals("收银消费")
                                    &&!listAppMenuBean.getData().get(k).getAM_Name().equals("计次消费")
                                    &&!listAppMenuBean.getData().get(k).getAM_Name().equals("快速计次")
                                    &&!listAppMenuBean.getData().get(k).getAM_Code().equals("600")
                            ){
                                listAppMenuBean2.add(listAppMenuBean.getData().get(k));
                            }
                        }else{
                            if(!listAppMenuBean.getData().get(k).getAM_Name().equals("收银开单")&&
                                    !listAppMenuBean.getData().get(k).getAM_Code().equals("1XD")){
                                listAppMenuBean2.add(listAppMenuBean.getData().get(k));
                            }
                        }
                    }
                }
                // A new three-column vertical staggered grid and a new adapter are built on every
                // tap. The adapter receives the same Data objects held in listAppMenuBean, so any
                // AR_IsCheck change made on them is what save submits.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(manager);
                roleItemNewAdapter = new RoleItemNewAdapter(EditRoleNewActivity.this, listAppMenuBean2);
                mRecyclerView.setAdapter(roleItemNewAdapter);
            }
        });
    }

    /**
     * Only the role name is required; the remark may be blank.
     */
    private boolean verify() {
        if (TextUtils.isEmpty(etName.getText())) {
            CustomToast.makeText(this, "角色名称不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void save() {
        RequestParams params = new RequestParams();
        params.put("GID", mRoleBean.getGID());
        params.put("RM_Name", etName.getText().toString());
        // An empty remark is sent as an empty string.
        params.put("RM_Remark", TextUtils.isEmpty(etRemark.getText()) ? "" : etRemark.getText().toString());
        // This check comes before any menu data is read, so a save tapped before the menu response
        // arrives shows a message and sends nothing.
        if (listAppMenuBean == null) {
            CustomToast.makeText(this, "菜单未加载，无法保存", Toast.LENGTH_SHORT).show();
            return;
        }
                List<String> list = new ArrayList<>();
        boolean hidePhone = false;
        // Example: if the role granted GIDs a and c and the menu holds a, b and c, the merge
        // marked a and c, so with no grid changes the list becomes [a, c, "0000"]. Items dropped
        // by the feature filters in getListAppMenu are gone from the data and cannot be sent.
        for (int k=0; k<listAppMenuBean.getData().size(); k++) {
            if (listAppMenuBean.getData().get(k).getAR_IsCheck() != null && (listAppMenuBean.getData().get(k).getAR_IsCheck()).equals("1")){
                list.add(listAppMenuBean.getData().get(k).getGID());
            }
            // The "隐藏手机号" item's check state is captured separately; if that name appears more
            // than once, the last occurrence wins.
            if ("隐藏手机号".equals(listAppMenuBean.getData().get(k).getAM_Name())) {
                hidePhone = "1".equals(listAppMenuBean.getData().get(k).getAR_IsCheck()) ? true : false;
            }
        }
        // The fixed "0000" entry is appended after the checked GIDs on every save.
        list.add("0000");
        params.put("AM_GIDList[]", list);
        params.put("MM_GIDList[]", MM_LIST);
        params.put("RR_GIDList[]",RR_GIDList);

        // Copied into an effectively final local so the anonymous callback can read it.
        boolean finalHidePhone = hidePhone;
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The app-wide isYcsjh flag changes right away only when the edited role is the
                // logged-in user's own role.
                if (mLoginBean.getData().getRoleID().equals(mRoleBean.getGID())){
                    if (finalHidePhone) {
                        MyApplication.isYcsjh = true;
                    } else {
                        MyApplication.isYcsjh = false ;
                    }

                }
                // Posts a NoticeEvent to EventBus subscribers before showing the success dialog;
                // confirming the dialog closes the activity.
                EventBus.getDefault().post(new NoticeEvent());
                mSweetAlertDialog = new SweetAlertDialog(EditRoleNewActivity.this,
                        SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("编辑成功！")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                mSweetAlertDialog.dismiss();
                                EditRoleNewActivity.this.finish();
                            }
                        })
                        .setConfirmText("确认")
                        .show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the screen stays open with the server message, so the user can save
                // again.
                CustomToast.makeText(EditRoleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "Role/EditRole", params, callBack);
    }

    /**
     * Fetches the role's grants by GID and stores them in getRoleBean. Matching menu items are
     * marked here only if the menu list has already arrived.
     */
    private void getRoleMenu(String gid) {
        RequestParams params = new RequestParams();
        params.put("GID", gid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                getRoleBean = CommonFun.JsonToObj(responseString, GetRoleBean.class);
                // The menu list may have arrived first; mark the role's grants on it here as well.
                if (getRoleBean != null && listAppMenuBean != null) {
                    for (int rightInx = 0; rightInx < getRoleBean.getData().getAM_GIDList().size(); rightInx++) {
                        for (int appInx = 0; appInx < listAppMenuBean.getData().size(); appInx++) {
                            if (getRoleBean.getData().getAM_GIDList().get(rightInx).equals(listAppMenuBean.getData().get(appInx).getGID())) {
                                listAppMenuBean.getData().get(appInx).setAR_IsCheck("1");
                            }
                        }
                    }
                    // The grid adapter exists only after a top-level item has been tapped;
                    // notifying it makes children already on screen show the new checks.
                    if (roleItemNewAdapter != null) {
                        roleItemNewAdapter.notifyDataSetChanged();
                    }
                }
                //获取权限列表（别删）
                for (int k=0; k<getRoleBean.getData().getMM_GIDList().size(); k++) {
                    MM_LIST.add(getRoleBean.getData().getMM_GIDList().get(k));
                }
                for (int k=0; k<getRoleBean.getData().getRR_GIDList().size(); k++){
                    RR_GIDList.add(getRoleBean.getData().getRR_GIDList().get(k));
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(EditRoleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETROLE, params, callBack);
    }

    /**
     * Fetches the full menu list, merges the role's grants if they arrived first, builds the
     * top-level list, drops feature-gated items, then binds the list view.
     */
    private void getListAppMenu() {
        RequestParams params = new RequestParams();
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Cleared first because the static list would otherwise keep items from an earlier
                // load.
                listAppMenuBean1.clear();
                listAppMenuBean = CommonFun.JsonToObj(responseString, ListAppMenuBean.class);
                if (getRoleBean != null && listAppMenuBean != null) {
                    for (int rightInx = 0; rightInx < getRoleBean.getData().getAM_GIDList().size(); rightInx++) {
                        for (int appInx = 0; appInx < listAppMenuBean.getData().size(); appInx++) {
                            if (getRoleBean.getData().getAM_GIDList().get(rightInx).equals(listAppMenuBean.getData().get(appInx).getGID())) {
                                listAppMenuBean.getData().get(appInx).setAR_IsCheck("1");
                            }
                        }
                    }
                }
                if(listAppMenuBean != null){
                    for (int k = 0; k < listAppMenuBean.getData().size(); k++) {
                        // Top-level means AM_ParentID is the empty string, with a null parent
                        // skipped, and the name is present and not "公共资源".
                        if ((listAppMenuBean.getData().get(k).getAM_ParentID() != null) && (listAppMenuBean.getData().get(k).getAM_ParentID()).equals("")
                                && listAppMenuBean.getData().get(k).getAM_Name() != null && !listAppMenuBean.getData().get(k).getAM_Name().equals("公共资源")) {
                            listAppMenuBean1.add(listAppMenuBean.getData().get(k));
                        }
                    }
                    // This runs after listAppMenuBean1 is filled, so it only changes the
                    // underlying data used for the child grids and for save. "一键加油" entries go
                    // when isOneKey is false and "定项消费" when isDingXiang is false. Removing
                    // through the iterator avoids index shifts while the list is being walked.
                    Iterator<ListAppMenuBean.Data> answerIt = listAppMenuBean.getData().iterator();
                    String answer = null;
                    while (answerIt.hasNext()) {
                        answer = answerIt.next().getAM_Name();
                        if (answer != null && answer.contains("一键加油") && !MyApplication.isOneKey) {
                            answerIt.remove();
                        }
                        if (answer != null && answer.equals("定项消费") && !MyApplication.isDingXiang){
                            answerIt.remove();
                        }
                    }
                }
                // This also runs when parsing failed, which leaves the list view bound to an empty
                // list.
                mRoleAdapter = new RoleNewAdapter(EditRoleNewActivity.this, listAppMenuBean1);
                listViewRole.setAdapter(mRoleAdapter);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(EditRoleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.LISTAPPMENU, params, callBack);
    }
}
