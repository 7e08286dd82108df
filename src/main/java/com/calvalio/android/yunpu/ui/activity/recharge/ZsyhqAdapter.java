/*
 * Shows coupon rows for the selection activity and forwards row taps and Edit-button taps to an
 * ImageClick listener, with the row position in the view's tag. The list is shared with the
 * activity, which changes items in place and then calls notifyDataSetChanged. getView does more
 * than display: it also writes num on each item it binds, 0 when unticked and 1 when ticked but
 * not set by hand, so the counts the activity returns depend on which rows have been drawn.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.calvalio.android.yunpu.R;

import java.util.List;

public class ZsyhqAdapter extends BaseAdapter {

    private Context mContext;

    ZsyhqAdapter.ImageClick mImageClick;


    private List<ZsyhqBean.Data.DataList> yhqList;



    public ZsyhqAdapter(List<ZsyhqBean.Data.DataList> yhqList, Context context, ZsyhqAdapter.ImageClick imageClick) {


        this.yhqList = yhqList;
        this.mContext = context;

        this.mImageClick = imageClick;

    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than throwing.
        return yhqList == null ? 0 : yhqList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Rows are inflated once and then recycled; the ViewHolder kept in the tag avoids
        // repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zsyhq_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZsyhqBean.Data.DataList yhqShowBean = yhqList.get(position);
        holder.tvConsumeMoney.setText("满" + yhqShowBean.getEC_Denomination() + "元可用");
        holder.tvname.setText(yhqShowBean.getEC_Name() + "");
        if (yhqShowBean.getSM_Name() != null && !yhqShowBean.getSM_Name().equals("")) {
            holder.tvdianpu.setText(yhqShowBean.getSM_Name());
        } else {
            holder.tvdianpu.setText("所有店铺可用" + ",");
        }

        if (yhqShowBean.getEC_IsOverlay() == 0) {
            holder.tvdiejia.setText("不可叠加使用");
        } else if (yhqShowBean.getEC_IsOverlay() == 1) {
            holder.tvdiejia.setText("可叠加使用");
        }
        // Type 1 shows the amount as cash, type 2 as a discount: an EC_Discount of 85 shows as 8.5
        // followed by 折.
        if (yhqShowBean.getEC_DiscountType() == 1.0) {
            holder.tvType.setText("代金券");
            holder.tvYHMoney.setText("¥" + yhqShowBean.getEC_Discount());
        } else if (yhqShowBean.getEC_DiscountType() == 2.0) {
            holder.tvType.setText("折扣券");
            holder.tvYHMoney.setText(yhqShowBean.getEC_Discount() / 10.0 + "折");
        }

        if (yhqShowBean.isCheck()) {
            holder.tv_num.setVisibility(View.VISIBLE);
            // With Et set, a count entered through the dialog or restored from an earlier
            // selection is kept; otherwise a ticked row starts at 1.
            if (yhqShowBean.isEt()) {

            } else {
                yhqShowBean.setNum(1);// 当没点击完成时默认为一

            }
            holder.tv_num.setText("数量：" + yhqShowBean.getNum());
        } else {
            holder.tv_num.setVisibility(View.INVISIBLE);
            // Unticked coupons carry 0 once they are drawn.
            yhqShowBean.setNum(0);

            holder.tv_num.setText("数量：" + yhqShowBean.getNum());
        }

        if (yhqShowBean.isCheck()) {
            holder.btnEdit.setVisibility(View.VISIBLE);
        } else {
            holder.btnEdit.setVisibility(View.GONE);
        }
        // The activity's editClick finds the item through this position tag.
        holder.btnEdit.setTag(position);
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the swipe menu so the row is back in place before the dialog opens.
                holder.swipeMenuLayout.quickClose();
                mImageClick.editClick(v);
            }
        });
        // 有效期所需判断

        switch (yhqShowBean.getEC_IsForver()) {
            // EC_IsForver 0 shows the start and end dates, 1 shows a permanent label, and 2 shows
            // EC_ValidDay as a number of days.
            case 0:
                holder.tvYouXiaoQi.setText(yhqShowBean.getEC_StartTime() + "--" + yhqShowBean.getEC_EndTime() + "有效");
                break;
            case 1:
                holder.tvYouXiaoQi.setText("永久有效");
                break;
            case 2:
                holder.tvYouXiaoQi.setText(yhqShowBean.getEC_ValidDay() + "天前有效");
                break;
            default:
                break;
        }


        holder.ll_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mImageClick.click(v);

            }
        });


        if (yhqShowBean.isCheck()) {

            // Every row sets a background, so a recycled view does not keep the previous row's
            // ticked look.
            holder.ll_item.setBackgroundResource(R.mipmap.yhq_item_ok);

        } else {

            holder.ll_item.setBackgroundResource(R.color.white);
        }

        // The activity's click reads this position to find the tapped item.
        holder.ll_item.setTag(position);

        return convertView;



    }

    /**
     * Implemented by the activity: click receives taps on ll_item and editClick receives
     * Edit-button taps, each with the position as the view tag.
     */
    public interface ImageClick {
        void click(View v);

        void editClick(View v);
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView tvYHMoney;
        TextView tvConsumeMoney;
        TextView tvType;
        TextView tvYouXiaoQi;
        ImageView ivChecked;
        LinearLayout ll_item, ll_cent;
        TextView tvname, tvdianpu, tvdiejia, tv_num;
        private SwipeMenuLayout swipeMenuLayout;
        private Button btnEdit;





        public ViewHolder(View convertView) {
            tvYHMoney = (TextView) convertView.findViewById(R.id.item_yhq_yh_money);
            tvConsumeMoney = (TextView) convertView.findViewById(R.id.item_yhq_hf_money);
            tvType = (TextView) convertView.findViewById(R.id.tv_item_yhq_type);
            tvYouXiaoQi = (TextView) convertView.findViewById(R.id.tv_item_yhq_youxiaoqi);
            ivChecked = (ImageView) convertView.findViewById(R.id.ic_item_choice);
            tvname = (TextView) convertView.findViewById(R.id.tv_item_yhq_name);
            tvdianpu = (TextView) convertView.findViewById(R.id.tv_item_yhq_dianpu);
            tvdiejia = (TextView) convertView.findViewById(R.id.tv_item_yhq_diejia);
            tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            ll_cent = (LinearLayout) convertView.findViewById(R.id.ll_cent);
            swipeMenuLayout = (SwipeMenuLayout) convertView.findViewById(R.id.swipeMenuLayout);
            btnEdit = (Button) convertView.findViewById(R.id.btnEdit);


        }
    }




}
