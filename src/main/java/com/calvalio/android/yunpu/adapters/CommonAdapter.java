/*
 * A base RecyclerView adapter over a list of T. Subclasses supply the layout for each view type
 * and fill each row in updateUi, while this class inflates rows into CommonViewHolder and counts
 * items. The list is held by reference and shared with the caller, so the constructor and
 * setUpdateDate only swap that reference and send no change notification.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * The empty list is replaced by whatever the constructor receives, which may be null;
     * getItemCount and getItem treat null as having no items.
     */
    protected List<T> currentData = new ArrayList<>();
    protected Context context;

    public CommonAdapter(List<T> currentData, Context context) {
        this.currentData = currentData;
        this.context = context;

    }

    public void setUpdateDate(List<T> data) {
        this.currentData=data;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item's XML layout
        // parameters without adding the view to the parent here.
        return new CommonViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder viewHolder, final int position) {
        updateUi(viewHolder, position);
    }

    protected abstract void updateUi(CommonViewHolder viewHolder, int position);

    protected abstract int getLayoutId(int viewType);

    protected abstract void onItemClickCallBack(CommonViewHolder viewHolder, T data, View view);

    @Override
    public int getItemCount() {
        return currentData == null ? 0 : currentData.size();
    }

    protected T getItem(int position) {
        return currentData != null ? currentData.get(position) : null;
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each side gets the full space, so neighbours end up 2×space apart. For example, 8
            // gives 16 between items and 8 at the outer edges.
            outRect.set(space, space, space, space);
        }
    }

    public void resetUi() {
        // clear() empties the caller's list object itself, then the full redraw shows no rows.
        currentData.clear();
        notifyDataSetChanged();
    }
}
