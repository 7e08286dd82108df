/*
 * Inflates a row layout once, stores itself as the row view's tag and caches child views by id, so
 * a reused row skips inflation and repeated findViewById calls.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * ViewHolder的使用
 */
public class ViewHolder<T> {
    private SparseArray<View> currentViews;
    private View convertView;

    private ViewHolder(Context context, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId,null);
        convertView.setTag(this);
        currentViews = new SparseArray<>();
    }

    /**
     * 复用convertView
     * @param convertView
     * @param context
     * @param layoutId
     * @return
     */
    public static ViewHolder newInstance(View convertView, Context context, int layoutId) {
        // A non-null convertView must have been made by this class, and its layout is kept as is:
        // layoutId is ignored on this path.
        if (convertView==null) {
            return new ViewHolder(context,layoutId);
        } else {
            return (ViewHolder)convertView.getTag();
        }
    }
    //  找子view
    public <T extends View> T getItemView(int id) {
        View view = currentViews.get(id);
        // An id not found in the layout stores null, so it is looked up again on each call.
        if (view == null) {
            view = convertView.findViewById(id);
            currentViews.append(id,view);
        }
        return (T)view;
    }

    //获取当前的convertView
    public View getContainView() {
        return convertView;
    }
}
