/*
 * Loads the member labels from the server into the flow layout and lets the user add, rename or
 * delete them through one reused popup. getLabel rebuilds the layout on each response and attaches
 * its add and selection listeners again. showSelection keeps the bottom bar in step with the
 * ticked labels. The bottom buttons go through selected, which accepts exactly one label, and then
 * showPopWindow, whose save button calls post. post sends the add, edit or delete request and
 * calls getLabel again on success, so a successful change is followed by a fresh list from the
 * server.
 */
package com.calvalio.android.yunpu.ui.activity.label;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.MemberLabel;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.PageRows;
import com.calvalio.android.yunpu.ui.view.AddedFlowLayout;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.List;

/**
 * 会员标签管理：标签排成流式布局，"+ 添加"新增；选中一个标签后可在底部删除或修改它。
 */
public class LabelManagerActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.refresh_label_manager)
    WaveSwipeRefreshLayout mRefresh;
    @BindView(R.id.added_flow_layout)
    AddedFlowLayout addedFlowLayout;
    @BindView(R.id.tv_sel_title)
    TextView tvSelTitle;
    @BindView(R.id.tv_del_label)
    TextView tvDelLabel;
    @BindView(R.id.tv_update_label)
    TextView tvUpdateLabel;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;

    /**
     * Every popup on this screen uses this one PopupWindow; showPopWindow replaces its content
     * view each time, and this activity is its dismiss listener.
     */
    private PopupWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_manager);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // setContentView has to run before the bind, because ButterKnife looks the bound views up
        // in the content that has already been set.
        ButterKnife.bind(this);
        // The popup and its dismiss listener are created before the first load, so the add button
        // that getLabel wires up always has a window to open.
        mPopWindow = new PopupWindow(this);
        mPopWindow.setOnDismissListener(this);
        setListener();
        getLabel();
    }

    private void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A pull on the refresh layout issues the same request as the first load.
        mRefresh.setOnRefreshListener(PageRows.refreshOnly(new Runnable() {
            @Override
            public void run() {
                getLabel();
            }
        }));
        tvDelLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selected() has already shown a toast when it returns null, so the button just
                // does nothing more.
                MemberLabel.DataBean label = selected();
                if (label != null) {
                    showPopWindow("删除标签", label);
                }
            }
        });
        tvUpdateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberLabel.DataBean label = selected();
                if (label != null) {
                    showPopWindow("修改标签", label);
                }
            }
        });
    }

    /** The one selected label; with none or several a toast says what to do. */
    private MemberLabel.DataBean selected() {
        List<MemberLabel.DataBean> sel = addedFlowLayout.getSelDataList();
        // A null selection counts like an empty one; with two labels ticked, for example, the
        // toast asks for one and no popup opens.
        if (sel == null || sel.size() != 1) {
            CustomToast.makeText(this, "请选择一个标签", Toast.LENGTH_SHORT).show();
            return null;
        }
        return sel.get(0);
    }

    private void showSelection() {
        List<MemberLabel.DataBean> sel = addedFlowLayout.getSelDataList();
        // A null list counts as 0, which gives "已选择0个标签" and hides the bottom bar.
        int n = sel == null ? 0 : sel.size();
        tvSelTitle.setText("已选择" + n + "个标签");
        bottomView.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
    }

    private void getLabel() {
        RequestParams params = new RequestParams();
        // The same request with an empty ML_Name is sent on first open, on refresh and after every
        // successful save.
        params.put("ML_Name", "");
        HttpHelper.post(this, HttpAPI.API().MEMBER_LABEL, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The spinner is stopped on both the success and the failure path, so a pull never
                // leaves it running.
                mRefresh.setRefreshing(false);
                MemberLabel labels = CommonFun.JsonToObj(responseString, MemberLabel.class);
                // Each load clears the layout and calls addButton again before the data is set, so
                // reloading never doubles the tags.
                addedFlowLayout.removeAllViews();
                addedFlowLayout.addButton();
                // A reply that does not parse, or that has no data, still leaves the add button in
                // place with no tags.
                if (labels != null && labels.getData() != null) {
                    addedFlowLayout.setDataList(labels);
                }
                // Both listeners are attached again after each rebuild, and the selection bar is
                // refreshed straight away from the new selection.
                addedFlowLayout.setOnAddedTagClickListener(new AddedFlowLayout.OnAddedTagClickListener() {
                    @Override
                    public void onAddTagClick() {
                        showPopWindow("请输入标签名称", null);
                    }
                });
                addedFlowLayout.setOnSelChangedListener(new AddedFlowLayout.OnSelChangedListener() {
                    @Override
                    public void onSelChanged() {
                        showSelection();
                    }
                });
                showSelection();
            }

            @Override
            public void onFailure(String msg) {
                mRefresh.setRefreshing(false);
                CustomToast.makeText(LabelManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One popup for adding (label null), renaming and deleting: the name field shows for adding
     * and renaming, the tips for deleting.
     */
    private void showPopWindow(final String title, final MemberLabel.DataBean label) {
        // Delete mode is chosen by comparing the title with "删除标签", so the text passed from the
        // delete button and this literal must stay identical. In delete mode label is never null,
        // because that button only calls this method after selected() has returned a label.
        final boolean delete = "删除标签".equals(title);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_lable, null, false);
        // Each call inflates a fresh layout, so no text or listener from the previous popup
        // carries over.
        mPopWindow.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        TextView tips = (TextView) view.findViewById(R.id.tips);
        final EditText name = (EditText) view.findViewById(R.id.te_choise_parent_type);
        view.findViewById(R.id.line).setVisibility(delete ? View.GONE : View.VISIBLE);
        name.setVisibility(delete ? View.GONE : View.VISIBLE);
        tips.setVisibility(delete ? View.VISIBLE : View.GONE);
        if (delete) {
            tips.setText("确定删除标签\u201c" + label.getML_Name() + "\u201d？");
        } else if (label != null) {
            name.setText(label.getML_Name());
            // The existing name is selected in full so that typing replaces it.
            name.selectAll();
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        };
        // tv_delete and close_img only dismiss the popup; nothing is sent.
        view.findViewById(R.id.tv_delete).setOnClickListener(close);
        view.findViewById(R.id.close_img).setOnClickListener(close);
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name that is empty or only spaces shows a toast and leaves the popup open; in
                // delete mode there is no name to check.
                if (!delete && TextUtils.isEmpty(name.getText().toString().trim())) {
                    CustomToast.makeText(LabelManagerActivity.this, "标签名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The popup is dismissed before the request starts, which also runs onDismiss and
                // restores the background.
                mPopWindow.dismiss();
                if (delete) {
                    post("MemberLabel/DelMemberLabel", label.getML_GID(), null);
                } else {
                    // Adding sends an empty GID, renaming sends the label's GID, and both send the
                    // trimmed name.
                    post(label == null ? "MemberLabel/AddMemberLabel" : "MemberLabel/EditMemberLabel",
                            label == null ? "" : label.getML_GID(), name.getText().toString().trim());
                }
            }
        });
        // The window is dimmed to half alpha here, and onDismiss sets it back to full whichever
        // way the popup closes.
        YSLUtils.setBackgroundAlpha(0.5f, this);
        // A background drawable is set together with outside-touchable, so a tap outside the popup
        // dismisses it.
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is seven eighths of the screen width, for example 1080 * 7 / 8 = 945 pixels.
        mPopWindow.setWidth(YSLUtils.getPhoneWidth() * 7 / 8);
        mPopWindow.setAnimationStyle(R.style.pop_show_style);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /** Adds, renames (name given) or deletes (name null) a label, then reloads the labels. */
    private void post(String url, String gid, String name) {
        RequestParams params = new RequestParams();
        params.put("GID", gid);
        // A null name means delete, and then only GID is sent; add and rename also send a fixed
        // colour, an empty remark and ML_Type 0.
        if (name != null) {
            params.put("ML_Name", name);
            params.put("ML_ColorValue", "#14AE5C");
            params.put("ML_Remark", "");
            params.put("ML_Type", 0);
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(LabelManagerActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                // Only a successful request reloads the labels; on failure the list on screen
                // stays as it was.
                getLabel();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LabelManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "正在提交...", false);
        HttpHelper.post(this, url, params, callBack);
    }

    @Override
    public void onDismiss() {
        YSLUtils.setBackgroundAlpha(1.0f, this);
    }
}
