/*
 * Screen for adding an expense category with a name and an optional parent category. Tapping the
 * parent row fetches the category list from the server, keeps only entries with no parent id, and
 * shows their names in a picker. The picked index is stored in pos and later indexes
 * mParentTypeList when saving. Saving requires a non-empty name, posts the name and parent id, and
 * closes the screen on success. Whether a parent id is sent depends on the parent label's current
 * text.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.paymanager.bean.ChoiceExpensesTypeBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AddZcChoiceActivity extends BaseActivity {

    private TextView mBack;
    private LinearLayout ll_sj;
    private TextView tv_fl;
    private TextView name;
    /**
     * Kept index-aligned with stringList1: the same index in both lists refers to the same
     * category. Both lists are rebuilt together on every load.
     */
    private List<ChoiceExpensesTypeBean.DataBean> mParentTypeList = new ArrayList<>();
    private Dialog chooseDialog;
    /**
     * Picker index into mParentTypeList. It is read by addChildType only when the parent label no
     * longer shows the "无上级分类" placeholder.
     */
    private int pos;
    private TextView tv_add_dis_save;
    List<String> stringList1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_choice);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        initViews();
        listener();
    }

    private void listener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsTypeData();
            }
        });

        tv_add_dis_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is rejected, so a name made only of spaces still
                // gets posted.
                if (name.getText().toString().equals("")) {
                    CustomToast.makeText(AddZcChoiceActivity.this, "名称不能为空", 0).show();
                    return;
                }
                addChildType();
            }
        });
    }

    private void loadGoodsTypeData() {
        RequestParams params = new RequestParams();
        params.put("GID", "");
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.Expenses_TypeLsit, params, new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                ChoiceExpensesTypeBean choiceGetails = CommonFun.JsonToObj(response, ChoiceExpensesTypeBean.class);
                // Both lists are cleared together so picker indices keep mapping onto
                // mParentTypeList. Example: data [A (parent null), B (parent set), C (parent "")]
                // gives mParentTypeList [A, C] and names [A, C], so picking C yields pos 1.
                mParentTypeList.clear();
                stringList1.clear();
                for (int i = 0; i < choiceGetails.getData().size(); i++) {
                    if (choiceGetails.getData().get(i).getET_ParentGID() == null || "".equals(choiceGetails.getData().get(i).getET_ParentGID())) {
                        mParentTypeList.add(choiceGetails.getData().get(i));
                        stringList1.add(choiceGetails.getData().get(i).getET_Name());
                    }
                }
                //显示下拉框
                showVipLevelDialog(stringList1);
            }

            @Override
            public void onFailure(String error) {
                // On failure the picker is not shown and the label keeps its current text.
                CustomToast.makeText(AddZcChoiceActivity.this, error, 0).show();
            }
        });
    }

    private void addChildType() {
        RequestParams params = new RequestParams();
        // Until something is picked, the label still holds its placeholder text, which selects the
        // branch without a parent. After a pick, the stored pos supplies the parent GID.
        if (tv_fl.getText().toString().equals("无上级分类")) {
            params.put("ParentGID", "");
        } else {
            params.put("ParentGID", mParentTypeList.get(pos).getGID());
        }
        params.put("Name", name.getText().toString());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // No result is passed back to the previous screen, so the message asks the user to
                // refresh.
                CustomToast.makeText(AddZcChoiceActivity.this, "添加成功,请刷新页面！", 0).show();
                finish();
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(AddZcChoiceActivity.this, error, 0).show();
            }
        };
        // A loading indicator with the "提交中..." text is shown while the post runs.
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.Expenses_AddType, params, callBack);
    }

    private void showVipLevelDialog(final List<String> mlist) {
        int selection = 0;
        // Preselects the entry whose name equals the label's current text. There is no break, so
        // with duplicate names the last match wins; with no match the selection stays at 0.
        for (int i = 0; i < mlist.size(); i++) {
            if (tv_fl.getText().toString().equals(mlist.get(i))) {
                selection = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(mlist)
                .setSelection(selection)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int pos) {
                        tv_fl.setText(itemValue);
                        // After the first pick the text colour changes from the placeholder style
                        // to normal text colour.
                        tv_fl.setTextColor(getResources().getColor(R.color.color_main_text_black));
                        AddZcChoiceActivity.this.pos = pos;
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        chooseDialog.show();
    }

    private void initViews() {
        ll_sj = (LinearLayout) findViewById(R.id.ll_sj);
        tv_fl = (TextView) findViewById(R.id.tv_fl);
        mBack = (TextView) findViewById(R.id.tv_back);
        name = (TextView) findViewById(R.id.name);
        tv_add_dis_save = (TextView) findViewById(R.id.tv_add_dis_save);

    }
}
