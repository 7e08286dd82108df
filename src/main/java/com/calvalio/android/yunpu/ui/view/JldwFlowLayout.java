/*
 * Binds JldwBean entries to TagFlowLayout. setDataList passes bean.getData() to addItems, and
 * getTagName makes each tag show the entry's PM_Name.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calvalio.android.yunpu.member.manager.bean.JldwBean;

/**
 * 商品计量单位的流式布局：第一个是“添加”标签，其后每个单位可点选（多选）。
 * 回调接口与 AddedFlowLayout 相同。
 */
public class JldwFlowLayout extends TagFlowLayout<JldwBean.Data> {

    public JldwFlowLayout(Context context) {
        super(context);
    }

    public JldwFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JldwFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 在现有标签之后加入 bean 里的全部单位。 */
    public void setDataList(JldwBean bean) {
        // A null bean adds nothing. Data is appended, so call removeAllViews first to replace the
        // tags.
        if (bean != null) {
            addItems(bean.getData());
        }
    }

    @Override
    protected String getTagName(JldwBean.Data item) {
        return item.getPM_Name();
    }
}
