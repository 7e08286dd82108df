/*
 * Lists product measurement units loaded from the server in a flow layout, and lets the user add,
 * rename or delete them through one shared popup window. getJldw loads the list and
 * initLabelFlowLayout rebuilds the layout from it. The add tile opens the add popup, while the
 * delete and update buttons act only when exactly one unit is selected. Each popup's save action
 * posts to the server through HttpHelper, and on success shows a dialog whose confirm button
 * reloads the list. The list is also reloaded on swipe refresh, on onRestart and on every
 * NoticeEvent received while the activity is registered with EventBus.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.NoticeEvent;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.JldwBean;
import com.calvalio.android.yunpu.ui.adapter.LabelListAdapter;
import com.calvalio.android.yunpu.ui.view.AddedFlowLayout;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.JldwFlowLayout;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计量单位管理
 */

public class JldwManagerActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.refresh_label_manager)
    WaveSwipeRefreshLayout mRefresh;
    /**
     * One popup is reused by the add, delete and update dialogs, and each show replaces its
     * content view. Any dismissal of it calls onDismiss, which restores the window alpha.
     */
    private PopupWindow mPopWindow;
    @BindView(R.id.added_flow_layout)
    JldwFlowLayout addedFlowLayout;
    private LabelListAdapter mLabelListAdapter;
    /**
     * The last parsed list response. initLabelFlowLayout treats null or empty data as no units and
     * shows only the add tile.
     */
    private JldwBean mMemberLabel;
    @BindView(R.id.tv_del_label)
    TextView tvDelLabel;
    /**
     * Set when the delete button finds exactly one selection, and cleared only after the server
     * confirms the delete.
     */
    private JldwBean.Data delSelLabel;
    @BindView(R.id.tv_update_label)
    TextView tvUpdateLabel;
    /**
     * Set when the update button finds exactly one selection, and cleared only after the server
     * confirms the edit.
     */
    private JldwBean.Data updateSelLabel;
    @BindView(R.id.tv_sel_title)
    TextView tvSelTitle;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jldw_manager);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this,R.drawable.ysl_main_style);
        ActivityManager.getInstance().addActivity(this);
        // Created before setListener makes this activity its dismiss listener; each show method
        // sets its size, style and content again.
        mPopWindow = new PopupWindow(this);
        // Registered here and unregistered in onDestroy. While registered, update() runs for every
        // NoticeEvent, including the ones this activity posts itself.
        EventBus.getDefault().register(this);
        getJldw();
        setListener();
    }
    /**
     * Fills the shared popup with the add layout, showing the name field and hiding the tip text,
     * and centers it over the decor view. The caller dims the window to 0.5 alpha beforehand, and
     * cancel, close and a valid save all set it back to 1 before dismissing.
     */
    private void showAddPartPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_lable, null, false);
        mPopWindow.setContentView(view);
        TextView saveView = (TextView) view.findViewById(R.id.tv_save);
        TextView deleteView = (TextView) view.findViewById(R.id.tv_delete);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView tipsView = (TextView) view.findViewById(R.id.tips);
        View lineView = (View) view.findViewById(R.id.line);
        // Final so the save listener can read the typed text at click time.
        final EditText etName = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView closeView = (ImageView) view.findViewById(R.id.close_img);
        titleView.setText("请输入商品单位名称");
        lineView.setVisibility(View.VISIBLE);
        etName.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.GONE);

        // A non-null background drawable, together with setOutsideTouchable, lets a touch outside
        // dismiss the popup; focusable lets the EditText take input.
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Integer arithmetic: a reported width of 1080 gives 1080 * 7 / 8 = 945.
        mPopWindow.setWidth(YSLUtils.getPhoneWidth() * 7 / 8);
        mPopWindow.setAnimationStyle(R.style.pop_show_style);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                mPopWindow.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                mPopWindow.dismiss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length name is blocked: the toast appears and the popup stays open.
                // Any other text, spaces included, goes to addLabel.
                if (TextUtils.isEmpty(etName.getText()) || etName.getText().toString().equals("")) {
                    CustomToast.makeText(JldwManagerActivity.this, "商品单位名称不能为空", 0).show();
                } else {
                    addLabel(etName.getText().toString());
                    YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                    mPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Reuses the same layout as a yes/no confirmation, hiding the name field and line and showing
     * the tip text instead. A null label returns before anything is shown.
     */
    private void showDelPartPopWindow(final JldwBean.Data label) {
        if (label == null) return;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_lable, null, false);
        mPopWindow.setContentView(view);
        TextView saveView = (TextView) view.findViewById(R.id.tv_save);
        TextView deleteView = (TextView) view.findViewById(R.id.tv_delete);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView tipsView = (TextView) view.findViewById(R.id.tips);
        View lineView = (View) view.findViewById(R.id.line);
        EditText etName = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView closeView = (ImageView) view.findViewById(R.id.close_img);
        titleView.setText("删除商品单位");
        lineView.setVisibility(View.GONE);
        etName.setVisibility(View.GONE);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText("是否删除该商品单位");
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setWidth(YSLUtils.getPhoneWidth() * 7 / 8);
        mPopWindow.setAnimationStyle(R.style.pop_show_style);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                mPopWindow.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                mPopWindow.dismiss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the GID captured when the popup opened, not by whatever is selected
                // at click time.
                deleteLabel(label.getGID());
                YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Prefills the name field with the unit's current name and puts the cursor at its end. The
     * isEmpty guard avoids calling length() on a null name.
     */
    private void showUpdatePartPopWindow(final JldwBean.Data label) {
        if (label == null) return;
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_lable, null, false);
        mPopWindow.setContentView(view);
        TextView saveView = (TextView) view.findViewById(R.id.tv_save);
        TextView deleteView = (TextView) view.findViewById(R.id.tv_delete);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView tipsView = (TextView) view.findViewById(R.id.tips);
        View lineView = (View) view.findViewById(R.id.line);
        final EditText etName = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView closeView = (ImageView) view.findViewById(R.id.close_img);
        titleView.setText("修改商品单位");
        lineView.setVisibility(View.VISIBLE);
        etName.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.GONE);
        etName.setText(label.getPM_Name());
        if (!TextUtils.isEmpty(label.getPM_Name())) {
            etName.setSelection(label.getPM_Name().length());
        }

        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setWidth(YSLUtils.getPhoneWidth() * 7 / 8);
        mPopWindow.setAnimationStyle(R.style.pop_show_style);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                mPopWindow.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                mPopWindow.dismiss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the GID captured when the popup opened together with the edited text.
                editLebal(label.getGID() ,etName.getText().toString());
                YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Holds the latest success dialog so its confirm listener can dismiss it; each successful
     * request replaces it.
     */
    private SweetAlertDialog mSweetAlertDialog;

    /**
     * Wires the popup's dismiss listener and the back, pull-to-refresh, delete and update
     * handlers.
     */
    private void setListener() {
        mPopWindow.setOnDismissListener(this);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull-to-refresh only reloads the list; canLoadMore returns false, so onLoad is left
        // empty.
        mRefresh.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getJldw();
            }
            @Override
            public boolean canLoadMore() {
                return false;
            }
            @Override
            public boolean canRefresh() {
                return true;
            }
            @Override
            public void onLoad() {
            }
        });
        tvDelLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and update both need exactly one selected unit. A null list or any other
                // count shows a toast and opens nothing.
                List<JldwBean.Data> selDataList = addedFlowLayout.getSelDataList();
                if (selDataList != null && selDataList.size() == 1) {
                    delSelLabel = selDataList.get(0);
                    // Dims the activity before the popup opens; the popup buttons or onDismiss set
                    // it back to 1.
                    YSLUtils.setBackgroundAlpha(0.5f, JldwManagerActivity.this);
                    showDelPartPopWindow(delSelLabel);
                } else {
                    CustomToast.makeText(JldwManagerActivity.this, "选择商品单位为0或大于1,只支持删除单个商品单位", 0).show();
                }
            }
        });
        tvUpdateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<JldwBean.Data> selDataList = addedFlowLayout.getSelDataList();
                if (selDataList != null && selDataList.size() == 1) {
                    updateSelLabel = selDataList.get(0);
                    YSLUtils.setBackgroundAlpha(0.5f, JldwManagerActivity.this);
                    showUpdatePartPopWindow(updateSelLabel);
                } else {
                    CustomToast.makeText(JldwManagerActivity.this, "选择商品单位为0或大于1,只支持修改单个商品单位", 0).show();
                }
            }
        });
    }

    /**
     * Posts the GID to ProductConfig/DelMetering. On success it clears delSelLabel and shows a
     * dialog whose confirm reloads the list; on failure it toasts the server's message. It posts
     * no NoticeEvent, so the list here reloads only after the user confirms.
     */
    private void deleteLabel(String GID) {
        RequestParams params = new RequestParams();
        params.put("GID", GID);
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // On failure the field keeps the last pick until the next delete button press
                // replaces it.
                delSelLabel = null;
                mSweetAlertDialog = new SweetAlertDialog(JldwManagerActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("删除成功！")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                mSweetAlertDialog.dismiss();
                                getJldw();
                            }
                        })
                        .setConfirmText("确认")
                        .show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(JldwManagerActivity.this, msg, 0).show();
            }
        };
        back.setLoadingAnimation(this, "正在删除...", false);
        HttpHelper.post(this, "ProductConfig/DelMetering", params, back);
    }

    /**
     * Posts the GID and the new Name to ProductConfig/EditMetering, with the same
     * dialog-then-reload success path and failure toast as deleteLabel.
     */
    private void editLebal(String GID ,String Name) {
        RequestParams params = new RequestParams();
        params.put("GID", GID);
        params.put("Name", Name);
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                updateSelLabel = null;
                mSweetAlertDialog = new SweetAlertDialog(JldwManagerActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("编辑成功！")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                mSweetAlertDialog.dismiss();
                                getJldw();
                            }
                        })
                        .setConfirmText("确认")
                        .show();
                // This activity is registered, so the event also reaches update() here and reloads
                // the list at once, besides reaching any other subscriber. The dialog's confirm
                // then reloads it again.
                EventBus.getDefault().post(new NoticeEvent());
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(JldwManagerActivity.this, msg, 0).show();
            }
        };
        back.setLoadingAnimation(this, "正在提交...", false);
        HttpHelper.post(this, "ProductConfig/EditMetering", params, back);
    }

    /**
     * Fetches the unit list with its own AsyncHttpClient instead of HttpHelper, and attaches a
     * PersistentCookieStore so cookies stored for the app go with the empty POST. Both outcomes
     * stop the refresh spinner. Success rebuilds the flow layout even when the response parses to
     * no data.
     */
    private void getJldw() {
        AsyncHttpClient client = new AsyncHttpClient();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        client.setCookieStore(myCookieStore);
        RequestParams params = new RequestParams();
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.GETMETERINGLIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mMemberLabel = CommonFun.JsonToObj(responseString, JldwBean.class);
                if (mMemberLabel != null && mMemberLabel.getData() != null) {
                    mMemberLabel.getData().size();
                }
                initLabelFlowLayout();
                mRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                // The layout is not rebuilt on failure, so the previously shown units stay on
                // screen.
                CustomToast.makeText(JldwManagerActivity.this, msg, 0).show();
                mRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Clears every child and re-adds the add tile first, so repeated reloads never duplicate
     * tiles. Units are passed in only when the list has at least one entry. Both listeners are
     * attached again on each rebuild, and the selection listener does nothing.
     */
    private void initLabelFlowLayout() {
        addedFlowLayout.removeAllViews();
        addedFlowLayout.addButton();
        if (mMemberLabel != null && mMemberLabel.getData() != null && mMemberLabel.getData().size() > 0) {
            addedFlowLayout.setDataList(mMemberLabel);
        }
        addedFlowLayout.setOnAddedTagClickListener(new AddedFlowLayout.OnAddedTagClickListener() {
            @Override
            public void onAddTagClick() {
                YSLUtils.setBackgroundAlpha(0.5f, JldwManagerActivity.this);
                JldwManagerActivity.this.showAddPartPopWindow();
            }
        });
        addedFlowLayout.setOnSelChangedListener(new AddedFlowLayout.OnSelChangedListener() {
            @Override
            public void onSelChanged() {
            }
        });
    }

    /**
     * Posts the new Name to ProductConfig/AddMetering. Success shows a dialog whose confirm
     * reloads the list and posts a NoticeEvent; failure toasts the server's message.
     */
    private void addLabel(String Name) {
        RequestParams params = new RequestParams();
        params.put("Name", Name);
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                mSweetAlertDialog = new SweetAlertDialog(JldwManagerActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("新增成功！")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                mSweetAlertDialog.dismiss();
                                getJldw();
                            }
                        })
                        .setConfirmText("确认")
                        .show();
                EventBus.getDefault().post(new NoticeEvent());
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(JldwManagerActivity.this, msg, 0).show();
            }
        };
        back.setLoadingAnimation(this, "正在提交...", false);
        HttpHelper.post(this, "ProductConfig/AddMetering", params, back);
    }

    /**
     * Runs on the main thread for each NoticeEvent, from this screen's add or edit or from
     * anywhere else, and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(NoticeEvent event) {
        getJldw();
    }

    /**
     * Reloads when the user comes back to this activity, picking up changes made on other screens.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    getJldw();
}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are no longer delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for every dismissal of the shared popup, including outside touches that bypass the
     * button handlers, so the dimming is undone in each case.
     */
    @Override
    public void onDismiss() {
        YSLUtils.setBackgroundAlpha(1f, JldwManagerActivity.this);
    }
}
