/*
 * Base list adapter for popup lists: subclasses give one layout and fill each row in updateUi,
 * while getView reuses rows through ViewHolder and reports taps to an optional
 * PopUpItemClickListener with the row position.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共adapter
 */
public abstract class PopupWindowCommonAdapter<T> extends BaseAdapter {
    private List<T> currentData = new ArrayList<>();
    private Context context;
    private PopUpItemClickListener popUpItemClickListener;

    public PopupWindowCommonAdapter(List<T> currentData, Context context) {
        this.currentData = currentData;
        this.context = context;

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return currentData == null ? 0 : currentData.size();
    }

    @Override
    public T getItem(int position) {
        return currentData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.newInstance(convertView, context, getLayoutId());
        // The listener is set again on every getView so a reused row reports its current position
        // rather than the one it was created for.
        holder.getContainView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a listener is registered are ignored.
                if (popUpItemClickListener != null) {
                    popUpItemClickListener.handlerItemClickListener(view, position);
                }
            }
        });
        updateUi(holder, position);
        return holder.getContainView();
    }

    public void registerPopUpItemClickListener(PopUpItemClickListener popUpItemClickListener) {
        this.popUpItemClickListener = popUpItemClickListener;
    }

    protected abstract int getLayoutId();

    protected abstract void updateUi(ViewHolder holder, int position);

    /**
     * item的点击监听的回调
     */
    public interface PopUpItemClickListener {
        void handlerItemClickListener(View view, int position);
    }


}
