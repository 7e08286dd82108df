/*
 * Fills a list with one row per vehicle record held in a VehicleFileBean, showing brand, number
 * plate, mileage, colour and insurance date. Each field is read from the bean's data list by row
 * index. Rows are recycled through a ViewHolder. Edit and delete taps on a row go back to the
 * ImageClick callback given at construction, together with that row's index.
 */
package com.calvalio.android.yunpu.statistics.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.order.bean.VehicleFileBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class VehicleFilesAdapter extends BaseAdapter {
    /**
     * Read again on every getCount and getView call, so replacing it through setParams changes
     * what later rows show.
     */
    VehicleFileBean vehicleFileBean;
    private Context context;
    ImageClick mImageClick;

    public VehicleFilesAdapter(Context context, VehicleFileBean VehicleFileBean,ImageClick imageClick) {
        this.context = context;
        mImageClick = imageClick;
        vehicleFileBean = VehicleFileBean;
    }
    /**
     * Only swaps the reference and does not tell the list to redraw. Rows already on screen keep
     * their old content until the list asks for views again.
     */
    public void setParams(VehicleFileBean VehicleFileBean) {
        this.vehicleFileBean = VehicleFileBean;
    }
    @Override
    public int getCount() {
        // A null data list counts as zero rows. getData itself is called without a check, so it
        // must not return null.
        return vehicleFileBean.getData().getDataList() == null ? 0 : vehicleFileBean.getData().getDataList().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the vehicle record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;

        // A row is inflated only when there is no recycled view. Otherwise the holder stored in
        // the view's tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vehicle_file, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        holder.tvName.setText(vehicleFileBean.getData().getDataList().get(position).getCD_Brand());
        holder.tvChepai.setText(vehicleFileBean.getData().getDataList().get(position).getCD_NumberPlate());
        // Mileage is shown with the kilometre unit appended.
        holder.tvKm.setText(vehicleFileBean.getData().getDataList().get(position).getCD_Mileage()+"公里");
        // The colour is shown as "/colour". When it is null the field is left empty.
        holder.tvYanse.setText("");
        if(vehicleFileBean.getData().getDataList().get(position).getCD_Color()!=null){
        holder.tvYanse.setText("/"+vehicleFileBean.getData().getDataList().get(position).getCD_Color());
        }
        // Cleared first so a recycled row does not keep the previous vehicle's insurance text when
        // this record has none or its date fails to parse.
        holder.tvBaoxian.setText("");
        if(vehicleFileBean.getData().getDataList().get(position).getCD_InsureDate()!=null){
            try {
                // The yyyy-MM-dd pattern parses only the leading date and ignores trailing text,
                // and formatting it back drops any time of day. So a stored date followed by a
                // time shows only the date.
                holder.tvBaoxian.setText("保险时间 "+format.format(format.parse(vehicleFileBean.getData().getDataList().get(position).getCD_InsureDate())));
            } catch (ParseException e) {
                // On a parse failure the trace is printed and the field stays empty.
                e.printStackTrace();
            }
        }
        // Listeners are set again on every call so that a recycled row reports its current
        // position, captured through the final parameter.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit icon taps go to clickss and delete icon taps go to clicksss. Both receive
                // the tapped view and this row's index.
                mImageClick.clickss(view,position);
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageClick.clicksss(view,position);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once from item_vehicle_file.
     */
    class ViewHolder {
        public TextView tvName;
        private TextView tvChepai;
        private TextView tvKm;
        private TextView tvYanse;
        private TextView tvBaoxian;
        private ImageView iv_edit;
        private ImageView iv_delete;
        public ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
            tvChepai = view.findViewById(R.id.tv_chepai);
            tvKm = view.findViewById(R.id.tv_km);
            tvYanse = view.findViewById(R.id.tv_yanse);
            tvBaoxian = view.findViewById(R.id.tv_baoxian);
            iv_edit = view.findViewById(R.id.iv_edit);
            iv_delete = view.findViewById(R.id.iv_delete);

        }
    }
    /**
     * Implemented by the list's owner to act on the edit and delete icons. The position it
     * receives indexes the bean's data list.
     */
    public     interface ImageClick{
        void clickss(View view ,int position);
        void clicksss(View view ,int position);
    }
}
