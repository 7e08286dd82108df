/*
 * Lets a user create a role. On creation it requests the app menu list from the server and shows
 * the top-level menus in a list; tapping one fills a three-column grid with that menu's child
 * entries. Saving first checks that a name was entered, then posts the name, the remark and the
 * GIDs of every menu entry marked checked to the add-role endpoint. The parsed response in
 * listAppMenuBean is shared by the tap handler and save(). Before the load succeeds, save() sends
 * only the fixed trailing entry. On success it posts a NoticeEvent and closes.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.ListAppMenuBean;
import com.calvalio.android.yunpu.entity.NoticeEvent;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.RoleItemNewAdapter;
import com.calvalio.android.yunpu.ui.adapter.RoleMenuAdapter;
import com.calvalio.android.yunpu.ui.adapter.RoleNewAdapter;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增角色
 */

public class AddRoleNewActivity extends BaseActivity {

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

    RoleNewAdapter mRoleAdapter;
    private RoleMenuAdapter mMenuAdapter;
    private List<String> mList;
    private JsonArray mArray;
    /**
     * Top-level menus shown in the list view. Because the list is static, its contents outlive
     * this activity and are shared across instances until the next successful load clears them.
     */
    public static List<ListAppMenuBean.Data> listAppMenuBean1 = new ArrayList<>();
    /**
     * Child menus of the currently tapped top-level entry, rebuilt on each tap and handed to the
     * grid adapter.
     */
    public static List<ListAppMenuBean.Data> listAppMenuBean2 = new ArrayList<>();
    /**
     * Full parsed menu response, null until the load succeeds. The grid receives the same entry
     * objects, so any AR_IsCheck change made on them is what save() collects.
     */
    private ListAppMenuBean listAppMenuBean;
    /**
     * GIDs sent as AM_GIDList[]; cleared and rebuilt on each save.
     */
    private List<String> AppMenuList;
    @BindView(R.id.rv_role_menu)
    RecyclerView mRecyclerView;
    RoleItemNewAdapter roleItemNewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_role_new);
        // Binding must come before requestFocus and setListener, both of which dereference the
        // bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        etName.requestFocus();
        mList = new ArrayList<>();
        mArray = new JsonArray();
        AppMenuList = new ArrayList<>();

        // The load is asynchronous, so the listeners are attached while the menu list is still
        // empty. The list has no adapter yet, so no item click can arrive before the data does.
        getData();
        setListener();

    }

    private void setListener() {

        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verify()) {
                    save();
                }
            }
        });
        // Tapping a top-level menu marks only that one checked. It then rebuilds the child list
        // from the full response, keeping entries whose AM_ParentID equals the tapped entry's GID.
        listViewRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < listAppMenuBean1.size(); i++) {
                    listAppMenuBean1.get(i).setChecked(false);
                }
                listAppMenuBean1.get(position).setChecked(true);
                mRoleAdapter.notifyDataSetChanged();

                listAppMenuBean2.clear();
                for (int i = 0; listAppMenuBean != null && i < listAppMenuBean.getData().size(); i++) {
                    if (listAppMenuBean.getData().get(i).getAM_ParentID() != null && listAppMenuBean.getData().get(i).getAM_ParentID().equals(listAppMenuBean1.get(position).getGID())) {
                        // The isQcmrZyb flag decides which children are hidden. With it set, three
                        // entries by name plus the one with AM_Code "600" are dropped; otherwise
                        // the named entry or AM_Code "1XD" is dropped.
                        if (MyApplication.isQcmrZyb) {
                            if (listAppMenuBean.getData().get(i).getAM_Name().equals("收银消费")
                                    || listAppMenuBean.getData().get(i).getAM_Name().equals("计次消费")
                                    || listAppMenuBean.getData().get(i).getAM_Name().equals("快速计次")
                                    || listAppMenuBean.getData().get(i).getAM_Code().equals("600")) {
                            } else {
                                listAppMenuBean2.add(listAppMenuBean.getData().get(i));
                            }
                        } else {
                            if (listAppMenuBean.getData().get(i).getAM_Name().equals("收银开单") || listAppMenuBean.getData().get(i).getAM_Code().equals("1XD")) {  //非 isQcmrZyb 时去除收银开单
                            } else {
                                listAppMenuBean2.add(listAppMenuBean.getData().get(i));
                            }
                        }
                    }
                }

                // A new layout manager and adapter are created on every tap, replacing the
                // previous grid contents rather than updating them.
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(manager);
                roleItemNewAdapter = new RoleItemNewAdapter(AddRoleNewActivity.this, listAppMenuBean2);
                mRecyclerView.setAdapter(roleItemNewAdapter);
            }
        });
    }

    /**
     * Only an empty name blocks saving; a name made of spaces passes, and the remark is optional.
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
        // An empty GID and a fixed RS_GIDList[] value are sent with every request.
        params.put("GID", "");
        params.put("RS_GIDList[]", "daf9a919-d2eb-465f-ad5f-1adbacfdba8d");
        params.put("RM_Name", etName.getText().toString());
        params.put("RM_Remark", !TextUtils.isEmpty(etRemark.getText()) ? etRemark.getText().toString() : "");
        // Collects the GID of every entry in the full response whose AR_IsCheck is "1", across all
        // top-level menus, not just the grid on screen. With two checked entries the list sent is
        // [gid1, gid2, "0000"]; with none it is just ["0000"].
        AppMenuList.clear();
        for (int i = 0; listAppMenuBean != null && i < listAppMenuBean.getData().size(); i++) {
            if (listAppMenuBean.getData().get(i).getAR_IsCheck() != null && listAppMenuBean.getData().get(i).getAR_IsCheck().equals("1")) {
                AppMenuList.add(listAppMenuBean.getData().get(i).getGID());
            }

        }
        AppMenuList.add("0000");
        params.put("AM_GIDList[]", AppMenuList);
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(AddRoleNewActivity.this, "新增角色成功！", Toast.LENGTH_SHORT).show();
                // Posted so EventBus subscribers learn that a role was added before this screen
                // closes.
                EventBus.getDefault().post(new NoticeEvent());
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // A server message containing "CommandText property" is replaced by a prompt to
                // set APP permissions first. Any other message is shown as it is, and both kinds
                // are logged.
                if (msg.contains("CommandText property")) {
                    CustomToast.makeText(AddRoleNewActivity.this, "请先设置APP权限", Toast.LENGTH_SHORT).show();
                } else {
                    CustomToast.makeText(AddRoleNewActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

                LogUtils.Le(msg);
            }
        };
        // Shows a "submitting" loading indicator while the request is in flight.
        back.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "Role/AddRole", params, back);
    }


    private void getData() {
        getListAppMenu();
    }

    private void getListAppMenu() {
        HttpHelper.post(AddRoleNewActivity.this,
                "APPMenu/ListAppMenu", new RequestParams(),
                new CallBack() {

                    @Override
                    public void onSuccess(String responseString, Gson gson) {

                        // Top-level menus are those whose AM_ParentID is an empty string (a null
                        // parent does not count) and whose name is not the excluded
                        // public-resources entry.
                        listAppMenuBean = CommonFun.JsonToObj(responseString,
                                ListAppMenuBean.class);
                        if (listAppMenuBean != null) {
                            listAppMenuBean1.clear();
                            for (int i = 0; i < listAppMenuBean.getData().size(); i++) {
                                if (listAppMenuBean.getData().get(i).getAM_ParentID() != null && listAppMenuBean.getData().get(i).getAM_ParentID().equals("")
                                        && listAppMenuBean.getData().get(i).getAM_Name() != null && !listAppMenuBean.getData().get(i).getAM_Name().equals("公共资源")) {
                                    listAppMenuBean1.add(listAppMenuBean.getData().get(i));
                                }
                            }
                            // Removes entries hidden by the isOneKey and isDingXiang flags from
                            // the full response, so they never appear as grid children or get sent
                            // by save().
                            List<ListAppMenuBean.Data> iterator = listAppMenuBean.getData();
                            for (Iterator<ListAppMenuBean.Data> it = iterator.iterator(); it.hasNext(); ) {
                                String am_name = it.next().getAM_Name();

                                if (MyApplication.isOneKey != true) {//不是一键加油 去除一键加油
                                    if (am_name != null && am_name.contains("一键加油")) {
                                        it.remove();
                                    }
                                }
                                if (MyApplication.isDingXiang != true) {//不是定项消费 去除定项消费
                                    if (am_name != null && am_name.equals("定项消费")) {
                                        it.remove();
                                    }
                                }
                            }
                        }

                        // Runs even when parsing returns null. In that case listAppMenuBean1 keeps
                        // whatever a previous load left in it, since it is cleared only after a
                        // successful parse.
                        mRoleAdapter = new RoleNewAdapter(AddRoleNewActivity.this, listAppMenuBean1);
                        listViewRole.setAdapter(mRoleAdapter);

                    }

                    @Override
                    public void onFailure(String msg) {
                        CustomToast.makeText(AddRoleNewActivity.this, msg,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
