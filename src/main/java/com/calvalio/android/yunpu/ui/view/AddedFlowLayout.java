/*
 * Binds member labels to the shared TagFlowLayout. setDataList passes the label list to addItems,
 * and getTagName makes each tag show the label's ML_Name. It also declares the two listener
 * interfaces that TagFlowLayout, and through it JldwFlowLayout, use for the add tag and for
 * selection changes.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calvalio.android.yunpu.member.manager.bean.MemberLabel;

/**
 * 会员标签的流式布局：第一个是“添加”标签，其后每个会员标签可点选（多选）。
 */
public class AddedFlowLayout extends TagFlowLayout<MemberLabel.DataBean> {

    /** 点击“添加”标签。 */
    public interface OnAddedTagClickListener {
        void onAddTagClick();
    }

    /** 标签的选中状态改变。 */
    public interface OnSelChangedListener {
        void onSelChanged();
    }

    public AddedFlowLayout(Context context) {
        super(context);
    }

    public AddedFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddedFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 在现有标签之后加入 label 里的全部标签。 */
    public void setDataList(MemberLabel label) {
        // A null label adds nothing. Each call appends, so call removeAllViews first to replace
        // the tags; that also clears the stored items and selection.
        if (label != null) {
            addItems(label.getData());
        }
    }

    @Override
    protected String getTagName(MemberLabel.DataBean item) {
        return item.getML_Name();
    }
}
