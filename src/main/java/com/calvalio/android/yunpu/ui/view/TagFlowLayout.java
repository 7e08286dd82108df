/*
 * Builds selectable tags on FlowLayout and keeps data and selection in two parallel lists that
 * share indexes. addItems appends to both lists together and binds each tag's click handler to its
 * index. A click toggles the matching flag and repaints that tag, and getSelDataList reads both
 * lists in order. removeAllViews clears the views and both lists at once, so the next addItems
 * starts again at index 0. Subclasses supply only the tag text, through getTagName.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多选的标签流式布局（AddedFlowLayout、JldwFlowLayout 的共同部分）。
 * addButton() 加一个“添加”标签，点击时回调 OnAddedTagClickListener；setDataList 为每条数据加一个标签，
 * 点击切换选中并回调 OnSelChangedListener；getSelDataList() 返回选中的数据，没有选中时返回 null。
 * removeAllViews() 同时清空数据和选中状态。
 */
public abstract class TagFlowLayout<T> extends FlowLayout {
    /**
     * This green is used for the selected fill and border, and for the add tag's text and dashed
     * border.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#14AE5C");
    private static final int COLOR_NORMAL_TEXT = Color.parseColor("#333333");
    private static final int COLOR_NORMAL_BORDER = Color.parseColor("#CCCCCC");

    /**
     * mItems and mSelected always have the same size and change only together. An item's index
     * here is not its child index, because the add tag is also a child but is never stored.
     */
    private final List<T> mItems = new ArrayList<>();
    private final List<Boolean> mSelected = new ArrayList<>();
    private AddedFlowLayout.OnAddedTagClickListener mAddListener;
    private AddedFlowLayout.OnSelChangedListener mSelListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 标签上显示的文字。 */
    protected abstract String getTagName(T item);

    /** 加一个“+ 添加”标签。 */
    public void addButton() {
        TextView tv = newTag("+ 添加");
        GradientDrawable bg = border(Color.WHITE, COLOR_SELECTED);
        // Replaces the solid stroke from border() with a dashed one: 4 dp dashes with 2 dp gaps.
        bg.setStroke(dp(1), COLOR_SELECTED, dp(4), dp(2));
        tv.setBackground(bg);
        tv.setTextColor(COLOR_SELECTED);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddListener != null) {
                    mAddListener.onAddTagClick();
                }
            }
        });
        // The add tag is not stored in mItems, so it never counts as selected. Its position
        // depends on when addButton is called relative to addItems.
        addView(tv);
    }

    /** 为每条数据加一个未选中的标签。 */
    protected void addItems(List<T> items) {
        // A null list adds nothing, and a list with only null entries adds no tags.
        if (items == null) {
            return;
        }
        for (T item : items) {
            if (item == null) {
                continue;
            }
            String name = getTagName(item);
            final TextView tv = newTag(name == null ? "" : name);
            // Read before the add, so it equals this item's position in both lists; the click
            // handler captures it for later lookups.
            final int index = mItems.size();
            mItems.add(item);
            mSelected.add(Boolean.FALSE);
            showState(tv, false);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the stored flag, repaints only this tag and notifies the listener
                    // after every change, whether it selects or clears the tag.
                    boolean sel = !mSelected.get(index);
                    mSelected.set(index, sel);
                    showState(tv, sel);
                    if (mSelListener != null) {
                        mSelListener.onSelChanged();
                    }
                }
            });
            addView(tv);
        }
    }

    /** 选中的数据（按显示顺序）；一个都没选时返回 null。 */
    public List<T> getSelDataList() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mSelected.get(i)) {
                list.add(mItems.get(i));
            }
        }
        // Returns null rather than an empty list when nothing is selected, so callers must check
        // for null.
        return list.isEmpty() ? null : list;
    }

    public void setOnAddedTagClickListener(AddedFlowLayout.OnAddedTagClickListener listener) {
        mAddListener = listener;
    }

    public void setOnSelChangedListener(AddedFlowLayout.OnSelChangedListener listener) {
        mSelListener = listener;
    }

    @Override
    public void removeAllViews() {
        // Clearing both lists keeps their indexes aligned with the tags that addItems creates
        // next.
        super.removeAllViews();
        mItems.clear();
        mSelected.clear();
    }

    private TextView newTag(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setSingleLine(true);
        tv.setPadding(dp(14), dp(6), dp(14), dp(6));
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 5 dp margins on every side put neighbouring tags 10 dp apart. The params are
        // MarginLayoutParams, so FlowLayout keeps them as they are.
        lp.setMargins(dp(5), dp(5), dp(5), dp(5));
        tv.setLayoutParams(lp);
        return tv;
    }

    private void showState(TextView tv, boolean selected) {
        if (selected) {
            tv.setBackground(border(COLOR_SELECTED, COLOR_SELECTED));
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackground(border(Color.WHITE, COLOR_NORMAL_BORDER));
            tv.setTextColor(COLOR_NORMAL_TEXT);
        }
    }

    /**
     * Builds a rounded pill with a 1 dp stroke and 15 dp corners. Each call returns a new
     * drawable, so no two tags share one.
     */
    private GradientDrawable border(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setStroke(dp(1), stroke);
        d.setCornerRadius(dp(15));
        return d;
    }

    private int dp(float dp) {
        // Converts dp to pixels, rounding to the nearest pixel: 15 dp at density 3.0 gives 45 +
        // 0.5 = 45.5, cast to 45.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
