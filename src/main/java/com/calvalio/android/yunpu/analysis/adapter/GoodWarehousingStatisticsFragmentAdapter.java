/*
 * Feeds an expandable list of stock-in records. Each group row is one entry of the bean's data
 * list, and each group has exactly one child row that shows the same entry's details. A group row
 * splits the creation time into month and day, year, and time of day. It shows the date header
 * only when the record's day differs from the record above it, and it also writes that decision to
 * the record with setVisiable. A child row passes its fields through null-to-text conversion or
 * two-decimal formatting, and turns the inbound type code into a label.
 */
package com.calvalio.android.yunpu.analysis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.bean.GoodWarehousingStatisticsFragmentBean;
import com.calvalio.android.yunpu.utils.CommonUtils;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

public class GoodWarehousingStatisticsFragmentAdapter extends BaseExpandableListAdapter {

	/**
	 * Every count, lookup and binding below reads this report, so getData() and getDataList() must
	 * be non-null before the list asks for rows.
	 */
	private GoodWarehousingStatisticsFragmentBean ReportBean;
	private Context context;
	public GoodWarehousingStatisticsFragmentAdapter( GoodWarehousingStatisticsFragmentBean ReportBean,Context context){
		this.ReportBean=ReportBean;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return ReportBean.getData().getDataList().size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each record has exactly one detail row, so the child position is always 0 and getChild
		// returns the same record as getGroup.
		return 1;
	}
	@Override
	public Object getGroup(int groupPosition) {
		return ReportBean.getData().getDataList().get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ReportBean.getData().getDataList().get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_good_sales_statistics_fragment, null);
		}

		//分组的布局 指定父布局 已经子布局
		RelativeLayout ly_time = (RelativeLayout) view
				.findViewById(R.id.ly_time);
		TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
		TextView tv_time_b = (TextView) view.findViewById(R.id.tv_time_b);
		TextView tv_time_c = (TextView) view.findViewById(R.id.tv_time_c);
		TextView tv_parent_vip_name = (TextView) view.findViewById(R.id.parent_vip_name);
		TextView tv_xl = (TextView) view.findViewById(R.id.tv_xl);
		TextView tv_rehange_count = (TextView) view.findViewById(R.id.tv_rehange_count);
		/** 获取json返回的数据*/

		String mDatetime = ReportBean.getData().getDataList().get(groupPosition).getSID_CreateTime();
		// A recycled convertView may still show an earlier record's time, so all three fields are
		// cleared first; an empty time leaves them blank.
		tv_time.setText("");
		tv_time_b.setText("");
		tv_time_c.setText("");
		if (!TextUtils.isEmpty(mDatetime)) {
			// The time must be at least 11 characters: the first ten are the date and everything
			// from index 11 on is the time of day, so a shorter non-empty string throws here.
			String time = mDatetime.substring(0, 10);
			String time_b = mDatetime.substring(11, mDatetime.length());
			if (!TextUtils.isEmpty(time)) {
				String split[] = time.split("-");
				// When the date part does not split into exactly three pieces on "-", the raw ten
				// characters go to tv_time and the year field stays empty.
				if (split.length == 3) {
					String year = split[0];
					String month = split[1];
					String day = split[2];
					tv_time_c.setText(year);
					// 月、日去掉前导零
					tv_time.setText((month.startsWith("0") && (month.length() > 1) ? month.substring(1, month.length()) : month) + "月" + (day.startsWith("0") && (day.length() > 1) ? day.substring(1, day.length()) : day) + "日");
				} else {
					tv_time.setText(time);
				}
			}
			if(time_b !=null){
				// Shows the text after the separator at index 10, for example the clock time.
				tv_time_b.setText(time_b);
			}
		}
		// Joining the total with "" turns it into text for stringToDecimal, whatever type the
		// getter returns.
		tv_rehange_count.setText(Decima2KeeplUtil.stringToDecimal("" + ReportBean.getData().getDataList().get(groupPosition).getSID_TotalPrice()));
		tv_parent_vip_name.setText(ReportBean.getData().getDataList().get(groupPosition).getPM_Name());
		tv_xl.setText(ReportBean.getData().getDataList().get(groupPosition).getSID_Amount() + "");

			//如果是第一个 肯定显示
			if (groupPosition == 0) {
				// The first row has nothing above it to compare with, so its header is always
				// shown and its flag is set true.
				ly_time.setVisibility(android.view.View.VISIBLE);
				((GoodWarehousingStatisticsFragmentBean.Data.DataList) ReportBean.getData().getDataList().get(groupPosition)).setVisiable(true);
			} else {
				// Later rows show the header only when isVisiliable finds a new day compared with
				// the row above. For example, three records from the same day give a header on the
				// first row only. Both branches set the visibility explicitly because recycled
				// views keep their last state.
				boolean isVisiable = isVisiliable(ReportBean.getData(), groupPosition);
				if (isVisiable) {
					((GoodWarehousingStatisticsFragmentBean.Data.DataList) ReportBean.getData().getDataList().get(groupPosition)).setVisiable(true);
					ly_time.setVisibility(android.view.View.VISIBLE);
				} else {
					ly_time.setVisibility(android.view.View.GONE);
					((GoodWarehousingStatisticsFragmentBean.Data.DataList) ReportBean.getData().getDataList().get(groupPosition)).setVisiable(false);
				}
			}

		return view;
	}
	/**
	 * Compares only the first ten characters, the day, of this record's and the previous record's
	 * creation time, and returns true when they differ. It reads index groupPostion - 1, so
	 * callers pass 1 or more. A null or empty time counts as a date of its own.
	 */
	private boolean isVisiliable(GoodWarehousingStatisticsFragmentBean.Data data, int groupPostion) {

		String currentTime = ((GoodWarehousingStatisticsFragmentBean.Data.DataList) data.getDataList().get(groupPostion)).getSID_CreateTime();

		String preTime = ((GoodWarehousingStatisticsFragmentBean.Data.DataList) data.getDataList().get(groupPostion - 1)).getSID_CreateTime();
		if (TextUtils.isEmpty(currentTime) || TextUtils.isEmpty(preTime)) {
			// If exactly one time is empty this returns true. If both are empty it returns false,
			// so consecutive records with no time share one header.
			return TextUtils.isEmpty(currentTime) != TextUtils.isEmpty(preTime);
		}

		// Both times are non-empty here and must each have at least ten characters.
		currentTime = currentTime.substring(0,10);
		preTime = preTime.substring(0,10);
		if (!currentTime.equals(preTime)) {
			return true;
		}


		return false;

	}
	/**
	 * Holds the child row's text views. A new holder is built on each getChildView call and is
	 * never stored as a tag, so the view lookups repeat on every bind.
	 */
	public class ChildViewHolder {
		TextView tv_spbm;
		TextView tv_spmc;
		TextView tv_sppp;
		TextView tv_spgg;
		TextView tv_spfl;
		TextView tv_rklx;
		TextView tv_jhje;
		TextView tv_sl;
		TextView tv_xj;
		TextView tv_gys;
		TextView tv_bz;

		/**
		 * This has a void return type, so it is a method and not a constructor; new
		 * ChildViewHolder() uses the default constructor.
		 */
		void ChildViewHolder() {}
	}
	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		View view = convertView;
		if(view == null){
			view = LayoutInflater.from(context).inflate(R.layout.item_good_warehousing_statistics_fragment_child, null);
		}
		ChildViewHolder holder = new ChildViewHolder();
		// Stores the group and child positions on the view under resource-id keys, so code holding
		// only the view can read back which record it shows.
		view.setTag(R.id.parent,groupPosition);
		view.setTag(R.layout.item_vipchangemoney_child, childPosition);
		//子布局中的所有控件
		holder.tv_spbm = (TextView) view.findViewById(R.id.tv_spbm);
		holder.tv_spmc = (TextView) view.findViewById(R.id.tv_spmc);
		holder.tv_sppp = (TextView) view.findViewById(R.id.tv_sppp);
		holder.tv_spgg = (TextView) view.findViewById(R.id.tv_spgg);
		holder.tv_spfl = (TextView) view.findViewById(R.id.tv_spfl);
		holder.tv_rklx = (TextView) view.findViewById(R.id.tv_rklx);
		holder.tv_jhje = (TextView) view.findViewById(R.id.tv_jhje);
		holder.tv_sl = (TextView) view.findViewById(R.id.tv_sl);
		holder.tv_xj = (TextView) view.findViewById(R.id.tv_xj);
		holder.tv_gys = (TextView) view.findViewById(R.id.tv_gys);
		holder.tv_bz = (TextView) view.findViewById(R.id.tv_bz);

		/**
		 * 必须判空
		 */
		holder.tv_spbm.setText(CommonUtils.convertNullString(ReportBean.getData().getDataList().get(groupPosition).getPM_Code()));
		holder.tv_spmc.setText(CommonUtils.convertNullString(ReportBean.getData().getDataList().get(groupPosition).getPM_Name()));
		holder.tv_sppp.setText(CommonUtils.convertNullString(ReportBean.getData().getDataList().get(groupPosition).getPM_Brand()));
		holder.tv_spgg.setText(CommonUtils.convertNullString(ReportBean.getData().getDataList().get(groupPosition).getPM_Modle()));
		holder.tv_spfl.setText(CommonUtils.convertNullString(ReportBean.getData().getDataList().get(groupPosition).getPT_Name()));
		// Inbound type codes "1" to "5" each set their own label. Any other code shows no label.
		holder.tv_rklx.setText("");
		// Each check calls equals on the code, so the inbound type must be non-null or this line
		// throws.
		if(ReportBean.getData().getDataList().get(groupPosition).getSI_InType().equals("1")){
			holder.tv_rklx.setText("采购进货");
		}
		if(ReportBean.getData().getDataList().get(groupPosition).getSI_InType().equals("2")){
			holder.tv_rklx.setText("库存调拨");
		}
		if(ReportBean.getData().getDataList().get(groupPosition).getSI_InType().equals("3")){
			holder.tv_rklx.setText("商品退货");
		}
		if(ReportBean.getData().getDataList().get(groupPosition).getSI_InType().equals("4")){
			holder.tv_rklx.setText("商品寄存");
		}
		if(ReportBean.getData().getDataList().get(groupPosition).getSI_InType().equals("5")){
			holder.tv_rklx.setText("商品导入");
		}

		// Unit price, quantity and subtotal all go through the same two-decimal formatter.
		holder.tv_jhje.setText(Decima2KeeplUtil.twoDouble(ReportBean.getData().getDataList().get(groupPosition).getPM_UnitPrice()));
		holder.tv_sl.setText(Decima2KeeplUtil.twoDouble(ReportBean.getData().getDataList().get(groupPosition).getSID_Amount()));
		holder.tv_xj.setText(Decima2KeeplUtil.twoDouble(ReportBean.getData().getDataList().get(groupPosition).getSID_TotalPrice()));
		holder.tv_gys.setText(CommonUtils.convertNullString(ReportBean.getData().getDataList().get(groupPosition).getSL_Name()));
		holder.tv_bz.setText(CommonUtils.convertNullString(ReportBean.getData().getDataList().get(groupPosition).getSL_Remark()));

		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets the list deliver clicks on the detail row.
		return true;
	}

	/**
	 * Replaces the report that every later call reads; this method does not notify the list
	 * itself.
	 */
	public void setParams(GoodWarehousingStatisticsFragmentBean ReportBean) {
		this.ReportBean = ReportBean;

	}
}
