/*
 * Base screen for report filters. onCreate sets the layout, takes the title and hint from the
 * subclass, then calls addConditions. That call appends labelled radio groups and text boxes to
 * one container and records each one under its result key. Reset clears the texts and checks each
 * group's first button. Confirm builds an Intent from the search box and every recorded control
 * and finishes with result code 666. Store and list groups are loaded over HTTP, so they appear
 * only when the response arrives and are missing from the result if the request fails or the user
 * confirms first.
 */
package com.calvalio.android.yunpu.analysis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.HelperCommon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 报表筛选界面的共同部分：一个搜索框（结果 "Name"）、若干单选组和输入框，以及门店单选
 * （结果 "Store"，进入时选中调用方传来的 "Store"）。确定时以结果码 666 带回全部条件并关闭；
 * 重置清空输入、各组回到第一项。子类在 addConditions 里加它的条件。
 */
public abstract class AnalysisScreenActivity extends BaseActivity {

    /**
     * Protected so subclasses can hide it; its trimmed text is always returned under "Name", and
     * it is "" when hidden.
     */
    protected EditText mEtSearch;
    private LinearLayout mLlConditions;
    /** 结果键 -> 单选组，组内每个按钮的 tag 是它的代码 */
    private final Map<String, RadioGroup> mGroups = new LinkedHashMap<>();
    /** 结果键 -> 输入框 */
    private final Map<String, EditText> mTexts = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_screen);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_report_screen_title)).setText(screenTitle());
        mEtSearch = findViewById(R.id.et_report_screen_search);
        mEtSearch.setHint(searchHint());
        mLlConditions = findViewById(R.id.ll_screen_conditions);
        // addConditions must run after mEtSearch and mLlConditions are assigned, because
        // subclasses hide the search box and add views to the container.
        addConditions();
        findViewById(R.id.tv_report_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_report_screen_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
                for (EditText text : mTexts.values()) {
                    text.setText("");
                }
                for (RadioGroup group : mGroups.values()) {
                    // Empty groups are skipped, since getChildAt(0) would be null.
                    if (group.getChildCount() > 0) {
                        group.check(group.getChildAt(0).getId());
                    }
                }
            }
        });
        findViewById(R.id.tv_report_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(666, result());
                finish();
            }
        });
    }

    protected abstract String screenTitle();

    protected abstract String searchHint();

    /** 用 addChoice / addText / addStores / addList 加条件 */
    protected abstract void addConditions();

    /** 带回的条件：Name、每个单选组和输入框各自的键 */
    protected Intent result() {
        Intent data = new Intent();
        data.putExtra("Name", mEtSearch.getText().toString().trim());
        for (Map.Entry<String, RadioGroup> e : mGroups.entrySet()) {
            // With nothing checked, the id is -1, the lookup returns null and the key gets "".
            View checked = e.getValue().findViewById(e.getValue().getCheckedRadioButtonId());
            // The tag is the code string that addChoice stored on the button.
            data.putExtra(e.getKey(), checked == null ? "" : (String) checked.getTag());
        }
        for (Map.Entry<String, EditText> e : mTexts.entrySet()) {
            data.putExtra(e.getKey(), e.getValue().getText().toString().trim());
        }
        return data;
    }

    /** 一组单选，labels 与 codes 一一对应，先选中 selected（找不到则第一项） */
    protected RadioGroup addChoice(String key, String title, String[] labels, String[] codes, String selected) {
        TextView tv = new TextView(this);
        tv.setText(title);
        mLlConditions.addView(tv);
        RadioGroup group = new RadioGroup(this);
        group.setOrientation(RadioGroup.HORIZONTAL);
        // The first button is always taken, then any later button whose code equals selected
        // overrides it. With codes {"10","20","50"} and selected "20", the check ends on "20". A
        // null or unknown selected leaves the first button checked, and if codes repeat, the last
        // match wins.
        int checked = -1;
        for (int i = 0; i < labels.length; i++) {
            RadioButton rb = new RadioButton(this);
            // RadioGroup needs real ids to check buttons and report the checked one, so each
            // button gets a fresh generated id.
            rb.setId(View.generateViewId());
            rb.setText(labels[i]);
            rb.setTag(codes[i]);
            group.addView(rb);
            if (checked == -1 || codes[i].equals(selected)) {
                checked = rb.getId();
            }
        }
        if (checked != -1) {
            group.check(checked);
        }
        mLlConditions.addView(group);
        // A repeated key replaces the map entry, so result() reads only the latest group with that
        // key.
        mGroups.put(key, group);
        return group;
    }

    protected void addText(String key, String hint) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setSingleLine(true);
        mLlConditions.addView(et);
        mTexts.put(key, et);
    }

    /** 门店：有权限的门店列表，"全部" 之外的门店带回它的 GID */
    protected void addStores() {
        // The caller's "Store" code preselects a store; when it is absent, the first store is
        // checked.
        final String store = getIntent().getStringExtra("Store");
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GET_SHOP_LIST, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                List<ConditionBean> shops = HelperCommon.getAuthorityShopList(AnalysisScreenActivity.this, responseString);
                String[] labels = new String[shops.size()];
                String[] codes = new String[shops.size()];
                for (int i = 0; i < shops.size(); i++) {
                    labels[i] = shops.get(i).getCondition();
                    codes[i] = shops.get(i).getGID();
                }
                // This runs in the HTTP callback, so the store group goes after the conditions
                // that were added synchronously.
                addChoice("Store", "门店", labels, codes, store);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /** 从 url 取一张列表（data 是对象数组）做成单选组，首项 "全部" 带回 "" */
    protected void addList(String url, final String key, final String title, final String nameField) {
        HttpHelper.post(this, url, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                List<String> labels = new ArrayList<>();
                List<String> codes = new ArrayList<>();
                // "全部" with code "" is inserted first and the selection is "", so it starts
                // checked and confirms as an empty code.
                labels.add("全部");
                codes.add("");
                // The response is read as an object. Its "data" must be an array for rows to be
                // added; otherwise only "全部" is shown.
                JsonElement data = JsonParser.parseString(responseString).getAsJsonObject().get("data");
                if (data != null && data.isJsonArray()) {
                    JsonArray rows = data.getAsJsonArray();
                    for (JsonElement row : rows) {
                        JsonObject o = row.getAsJsonObject();
                        labels.add(string(o, nameField));
                        codes.add(string(o, "GID"));
                    }
                }
                addChoice(key, title, labels.toArray(new String[0]), codes.toArray(new String[0]), "");
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private static String string(JsonObject o, String field) {
        JsonElement v = o.get(field);
        // A missing field or a JSON null gives "" instead of throwing.
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
