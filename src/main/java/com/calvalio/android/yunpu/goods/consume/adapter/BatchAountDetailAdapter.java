/*
 * Lists stock-count detail lines. Each row shows a product's name, its model, two counts and the
 * difference between them. The difference and a money total get a sign and a color chosen by which
 * count is larger.
 */
package com.calvalio.android.yunpu.goods.consume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.bean.BatchAountDetailBean;

public class BatchAountDetailAdapter extends RecyclerView.Adapter<BatchAountDetailAdapter.Myholder> {

    private Context mContext;
    private BatchAountDetailBean bean;

    public BatchAountDetailAdapter(Context context, BatchAountDetailBean bean) {
        this.mContext = context;
        this.bean = bean;


    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_batch_aount_detail,null);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        holder.tv_name.setText(bean.getData().getDataList().get(position).getPM_Name());
        holder.tv_guige.setText(bean.getData().getDataList().get(position).getPM_Modle());
        // Concatenating with an empty string turns each count into text for setText.
        holder.tv_pd_q.setText(""+bean.getData().getDataList().get(position).getSCD_RealityNumber());
        holder.tv_pd_h.setText(""+bean.getData().getDataList().get(position).getSCD_ActuallyNumber());


        // When the first count exceeds the second, the shortfall is shown with a minus sign in one
        // color. Otherwise the surplus is shown with a plus in the theme color, so equal counts
        // give "+0". Example: counts 10 and 7 show "-3".
        if(bean.getData().getDataList().get(position).getSCD_RealityNumber()>bean.getData().getDataList().get(position).getSCD_ActuallyNumber()){
            holder.tv_yks.setText("-"+((bean.getData().getDataList().get(position).getSCD_RealityNumber()-bean.getData().getDataList().get(position).getSCD_ActuallyNumber())));
            holder.tv_yks.setTextColor(mContext.getResources().getColor(R.color.F06B367));

        }else{
            holder.tv_yks.setText("+"+(bean.getData().getDataList().get(position).getSCD_ActuallyNumber()-bean.getData().getDataList().get(position).getSCD_RealityNumber()));
            holder.tv_yks.setTextColor(mContext.getResources().getColor(R.color.main_theme));
        }


        // The money sign follows the same count comparison, not the sign of the total. The total
        // itself is printed as stored, after the sign.
        if(bean.getData().getDataList().get(position).getSCD_RealityNumber()>bean.getData().getDataList().get(position).getSCD_ActuallyNumber()){
            holder.tv_ykje.setText("-"+bean.getData().getDataList().get(position).getSCD_TotalMoney());
            holder.tv_ykje.setTextColor(mContext.getResources().getColor(R.color.F06B367));
        }else{
            holder.tv_ykje.setText("+"+(bean.getData().getDataList().get(position).getSCD_TotalMoney()));
            holder.tv_ykje.setTextColor(mContext.getResources().getColor(R.color.main_theme));
        }



    }



    @Override
    public int getItemCount() {
        // A null bean gives no rows; otherwise the count is the detail list size.
        return bean == null ? 0 : bean.getData().getDataList().size();
    }


    /**
     * Holds the six text views, found once per inflated row.
     */
    class Myholder extends RecyclerView.ViewHolder{
        private  TextView tv_name;
        private  TextView tv_guige;
        private  TextView tv_pd_q;
        private  TextView tv_pd_h;
        private  TextView tv_yks;
        private  TextView tv_ykje;
        public Myholder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_guige = (TextView) itemView.findViewById(R.id.tv_guige);
            tv_pd_q = (TextView) itemView.findViewById(R.id.tv_pd_q);
            tv_pd_h = (TextView) itemView.findViewById(R.id.tv_pd_h);
            tv_yks = (TextView) itemView.findViewById(R.id.tv_yks);
            tv_ykje = (TextView) itemView.findViewById(R.id.tv_ykje);




        }
    }

}
