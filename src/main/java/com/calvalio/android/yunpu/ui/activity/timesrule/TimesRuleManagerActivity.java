/*
 * Loads the times rules into two parallel lists: mRules keeps the beans and mRows keeps the
 * display strings an ArrayAdapter shows, so a row's position indexes both. getData runs on create,
 * on pull-to-refresh and in onRestart, so coming back from the add, detail or edit screens reloads
 * the list. Each load replaces both lists and toggles the empty-state text.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.PageRows;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计次规则：列出规则（名称和每个周期可用的次数），点一条看详情，"+" 新增；回到这里时重新加载。
 */
public class TimesRuleManagerActivity extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.lv_member_grade)
    ListView mListView;
    @BindView(R.id.refresh_grade_manager)
    WaveSwipeRefreshLayout mRefrsh;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.fab)
    ImageView mFab;

    /**
     * Same order and size as mRows after each load, so position i in the ListView is
     * mRules.get(i).
     */
    private final List<TimesRuleBean> mRules = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_rule_manager);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // The adapter wraps mRows itself, so changing that list and calling notifyDataSetChanged
        // updates the rows without a new adapter.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mListView.setAdapter(mAdapter);
        setListener();
        getData();
    }

    private void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TimesRuleManagerActivity.this, AddTimesRuleActivity.class));
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TimesRuleManagerActivity.this, TimesRuleDetail.class);
                // The bean goes whole as extra "rule", so the detail screen needs no request of
                // its own.
                intent.putExtra("rule", mRules.get(position));
                startActivity(intent);
            }
        });
        mRefrsh.setOnRefreshListener(PageRows.refreshOnly(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }));
    }

    private void getData() {
        RequestParams params = new RequestParams();
        // Asks for one page of size 99; nothing here pages past it.
        params.put("PageIndex", 1);
        params.put("PageSize", 99);
        params.put("WR_Name", "");
        PageRows.load(this, "WouldRules/QueryPageDataList", params, new TypeToken<List<TimesRuleBean>>() {
        }.getType(), mRefrsh, new PageRows.OnRows<TimesRuleBean>() {
            @Override
            public void onRows(List<TimesRuleBean> rules) {
                // Clearing both before refilling keeps them in step; appending instead would
                // duplicate every row on each reload.
                mRules.clear();
                mRows.clear();
                mRules.addAll(rules);
                for (TimesRuleBean rule : mRules) {
                    // Row text such as "周卡  每周3次", built from the name and describe().
                    mRows.add(rule.getWR_Name() + "  " + rule.describe());
                }
                mAdapter.notifyDataSetChanged();
                // The empty-state text shows only when the load returned no rules.
                tvNo.setVisibility(mRules.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires when this screen comes back from one it started, e.g. after adding a
        // rule, so the new rule appears without a manual refresh.
        getData();
    }
}
