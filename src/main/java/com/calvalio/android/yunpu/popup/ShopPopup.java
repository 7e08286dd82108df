/*
 * Loads every stored ShopDataBaseBean row into mList when the popup is built, and shows them
 * through CartAdapter. Each change updates both the LitePal table and mList, then goes through
 * changed(), which refreshes the rows, recomputes the total as price times quantity and notifies
 * the listener. Clear removes every stored row before it notifies and closes.
 */
package com.calvalio.android.yunpu.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.ShopDataBaseBean;

import java.text.DecimalFormat;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Cart popup of the hardware mall. It shows itself when constructed, anchored to the bottom of v's
 * window, lists the stored cart rows with +/- per row and a clear button, and reports each change
 * through OnShopRefreshEvent; the submit button reports OnSubmit.
 */
public class ShopPopup extends PopupWindow {

    private Activity mContext;
    private OnShopRefreshClickEvent mClickEvent;
    /**
     * A snapshot taken when the popup is built; rows stored afterwards do not appear in it.
     */
    private List<ShopDataBaseBean> mList;
    private CartAdapter mAdapter;
    private TextView tvTotal;
    /**
     * Two fixed decimals, so 3.5 shows as "3.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public ShopPopup(Activity context, View v, OnShopRefreshClickEvent event) {
        mContext = context;
        mClickEvent = event;
        View view = View.inflate(context, R.layout.popup_shop_cart, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable background = new ColorDrawable(Color.BLACK);
        // Alpha 130 out of 255 gives a semi-transparent black background.
        background.setAlpha(130);
        setBackgroundDrawable(background);
        setFocusable(true);
        // Together with the background drawable, this lets a touch outside the popup dismiss it.
        setOutsideTouchable(true);

        ListView listView = view.findViewById(R.id.lv_shop_cart);
        tvTotal = view.findViewById(R.id.tv_total);
        mList = DataSupport.findAll(ShopDataBaseBean.class);
        mAdapter = new CartAdapter();
        listView.setAdapter(mAdapter);
        // The total is computed before the popup is shown, so it appears filled in from the start.
        showTotal();

        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes every stored cart row, not only the listed ones.
                DataSupport.deleteAll(ShopDataBaseBean.class);
                mList.clear();
                // The listener hears about the emptied cart before the popup closes.
                changed();
                dismiss();
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; submit then only closes the popup.
                if (mClickEvent != null) {
                    mClickEvent.OnSubmit();
                }
                dismiss();
            }
        });
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void showTotal() {
        double total = 0;
        for (ShopDataBaseBean bean : mList) {
            // For example, rows 3.5 × 2 and 1.25 × 4 give "合计:¥12.00".
            total += bean.getHM_Price() * bean.getNum();
        }
        tvTotal.setText("合计:¥" + df.format(total));
    }

    private void changed() {
        mAdapter.notifyDataSetChanged();
        showTotal();
        if (mClickEvent != null) {
            mClickEvent.OnShopRefreshEvent();
        }
    }

    private class CartAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Views are reused, and the click listeners are set again on each bind, so they always
            // act on the row currently shown.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart, parent, false);
            }
            final ShopDataBaseBean bean = mList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getHM_Name());
            ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + df.format(bean.getHM_Price()));
            ((TextView) convertView.findViewById(R.id.tv_num)).setText(bean.getNum() + "");
            convertView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new quantity is saved right away, so the database matches the list.
                    bean.setNum(bean.getNum() + 1);
                    bean.save();
                    changed();
                }
            });
            convertView.findViewById(R.id.tv_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row whose quantity would drop to 0 leaves the cart.
                    if (bean.getNum() <= 1) {
                        // Removes every stored row with this gid. The list entry at the bound
                        // position is then dropped, and the rows are rebound by changed().
                        DataSupport.deleteAll(ShopDataBaseBean.class, "gid = ?", bean.getGid());
                        mList.remove(position);
                    } else {
                        bean.setNum(bean.getNum() - 1);
                        bean.save();
                    }
                    // Both paths go through changed(), so the total and the listener stay in step
                    // with each change.
                    changed();
                }
            });
            return convertView;
        }
    }

    public interface OnShopRefreshClickEvent {
        void OnShopRefreshEvent();

        void OnSubmit();
    }
}
