/*
 * Shows a list of version entries as text rows and highlights one chosen row. The selection lives
 * in selectPosition, which the host reads and writes through the getter and setter. Binding
 * compares each row's position with it to pick either the orange or the white style. Taps are only
 * forwarded to the registered listener with the row's adapter position. The adapter itself never
 * changes the selection or refreshes rows, so the caller has to set the position and trigger a
 * rebind.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;

import java.util.List;

public class ChooseVersionAdapter extends RecyclerView.Adapter<ChooseVersionAdapter.MyHolders> {
    private Context mContext;
    private List<GetSoftListBean.Data.DataList> mDatas;
    /**
     * -1 matches no row, so until a position is set every row is drawn in the unselected style.
     */
    private int selectPosition=-1;
    private OnMyItemClickListener myItemClickListener;

    public ChooseVersionAdapter(Context ctx, List<GetSoftListBean.Data.DataList> datas) {
        this.mContext = ctx;
        this.mDatas = datas;
    }

    public void setMyItemClickListener(OnMyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public  interface OnMyItemClickListener{
        void onItemClick(int po);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Only stores the index, so rows already on screen keep their old colors until they are bound
     * again.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
    @Override
    public MyHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the item layout's root layout attributes are not applied, and the
        // RecyclerView gives the row its default layout parameters instead.
        final View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_choose_version, null);
        MyHolders holders = new MyHolders(view);
        return holders;
    }

    @Override
    public void onBindViewHolder(MyHolders holder, int position) {
        holder.tvVersion.setText(mDatas.get(position).getCP_VersionName());
        // Exactly one row at most gets the orange text and background, because only the row whose
        // index equals selectPosition does; all other rows are reset to white, which also clears
        // styles left on recycled views.
        if (position==getSelectPosition()){
            holder.tvVersion.setTextColor(mContext.getResources().getColor(R.color.FF5200));
            holder.tvVersion.setBackground(mContext.getResources().getDrawable(R.drawable.bg_choose_version_orange));
        }else {
            holder.tvVersion.setTextColor(mContext.getResources().getColor(R.color.textColor));
            holder.tvVersion.setBackground(mContext.getResources().getDrawable(R.drawable.bg_choose_version_white));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyHolders extends RecyclerView.ViewHolder {
        TextView tvVersion;

        public MyHolders(View itemView) {
            super(itemView);
            tvVersion = itemView.findViewById(R.id.tv_version);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener!=null){
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is
                        // being removed or before a pending data change is laid out, and the
                        // listener receives that value unchanged.
                        myItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
