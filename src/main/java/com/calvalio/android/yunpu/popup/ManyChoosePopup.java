/*
 * Builds one row of checkboxes per spec group. Each row's listener writes into that group's list
 * in mChosen, which lines up with the groups by index. confirm drops groups with nothing chosen.
 * In single mode it hands back the joined values through the String overload. In multi mode it
 * registers a MoreHandler with MoreSpecificationsListActivity before starting it with all
 * combinations, so the handler is already in place when that screen reports back. The popup stays
 * open when nothing is chosen and closes after either path.
 */
package com.calvalio.android.yunpu.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.activity.MoreSpecificationsListActivity;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsMOdelsBeans;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsModelBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增商品时选规格。每个规格组一行，列出组里的规格值。
 * 单规格（"dan"）：每组至多选一个，确定后交回以“|”连起来的规格值，如 "红|XL"。
 * 多规格（"duo"）：每组可选多个，确定后把各组选中值的全部组合交给规格列表
 * （MoreSpecificationsListActivity）逐个填编码、价格、库存，那里保存后经 MoreHandler 交回组合列表。
 * 构造时即弹出。
 */
public class ManyChoosePopup extends SpecPopup {
    /**
     * True for any value other than "duo", including null.
     */
    private final boolean mSingle;
    /**
     * Only forwarded to the spec-list screen as the "ss" extra.
     */
    private final boolean mDiscount;
    private final List<List<GoodsModelBean>> mGroups;
    /**
     * Receives the result through one of its two overloads, depending on the mode.
     */
    private final OnShopClickEvent mEvent;
    /** 每组选中的规格值。 */
    private final List<List<String>> mChosen = new ArrayList<>();

    /**
     * One callback per mode: a joined String in single mode, a list of combinations in multi mode.
     */
    public interface OnShopClickEvent {
        /** 单规格选好的规格值。 */
        void OnShopClickEvent(String singleChooseList);

        /** 多规格填好的全部组合。 */
        void OnShopClickEvent(List<List<GoodsMOdelsBeans>> singleChooseList);
    }

    /**
     * 收规格列表保存的组合（what 为 1，obj 为组合列表），交给弹窗的调用者。
     */
    public static class MoreHandler extends Handler {
        private final OnShopClickEvent mEvent;

        public MoreHandler(OnShopClickEvent event) {
            // Bound to the main looper, so handleMessage, and with it the caller's callback, runs
            // on the UI thread from whatever thread the message is sent.
            super(Looper.getMainLooper());
            mEvent = event;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(@NonNull Message msg) {
            // Messages with any other what are ignored.
            if (msg.what == 1) {
                mEvent.OnShopClickEvent((List<List<GoodsMOdelsBeans>>) msg.obj);
            }
        }
    }

    /**
     * @param discount 商品折扣开关开着时为 true，规格列表里的特价才能填
     * @param single   "dan" 单规格，"duo" 多规格
     * @param v        弹窗显示在它的窗口底部
     * @param groups   规格组，每组第 0 项是组（PM_Type 0），其余为规格值
     * @param from     调用处的标记（新增商品为 "not_many"），不影响选法
     */
    public ManyChoosePopup(boolean discount, String single, Context context, View v, List<List<GoodsModelBean>> groups,
                           String from, OnShopClickEvent event) {
        super(context, R.layout.popup_many_choose, R.id.tv_cancel);
        // The equals call on the literal handles a null argument, which then selects single mode.
        mSingle = !"duo".equals(single);
        mDiscount = discount;
        mGroups = groups;
        mEvent = event;
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        tvTitle.setText(mSingle ? "选择规格" : "选择规格（可多选）");
        LinearLayout llGroups = mView.findViewById(R.id.ll_groups);
        for (List<GoodsModelBean> group : groups) {
            // The list is added before addGroup so that the listener captures this group's own
            // list, and mChosen.get(i) stays paired with groups.get(i).
            mChosen.add(new ArrayList<String>());
            addGroup(llGroups, group, mChosen.get(mChosen.size() - 1));
        }
        // With no groups, every confirm ends at the "请选择规格" toast because nothing can be chosen.
        if (groups.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText("还没有规格，请先到规格管理里添加");
            llGroups.addView(empty);
        }
        // The popup is shown at the end of the constructor, so callers get it already open.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void addGroup(LinearLayout parent, List<GoodsModelBean> group, final List<String> chosen) {
        addTitle(parent, group);
        final LinearLayout values = new LinearLayout(mContext);
        values.setOrientation(LinearLayout.HORIZONTAL);
        List<String> shown = new ArrayList<>();
        for (GoodsModelBean bean : group) {
            // Skips the group header and repeated values. For example, the entries [header, 红, 红,
            // 蓝] give boxes 红 and 蓝, so every value in a group is unique.
            if (bean.getPM_Type() == 0 || shown.contains(bean.getPM_Properties())) {
                continue;
            }
            shown.add(bean.getPM_Properties());
            final CheckBox box = new CheckBox(mContext);
            box.setText(bean.getPM_Properties());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    String value = button.getText().toString();
                    // Values are unique within a group, so removing by value drops exactly this
                    // box's entry.
                    if (!isChecked) {
                        chosen.remove(value);
                        return;
                    }
                    // Unchecking the other boxes fires their own listeners with isChecked false,
                    // which removes their values before this one is added. The group's list
                    // therefore holds at most one value.
                    if (mSingle) {
                        // 单规格每组只留一个
                        for (int i = 0; i < values.getChildCount(); i++) {
                            CheckBox other = (CheckBox) values.getChildAt(i);
                            if (other != button && other.isChecked()) {
                                other.setChecked(false);
                            }
                        }
                    }
                    // Values are appended in the order they are checked. In multi mode this order
                    // carries into the combinations.
                    chosen.add(value);
                }
            });
            values.addView(box);
        }
        parent.addView(values);
    }

    @Override
    protected void confirm() {
        // Groups with nothing chosen are left out. Otherwise a single empty group would reduce the
        // combinations to none.
        List<List<String>> used = new ArrayList<>();
        for (List<String> c : mChosen) {
            if (!c.isEmpty()) {
                used.add(c);
            }
        }
        if (used.isEmpty()) {
            CustomToast.makeText(mContext, "请选择规格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mSingle) {
            StringBuilder sb = new StringBuilder();
            for (List<String> c : used) {
                // In single mode each used list holds exactly one value. Choosing 红 and XL gives
                // "红|XL"; with only 红 chosen, the size group is skipped and the result is "红".
                sb.append(sb.length() == 0 ? "" : "|").append(c.get(0));
            }
            mEvent.OnShopClickEvent(sb.toString());
        } else {
            // The handler has to be registered before the activity starts, so that its result
            // reaches mEvent.
            MoreSpecificationsListActivity.handl(new MoreHandler(mEvent));
            Intent intent = new Intent(mContext, MoreSpecificationsListActivity.class);
            // The list built by combinations is an ArrayList, which is why the cast to
            // Serializable succeeds.
            intent.putExtra("result", (Serializable) combinations(used));
            intent.putExtra("ss", mDiscount);
            mContext.startActivity(intent);
        }
        // Reached only after a successful choice. In multi mode the popup closes while the
        // spec-list screen takes over.
        dismiss();
    }

    /**
     * 各组选中值的全部组合，每个组合是一个规格值列表（各用新的对象，组合的商品信息记在第 0 项上）。
     * 例如 [红, 蓝] 和 [L] 得 [红, L]、[蓝, L]。
     */
    static List<List<GoodsMOdelsBeans>> combinations(List<List<String>> chosen) {
        // Starts with one empty prefix. Each group then multiplies the count by its size: [红, 蓝] ×
        // [L] gives 2 combinations, and adding [S, M, L] instead would give 6.
        List<List<String>> texts = new ArrayList<>();
        texts.add(new ArrayList<String>());
        for (List<String> values : chosen) {
            List<List<String>> next = new ArrayList<>();
            for (List<String> prefix : texts) {
                for (String value : values) {
                    // Each new combination copies its prefix, so combinations never share a list.
                    List<String> combo = new ArrayList<>(prefix);
                    combo.add(value);
                    next.add(combo);
                }
            }
            texts = next;
        }
        List<List<GoodsMOdelsBeans>> result = new ArrayList<>();
        for (List<String> combo : texts) {
            List<GoodsMOdelsBeans> beans = new ArrayList<>();
            for (String value : combo) {
                // A new bean is made for every value in every combination, so filling in one
                // combination never alters another.
                GoodsMOdelsBeans bean = new GoodsMOdelsBeans();
                bean.setPM_Properties(value);
                beans.add(bean);
            }
            result.add(beans);
        }
        return result;
    }
}
