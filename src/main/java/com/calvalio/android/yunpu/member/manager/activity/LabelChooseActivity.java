/*
 * Manages member labels on one screen. It fetches the label list from the server into a flow
 * layout and lets the user add, rename or delete a label through one shared popup window. It then
 * hands the selected labels back to the caller as an activity result. After a successful add,
 * rename or delete, a success dialog is shown, and confirming it calls getLabel to reload. Add and
 * rename also post a NoticeEvent, which this screen receives itself, so they reload once more.
 * Background alpha is set to 0.5 before the add popup opens and set back to 1.0 on every close
 * path, including onDismiss.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.calvalio.android.yunpu.member.manager.bean.LabelBean;
import com.calvalio.android.yunpu.member.manager.bean.MemberLabel;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.LabelListAdapter;
import com.calvalio.android.yunpu.ui.view.AddedFlowLayout;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LabelChooseActivity extends BaseActivity implements PopupWindow.OnDismissListener {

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
     * Last label list parsed by getLabel. It is null until the first successful response and is
     * replaced as a whole on each reload.
     */
    private MemberLabel mMemberLabel;
    /**
     * Single popup shared by the add, delete and rename dialogs. Each show method inflates a new
     * content view into it and sets it up again before showing it.
     */
    private PopupWindow mPopWindow;
    /**
     * Holds the latest success dialog so that its confirm listener can dismiss it before
     * reloading.
     */
    private SweetAlertDialog mSweetAlertDialog;
    private MemberLabel.DataBean delSelLabel;
    private MemberLabel.DataBean updateSelLabel;
    private LabelListAdapter mLabelListAdapter;


    /**
     * Order matters here. ButterKnife.bind must run before setListener uses the bound views, and
     * mPopWindow must exist before setListener sets its dismiss listener. getLabel is
     * asynchronous, so the list fills in later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lable_choose);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ActivityManager.getInstance().addActivity(this);
        mPopWindow = new PopupWindow(this);
        // Registered here and unregistered in onDestroy, so update receives NoticeEvent posts
        // while the screen exists.
        EventBus.getDefault().register(this);
        getLabel();
        setListener();
    }

    /**
     * Shows the shared label layout in name-entry mode, with the input and divider visible and the
     * tips hidden, centred over the window. The caller has already dimmed the background.
     */
    private void showAddPartPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_lable, null, false);
        mPopWindow.setContentView(view);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tips);
        View view_line = (View) view.findViewById(R.id.line);
        EditText edText = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView closeImg = (ImageView) view.findViewById(R.id.close_img);

        tv_title.setText("请输入标签名称");
        view_line.setVisibility(View.VISIBLE);
        edText.setVisibility(View.VISIBLE);
        tv_tips.setVisibility(View.GONE);


        // A background drawable is set together with outside-touchable and focusable, so taps
        // outside close the popup and the EditText can get keyboard input.
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is seven eighths of the screen width, in integer math. For example, 1080 px gives
        // 1080*7/8 = 945 px.
        mPopWindow.setWidth(YSLUtils.getPhoneWidth() * 7 / 8);
        mPopWindow.setAnimationStyle(R.style.pop_show_style);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        // The cancel text and the close icon both just set full opacity again and dismiss the
        // popup.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                mPopWindow.dismiss();

            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                mPopWindow.dismiss();

            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and keeps the popup open. A name made only of
                // spaces passes both checks and is sent as typed.
                if (TextUtils.isEmpty(edText.getText()) || edText.getText().toString().equals("")) {
                    CustomToast.makeText(LabelChooseActivity.this, "标签名称不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // addLabel returns before the server answers, so the popup closes at once and
                    // the result shows up later as a dialog or a toast.
                    addLabel(edText.getText().toString());
                    YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                    mPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Reuses the same layout as a delete confirmation, with the input and divider hidden and the
     * tips text shown. A null label returns before anything is inflated or shown.
     */
    private void showDelPartPopWindow(final MemberLabel.DataBean label) {

        if (label == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_lable, null, false);
        mPopWindow.setContentView(view);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tips);
        View view_line = (View) view.findViewById(R.id.line);
        EditText edText = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView closeImg = (ImageView) view.findViewById(R.id.close_img);

        tv_title.setText("删除标签");
        view_line.setVisibility(View.GONE);
        edText.setVisibility(View.GONE);
        tv_tips.setVisibility(View.VISIBLE);


        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setWidth(YSLUtils.getPhoneWidth() * 7 / 8);
        mPopWindow.setAnimationStyle(R.style.pop_show_style);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                mPopWindow.dismiss();

            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                mPopWindow.dismiss();

            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the GID of the label passed in when the popup opened, not by whatever
                // is selected at the moment of the click.
                deleteLabel(label.getML_GID());
                YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                mPopWindow.dismiss();


            }
        });
    }

    /**
     * Rename mode fills the input with the current name. A null label returns early, as in the
     * delete popup.
     */
    private void showUpdatePartPopWindow(final MemberLabel.DataBean label) {
        if (label == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_lable, null, false);
        mPopWindow.setContentView(view);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) view.findViewById(R.id.tips);
        View view_line = (View) view.findViewById(R.id.line);
        EditText edText = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView closeImg = (ImageView) view.findViewById(R.id.close_img);

        tv_title.setText("修改标签");
        view_line.setVisibility(View.VISIBLE);
        edText.setVisibility(View.VISIBLE);
        tv_tips.setVisibility(View.GONE);
        // The whole name is selected so that typing replaces it. The selection is skipped for a
        // null or empty name, where there is nothing to select.
        edText.setText(label.getML_Name());
        if (!TextUtils.isEmpty(label.getML_Name())) {
            edText.setSelection(0, label.getML_Name().length());
        }


        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setWidth(YSLUtils.getPhoneWidth() * 7 / 8);
        mPopWindow.setAnimationStyle(R.style.pop_show_style);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                mPopWindow.dismiss();

            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                mPopWindow.dismiss();

            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, without the empty-name check that the add dialog
                // makes.
                editLebal(label.getML_GID(), edText.getText().toString());
                YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
                mPopWindow.dismiss();


            }
        });
    }


    /**
     * Wires up the back button, pull-to-refresh and the two bottom buttons, and makes this
     * activity the popup's dismiss listener.
     */
    private void setListener() {


        mPopWindow.setOnDismissListener(this);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pull-to-refresh reloads the list. canLoadMore returns false, so load-more never starts
        // and onLoad stays empty.
        mRefresh.setOnRefreshListener(new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLabel();

            }

            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public boolean canLoadMore() {
                return false;
            }

            @Override
            public void onLoad() {

            }
        });

        tvDelLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks to delete the first selected label; with none selected it reloads the list.
                List<MemberLabel.DataBean> selDataList = addedFlowLayout.getSelDataList();
                if (selDataList != null && !selDataList.isEmpty()) {
                    showDelPartPopWindow(selDataList.get(0));
                } else {
                    getLabel();
                }
            }
        });
        // Turns every selected label into a checked LabelBean carrying its GID and name. It
        // returns the list under the key "sign" with result code 666, then finishes.
        tvUpdateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MemberLabel.DataBean> selDataList = addedFlowLayout.getSelDataList();
                List<LabelBean> list = new ArrayList<>();
                // Only a null selection list shows the toast. An empty but non-null list still
                // returns a result with no labels.
                if (selDataList != null) {
                    for (int x = 0; x < selDataList.size(); x++) {
                        LabelBean mLabelBean = new LabelBean();
                        mLabelBean.setChecked(true);
                        mLabelBean.setItemGID(selDataList.get(x).getML_GID());
                        mLabelBean.setItemName(selDataList.get(x).getML_Name());
                        list.add(mLabelBean);
                    }
                    // setResult delivers this intent to whichever activity started this one for a
                    // result; the class named here does not decide where it goes.
                    Intent mIntent = new Intent(LabelChooseActivity.this, AddMemberActivity.class);
                    Bundle mBundle = new Bundle();
                    // The cast relies on the list being an ArrayList, which is Serializable. The
                    // LabelBean items must be serializable as well for the bundle to be written.
                    mBundle.putSerializable("sign", (Serializable) list);
                    mIntent.putExtras(mBundle);
                    setResult(666, mIntent);
                    finish();
                } else {
                    CustomToast.makeText(LabelChooseActivity.this, "请选择标签", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts the label GID to the delete endpoint through HttpHelper with a loading animation. On
     * success a dialog appears, and confirming it reloads the list; on failure the returned
     * message is shown as a toast.
     */
    private void deleteLabel(String labelGID) {
        RequestParams params = new RequestParams();
        params.put("GID", labelGID);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String RspData, Gson gson) {
                delSelLabel = null;
                mSweetAlertDialog = new SweetAlertDialog(LabelChooseActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("删除成功！").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mSweetAlertDialog.dismiss();
                        getLabel();
                    }
                }).setConfirmText("确认").show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LabelChooseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "正在删除...", false);
        HttpHelper.post(this, "MemberLabel/DelMemberLabel", params, callBack);
    }

    /**
     * Sends the full label record: the new name plus a fixed colour value, an empty remark and
     * type 0, the same fields that addLabel sends.
     */
    private void editLebal(String GID, String ML_Name) {
        RequestParams params = new RequestParams();
        params.put("GID", GID);
        params.put("ML_Name", ML_Name);
        params.put("ML_ColorValue", "#14AE5C");
        params.put("ML_Remark", "");
        params.put("ML_Type", 0);

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String RspData, Gson gson) {
                updateSelLabel = null;
                mSweetAlertDialog = new SweetAlertDialog(LabelChooseActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("编辑成功！").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mSweetAlertDialog.dismiss();
                        getLabel();

                    }
                }).setConfirmText("确认").show();
                // Posted right after the dialog shows, so update reloads the list at once, and
                // confirming the dialog reloads it again. Any other NoticeEvent subscriber is told
                // as well.
                EventBus.getDefault().post(new NoticeEvent());

            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LabelChooseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "正在提交...", false);
        HttpHelper.post(this, "MemberLabel/EditMemberLabel", params, callBack);
    }

    /**
     * Posts an empty ML_Name to the MEMBER_LABEL URL using a new AsyncHttpClient backed by the
     * persistent cookie store. The other requests here go through HttpHelper instead.
     */
    private void getLabel() {


        AsyncHttpClient client = new AsyncHttpClient();
        PersistentCookieStore cookieStore = new PersistentCookieStore(LabelChooseActivity.this);
        client.setCookieStore(cookieStore);
        RequestParams params = new RequestParams();
        params.put("ML_Name", "");

        HttpAPI.API();
        String urlStr = HttpAPI.HttpAPIOfficial.MEMBER_LABEL;
        client.post(urlStr, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The parsed list replaces the previous one before the flow layout is rebuilt from
                // it. The refresh spinner is stopped on both success and failure.
                mMemberLabel = CommonFun.JsonToObj(responseString, MemberLabel.class);
                int LabelSize = mMemberLabel.getData().size();
                initLabelFlowLayout();
                mRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LabelChooseActivity.this, msg, Toast.LENGTH_SHORT).show();
                mRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds the flow layout from scratch. All views are removed and the add button goes back in
     * first. Label data is attached only when mMemberLabel holds at least one label, so an empty
     * list leaves just the add button. Both listeners are set again on every rebuild.
     */
    private void initLabelFlowLayout() {
        addedFlowLayout.removeAllViews();

        addedFlowLayout.addButton();

        if (mMemberLabel != null && mMemberLabel.getData().size() > 0) {
            addedFlowLayout.setDataList(mMemberLabel);
        }
        addedFlowLayout.setOnAddedTagClickListener(new AddedFlowLayout.OnAddedTagClickListener() {
            @Override
            public void onAddTagClick() {
                // Dims the window to half opacity while the add popup is open. Each close path
                // sets it back to 1.0.
                YSLUtils.setBackgroundAlpha(0.5f, LabelChooseActivity.this);
                showAddPartPopWindow();
            }

        });
        addedFlowLayout.setOnSelChangedListener(new AddedFlowLayout.OnSelChangedListener() {
            @Override
            public void onSelChanged() {

            }
        });

    }

    /**
     * Builds the same request as editLebal but with an empty GID, posted to the add endpoint.
     */
    private void addLabel(String ML_Name) {
        RequestParams params = new RequestParams();
        params.put("GID", "");
        params.put("ML_Name", ML_Name);
        params.put("ML_ColorValue", "#14AE5C");
        params.put("ML_Remark", "");
        params.put("ML_Type", 0);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String RspData, Gson gson) {
                mSweetAlertDialog = new SweetAlertDialog(LabelChooseActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("新增成功！").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mSweetAlertDialog.dismiss();
                        getLabel();
                    }
                }).setConfirmText("确认").show();
                EventBus.getDefault().post(new NoticeEvent());
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(LabelChooseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "正在提交...", false);
        HttpHelper.post(this, "MemberLabel/AddMemberLabel", params, callBack);
    }

    /**
     * Runs on the main thread for every NoticeEvent, including the ones this screen posts after an
     * add or rename, and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(NoticeEvent event) {
        getLabel();
    }

    /**
     * Reloads when the screen comes back after being stopped, so label changes made elsewhere show
     * up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getLabel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * Sets full opacity again when the popup closes by an outside touch or the back key, which
     * skip the button handlers.
     */
    @Override
    public void onDismiss() {
        YSLUtils.setBackgroundAlpha(1.0f, LabelChooseActivity.this);
    }

}
