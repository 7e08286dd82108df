package com.calvalio.android.yunpu.goods.consume.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;

/**
 * 输入一件商品的数量。确定后发给 handler 一条 what 为 1 的消息：position（列表里的行）、et_sum（输入的
 * 数量，空为 "0"）、st（本地是否已存了这件商品的数量）和 bean（这件商品）。
 */
public class ConsumeSetNumDialog extends Dialog {
    private final int mPosition;
    private final boolean mSt;
    private final GoodsCheckResponseByType.DataBean.DataListBean mBean;
    private final Handler mHandler;

    public ConsumeSetNumDialog(Context context, int position, boolean st,
                               GoodsCheckResponseByType.DataBean.DataListBean bean, Handler handler) {
        super(context, R.style.mdialog);
        mPosition = position;
        mSt = st;
        mBean = bean;
        mHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_num);
        final EditText etSum = (EditText) findViewById(R.id.et_sum);
        etSum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etSum.setText("" + (int) mBean.getNum());
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("position", mPosition);
                bundle.putString("et_sum", etSum.getText().toString().isEmpty() ? "0" : etSum.getText().toString());
                bundle.putBoolean("st", mSt);
                bundle.putSerializable("bean", mBean);
                message.setData(bundle);
                mHandler.sendMessage(message);
                dismiss();
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        findViewById(R.id.no).setOnClickListener(close);
        findViewById(R.id.tv_del).setOnClickListener(close);
    }
}
