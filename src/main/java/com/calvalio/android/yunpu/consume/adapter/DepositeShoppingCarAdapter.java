/*
 * Keeps an in-memory copy of the cart rows from the local LiteOrm goods table, prices each row,
 * and shows it in a RecyclerView. After each change it writes the whole list back by deleting
 * every row and saving mData. Row pricing goes through price(), which uses the member discount
 * rules when a member is set and the row's price was not edited by hand, and otherwise multiplies
 * the unit price by the quantity. The plus, minus and price-edit actions all go through changeNum.
 * changeNum reprices the row, saves, notifies the list and then calls ItemClickEvent.refreshClick;
 * when a row reaches zero it also calls removeDataView.
 */
package com.calvalio.android.yunpu.consume.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.consume.bean.SingleVip;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DiscountCaculateUtils;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车弹窗里的商品行：名称、单价、数量（加减）、小计，可选提成员工。购物车存在本地 LiteOrm 的
 * 商品表里（选商品列表按 gid 读它的数量），每次改动都写回那张表。选了会员时按会员折扣重算价格；
 * 开了“折后金额修改”（开关 601）时点单价可以改这一行的单价。
 */
public class DepositeShoppingCarAdapter extends RecyclerView.Adapter<DepositeShoppingCarAdapter.ViewHolder> {
    private final Activity mContext;
    /**
     * Keyed by goods GID; onBindViewHolder reads the selected staff for a row with bean.getGID().
     */
    private final Map<String, List<ReportMessageBean.DataBean.EmplistBean>> mStaffInfoList;
    /**
     * Can be null for no member; it is replaced through setSigleVip, which reprices every row.
     */
    private SingleVip mSingleVip;
    /**
     * Enables the tap on the unit price that opens editPrice.
     */
    private final boolean mIsDiscount;
    private final ItemClickEvent mItemClickEvent;
    private final employeeClick mEmployeeClick;
    /**
     * Replaced as a whole by updateData; every other method edits this list and then mirrors it to
     * the table.
     */
    private List<GoodsCheckResponseByType.DataBean.DataListBean> mData = new ArrayList<>();

    /**
     * @param staffInfoList 每个商品（按 GID）选好的提成员工，没有时为 null
     * @param type          收银界面的类型（SPXF 商品消费、HYCC 会员充次），行的显示不分类型
     * @param employeeClick 点行上的提成员工时交给它；为 null 时不显示提成员工
     */
    public DepositeShoppingCarAdapter(Activity context, Map<String, List<ReportMessageBean.DataBean.EmplistBean>> staffInfoList,
                                      SingleVip singleVip, String type, boolean isDiscount,
                                      ItemClickEvent itemClickEvent, employeeClick employeeClick) {
        mContext = context;
        mStaffInfoList = staffInfoList;
        mSingleVip = singleVip;
        mIsDiscount = isDiscount;
        mItemClickEvent = itemClickEvent;
        mEmployeeClick = employeeClick;
        // Rows are priced in memory here but are not written back until a later saveDataToDB.
        updateData();
    }

    /** 购物车里原有的商品：本地商品表的行。 */
    protected List<GoodsCheckResponseByType.DataBean.DataListBean> cartRows() {
        return MyApplication.liteOrm.query(GoodsCheckResponseByType.DataBean.DataListBean.class);
    }

    /** 重新读购物车。 */
    public void updateData() {
        // The query result is wrapped in a new ArrayList so that mData can have rows removed and
        // be cleared.
        mData = new ArrayList<>(cartRows());
        for (GoodsCheckResponseByType.DataBean.DataListBean bean : mData) {
            // No notifyDataSetChanged is called here, so a caller that reloads after construction
            // must notify the list itself.
            price(bean);
        }
    }

    /** 把弹窗里的购物车写进本地商品表（替换原有的行）。 */
    public void saveDataToDB() {
        // The order matters: all rows are deleted first and the current list is saved second, so
        // rows removed from mData also leave the table.
        MyApplication.liteOrm.deleteAll(GoodsCheckResponseByType.DataBean.DataListBean.class);
        MyApplication.liteOrm.save(mData);
    }

    /** 清空购物车。 */
    public void clearData() {
        mData.clear();
        MyApplication.liteOrm.deleteAll(GoodsCheckResponseByType.DataBean.DataListBean.class);
        // Unlike changeNum, clearing the cart does not call refreshClick, so the caller must
        // update its own totals.
        notifyDataSetChanged();
    }

    /** 选了会员（或取消会员，传 null）后重算每行的价格。 */
    public void setSigleVip(SingleVip singleVip) {
        mSingleVip = singleVip;
        for (GoodsCheckResponseByType.DataBean.DataListBean bean : mData) {
            price(bean);
        }
        // The new prices are saved, so the selection list that reads the table sees the member
        // prices.
        saveDataToDB();
        notifyDataSetChanged();
    }

    /** 购物车的合计金额：各行小计之和。 */
    public double getTotalNumber() {
        // With an empty cart the loop never runs and the total is 0.
        double total = 0;
        for (GoodsCheckResponseByType.DataBean.DataListBean bean : mData) {
            total = DoubleMathUtil.add(total, bean.getTotalMoney());
        }
        return total;
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    /**
     * 一行的单价和小计：有会员且没有手改过价格时按会员折扣规则算，否则用收银界面算好的单价
     * （没有时用售价）乘数量。
     */
    private void price(GoodsCheckResponseByType.DataBean.DataListBean bean) {
        // A row whose price was edited by hand keeps that price even after a member is chosen.
        if (mSingleVip != null && mSingleVip.getData() != null && !bean.isModifyByHand()) {
            DiscountCaculateUtils.dealDiscount(bean, mSingleVip.getData());
            return;
        }
        // A unit price of 0 or less counts as unset and falls back to PM_UnitPrice. For example,
        // eachMoney 0, PM_UnitPrice 12.5 and num 3 give each 12.5 and a total of 37.5.
        double each = bean.getEachMoney() > 0 ? bean.getEachMoney() : bean.getPM_UnitPrice();
        bean.setEachMoney(each);
        bean.setTotalMoney(DoubleMathUtil.round(DoubleMathUtil.mul(each, bean.getNum()), 2));
        // Without a member discount, the discounted amount equals the plain subtotal.
        bean.setZHMoney(bean.getTotalMoney());
    }

    /** 数量改为 num：为 0 时删掉这一行；然后写回本地表并告诉弹窗。 */
    private void changeNum(int position, double num) {
        GoodsCheckResponseByType.DataBean.DataListBean bean = mData.get(position);
        // Reducing a quantity of 1 gives 0, and a fractional 0.5 gives -0.5; both remove the row.
        if (num <= 0) {
            mData.remove(position);
            saveDataToDB();
            notifyDataSetChanged();
            // The row is removed and the table is saved before removeDataView, so the listener
            // already sees the updated cart.
            mItemClickEvent.removeDataView(bean);
        } else {
            bean.setNum(num);
            price(bean);
            saveDataToDB();
            notifyDataSetChanged();
        }
        // Runs on both branches, so the totals are refreshed after a removal as well as after a
        // quantity change.
        mItemClickEvent.refreshClick();
    }

    private void editPrice(final int position) {
        final GoodsCheckResponseByType.DataBean.DataListBean bean = mData.get(position);
        final EditText input = new EditText(mContext);
        // There is no signed flag, so a minus sign cannot be typed into this field.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.setText(Decima2KeeplUtil.twoDouble(bean.getEachMoney()));
        new AlertDialog.Builder(mContext)
                .setTitle("修改单价")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Text that is not a number is ignored, and the dialog still closes
                        // without any change.
                        if (!Decima2KeeplUtil.isNumber(input.getText().toString())) {
                            return;
                        }
                        // An entered 0 is stored, but price() treats a non-positive eachMoney as
                        // unset and restores PM_UnitPrice.
                        bean.setEachMoney(Double.parseDouble(input.getText().toString().trim()));
                        // This flag makes price() skip the member discount for this row from now
                        // on.
                        bean.setModifyByHand(true);
                        // The same quantity is passed so that changeNum only reprices, saves,
                        // notifies and refreshes.
                        changeNum(position, bean.getNum());
                    }
                })
                .show();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_car_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The handlers below capture position but reread mData.get(position) when clicked; each
        // change calls notifyDataSetChanged, which rebinds the rows with fresh positions.
        GoodsCheckResponseByType.DataBean.DataListBean bean = mData.get(position);
        holder.tvName.setText(bean.getPM_Name());
        holder.tvPrice.setText("¥" + Decima2KeeplUtil.twoDouble(bean.getEachMoney()));
        holder.tvNum.setText(Decima2KeeplUtil.convertDoubleToString(bean.getNum()));
        holder.tvTotal.setText(Decima2KeeplUtil.twoDouble(bean.getTotalMoney()));
        if (mEmployeeClick == null) {
            holder.tvStaff.setVisibility(View.GONE);
        } else {
            // With a null map or no entry for this GID, the row shows the prompt to choose staff
            // instead of a count.
            List<ReportMessageBean.DataBean.EmplistBean> staff = mStaffInfoList == null ? null : mStaffInfoList.get(bean.getGID());
            holder.tvStaff.setVisibility(View.VISIBLE);
            holder.tvStaff.setText(staff == null || staff.isEmpty() ? "选择提成员工" : "提成员工" + staff.size() + "人");
        }
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(position, mData.get(position).getNum() + 1);
            }
        });
        holder.ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNum(position, mData.get(position).getNum() - 1);
            }
        });
        holder.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the price-edit switch is off, the tap does nothing.
                if (mIsDiscount) {
                    editPrice(position);
                }
            }
        });
        holder.tvStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This can only be clicked when mEmployeeClick is non-null, because otherwise the
                // view is GONE.
                mEmployeeClick.onEmployeeClick(position, mData.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the row views found once per inflated item so that binding does not search for them
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvNum, tvTotal, tvStaff;
        ImageView ivAdd, ivReduce;

        ViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_item_goods_name);
            tvPrice = v.findViewById(R.id.tv_item_goods_price);
            tvNum = v.findViewById(R.id.tv_goods_num);
            tvTotal = v.findViewById(R.id.tv_goods_total);
            tvStaff = v.findViewById(R.id.tv_goods_staff);
            ivAdd = v.findViewById(R.id.iv_add);
            ivReduce = v.findViewById(R.id.iv_reduce);
        }
    }

    /** 购物车改动：每次改完 refreshClick；删掉一行时先 removeDataView。 */
    public interface ItemClickEvent {
        void refreshClick();

        void removeDataView(GoodsCheckResponseByType.DataBean.DataListBean dataBean);
    }

    /** 点了某一行的提成员工。 */
    public interface employeeClick {
        void onEmployeeClick(int position, GoodsCheckResponseByType.DataBean.DataListBean dataBean);
    }
}
