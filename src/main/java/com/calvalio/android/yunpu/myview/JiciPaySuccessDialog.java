/*
 * Shows a full-screen dialog after a count-based consumption, listing the consumed order lines and
 * then the member's remaining counts fetched from the server. Views are looked up only in
 * onCreate, so setters such as setPayCountText do nothing until the dialog has been shown.
 * setPayBean binds the order detail and starts getQuerySingleByGID, whose asynchronous callback
 * fills the second list. Button clicks go to the registered listener, or close the dialog when
 * none is set.
 */
package com.calvalio.android.yunpu.myview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.adapters.JiciPaySuccessAdapter;
import com.calvalio.android.yunpu.adapters.JiciQueryAdapter;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.print.bean.JCXF_Query_Bean;
import com.calvalio.android.yunpu.print.bean.JCXF_Success_Bean;
import com.calvalio.android.yunpu.print.bean.SPXF_Success_Bean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;

public class JiciPaySuccessDialog extends Dialog implements View.OnClickListener {
    /**
     * Context from the constructor; it is reused for the layout managers, both adapters, the toast
     * and the HTTP request.
     */
    Context mContext;
    TextView mPayTitle;
    TextView mPayMsg;
    TextView mPayCount;
    TextView tv_zj;
    TextView mPayNo;
    TextView mPayTime;
    TextView mPayYue;
    RecyclerView recyclerView;
    /**
     * Adapter for the consumed order lines in recyclerView; it is rebuilt on every setPayBean
     * call.
     */
    JiciPaySuccessAdapter jiciPaySuccessAdapter;
    /**
     * Adapter for the remaining-count list in rcv_sycs; it is replaced by each successful query
     * response.
     */
    JiciQueryAdapter jiciQueryAdapter;
    Button mKeepConsumeButton;
    TextView mBack;
    LinearLayout mYueLayout;
    TextView pay_jifen_num;
    TextView tvzhifufangshi;
    TextView tvhuodjifen;
    TextView tvyouhuijine;
    private SPXF_Success_Bean spxf_success_bean;
    RecyclerView rcv_sycs;
    /**
     * Click handlers chosen in onClick; a null handler means the click simply dismisses the
     * dialog.
     */
    private OnPayDialogClickListener mAddClickListener;
    private OnPayDialogClickListener mKeepClickListener;
    private OnPayDialogClickListener mBackClickListener;

    /**
     * The handler receives this dialog so it can read from it or dismiss it itself.
     */
    public interface OnPayDialogClickListener {
        void onClick(JiciPaySuccessDialog dialog);
    }

    public JiciPaySuccessDialog(Context context) {
        super(context, R.style.PayDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.dialog_jici_pay_success);
        mPayTitle = (TextView) findViewById(R.id.pay_success_txt);
        mPayMsg = (TextView) findViewById(R.id.pay_success_msg);
        mPayCount = (TextView) findViewById(R.id.pay_success_count);
        mPayNo = (TextView) findViewById(R.id.pay_num_id);
        mPayTime = (TextView) findViewById(R.id.pay_time_num);
        mPayYue = (TextView) findViewById(R.id.pay_yue_num);
        tvzhifufangshi = (TextView) findViewById(R.id.tv_zhifufangshi);
        tvhuodjifen = (TextView) findViewById(R.id.tv_huodjifen);
        tvyouhuijine = (TextView) findViewById(R.id.tv_youhuijine);
        pay_jifen_num = (TextView) findViewById(R.id.pay_jifen_num);
        mKeepConsumeButton = (Button) findViewById(R.id.keep_consume);
        mBack = (TextView) findViewById(R.id.tv_back_activity);
        mYueLayout = (LinearLayout) findViewById(R.id.pay_yue_layout);
        // Only these two views get this dialog as their click listener, so onClick is reached from
        // keep_consume and tv_back_activity.
        mKeepConsumeButton.setOnClickListener(this);
        mBack.setOnClickListener(this);
        recyclerView = findViewById(R.id.rec);
        rcv_sycs = findViewById(R.id.rcv_sycs);
        tv_zj = findViewById(R.id.tv_zj);
        // A transparent background with MATCH_PARENT size lets the layout's own background cover
        // the whole screen; this comes after setContentView, once the window content exists.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * 设置 消费详情
     */
    public JiciPaySuccessDialog setPayBean(JCXF_Success_Bean spxf_success_bean1){
        //消费详情
        if (spxf_success_bean1.getData().getWouldOrderDetail() != null) {
            // This branch runs only when the detail list is non-null; otherwise both lists and the
            // total stay untouched and no request is sent. It must be called after onCreate,
            // because recyclerView and tv_zj are assigned there.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            jiciPaySuccessAdapter = new JiciPaySuccessAdapter(mContext, spxf_success_bean1);
            // The total shown next is the number of detail rows, so three rows give "3", not a sum
            // of amounts.
            recyclerView.setAdapter(jiciPaySuccessAdapter);
            //合计
            tv_zj.setText(spxf_success_bean1.getData().getWouldOrderDetail().size() + "");

            //剩余次数
            getQuerySingleByGID(spxf_success_bean1.getData().getVIP_GID());
        }
        // Returns this dialog so calls can be chained.
        return JiciPaySuccessDialog.this;
    }

    /**
     * Requests the member's remaining counts by GID and, on success, fills rcv_sycs; it returns
     * before the response arrives.
     */
    private void getQuerySingleByGID(String GID1) {
        final RequestParams params = new RequestParams();
        params.put("GID", GID1);
        // IsCharge is always sent as 1.
        params.put("IsCharge", 1);
        final CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The raw response is parsed into the query bean that JiciQueryAdapter renders.
                JCXF_Query_Bean jcxf_query_bean = CommonFun.JsonToObj(responseString, JCXF_Query_Bean.class);
                //剩余次数
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    rcv_sycs.setLayoutManager(layoutManager);
                    // A new adapter is created per response, so each reply replaces what the list
                    // showed before.
                    jiciQueryAdapter = new JiciQueryAdapter(mContext, jcxf_query_bean);
                    rcv_sycs.setAdapter(jiciQueryAdapter);

            }

            @Override
            public void onFailure(String msg) {
                // On failure only the message is shown; rcv_sycs keeps whatever it held before.
                CustomToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Shows a loading indicator with the given text while the request runs.
        callBack.setLoadingAnimation(mContext, "加载中...", false);
        HttpHelper.post(mContext, HttpAPI.API().QUERYSINGLEBYGID, params, callBack);
    }



    public JiciPaySuccessDialog setPayTitleText(String title) {
        return this;
    }

    public JiciPaySuccessDialog setPayCountText(String count) {
        if (mPayCount != null) {
            mPayCount.setText(count);
        }
        return this;
    }

    /**
     * Setting a message also makes the message view visible, undoing an earlier showPayMsg(false).
     */
    public JiciPaySuccessDialog setPayMsgText(String msg) {
        if (mPayMsg != null) {
            showPayMsg(true);
            mPayMsg.setText(msg);
        }
        return this;
    }

    public JiciPaySuccessDialog setPayNoText(String no) {
        if (mPayNo != null) {
            mPayNo.setText(no);
        }
        return this;
    }

    public JiciPaySuccessDialog setPayTimeText(String time) {
        if (mPayTime != null) {
            mPayTime.setText(time);
        }
        return this;
    }

    /**
     * Setting a balance also makes the balance row visible.
     */
    public JiciPaySuccessDialog setPayYueText(String yue) {
        if (mPayYue != null) {
            showYueLayout(true);
            mPayYue.setText(yue);
        }
        return this;
    }

    public JiciPaySuccessDialog showYueLayout(boolean show) {
        if (mYueLayout != null) {
            mYueLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public JiciPaySuccessDialog showPayMsg(boolean show) {
        if (mPayMsg != null) {
            mPayMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 点击添加会员
     *
     * @param listener 自定义监听器
     * @return JiciPaySuccessDialog
     */
    public JiciPaySuccessDialog setAddClickListener(OnPayDialogClickListener listener) {
        // Passing null restores the default of dismissing on click.
        this.mAddClickListener = listener;
        return this;
    }

    /**
     * 点击继续消费
     *
     * @param listener 自定义监听器
     */
    public JiciPaySuccessDialog setKeepClickListener(OnPayDialogClickListener listener) {
        this.mKeepClickListener = listener;
        return this;
    }

    /**
     * 点击返回
     *
     * @param listener 自定义监听器
     */
    public JiciPaySuccessDialog setBackClickListener(OnPayDialogClickListener listener) {
        this.mBackClickListener = listener;
        return this;
    }

    /**
     * A registered listener replaces the default dismissal, so the listener must call dismiss
     * itself if the dialog should close.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_member) {
            if (mAddClickListener != null) {
                mAddClickListener.onClick(this);
            }else{
                dismiss();
            }
        } else if (v.getId() == R.id.keep_consume) {
            if (mKeepClickListener != null) {
                mKeepClickListener.onClick(this);
            }else{
                dismiss();
            }
        } else if (v.getId() == R.id.tv_back_activity) {
            if (mBackClickListener != null) {
                mBackClickListener.onClick(this);
            }else{
                dismiss();
            }
        }
    }
}
