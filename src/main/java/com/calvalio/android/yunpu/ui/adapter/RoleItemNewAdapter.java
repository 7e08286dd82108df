/*
 * Shows each app menu of the list as a check box and writes the user's ticks straight back into
 * the shared beans. The caller reads the role's grants from the same list it passed in.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.ListAppMenuBean;

import java.util.List;

/**
 * The app menus under the selected top-level menu, each a check box: ticking grants it to the
 * role (AR_IsCheck "1"), unticking takes it back ("0").
 */
public class RoleItemNewAdapter extends RecyclerView.Adapter<RoleItemNewAdapter.ViewHolder> {
    private Context mContext;
    private List<ListAppMenuBean.Data> mList;

    public RoleItemNewAdapter(Context context, List<ListAppMenuBean.Data> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_role_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ListAppMenuBean.Data menu = mList.get(position);
        holder.cbMenu.setText(menu.getAM_Name());
        // Any AR_IsCheck other than "1", including null, draws as unticked.
        holder.cbMenu.setChecked("1".equals(menu.getAR_IsCheck()));
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // above never writes into the bean on rebinding; only user taps do.
        holder.cbMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when the click arrives, so its state is the new one.
                menu.setAR_IsCheck(((CheckBox) v).isChecked() ? "1" : "0");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbMenu;

        ViewHolder(View itemView) {
            super(itemView);
            cbMenu = (CheckBox) itemView.findViewById(R.id.cb_role_menu);
        }
    }
}
