/*
 * Picks a goods category from a two-level list. loadTypes posts to the category API and, on
 * success, keeps every category in mAll and puts those without a parent into mMainList. It then
 * runs preselect, showMain and showChildren in that order. The chosen first- and second-level
 * categories live in mMain and mChild, which the confirm button turns into the result. The add
 * dialog is given the handler, and a what == 1 message reloads everything, as pull-to-refresh on
 * either list also does.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.activity.ChoiceAddDialog;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.mvp.model.GoodsType;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 选择商品分类：左边一级分类，右边所选一级分类下的二级分类。确定时把所选分类的名称和 GID
 * 作为结果（"PT_Name"、"PT_GID"）返回；选了二级分类时返回二级分类，否则返回一级分类。
 * 打开时的 "PT_Name"、"PT_GID" 是当前的分类，会预先选中。右下角的按钮展开添加一级、二级分类的入口，
 * 添加（{@link ChoiceAddDialog}）成功后经 {@link ChoiceTypeHandler} 重新加载。
 */
public class ChoiceTypeActivity extends BaseActivity {

    /**
     * These are used only after ButterKnife.bind in onCreate.
     */
    TextView tvBackActivity;
    TextView tvTitlergActivity;
    TextView tvChoiceTypeConfirm;
    ListView lvChoiceTypeMain;
    ListView lvChoiceTypeChild;
    WaveSwipeRefreshLayout refreshChoiceTypeMain;
    WaveSwipeRefreshLayout refreshChoiceTypeChild;
    LinearLayout addmaintypebutton;
    LinearLayout addchildtypebutton;
    ImageView fab;
    LinearLayout ll_add_1;
    RelativeLayout rl_add_2;

    /**
     * mMainList and mChildList are exactly what the two lists show, so a click position indexes
     * them directly. mAll is replaced on every load.
     */
    private final List<GoodsType.DataBean> mMainList = new ArrayList<>();
    private final List<GoodsType.DataBean> mChildList = new ArrayList<>();
    private List<GoodsType.DataBean> mAll = new ArrayList<>();
    /**
     * The current selection. mChild is dropped when another first-level category is tapped or when
     * it is missing from the reloaded children.
     */
    private GoodsType.DataBean mMain;
    private GoodsType.DataBean mChild;
    /** 打开时带来的分类 GID，第一次加载后据此预选。 */
    private String mInitGid;
    private ChoiceTypeHandler mHandler;

    /** 收到 what == 1（分类已添加）时重新加载分类。 */
    public class ChoiceTypeHandler extends Handler {
        ChoiceTypeHandler() {
            // Bound to the main looper, so the reload and its view updates run on the UI thread
            // whichever thread sends the message.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadTypes();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_type);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        mHandler = new ChoiceTypeHandler();
        // Only the GID is read, and the name comes from the loaded list once preselect matches it.
        mInitGid = getIntent().getStringExtra("PT_GID");
        tvTitlergActivity.setText("选择分类");
        // The add rows start hidden, and the fab toggles them.
        ll_add_1.setVisibility(View.GONE);
        rl_add_2.setVisibility(View.GONE);
        setListener();
        loadTypes();
    }

    public ChoiceTypeHandler getHandler() {
        return mHandler;
    }

    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvChoiceTypeMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After the checked flags are moved, mChild is cleared so that a child of the
                // previous parent cannot be returned.
                selectMain(mMainList.get(position));
                mChild = null;
                showChildren();
            }
        });
        lvChoiceTypeChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A child tap only records the child, and confirm returns it in preference to
                // mMain.
                mChild = mChildList.get(position);
            }
        });
        // Shared by both lists. Load-more is off, so onLoad is never needed.
        WaveSwipeRefreshLayout.OnRefreshListener refresh = new WaveSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTypes();
            }

            @Override
            public void onLoad() {
            }

            @Override
            public boolean canLoadMore() {
                return false;
            }

            @Override
            public boolean canRefresh() {
                return true;
            }
        };
        refreshChoiceTypeMain.setOnRefreshListener(refresh);
        refreshChoiceTypeChild.setOnRefreshListener(refresh);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both add rows take one visibility decided from ll_add_1, so they always show or
                // hide together.
                int show = ll_add_1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                ll_add_1.setVisibility(show);
                rl_add_2.setVisibility(show);
            }
        });
        addmaintypebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChoiceAddDialog("1", "", "", ChoiceTypeActivity.this, getHandler()).show();
            }
        });
        addchildtypebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second-level category needs a parent, so the selected mMain's GID and name are
                // passed to the dialog.
                if (mMain == null) {
                    CustomToast.makeText(ChoiceTypeActivity.this, "请先选择一级分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ChoiceAddDialog("2", mMain.getGID(), mMain.getPT_Name(), ChoiceTypeActivity.this, getHandler()).show();
            }
        });
        tvChoiceTypeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chosen child wins, e.g. with parent A and its child B selected, B's name and
                // GID are returned.
                GoodsType.DataBean chosen = mChild != null ? mChild : mMain;
                if (chosen == null) {
                    CustomToast.makeText(ChoiceTypeActivity.this, "请选择分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("PT_Name", chosen.getPT_Name());
                data.putExtra("PT_GID", chosen.getGID());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /** 读全部分类（不含默认分类），分成一级和二级。 */
    private void loadTypes() {
        RequestParams params = new RequestParams();
        // Per the method comment, "0" leaves the default category out.
        params.put("IsLoadDefault", "0");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Both refresh spinners are stopped, whichever list started the load.
                refreshChoiceTypeMain.setRefreshing(false);
                refreshChoiceTypeChild.setRefreshing(false);
                GoodsType type = CommonFun.JsonToObj(responseString, GoodsType.class);
                // A missing response body or missing data becomes an empty list, so both lists
                // simply clear.
                mAll = type == null || type.getData() == null ? new ArrayList<GoodsType.DataBean>() : type.getData();
                mMainList.clear();
                for (GoodsType.DataBean t : mAll) {
                    // A null or empty PT_Parent marks a first-level category. The rest are found
                    // later by parent GID in showChildren.
                    if (TextUtils.isEmpty(t.getPT_Parent())) {
                        mMainList.add(t);
                    }
                }
                // Order matters: preselect sets mMain and mChild before showMain and showChildren
                // look them up in the new lists.
                preselect();
                showMain();
                showChildren();
            }

            @Override
            public void onFailure(String msg) {
                refreshChoiceTypeMain.setRefreshing(false);
                refreshChoiceTypeChild.setRefreshing(false);
                CustomToast.makeText(ChoiceTypeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, HttpAPI.API().PRODUCTTYPE, params, callBack);
    }

    /** 第一次加载时选中打开时带来的分类（二级分类连同它的一级分类）；之后保留已选的一级分类。 */
    private void preselect() {
        // mMain points to an object from the previous load, so only its GID is kept and matched
        // against the new entries. mMain is reset first, so a category that has gone leaves
        // nothing selected.
        String keep = mMain == null ? null : mMain.getGID();
        mMain = null;
        // mInitGid is used once and then nulled, so later reloads keep the user's choice. A
        // second-level GID selects its parent and becomes mChild, e.g. B with parent A selects A,
        // then B. An unmatched GID leaves keep unchanged.
        if (mInitGid != null) {
            for (GoodsType.DataBean t : mAll) {
                if (mInitGid.equals(t.getGID())) {
                    if (TextUtils.isEmpty(t.getPT_Parent())) {
                        keep = t.getGID();
                    } else {
                        keep = t.getPT_Parent();
                        mChild = t;
                    }
                }
            }
            mInitGid = null;
        }
        // Matching is by GID because each load creates new objects. If no first-level entry has
        // that GID, mMain stays null.
        for (GoodsType.DataBean t : mMainList) {
            if (t.getGID() != null && t.getGID().equals(keep)) {
                selectMain(t);
            }
        }
    }

    private void selectMain(GoodsType.DataBean main) {
        for (GoodsType.DataBean t : mMainList) {
            // Every first-level entry gets its flag set, so only the chosen one is true.
            t.setChecked(t == main);
        }
        mMain = main;
    }

    private void showMain() {
        lvChoiceTypeMain.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvChoiceTypeMain.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, names(mMainList)));
        if (mMain != null) {
            // mMain always comes from mMainList, through preselect or a click, so indexOf finds
            // it.
            lvChoiceTypeMain.setItemChecked(mMainList.indexOf(mMain), true);
        }
    }

    private void showChildren() {
        mChildList.clear();
        if (mMain != null) {
            for (GoodsType.DataBean t : mAll) {
                if (mMain.getGID().equals(t.getPT_Parent())) {
                    mChildList.add(t);
                }
            }
        }
        lvChoiceTypeChild.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvChoiceTypeChild.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, names(mChildList)));
        // A kept mChild that is not among the new children is cleared, so confirm falls back to
        // mMain.
        if (mChild != null) {
            int i = mChildList.indexOf(mChild);
            if (i < 0) {
                mChild = null;
            } else {
                lvChoiceTypeChild.setItemChecked(i, true);
            }
        }
    }

    /**
     * Adapters show only PT_Name, in the source list's order, so the row positions line up with
     * the beans.
     */
    private static List<String> names(List<GoodsType.DataBean> list) {
        List<String> names = new ArrayList<>();
        for (GoodsType.DataBean t : list) {
            names.add(t.getPT_Name());
        }
        return names;
    }
}
