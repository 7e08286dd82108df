/*
 * Base class for the spec-picking popups. The constructor inflates a layout into the window and
 * wires its close and confirm buttons. Each subclass supplies confirm and fills its own rows,
 * using addTitle to put each group's name first.
 */
package com.calvalio.android.yunpu.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsModelBean;

import java.util.List;

/**
 * 选规格的弹窗（新增商品时选规格、开单时选多规格商品）：白底、占满宽，点外面或关闭键收起，确定键交给 {@link #confirm}，
 * 每个规格组在 ll_groups 里一行，先是组名。
 */
abstract class SpecPopup extends PopupWindow {
    protected final Context mContext;
    protected final View mView;

    /**
     * The layout must contain both closeId and tv_confirm. findViewById returns null for a missing
     * id, and the setOnClickListener call would then throw.
     */
    SpecPopup(Context context, int layout, int closeId) {
        mContext = context;
        mView = View.inflate(context, layout, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
        mView.findViewById(closeId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only confirm is called here, with no dismiss, so closing the popup after a
                // choice is up to the subclass.
                confirm();
            }
        });
    }

    protected abstract void confirm();

    /** 规格组的组名（第 0 项是组）放进 parent。 */
    protected void addTitle(LinearLayout parent, List<GoodsModelBean> group) {
        // The group must not be empty, because get(0) throws on an empty list; only the first
        // item's PM_Name is read.
        TextView title = new TextView(mContext);
        title.setText(group.get(0).getPM_Name());
        parent.addView(title);
    }
}
