/*
 * Shows the product spec groups loaded from the server and lets the user add, rename, delete and
 * edit them. A post to GOODSMODEL returns a flat list of GoodsModelBean. composeManyGoods groups
 * that list into one list per type-0 head followed by its same-named entries, and initData hands
 * the result to a RecyclerView adapter whose callbacks open the dialogs. Each dialog posts to its
 * own endpoint, and every request's success path ends in GetCommodityInfo, so changes appear by
 * reloading from the server rather than by patching lists locally. The chip dialog shares
 * mLablelist, mAddName and mDelList with its listeners; the adapter callback fills them before
 * showDialog, and the dialog's save button reads them.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.custom.MyScrollView;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBackType;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsModelBean;
import com.calvalio.android.yunpu.goods.consume.bean.ResultManyModelBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.good.adapter.CommdityChooseAdapter;
import com.calvalio.android.yunpu.ui.view.CustomEdittextt;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.FlowLayout;
import com.calvalio.android.yunpu.ui.view.WrapContentLinearLayoutManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ClassName: CommodityManagerActivity
 * @describe 商品管理界面
 */
public class CommodityManagerActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Shown only when the loaded model list is empty; GetCommodityInfo hides mRecyclerView and
     * mAddView in that case and does the reverse otherwise.
     */
    @BindView(R.id.empty_layout)
    RelativeLayout mEmptyView;
    @BindView(R.id.add_layout)
    RelativeLayout mAddView;
    /**
     * mTitle, mConfirmButton and mDelCancelButton are set again from a freshly inflated view each
     * time showDelDialog runs.
     */
    TextView mTitle, mCancelButton, mSaveButton, mConfirmButton, mDelCancelButton;
    LayoutInflater mInflater;
    CustomEdittextt mGroupEdt, mStandardEdt;
    ImageView mCancelImg,mDelImg;
    /**
     * Dialogs are kept in fields so their anonymous listeners can dismiss them; each show method
     * replaces its field with a new Dialog on every call.
     */
    private Dialog addGroupDialog = null;
    private Dialog edtGroupDialog = null;
    private Dialog editModelDialog = null;
    private Dialog dialog = null;
    private Dialog delDialog = null;
    private Handler mHandler = null;
    /**
     * mNewGroupString is the group name read by BatchAddModel, and the failure paths of
     * BatchAddModel and addModel reset it to empty.
     */
    private String mGroupString = "", mNewGroupString = "";
    /**
     * Flat list from the last GOODSMODEL response; composeManyGoods groups it, and delMoreModel
     * searches it for the GIDs of labels queued for deletion.
     */
    private List<GoodsModelBean> mModelList = new ArrayList<>();
    @BindView(R.id.group_btn)
    TextView mGroupText;
    private GoodsModelBean mModelBean;
    /**
     * Chip container of the most recent showDialog, which assigns it before its first initFlowData
     * call.
     */
    FlowLayout mLableView;
    private CommdityChooseAdapter mShopRulesAdapter;
    /**
     * Labels tapped away in the chip dialog, sent with Type 3 by delMoreModel.
     */
    private List<String> mDelList = new ArrayList<>();
    /**
     * Labels typed in the current chip-dialog session, sent with Type 1 by addMorModel.
     */
    private List<String> mAddName = new ArrayList<>();
    /**
     * Every label currently drawn as a chip, seeded with the group's type-1 properties by the
     * adapter callback.
     */
    private ArrayList<String> mLablelist = new ArrayList<>();
    /**
     * Grouped view of mModelList: each inner list holds its type-0 head at index 0 followed by
     * that group's other entries.
     */
    private List<List<GoodsModelBean>> mManyModelList = new ArrayList<>();
    private List<GoodsModelBean> mTmpModelList = new ArrayList<>();

    private TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_manager);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout; the GetCommodityInfo callback then uses them.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        GetCommodityInfo();
        initView();
    }

    private void initView() {
        tvBack = findViewById(R.id.tv_back_activity);
        tvBack.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
    }

    /**
     * Both group buttons open the same new-group dialog.
     */
    @OnClick({R.id.group_btn, R.id.group_have_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.group_btn || view.getId() == R.id.group_have_btn) {
            showAddGroupDialog();
        }
    }

    /**
     * 添加规格
     */
    public void showDialog(String gid, String name) {
        // Opens the chip editor for group gid/name. The labels already in mLablelist are drawn as
        // chips, the add button appends typed text to both mLablelist and mAddName, and save sends
        // queued deletions before queued additions, each only when its list is non-empty. Closing
        // with delete or the close icon leaves the lists as they are; the adapter callback clears
        // them before the next open.
        final View view = getLayoutInflater().inflate(R.layout.activity_commodity_dialog, null);
        TextView save = (TextView) view.findViewById(R.id.tv_save);
        TextView delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView addbtn = (TextView) view.findViewById(R.id.add_btn);
        MyScrollView scrollView = (MyScrollView) view.findViewById(R.id.my_scroll_view);
        EditText edt = (EditText) view.findViewById(R.id.te_model);
        scrollView.setMaxHeight(700);
        ImageView mCancelImg = (ImageView) view.findViewById(R.id.close_img);
        mLableView = view.findViewById(R.id.lable_view);
        edt.setVisibility(View.VISIBLE);
        dialog = new Dialog(CommodityManagerActivity.this, R.style.custom_dialog);
        dialog.setContentView(view);
        dialog.show();
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mCancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input is rejected with a toast. Otherwise the text is queued for display
                // and for upload and the chips are redrawn; repeated labels are caught only later,
                // by hasSame in addMorModel.
                if (!TextUtils.isEmpty(edt.getText().toString())) {
                    mLablelist.add(edt.getText().toString());
                    mAddName.add(edt.getText().toString());
                    edt.setText("");
                    initFlowData();
                } else {
                    ToastUtils.showLong("请输入名称");
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both requests may be sent, and each clears its own queue and reloads on success.
                // The dialog closes at once without waiting for either response.
                if (mDelList.size() > 0) {
                    delMoreModel(gid, name);
                }
                if (mAddName.size() > 0) {
                    addMorModel(gid, name);
                }
                dialog.dismiss();
            }
        });
        initFlowData();
    }

    /**
     * 新增分组
     */
    public void showAddGroupDialog() {
        // Reuses the shared one-field dialog layout, showing the input and divider and hiding the
        // tip text. showEdtGroupDialog and showEditModelDialog set it up the same way, while
        // showDelDialog does the reverse.
        final View view = getLayoutInflater().inflate(R.layout.activity_commodity_del_dialog, null);
        TextView save = (TextView) view.findViewById(R.id.tv_save);
        TextView delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView tips = (TextView) view.findViewById(R.id.tips);
        View lineView = view.findViewById(R.id.line);
        EditText edt = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView mCancelImg = (ImageView) view.findViewById(R.id.close_img);
        title.setText("新增分组");
        lineView.setVisibility(View.VISIBLE);
        edt.setVisibility(View.VISIBLE);
        tips.setVisibility(View.GONE);
        addGroupDialog = new Dialog(CommodityManagerActivity.this, R.style.custom_dialog);
        addGroupDialog.setContentView(view);
        addGroupDialog.show();
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addGroupDialog.dismiss();
            }
        });
        mCancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addGroupDialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank name keeps the dialog open with a toast; a non-blank name is posted
                // through addModel and the dialog closes before the reply arrives.
                if (!TextUtils.isEmpty(edt.getText().toString())) {
                    addModel(edt.getText().toString());
                    addGroupDialog.dismiss();
                } else {
                    ToastUtils.showLong("请输入分组名称");
                }
            }
        });
    }

    /**
     * 编辑分组
     */
    public void showEdtGroupDialog(String gid, String name) {
        final View view = getLayoutInflater().inflate(R.layout.activity_commodity_del_dialog, null);
        TextView save = (TextView) view.findViewById(R.id.tv_save);
        TextView delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView tips = (TextView) view.findViewById(R.id.tips);
        View lineView = view.findViewById(R.id.line);
        EditText edt = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView mCancelImg = (ImageView) view.findViewById(R.id.close_img);
        title.setText("修改分组名称");
        lineView.setVisibility(View.VISIBLE);
        edt.setVisibility(View.VISIBLE);
        tips.setVisibility(View.GONE);
        // Prefills the current group name with the cursor at its end; the adapter callback already
        // skips an empty name before calling here.
        if (!TextUtils.isEmpty(name)) {
            edt.setText(name);
            edt.setSelection(name.length());
        }
        edtGroupDialog = new Dialog(CommodityManagerActivity.this, R.style.custom_dialog);
        edtGroupDialog.setContentView(view);
        edtGroupDialog.show();
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtGroupDialog.dismiss();
            }
        });
        mCancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtGroupDialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the GID passed to editModel is the group's, whereas showEditModelDialog
                // passes a single spec's GID together with its group's PM_Name and the new text.
                if (!TextUtils.isEmpty(edt.getText().toString())) {
                    //修改分组名称，规格传空
                    editModel(gid, edt.getText().toString(), "");
                    edtGroupDialog.dismiss();
                } else {
                    ToastUtils.showLong("请输入分组名称");
                }
            }
        });

    }

    /**
     * 编辑规格
     */
    public void showEditModelDialog(GoodsModelBean bean) {
        final View view = getLayoutInflater().inflate(R.layout.activity_commodity_del_dialog, null);
        TextView save = (TextView) view.findViewById(R.id.tv_save);
        TextView delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView tips = (TextView) view.findViewById(R.id.tips);
        View lineView = view.findViewById(R.id.line);
        EditText edt = (EditText) view.findViewById(R.id.te_choise_parent_type);
        ImageView mCancelImg = (ImageView) view.findViewById(R.id.close_img);
        title.setText("编辑规格");
        lineView.setVisibility(View.VISIBLE);
        edt.setVisibility(View.VISIBLE);
        tips.setVisibility(View.GONE);
        // Prefills the current spec text with the cursor placed after its last character.
        edt.setText(bean.getPM_Properties());
        edt.setSelection(bean.getPM_Properties().length());
        editModelDialog = new Dialog(CommodityManagerActivity.this, R.style.custom_dialog);
        editModelDialog.setContentView(view);
        editModelDialog.show();
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editModelDialog.dismiss();
            }
        });
        mCancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editModelDialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(edt.getText().toString())) {
                    editModel(bean.getGID(), bean.getPM_Name(), edt.getText().toString());
                    editModelDialog.dismiss();
                } else {
                    ToastUtils.showLong("请输入规格名称");
                }
            }
        });
    }

    /**
     * Redraws every chip from mLablelist: the container is emptied and one item view is inflated
     * per label, with empty labels skipped. Tapping a chip queues its text into mDelList, drops it
     * from mLablelist and mAddName, and then redraws, so the chips follow mLablelist after each
     * tap.
     */
    private void initFlowData() {
        //清除布局
        mLableView.removeAllViews();
        for (int i = 0; i < mLablelist.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.add_commodity_item_flow, mLableView, false);
            TextView viewById = inflate.findViewById(R.id.tv);
            View llCate = inflate.findViewById(R.id.flow_layout);
            // Copy of i for the click listener, because an anonymous class can capture only
            // effectively final locals.
            int position = i;

            llCate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position >= 0) {
                        // Example: with labels [red, blue, green], tapping blue gives position 1.
                        // Blue goes into mDelList, mLablelist becomes [red, green], and the redraw
                        // at the end shows two chips.
                        String s = mLablelist.get(position);
                        mDelList.add(s);
                        if (position == 0) {
                            mLableView.removeViewAt(0);
                        } else {
                            mLableView.removeViewAt(position - 1);
                        }
                        mLablelist.remove(position);

                        // Also drops the text from mAddName so a label typed and removed in the
                        // same session is not uploaded as new. If no loaded model of this group
                        // has that text, delMoreModel sends nothing for it.
                        for (int i = 0; i < mAddName.size(); i++) {
                            if (s.equals(mAddName.get(i))) {
                                mAddName.remove(i);
                            }
                        }
                    }

                    initFlowData();
                }
            });

            String s = mLablelist.get(i);
            // Empty labels still get a listener but are never added to the container.
            if (!TextUtils.isEmpty(s)) {
                viewById.setText(s);
                mLableView.addView(inflate);
            }
        }
    }

    /**
     * 删除分组
     */
    public void showDelDialog(String gid) {
        // Reuses the shared dialog layout as a confirmation, with the input and divider hidden and
        // the tip shown. Confirm posts delModel for gid and closes without waiting; the list
        // reloads in delModel's success callback.
        View derView = LayoutInflater.from(CommodityManagerActivity.this).inflate(R.layout.activity_commodity_del_dialog, null, false);
        mTitle = derView.findViewById(R.id.tv_title);
        mConfirmButton = derView.findViewById(R.id.tv_save);
        mDelCancelButton = derView.findViewById(R.id.tv_delete);
        mDelImg = derView.findViewById(R.id.close_img);
        EditText edt = derView.findViewById(R.id.te_choise_parent_type);
        TextView tips = derView.findViewById(R.id.tips);
        View deleteLine = derView.findViewById(R.id.line);
        edt.setVisibility(View.GONE);
        deleteLine.setVisibility(View.GONE);
        tips.setVisibility(View.VISIBLE);
        tips.setText("要删除这个商品配置规格组吗?");
        delDialog = new Dialog(this, R.style.custom_dialog);
        delDialog.setContentView(derView);
        delDialog.show();
        mTitle.setText("删除规格组");
        //确定
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delModel(gid);
                delDialog.dismiss();
            }
        });

        //取消
        mDelCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delDialog.dismiss();
            }
        });
        mDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delDialog.dismiss();
            }
        });
    }

    private void GetCommodityInfo() {
        // Posts with no parameters. On success the parsed data replaces mModelList, the empty view
        // or the list and add views are shown, and composeManyGoods rebuilds the grouping and the
        // adapter. On failure the message is toasted and the current list stays on screen.
        RequestParams params = new RequestParams();
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                mModelList = CommonFun.JsonToObj(response, ResultManyModelBean.class).getData();
                if (!mModelList.isEmpty()) {
                    mEmptyView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAddView.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mAddView.setVisibility(View.GONE);
                }
                composeManyGoods();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(CommodityManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GOODSMODEL, params, callBack);
    }

    /**
     * 组装规格数据用以显示
     */
    private void composeManyGoods() {
        // Cleared first so that a reload never appends groups to the previous ones.
        mManyModelList.clear();
        //构建mManyModelList结构
        if (mModelList != null) {
            // First pass: each entry with PM_Type 0 starts a new group list that holds itself at
            // index 0.
            for (int i = 0; i < mModelList.size(); i++) {
                if (mModelList.get(i).getPM_Type() == 0) {
                    List<GoodsModelBean> list = new ArrayList<>();
                    list.add(mModelList.get(i));
                    mManyModelList.add(list);
                }
            }
            // Second pass: each entry with a non-zero type is appended, in server order, to every
            // group whose head has the same PM_Name. Example: [A(0), A/red(1), B(0), A/blue(1)]
            // gives [[A, red, blue], [B]]. An entry whose PM_Name matches no head is left out, and
            // a null mModelList yields an empty grouping that is still passed to initData.
            for (int i = 0; i < mManyModelList.size(); i++) {
                for (int j = 0; j < mModelList.size(); j++) {
                    if (mManyModelList.get(i).get(0).getPM_Name().equals(mModelList.get(j).getPM_Name())) {
                        if (mModelList.get(j).getPM_Type() != 0) {
                            mManyModelList.get(i).add(mModelList.get(j));
                        }
                    }
                }
            }

        }
//刷新数据
        initData(this, mManyModelList);
    }

    /**
     * Sets a new layout manager and a new adapter on every call, so each reload replaces the
     * previous adapter. The two callbacks send group actions and child taps to the dialogs.
     */
    private void initData(final Context context, List<List<GoodsModelBean>> modelist) {
        //创建默认的线性LayoutManager
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mShopRulesAdapter = new CommdityChooseAdapter(context, modelist, new InterfaceBackType() {
            @Override
            public void onResponse(String name, String gid, int type) {
                // Type 1 asks to delete the group and type 2 to rename it. Other values, an empty
                // gid, or an empty name on rename are ignored.
                if (type == 1) {//删除规格组
                    if (!TextUtils.isEmpty(gid)) {
                        showDelDialog(gid);
                    }
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(name)) {
                        showEdtGroupDialog(gid, name);
                    }
                }
            }

            @Override
            public void onResponse(int groupPosition, int childPosition, String name, String gid) {
                // The chip dialog's three queues are reset on every child tap, so labels left over
                // from a closed dialog do not carry into the next one.
                mLablelist.clear();
                mAddName.clear();
                mDelList.clear();
                if (mManyModelList.size() > groupPosition) {
                    List<GoodsModelBean> list = mManyModelList.get(groupPosition);
                    if (list != null) {
                        // Index 0 of a group list is its head, so child position p maps to spec
                        // list.get(p + 1), and position list.size() - 1 opens the chip dialog. For
                        // [A, red, blue], p 0 edits red, p 1 edits blue and p 2 opens the chip
                        // dialog; a head-only group opens the chip dialog for any position.
                        if (list.size() - 1 == childPosition || list.size() == 1) {
                            if (!list.isEmpty()) {
                                for (GoodsModelBean bean : list) {
                                    // Only PM_Type 1 entries become chips; entries of other
                                    // non-zero types in the group are not shown there.
                                    if (bean.getPM_Type() == 1) {//所有规格
                                        mLablelist.add(bean.getPM_Properties());
                                    }
                                }
                            }
                            showDialog(gid, name);
                        } else {
                            GoodsModelBean bean = list.get(childPosition + 1);
                            if (bean != null) {
                                showEditModelDialog(bean);
                            }
                        }
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mShopRulesAdapter);
    }

    /**
     * 添加规格组
     */
    private void addModel(String group) {
        // Creates a group with an empty GID and an empty PropertyValue. On success every cached
        // list is cleared before reloading; on failure mNewGroupString is reset and the message is
        // toasted.
        RequestParams params = new RequestParams();
        params.add("GID", "");
        //名称
        params.add("Name", group);
        //规格
        params.add("PropertyValue", "");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                mTmpModelList.clear();
                mLablelist.clear();
                mModelList.clear();
                mManyModelList.clear();
                GetCommodityInfo();
            }

            @Override
            public void onFailure(String msg) {
                mNewGroupString = "";
                CustomToast.makeText(CommodityManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(CommodityManagerActivity.this, HttpAPI.HttpAPIOfficial.GOODSADDMODEL, params, callBack);
    }

    /**
     * 批量添加规格组
     */
    private void BatchAddModel() {
        // Refuses to send when mAddName repeats a label and leaves mAddName unchanged. Otherwise
        // each label is posted under its index, so [red, blue] becomes PropertyValue[0]=red and
        // PropertyValue[1]=blue, and either outcome then clears mAddName.
        if (hasSame(mAddName)) {
            ToastUtils.showLong("规格出现重复,请重新添加!");
            return;
        }
        RequestParams params = new RequestParams();
        List<String> list = mAddName;
        params.add("GroupName", mNewGroupString);
        for (int i = 0; i < list.size(); i++) {
            params.add("PropertyValue[" + i + "]", list.get(i));
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                mTmpModelList.clear();
                mLablelist.clear();
                mModelList.clear();
                mManyModelList.clear();
                mAddName.clear();
                GetCommodityInfo();
            }

            @Override
            public void onFailure(String msg) {
                mNewGroupString = "";
                mAddName.clear();
                CustomToast.makeText(CommodityManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(CommodityManagerActivity.this, HttpAPI.HttpAPIOfficial.GOODSBATCHADDMODEL, params, callBack);
    }

    /**
     * A HashSet keeps one copy of equal strings, so a size difference means a repeat. [red, blue,
     * red] gives 2 against 3, which returns true, and an empty list gives 0 against 0, which
     * returns false; strings that differ in case or spacing count as distinct.
     */
    private boolean hasSame(List<String> list) {
        Set set = new HashSet(list.size());
        set.addAll(list);
        return set.size() != list.size();
    }

    /**
     * 批量新增规格
     */
    private void addMorModel(String gid, String name) {
        // A repeated label rejects the whole batch and keeps mAddName. The chip dialog still
        // closes after save, so only the toast reports the problem.
        if (hasSame(mAddName)) {
            ToastUtils.showLong("规格出现重复,请重新添加修改!");
            return;
        }
        RequestParams params = new RequestParams();
        //分组ID
        params.put("GroupGID", gid);
        //分组名称
        params.put("GroupName", name);
        // Each new label goes out as entry i with an empty GID and Type 1; two labels produce
        // PropertyValueList[0][...] and PropertyValueList[1][...].
        for (int i = 0; i < mAddName.size(); i++) {
            params.put("PropertyValueList[" + i + "][GID]", "");
            params.put("PropertyValueList[" + i + "][Name]", mAddName.get(i));
            params.put("PropertyValueList[" + i + "][Type]", 1);
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // Both outcomes clear mAddName, but only success reloads.
                mAddName.clear();
                GetCommodityInfo();
            }

            @Override
            public void onFailure(String msg) {
                mAddName.clear();
                CustomToast.makeText(CommodityManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(CommodityManagerActivity.this, HttpAPI.HttpAPIOfficial.GOODSBATCHEDTMODEL, params, callBack);
    }

    /**
     * 批量删除规格
     */
    private void delMoreModel(String gid, String name) {
        if (mDelList.size() > 0) {
            RequestParams params = new RequestParams();
            // Each queued text is matched by PM_Properties against the loaded models of this group
            // (same PM_Name). The match is sent with its GID and Type 3 under the index the text has
            // in mDelList. This uses the same endpoint as addMorModel, and Type tells the two apart.
            for (int i = 0; i < mDelList.size(); i++) {
                for (int j = 0; j < mModelList.size(); j++) {
                    // TextUtils.equals compares the group name and treats two nulls as equal.
                    if (mModelList.get(j).getPM_Properties().equals(mDelList.get(i))
                            && TextUtils.equals(name, mModelList.get(j).getPM_Name())) {
                        params.put("PropertyValueList[" + i + "][GID]", mModelList.get(j).getGID());
                        params.put("PropertyValueList[" + i + "][Name]", mModelList.get(j).getPM_Properties());
                        params.put("PropertyValueList[" + i + "][Type]", 3);
                    }
                }
            }
            // A queued text with no matching model puts nothing under its index, so the sent
            // indexes can have gaps. For mDelList [new, red] where only red is loaded, only index
            // 1 is sent.
            params.put("GroupGID", gid);
            params.put("GroupName", name);
            CallBack callBack = new CallBack() {
                @Override
                public void onSuccess(String response, Gson gson) {
                    // Both outcomes clear mDelList, but only success reloads.
                    mDelList.clear();
                    GetCommodityInfo();
                }

                @Override
                public void onFailure(String msg) {
                    mDelList.clear();
                    CustomToast.makeText(CommodityManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            };
            HttpAPI.API();
            HttpHelper.post(CommodityManagerActivity.this, HttpAPI.HttpAPIOfficial.GOODSBATCHEDTMODEL, params, callBack);
        }
    }

    /**
     * 删除规格组
     */
    private void delModel(String gid) {
        // Deletes by GID alone. On success every cached list is cleared and the list reloads, so
        // the group disappears once the new response arrives; failure only shows a toast.
        RequestParams params = new RequestParams();
        params.add("GID", gid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                mTmpModelList.clear();
                mLablelist.clear();
                mModelList.clear();
                mManyModelList.clear();
                GetCommodityInfo();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(CommodityManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(CommodityManagerActivity.this, HttpAPI.HttpAPIOfficial.GOODSDELMODEL, params, callBack);
    }

    /**
     * 修改规格组
     *
     * @param gids      分组或规格ID
     * @param name      分组名称
     * @param ModelName 规格名称
     */
    private void editModel(String gids, String name, String ModelName) {
        // Used both to rename a group (gids is the group GID and ModelName is empty) and to edit
        // one spec (gids is the spec's GID and name is its group's PM_Name). Both cases post to
        // GOODSEDTMODEL and reload on success.
        RequestParams params = new RequestParams();
        params.add("GID", gids);
        //名称
        params.add("Name", name);
        //规格
        params.add("PropertyValue", ModelName);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                mTmpModelList.clear();
                mLablelist.clear();
                mModelList.clear();
                mManyModelList.clear();
                GetCommodityInfo();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(CommodityManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpAPI.API();
        HttpHelper.post(CommodityManagerActivity.this, HttpAPI.HttpAPIOfficial.GOODSEDTMODEL, params, callBack);
    }
}
