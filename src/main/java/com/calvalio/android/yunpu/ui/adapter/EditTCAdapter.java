/*
 * Binds a list of goods beans to ListView rows from item_init_edittc, drawing each row's picture,
 * name, count, price, spec and type badge. A ViewHolder stored in the row's tag lets recycled rows
 * skip view lookups, so every bind rewrites all fields. The row position is written into each
 * clickable control's tag. Clicks on delete, edit, minus and plus are funnelled through this
 * adapter's onClick to the IItemClick supplied at construction. The list is kept by reference and
 * read by position during every bind.
 */
package com.calvalio.android.yunpu.ui.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.ui.activity.tc.AddTCActivity;

import java.util.List;

public class EditTCAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Indexed directly in getView, so it must not shrink below getCount() without the adapter
     * being refreshed.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mList;
    /**
     * Called for every control click with no null check, so it must be supplied.
     */
    private IItemClick itemClick;
    private Context mContext;
    private AddTCActivity.ChangeAddHandler changeAddHandler;

    public EditTCAdapter(Context context, List<GoodsCheckResponseByType.DataBean.DataListBean> list, IItemClick itemClick) {
        mContext = context;
        mList = list;
        this.itemClick = itemClick;
    }

    public EditTCAdapter(Context context, List<GoodsCheckResponseByType.DataBean.DataListBean> list, IItemClick itemClick, AddTCActivity.ChangeAddHandler changeAddHandler) {
        mContext = context;
        mList = list;
        this.itemClick = itemClick;
        this.changeAddHandler = changeAddHandler;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, which keeps getView from ever reading it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean, so callers must look the bean up in the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //把列表发给activity刷新数据
    private void senMsgToActivity() {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = mList;
        changeAddHandler.sendMessage(message);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A ViewHolder is built only for a newly inflated row; recycled rows fetch theirs from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_init_edittc, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rewritten on each bind so a recycled view does not keep a stale row index.
        holder.tvPri.setTag(position);

        //图片
        if (mList.get(position).getPh_img() != null) {
            // Any value with "http" in it is loaded unchanged as a full URL.
            if (mList.get(position).getPh_img().contains("http")) {
                Glide.with(mContext).load(mList.get(position).getPh_img()).into(holder.iv_phone);
            } else {
                String PM_BigImg = mList.get(position).getPh_img();
                if (PM_BigImg.contains("../")) {
                    // Keeps the piece after the "../" prefixes but reads at most index 2.
                    // "../a.jpg" splits into ["", "a.jpg"], and min(2, 1) picks "a.jpg".
                    // "../../Upload/a.jpg" splits into ["", "", "Upload/a.jpg"], and min(2, 2)
                    // picks "Upload/a.jpg".
                    String st[] = PM_BigImg.split("\\.\\./");
                    PM_BigImg = st[Math.min(2, st.length - 1)];
                }
                RequestManager manager = Glide.with(mContext);
                HttpAPI.API();
                // The final URL joins MAIN_DOMAIN and the trimmed path with a "/".
                manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + PM_BigImg).into(holder.iv_phone);
            }
        } else if (mList.get(position).getPM_BigImg() != null) {
            if (mList.get(position).getPM_BigImg().contains("http")) {
                Glide.with(mContext).load(mList.get(position).getPM_BigImg()).into(holder.iv_phone);
            } else {
                String PM_BigImg = mList.get(position).getPM_BigImg();
                if (PM_BigImg.contains("../")) {
                    String st[] = PM_BigImg.split("\\.\\./");
                    PM_BigImg = st[Math.min(2, st.length - 1)];
                }
                RequestManager manager = Glide.with(mContext);
                HttpAPI.API();
                manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + PM_BigImg).into(holder.iv_phone);
            }
        } else {
            // Loading a default when both fields are null means a recycled row never shows the
            // previous row's picture.
            Glide.with(mContext)
                    .load("https://img.vendor.example/CmemberFile/Image/cashindex-goods-default.png")
                    .into(holder.iv_phone);
        }




        //数量大于0才显示减号
        if (mList.get(position).getNum() > 0) {
            holder.tvNum.setText((int) mList.get(position).getNum() + "");
            holder.ivMove.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the minus button's space, so the row does not reflow when the count
            // hits zero.
            holder.ivMove.setVisibility(View.INVISIBLE);
            holder.tvNum.setText("0");
        }

        // PM_IsService truncated to int picks the badge: 0 gives 普, 1 gives 服 and 2 gives 礼, while
        // 3 and 4 share 套 and one drawable. Other values leave whatever a recycled row last
        // showed.
        if ((int)(mList.get(position).getPM_IsService()) == 0) {
            holder.tv_tit.setText("普");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
        }else if ((int)(mList.get(position).getPM_IsService()) == 1) {
            holder.tv_tit.setText("服");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
        }else if ((int)(mList.get(position).getPM_IsService()) == 2) {
            holder.tv_tit.setText("礼");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
        }else if ((int)(mList.get(position).getPM_IsService()) == 3) {
            holder.tv_tit.setText("套");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }else if ((int)(mList.get(position).getPM_IsService()) == 4) {
            holder.tv_tit.setText("套");
            holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
        }

        holder.tvName.setText(mList.get(position).getPM_Name());
        // The (int) cast drops any fraction, so a count of 5 is shown as "X5".
        holder.tvNum.setText("X" + (int) mList.get(position).getNum());
        holder.tvPri.setText(mList.get(position).getPM_UnitPrice() + "");
        holder.tvGuige.setText("规格  "+mList.get(position).getPM_Modle());
        // Listener and position tag are set on every bind so a recycled row reports its current
        // index.
        holder.ivDelete.setOnClickListener(this);
        holder.ivDelete.setTag(position);
        holder.tv_item_bianji.setOnClickListener(this);
        holder.tv_item_bianji.setTag(position);
        holder.ivMove.setOnClickListener(this);
        holder.ivAdd.setOnClickListener(this);
        holder.ivMove.setTag(position);
        holder.ivAdd.setTag(position);

        return convertView;
    }

    //删除、编辑、加减号的点击交给外部处理

    @Override
    public void onClick(View v) {
        // Only the tapped view is passed on; the handler identifies the control and reads the row
        // from its tag.
        itemClick.itemClick(v);
    }

    public interface IItemClick {
        void itemClick(View v);
    }

    /**
     * Holds the row's child views, found once per inflation and reused on every rebind.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvPri;
        TextView tvNum;
        ImageView ivDelete;
        ImageView ivMove;
        ImageView ivAdd;
        ShapedImageView iv_phone;
        TextView tv_item_bianji;
        TextView tvGuige;
        TextView tv_tit;

        public ViewHolder(View convertView) {
            tvName = convertView.findViewById(R.id.tv_item_init_name);
            tvPri = convertView.findViewById(R.id.tv_item_init_pri);
            tvNum = convertView.findViewById(R.id.tv_item_init_num);
            ivDelete = convertView.findViewById(R.id.iv_item_init_delete);
            ivMove = convertView.findViewById(R.id.iv_reduce);
            ivAdd = convertView.findViewById(R.id.iv_add);
            iv_phone = convertView.findViewById(R.id.iv_phone);
            tv_item_bianji = convertView.findViewById(R.id.tv_item_bianji);
            tvGuige = convertView.findViewById(R.id.tv_guige);
            tv_tit = convertView.findViewById(R.id.tv_tit);
        }
    }
}
