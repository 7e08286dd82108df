/*
 * Lets the user pick an expense type from a two-level tree. getTypes loads the full list into
 * mAll, and show() filters it by mParent into mShown and the parallel mNames that back the
 * ArrayAdapter, so a list position indexes both. Back and item clicks move mParent between null
 * (top level) and a top-level type. The add dialog reports success through ChoiceTypeHandler,
 * which reloads the list.
 */
package com.calvalio.android.yunpu.paymanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.paymanager.bean.ChoiceExpensesTypeBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择支出类型：先列一级分类，点一级分类列出它的二级分类；点没有下级的分类即选中，以结果码 RESULT_OK、
 * "ET_GID"、"ET_Name" 交回。可在当前一级新增分类（ChoiceZcAddDialog），增完重新加载。
 */
public class ChoiceExpensesActivity extends BaseActivity {
    /**
     * Every type from the last successful load, at both levels.
     */
    private final List<ChoiceExpensesTypeBean.DataBean> mAll = new ArrayList<>();
    /**
     * Types at the current level, in the same order as mNames.
     */
    private final List<ChoiceExpensesTypeBean.DataBean> mShown = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Top-level type being browsed; null means the top level is shown.
     */
    private ChoiceExpensesTypeBean.DataBean mParent;
    private TextView tvTitle;
    private final ChoiceTypeHandler choiceTypeHandler = new ChoiceTypeHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_expenses);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        tvTitle = (TextView) findViewById(R.id.tv_choice_expenses_title);
        ListView list = (ListView) findViewById(R.id.lv_choice_expenses);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChoiceExpensesTypeBean.DataBean type = mShown.get(position);
                // Drills in only from the top level and only when the type has children. A
                // childless top-level type, or any second-level type, is returned at once.
                if (mParent == null && !children(type.getGID()).isEmpty()) {
                    mParent = type;
                    show();
                } else {
                    Intent data = new Intent();
                    data.putExtra("ET_GID", type.getGID());
                    data.putExtra("ET_Name", type.getET_Name());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first returns from the second level to the top level; it closes the screen
                // only from the top level.
                if (mParent != null) {
                    mParent = null;
                    show();
                } else {
                    finish();
                }
            }
        });
        findViewById(R.id.tv_choice_expenses_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mParent == null) {
                    // Adds at the level being shown: at the top with no parent, or under mParent
                    // with its GID and name.
                    new ChoiceZcAddDialog("1", "", "", ChoiceExpensesActivity.this, choiceTypeHandler).show();
                } else {
                    new ChoiceZcAddDialog("2", mParent.getGID(), mParent.getET_Name(), ChoiceExpensesActivity.this, choiceTypeHandler).show();
                }
            }
        });
        getTypes();
    }

    private List<ChoiceExpensesTypeBean.DataBean> children(String parentGid) {
        List<ChoiceExpensesTypeBean.DataBean> out = new ArrayList<>();
        for (ChoiceExpensesTypeBean.DataBean t : mAll) {
            // A null parent GID counts as "", so types with a null or empty ET_ParentGID are
            // top-level. Example: X (parent null) and Y (parent X's GID) list X at the top, and Y
            // appears after tapping X.
            String p = t.getET_ParentGID() == null ? "" : t.getET_ParentGID();
            if (p.equals(parentGid)) {
                out.add(t);
            }
        }
        return out;
    }

    private void show() {
        // Both lists are rebuilt together before notifyDataSetChanged, so positions in mNames stay
        // aligned with mShown.
        mShown.clear();
        mNames.clear();
        mShown.addAll(children(mParent == null ? "" : mParent.getGID()));
        for (ChoiceExpensesTypeBean.DataBean t : mShown) {
            mNames.add(t.getET_Name());
        }
        tvTitle.setText(mParent == null ? "支出类型" : mParent.getET_Name());
        mAdapter.notifyDataSetChanged();
    }

    private void getTypes() {
        HttpHelper.post(this, HttpAPI.API().Expenses_TypeLsit, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ChoiceExpensesTypeBean bean = CommonFun.JsonToObj(responseString, ChoiceExpensesTypeBean.class);
                // Cleared before adding so that a reload after an add does not duplicate rows.
                // show() runs even for an empty reply, which empties the list.
                mAll.clear();
                if (bean != null && bean.getData() != null) {
                    mAll.addAll(bean.getData());
                }
                // mParent is kept across reloads, so a type added inside a parent appears in that
                // parent's list.
                show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the previous list stays as it was.
                CustomToast.makeText(ChoiceExpensesActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** ChoiceZcAddDialog 新增分类成功后发来 what 1：重新加载。 */
    public class ChoiceTypeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getTypes();
            }
        }
    }
}
