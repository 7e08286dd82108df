/*
 * Feeds a list of goods rows to a list widget and draws each product's picture, name, price, spec,
 * quantity, type badge and discount state. getView recycles row views through a ViewHolder kept in
 * the view tag and fills them from mList at the row position. It also tags every clickable control
 * with that position. Taps on the delete icon, edit label, minus and plus all go to the single
 * onClick, which forwards the view to the IItemClick callback; the swipe menu's delete button goes
 * to the optional imgicClick callback instead. The list is held by reference, so the caller's
 * changes show once the adapter is redrawn.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.content.Context;
import android.graphics.Paint;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.ui.activity.tc.AddTCActivity;

import java.util.List;

public class AddGoodsDiscountAdapter extends BaseAdapter implements View.OnClickListener
{
	
	private Context	mContext;
	private List<GoodsCheckResponseByType.DataBean.DataListBean>	mList;
	/**
	 * Receives every tap routed through onClick; both constructors set it.
	 */
	private IItemClick	itemClick;
	/**
	 * Set only by the first constructor; when it is null, the swipe delete button just closes its
	 * menu.
	 */
	private imgicClick imgicClick;
	/**
	 * Set only by the second constructor; senMsgToActivity sends the list through it.
	 */
	private AddTCActivity.ChangeAddHandler changeAddHandler;
	
	public	AddGoodsDiscountAdapter(Context mContext, List<GoodsCheckResponseByType.DataBean.DataListBean> mList,IItemClick iItemClick,imgicClick deleteClick)
	{
		this.mContext = mContext;
		this.mList = mList;
		this.imgicClick = deleteClick;
		itemClick = iItemClick;
	}
	
	public AddGoodsDiscountAdapter(Context mContext, List<GoodsCheckResponseByType.DataBean.DataListBean> mList, IItemClick iItemClick, AddTCActivity.ChangeAddHandler changeAddHandler)
	{
		this.mContext = mContext;
		this.mList = mList;
		itemClick = iItemClick;
		this.changeAddHandler = changeAddHandler;
	}
	
	@Override
	public int getCount()
	{
		// A null list counts as empty, so the widget shows no rows instead of failing.
		return mList == null ? 0 : mList.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		// Returns the position itself rather than the bean, so callers wanting data must index the
		// list they passed in.
		return position;
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	private void senMsgToActivity()
	{
		// Posts message 1 whose obj is the live list itself, so the receiver sees later edits to
		// it as well.
		Message message = Message.obtain();
		message.what = 1;
		message.obj = mList;
		changeAddHandler.sendMessage(message);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final ViewHolder finalHolder1;
		final ViewHolder holder;
		// A row is inflated and its holder cached in the tag only when no recycled view is given;
		// otherwise the cached holder is reused, so each value below must be set on every call to
		// replace what an earlier row left behind.
		if (convertView == null)
		{
			
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_goods_dis, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			finalHolder1=holder;
		}
		else
		{
			finalHolder1 = holder = (ViewHolder) convertView.getTag();
		}
		holder.tvPri.setTag(position);
		// The picture source is chosen in order: ph_img, then PM_BigImg, then a fixed default
		// image URL. A value containing http is loaded as given; any other value is treated as a
		// path under MAIN_DOMAIN, joined with a slash.
		if(mList.get(position).getPh_img()!=null){
			if(mList.get(position).getPh_img().contains("http")){
				Glide.with(mContext).load(mList.get(position).getPh_img()).into(holder.iv_phone);
			}else{
				/**
				 * 正式域
				 */
				String ph_img=mList.get(position).getPh_img();
				// Keeps the part after the last "../". For example, "../../img/a.png" splits to
				// ["", "", "img/a.png"], so the last element is "img/a.png".
				if (ph_img.contains("../")){
					String[] parts=ph_img.split("\\.\\./");
					ph_img=parts[parts.length-1];
				}
				RequestManager manager = Glide.with(mContext);
				HttpAPI.API();
				manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN+"/"+ph_img).into(holder.iv_phone);
			}
		}else if(mList.get(position).getPM_BigImg()!=null){
			if(mList.get(position).getPM_BigImg().contains("http")){
				Glide.with(mContext).load(mList.get(position).getPM_BigImg()).into(holder.iv_phone);
			}else{
				/**
				 * 正式域
				 */
				String ph_img=mList.get(position).getPM_BigImg();
				if (ph_img.contains("../")){
					String[] parts=ph_img.split("\\.\\./");
					ph_img=parts[parts.length-1];
				}
				RequestManager manager = Glide.with(mContext);
				HttpAPI.API();
				manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN+"/"+ph_img).into(holder.iv_phone);
			}
		}else{
			Glide.with(mContext).load("https://img.shop.example/CmemberFile/Image/cashindex-goods-default.png").into(holder.iv_phone);
		}
		// Only a positive count shows the minus icon, so it is hidden at zero. The text set in
		// this block is replaced further down by the X form.
		if (mList.get(position).getNum() > 0)
		{
			holder.tvNum.setText(""+(int)mList.get(position).getNum());
			holder.ivMove.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.ivMove.setVisibility(View.INVISIBLE);
			holder.tvNum.setText("0");
		}
		// PM_IsService, cast to int, picks a one-character badge and background: 0 gives 普, 1
		// gives 服, 2 gives 礼, and 3 or 4 give 套 with the same style. Any other value leaves the
		// badge as a recycled row had it.
		if ((int)(mList.get(position).getPM_IsService())==0)
		{
			holder.tv_tit.setText("普");
			holder.tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
		}
		else if ((int)(mList.get(position).getPM_IsService())==1)
		{
			holder.tv_tit.setText("服");
			holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
		}
		else if ((int)(mList.get(position).getPM_IsService())==2)
		{
			holder.tv_tit.setText("礼");
			holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
		}
		else if ((int)(mList.get(position).getPM_IsService())==3)
		{
			holder.tv_tit.setText("套");
			holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
		}
		else if ((int)(mList.get(position).getPM_IsService())==4)
		{
			holder.tv_tit.setText("套");
			holder.tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
		}
		
		holder.tvName.setText(mList.get(position).getPM_Name());
		// The count is cast to int before display, so 3.0 shows as X3.
		holder.tvNum.setText("X"+(int)mList.get(position).getNum());
		holder.tvPri.setText(""+mList.get(position).getPM_UnitPrice());
		holder.tvGuige.setText("规格  "+mList.get(position).getPM_Modle());
		
		// Active type 0 shows EmptyActive as a plain amount with its label visible. Type 1 treats
		// it as a fraction and shows it in tenths with the label hidden, so 0.8 becomes 8.0折. Any
		// other type keeps the recycled row's text.
		if (mList.get(position).getPM_ActiveType() != null&&mList.get(position).getPM_ActiveType().equals("0"))
		{
			holder.tv_dis_money.setText(""+mList.get(position).getEmptyActive());
			holder.tv_dis_money_name.setVisibility(View.VISIBLE);
		}
		if (mList.get(position).getPM_ActiveType() != null&&mList.get(position).getPM_ActiveType().equals("1"))
		{
			holder.tv_dis_money.setText(mList.get(position).getEmptyActive()*10+"折");
			holder.tv_dis_money_name.setVisibility(View.INVISIBLE);
		}
		
		// A non-null Stt marks the discount as configured. The original price gets a
		// strike-through and grey text, the discount row appears and the edit label reads 已设置.
		// Otherwise the theme colour returns, the row hides and the label reads 请设置; setFlags(0)
		// is what removes a strike-through left by a recycled row.
		if (mList.get(position).getStt() != null)
		{
			holder.tvPri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.tvPri.setTextColor(mContext.getResources().getColor(R.color.a999999));
			
			holder.tv_pri_name.setTextColor(mContext.getResources().getColor(R.color.a999999));
			
			holder.ll_dis_money.setVisibility(View.VISIBLE);
			holder.tv_item_bianji.setText("已设置");
			holder.tv_item_bianji.setTextColor(mContext.getResources().getColor(R.color.a999999));
		}
		else
		{
			
			holder.tvPri.getPaint().setFlags(0);
			holder.tvPri.setTextColor(mContext.getResources().getColor(R.color.main_theme));
			holder.tv_pri_name.setTextColor(mContext.getResources().getColor(R.color.main_theme));
			holder.ll_dis_money.setVisibility(View.INVISIBLE);
			holder.tv_item_bianji.setText("请设置");
			holder.tv_item_bianji.setTextColor(mContext.getResources().getColor(R.color.main_theme));
		}

		// Tags are set on every bind, since a recycled view would otherwise report the position of
		// the row it last showed.
		holder.ivDelete.setOnClickListener(this);
		holder.ivDelete.setTag(position);

		holder.tv_item_bianji.setOnClickListener(this);
		holder.tv_item_bianji.setTag(position);
		holder.ivMove.setOnClickListener(this);
		holder.ivAdd.setOnClickListener(this);
		holder.ivMove.setTag(position);
		holder.ivAdd.setTag(position);
        holder.btnDelete.setTag(position);
        // A new listener is attached on each bind. It closes the swipe menu of this row's holder
        // before passing the button, tagged with its position, to deleteClick.
        holder.btnDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
				finalHolder1.swipeMenuLayout.quickClose();
                if (imgicClick != null)
                {
                    imgicClick.deleteClick(v);
                }
            }
        });
		
		return convertView;
	}
	
	/**
	 * Shared by the delete icon, edit label, minus and plus controls. The callback gets the
	 * clicked view itself, and its tag holds the row position.
	 */
	@Override
	public void onClick(View v) {
		itemClick.itemClick(v);
	}
	
	public interface IItemClick
	{
		void itemClick(View v);
	}
	
	public interface imgicClick
	{
		void deleteClick(View v);
	}
	
	class ViewHolder
	{
		TextView tvName;
		TextView tvPri;
		TextView tv_pri_name;
		LinearLayout ll_dis_money;
		
		TextView tv_dis_money;
		TextView tv_dis_money_name;
		TextView tvNum;

		ImageView ivDelete;
		ImageView ivMove;
		ImageView ivAdd;
		
		ShapedImageView iv_phone;
		TextView tv_item_bianji;

		TextView tvGuige;
		TextView tv_tit;
		SwipeMenuLayout swipeMenuLayout;
    	private Button btnDelete;

		/**
		 * Looks up each child once per inflated row, so later binds skip findViewById.
		 */
		public ViewHolder(View view)
		{
		  this.tvName = (TextView)view.findViewById(R.id.tv_item_init_name);
		  this.tvPri = (TextView)view.findViewById(R.id.tv_item_init_pri);
		  this.tv_pri_name = (TextView)view.findViewById(R.id.tv_pri_name);
		  this.ll_dis_money = (LinearLayout)view.findViewById(R.id.ll_dis_money);
		  this.tv_dis_money = (TextView)view.findViewById(R.id.tv_dis_money);
		  this.tv_dis_money_name = (TextView)view.findViewById(R.id.tv_dis_money_name);
		  this.tvNum = (TextView)view.findViewById(R.id.tv_item_init_num);
		  this.ivDelete = (ImageView)view.findViewById(R.id.iv_item_init_delete);
		  this.ivMove = (ImageView)view.findViewById(R.id.iv_reduce);
		  this.ivAdd = (ImageView)view.findViewById(R.id.iv_add);
		  this.iv_phone = (ShapedImageView)view.findViewById(R.id.iv_phone);
		  this.tv_item_bianji = (TextView)view.findViewById(R.id.tv_item_bianji);
		  this.tvGuige = (TextView)view.findViewById(R.id.tv_guige);
		  this.tv_tit = (TextView)view.findViewById(R.id.tv_tit);
		  this.swipeMenuLayout = (SwipeMenuLayout)view.findViewById(R.id.swipeMenuLayout);
			this.btnDelete = (Button)view.findViewById(R.id.btnDelete);
		}
	}
}
