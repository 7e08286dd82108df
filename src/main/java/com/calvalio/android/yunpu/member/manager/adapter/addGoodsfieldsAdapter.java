/*
 * Lists custom goods fields, each with a label and an EditText. Every edit is written straight
 * into the bound field object, and the whole list is then posted to a Handler. Each ItemHolder
 * installs one text watcher when it is created. onBindViewHolder switches the holder's bound field
 * and clears it around setText, so loading a value is not taken for user input. setParam swaps the
 * list and redraws all rows.
 */
package com.calvalio.android.yunpu.member.manager.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.login.jsonbean.GoodsFiledsBean;
import com.calvalio.android.yunpu.listener.TextChanges;

import java.util.List;

/**
 * 商品的自定义字段：每个字段一行，名称（必填的带 *）和输入框。输入的内容写进字段的 M_ItemsValue，
 * 并以 what 1、obj 为整张字段表的消息交给 changeHandler。
 */
public class addGoodsfieldsAdapter extends RecyclerView.Adapter<addGoodsfieldsAdapter.ItemHolder> {
    private final Context mContext;
    /**
     * Not final because setParam replaces it. Watchers read this field at edit time, so each
     * message carries the list that is current then.
     */
    private List<GoodsFiledsBean.DataBean> mList;
    private final Handler mChangeHandler;
    private OnImageClickEvent mImageClickEvent;

    /** type: 调用方的界面类型，这里不区分。 */
    public addGoodsfieldsAdapter(Context context, List<GoodsFiledsBean.DataBean> list, Handler changeHandler, int type) {
        mContext = context;
        mList = list;
        mChangeHandler = changeHandler;
    }

    public void setImageClickEvent(OnImageClickEvent event) {
        mImageClickEvent = event;
    }

    /** 换一张字段表并重画。 */
    public void setParam(List<GoodsFiledsBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not follow a field across setParam or a change in
        // order.
        return position;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_fields, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final GoodsFiledsBean.DataBean field = mList.get(position);
        // Cleared first because a recycled holder can move from field A to field B. Without this,
        // setText below would write B's value into A through the watcher and send a message.
        holder.bound = null;
        // The star appears only when CF_Required equals "是" exactly. Any other value, including
        // null, gives no star.
        holder.tvName.setText(("是".equals(field.getCF_Required()) ? "*" : "") + field.getCF_FieldName());
        // A null value shows as empty text rather than the word "null".
        holder.etValue.setText(field.getM_ItemsValue() == null ? "" : field.getM_ItemsValue());
        holder.bound = field;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnImageClickEvent {
        void OnImageClickEvent(int shopId, boolean isEdit, View view);

        void OnImageClickEvent(int shopId, boolean isEdit);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final EditText etValue;
        /** 当前这一行绑定的字段；绑定过程中为 null，免得 setText 触发写回。 */
        private GoodsFiledsBean.DataBean bound;

        ItemHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_field_name);
            etValue = (EditText) itemView.findViewById(R.id.et_goods_field_value);
            etValue.addTextChangedListener(new TextChanges() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Skips the change that binding itself causes.
                    if (bound == null) {
                        return;
                    }
                    // The field is changed in place, so the list sent below already holds the
                    // edit.
                    bound.setM_ItemsValue(s.toString());
                    if (mChangeHandler != null) {
                        // Message.obtain reuses a pooled message. The handler processes it later
                        // on its own looper, not inside this callback.
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = mList;
                        mChangeHandler.sendMessage(message);
                    }
                }
            });
        }
    }
}
