/*
 * Lists members from one server page, held in mMembers. That same list backs the adapter and the
 * click handlers. getMembers() refills it on create, on restart, on a search or NFC read, and
 * after a delete, using the current search text. A long press opens MemDetailDeleteDialog with the
 * row position. The dialog confirms by sending what 1 to MeDlHandler, which calls deleteMember for
 * that position.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.user.DeleteCallBack;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员列表：按卡号、姓名或手机号搜索会员；点一行看会员详情，长按删除（先确认），右上角新增会员。
 */
public class MemberListActivity extends BaseActivity {
    /**
     * The adapter is built over this exact list instance, so getMembers() clears and refills it
     * instead of replacing it; notifyDataSetChanged then redraws the rows.
     */
    private final List<AllMemberListBean.DataBean.DataListBean> mMembers = new ArrayList<>();
    private EditText etSearch;
    private TextView tvCount;
    private MemberAdapter mAdapter;
    /**
     * Created with the activity, so it handles messages on the thread that builds the activity.
     */
    private final MeDlHandler meDlHandler = new MeDlHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        etSearch = (EditText) findViewById(R.id.et_member_list_search);
        tvCount = (TextView) findViewById(R.id.tv_member_list_count);
        ListView listView = (ListView) findViewById(R.id.lv_member_list);
        mAdapter = new MemberAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MemberListActivity.this, VipBaseMessage.class);
                // The clicked position indexes mMembers directly to get the GID the detail screen
                // loads.
                intent.putExtra("VIP_GID", mMembers.get(position).getGID());
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                new MemDetailDeleteDialog(MemberListActivity.this, meDlHandler, position).show();
                // Returning true consumes the long press, so the item click does not also open the
                // detail screen.
                return true;
            }
        });
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_member_list_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MemberListActivity.this, AddMemberActivity.class));
            }
        });
        // 按内容搜索（1）：清空后搜索也重新加载，列出全部会员。
        registerDoQuery(etSearch, 1);
        getMembers();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从新增、详情回来时重新加载，显示那里做的改动。
        getMembers();
    }

    @Override
    protected void searchContent(String content) {
        getMembers();
    }

    @Override
    protected void searchByNfcCard(String cardNo) {
        etSearch.setText(cardNo);
        getMembers();
    }

    private void getMembers() {
        RequestParams params = new RequestParams();
        // Only page 1 with up to 100 rows is requested, so the count below is the number of loaded
        // rows, e.g. at most "共100位会员".
        params.put("PageIndex", 1);
        params.put("PageSize", 100);
        params.put("CardOrNameOrCellPhoneOrFace", etSearch.getText().toString().trim());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                AllMemberListBean bean = CommonFun.JsonToObj(responseString, AllMemberListBean.class);
                // Cleared first, so a reply with no data list shows an empty list and "共0位会员"
                // instead of stale rows.
                mMembers.clear();
                if (bean != null && bean.getData() != null && bean.getData().getDataList() != null) {
                    mMembers.addAll(bean.getData().getDataList());
                }
                tvCount.setText("共" + mMembers.size() + "位会员");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(MemberListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpHelper.post(this, HttpAPI.API().VIPLIST, params, callBack);
    }

    private void deleteMember(int pos) {
        RequestParams params = new RequestParams();
        // The GID is read from the row at the confirmed position in the current list.
        params.put("GID", mMembers.get(pos).getGID());
        HttpHelper.post(this, "Member/DelMember", params, new DeleteCallBack(this) {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // 列表留着，重新加载
                CustomToast.makeText(MemberListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                getMembers();
            }
        });
    }

    /** MemDetailDeleteDialog 确认后发来 what 1，obj 是要删除的那一行。 */
    public class MeDlHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes, and messages without an Integer position, are ignored.
            if (msg.what == 1 && msg.obj instanceof Integer) {
                deleteMember((Integer) msg.obj);
            }
        }
    }

    private class MemberAdapter extends ListRowAdapter<AllMemberListBean.DataBean.DataListBean> {
        MemberAdapter() {
            // Passes mMembers itself so the adapter and the activity share one list.
            super(MemberListActivity.this, mMembers, R.layout.item_member_list);
        }

        /**
         * Fills one row from a member; the balance number is turned into a string with + "" and
         * formatted by stringToDecimal.
         */
        @Override
        protected void bind(View row, AllMemberListBean.DataBean.DataListBean m, int position) {
            ((TextView) row.findViewById(R.id.tv_item_member_name)).setText(m.getVIP_Name());
            ((TextView) row.findViewById(R.id.tv_item_member_card)).setText(m.getVCH_Card());
            ((TextView) row.findViewById(R.id.tv_item_member_phone)).setText(m.getVIP_CellPhone());
            ((TextView) row.findViewById(R.id.tv_item_member_balance)).setText(Decima2KeeplUtil.stringToDecimal(m.getMA_AvailableBalance() + ""));
        }
    }
}
