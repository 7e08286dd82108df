/*
 * A holder that keeps the item's root view, so adapters can look up child views by id with the
 * type inferred at the call site, and can collapse or restore a whole row.
 */
package com.calvalio.android.yunpu.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    private View convertView;

    public CommonViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    public <T extends View> T getItemView(int viewId) {
        // The cast is unchecked: the caller's declared type decides T, and a mismatch fails with
        // ClassCastException where the result is assigned.
        return (T) convertView.findViewById(viewId);
    }

    public View getContentView() {
        return convertView;
    }


    public void setVisibility(boolean visible) {
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            // Hiding alone could still leave the row's layout slot; zero width and height make it
            // take no space. Showing it again restores full width and content height.
            param.height = 0;
            param.width = 0;
        }
        itemView.setLayoutParams(param);
    }
}
