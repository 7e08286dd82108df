/*
 * Builds a tool launcher from four fixed groups of screens plus a user-picked favourites row, each
 * shown in a four-column grid. Every tap goes through onToolClick, which opens the tool's screen
 * outside edit mode and changes the favourites list inside it. The favourites adapter holds the
 * same list object as mHomeTools, so changes to that list need only notifyDataSetChanged to
 * appear. The list is read from SharedPreferences once in onCreate and written back only when edit
 * mode is turned off.
 */
package com.calvalio.android.yunpu.home.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.activity.GiftsModificationActivity;
import com.calvalio.android.yunpu.member.consume.activity.IntegralExchangeActivity;
import com.calvalio.android.yunpu.member.consume.activity.MemberRechargeActivity;
import com.calvalio.android.yunpu.member.consume.activity.NFCCard;
import com.calvalio.android.yunpu.member.manager.activity.AddMemberActivity;
import com.calvalio.android.yunpu.member.manager.activity.MemberListActivity;
import com.calvalio.android.yunpu.member.manager.activity.MemberSignActivity;
import com.calvalio.android.yunpu.paymanager.activity.PayDetailActivity;
import com.calvalio.android.yunpu.sms.activity.SendMsgActivity;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.BusinessStatisticsActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.MoreToolsRecyclerView;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 更多：按组列出全部功能（消费收银、会员管理、会员营销、商品管理），点一个打开它。最上面是“常用工具”，
 * 点“管理”进入编辑：点组里的功能加入常用，点常用里的功能移出；再点“完成”保存（本机保存）。
 */
public class MoreActivity extends BaseActivity {
    /** 常用工具最多几个。 */
    static final int MAX_HOME_TOOLS = 8;
    /**
     * Preferences file and key that store the favourites as one comma-joined string of tool names.
     */
    private static final String PREFS = "more_tools";
    private static final String KEY_HOME = "home";

    @BindView(R.id.tv_more_back)
    TextView tvMoreBack;
    @BindView(R.id.tv_no_confirm_title)
    TextView tvNoConfirmTitle;
    @BindView(R.id.tv_more_manage)
    TextView tvMoreManage;
    @BindView(R.id.rl_more_head)
    RelativeLayout rlMoreHead;
    @BindView(R.id.gv_home_util)
    MoreToolsRecyclerView gv_home_util;
    @BindView(R.id.gv_xfsy)
    MoreToolsRecyclerView gv_xfsy;
    @BindView(R.id.gv_hygl)
    MoreToolsRecyclerView gv_hygl;
    @BindView(R.id.gv_hyyx)
    MoreToolsRecyclerView gv_hyyx;
    @BindView(R.id.gv_spgl)
    MoreToolsRecyclerView gv_spgl;

    /** 一个功能：名称和它打开的界面。 */
    static final class Tool {
        final String name;
        final Class<?> screen;

        Tool(String name, Class<?> screen) {
            this.name = name;
            this.screen = screen;
        }
    }

    /**
     * Each Tool is created once here and reused everywhere. Tool defines no equals, so contains
     * and remove on the favourites list compare these shared references.
     */
    static final List<Tool> XFSY = Arrays.asList(new Tool("会员充值", MemberRechargeActivity.class),
            new Tool("积分兑换", IntegralExchangeActivity.class), new Tool("刷卡查会员", NFCCard.class));
    static final List<Tool> HYGL = Arrays.asList(new Tool("会员管理", MemberListActivity.class),
            new Tool("新增会员", AddMemberActivity.class), new Tool("会员属性", MembershipAttributeActivity.class));
    static final List<Tool> HYYX = Arrays.asList(new Tool("会员签到", MemberSignActivity.class),
            new Tool("发送短信", SendMsgActivity.class));
    static final List<Tool> SPGL = Arrays.asList(new Tool("新增礼品", GiftsModificationActivity.class),
            new Tool("商品属性", CommodityAttributesActivity.class), new Tool("支出明细", PayDetailActivity.class),
            new Tool("营业概况", BusinessStatisticsActivity.class));

    /**
     * The same list object is given to mHomeAdapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private final List<Tool> mHomeTools = new ArrayList<>();
    private boolean mEditing;
    private ToolAdapter mHomeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        tvNoConfirmTitle.setText("更多");
        loadHomeTools();
        mHomeAdapter = new ToolAdapter(mHomeTools, true);
        setUp(gv_home_util, mHomeAdapter);
        setUp(gv_xfsy, new ToolAdapter(XFSY, false));
        setUp(gv_hygl, new ToolAdapter(HYGL, false));
        setUp(gv_hyyx, new ToolAdapter(HYYX, false));
        setUp(gv_spgl, new ToolAdapter(SPGL, false));
        tvMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvMoreManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditing = !mEditing;
                tvMoreManage.setText(mEditing ? "完成" : "管理");
                // Turning edit mode off is the only place changes are saved, so leaving the screen
                // while still editing loses this session's edits.
                if (!mEditing) {
                    saveHomeTools();
                }
            }
        });
    }

    private void setUp(RecyclerView view, ToolAdapter adapter) {
        view.setLayoutManager(new GridLayoutManager(this, 4));
        view.setAdapter(adapter);
    }

    /**
     * Returns a new flat list of all group tools on each call; loadHomeTools uses it to turn
     * stored names back into Tool objects.
     */
    private static List<Tool> allTools() {
        List<Tool> all = new ArrayList<>();
        all.addAll(XFSY);
        all.addAll(HYGL);
        all.addAll(HYYX);
        all.addAll(SPGL);
        return all;
    }

    /** 常用工具按名称保存，名称以逗号分隔。 */
    private void loadHomeTools() {
        mHomeTools.clear();
        // When nothing has been saved, the default matches no tool name, so the favourites start
        // empty.
        String saved = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_HOME, "");
        // Favourites reload in the saved order. Names that match no tool are dropped, and a name
        // saved twice would be added twice.
        for (String name : saved.split(",")) {
            for (Tool t : allTools()) {
                if (t.name.equals(name)) {
                    mHomeTools.add(t);
                }
            }
        }
    }

    private void saveHomeTools() {
        List<String> names = new ArrayList<>();
        for (Tool t : mHomeTools) {
            names.add(t.name);
        }
        SharedPreferences.Editor editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();
        // The join format needs tool names without commas; apply writes in the background and
        // returns at once.
        editor.putString(KEY_HOME, TextUtils.join(",", names)).apply();
    }

    private void onToolClick(Tool tool, boolean inHome) {
        // Outside edit mode, a tap in any grid, favourites included, just opens the tool's screen.
        if (!mEditing) {
            startActivity(new Intent(this, tool.screen));
            return;
        }
        if (inHome) {
            // While editing, a tap in the favourites row removes that tool; taps in the group
            // grids never take this branch.
            mHomeTools.remove(tool);
        } else if (mHomeTools.contains(tool)) {
            CustomToast.makeText(this, tool.name + "已在常用工具里", Toast.LENGTH_SHORT).show();
            return;
        } else if (mHomeTools.size() >= MAX_HOME_TOOLS) {
            CustomToast.makeText(this, "常用工具最多" + MAX_HOME_TOOLS + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mHomeTools.add(tool);
        }
        // Only the favourites grid needs a refresh; the early returns above skip it because
        // nothing changed.
        mHomeAdapter.notifyDataSetChanged();
    }

    private class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.Holder> {
        private final List<Tool> mTools;
        /**
         * True only for the favourites adapter, so the same tap means "remove" there and "add" in
         * the groups.
         */
        private final boolean mHome;

        ToolAdapter(List<Tool> tools, boolean home) {
            mTools = tools;
            mHome = home;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(MoreActivity.this).inflate(R.layout.item_more_tool, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final Tool tool = mTools.get(position);
            holder.tvName.setText(tool.name);
            // The listener is set again on every bind, so a recycled row acts on the tool at its
            // current position.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolClick(tool, mHome);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTools.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;

            Holder(View itemView) {
                super(itemView);
                tvName = (TextView) itemView.findViewById(R.id.tv_more_tool_name);
            }
        }
    }
}
