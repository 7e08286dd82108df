/*
 * Shows a full-screen payment-result dialog for a finished order and sends its three controls to
 * caller-supplied callbacks. Views are only looked up in onCreate, which Dialog runs on the first
 * show() or create(), so content has to be filled in after that. Content is set through chained
 * setters that each return the dialog. Each setPayEntity overload maps a payment code from one
 * kind of order bean to a display label, with its own fallback, and fills the points and discount
 * figures. The plain text setters do nothing while views are unbound, but the entity overloads
 * write to the views directly. A click goes to a registered listener or, when none is set,
 * dismisses the dialog; the add-member button first checks a permission.
 */
package com.calvalio.android.yunpu.myview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.print.bean.HYCC_Success_Bean;
import com.calvalio.android.yunpu.print.bean.HYCZ_Success_Bean;
import com.calvalio.android.yunpu.print.bean.KSXF_Success_Bean;
import com.calvalio.android.yunpu.print.bean.SPXF_Success_Bean;
import com.calvalio.android.yunpu.print.bean.YJJY_Success_Bean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

/**
 * The dialog is also the click listener for its own three controls, so a single onClick dispatches
 * by view id.
 */
public class PaySuccessDialog extends Dialog implements
        View.OnClickListener {

    TextView mPayTitle;
    TextView mPayMsg;
    TextView mPayCount;
    TextView mPayNo;
    TextView mPayTime;
    TextView mPayYue;
    TextView tvzhifufangshi;
    TextView tvhuodjifen;
    TextView tvyouhuijine;
    TextView pay_jifen_num;
    Button mAddmemberButton;
    Button mKeepConsumeButton;
    TextView mBack;
    LinearLayout mYueLayout;
    LinearLayout ll_hdjf;
    LinearLayout ll_jfye;
    /**
     * Kept so onClick can show the permission toast.
     */
    private Context mContext;
    /**
     * Optional callbacks; when one is null, its control just dismisses the dialog.
     */
    private OnPayDialogClickListener mAddClickListener;
    private OnPayDialogClickListener mKeepClickListener;
    private OnPayDialogClickListener mBackClickListener;
    /**
     * Holds the last entity passed to the matching setPayEntity overload; each overload sets only
     * its own field.
     */
    private SPXF_Success_Bean spxf_success_bean;
    private HYCC_Success_Bean hycc_success_bean;
    private HYCZ_Success_Bean hycz_success_bean;
    private KSXF_Success_Bean ksxf_success_bean;
    private YJJY_Success_Bean yjjy_success_bean;

    /**
     * Only the theme is fixed here, so every view field stays null until onCreate runs.
     */
    public PaySuccessDialog(Context context) {
        super(context, R.style.PayDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_success);
        mPayTitle = (TextView) this.findViewById(R.id.pay_success_txt);
        mPayMsg = (TextView) this.findViewById(R.id.pay_success_msg);
        mPayCount = (TextView) this.findViewById(R.id.pay_success_count);
        mPayNo = (TextView) this.findViewById(R.id.pay_num_id);
        mPayTime = (TextView) this.findViewById(R.id.pay_time_num);
        mPayYue = (TextView) this.findViewById(R.id.pay_yue_num);
        tvzhifufangshi = (TextView) this.findViewById(R.id.tv_zhifufangshi);
        tvhuodjifen = (TextView) this.findViewById(R.id.tv_huodjifen);
        tvyouhuijine = (TextView) this.findViewById(R.id.tv_youhuijine);
        pay_jifen_num = (TextView) this.findViewById(R.id.pay_jifen_num);
        mAddmemberButton = (Button) this.findViewById(R.id.add_member);
        mKeepConsumeButton = (Button) this.findViewById(R.id.keep_consume);
        mBack = (TextView) this.findViewById(R.id.tv_back_activity);
        ll_hdjf = (LinearLayout) this.findViewById(R.id.ll_hdjf);
        mYueLayout = (LinearLayout) this.findViewById(R.id.pay_yue_layout);
        ll_jfye = (LinearLayout) this.findViewById(R.id.ll_jfye);
        // All three controls share this dialog's onClick, which branches on the view id.
        mAddmemberButton.setOnClickListener(this);
        mKeepConsumeButton.setOnClickListener(this);
        mBack.setOnClickListener(this);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own backgrounds show.
        // The MATCH_PARENT size set next makes the window fill the screen instead of wrapping its
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Like the other plain text setters, this does nothing when called before the views are bound,
     * so the text is dropped rather than kept for later.
     */
    public PaySuccessDialog setPayTitleText(String title) {
        if (mPayTitle != null) {
            mPayTitle.setText(title);
        }
        return this;
    }

    public PaySuccessDialog setPayCountText(String count) {
        if (mPayCount != null) {
            mPayCount.setText(count);
        }
        return this;
    }


    /**
     * 显示商品消费订单的支付方式、积分和优惠金额
     */
    public PaySuccessDialog setPayEntity(SPXF_Success_Bean entity) {
        // 支付类型(XJZF：现金支付 YEZF：余额支付 JFZF：积分支付 YLZF：银联支付 ZFB_JZ:支付宝付 WX_JZ:微信付 SMZF:扫码支付 QTZF：其他支付)
        if (entity != null) {
            this.spxf_success_bean = entity;
            // Maps CO_WayCode to a fixed label by exact, case-sensitive match; for example "WX_JZ"
            // shows 微信支付. There is no null check on tvzhifufangshi, so this must run after the
            // dialog is shown. getData() and the code must also be non-null, or the call throws.
            if (spxf_success_bean.getData().getCO_WayCode().equals("XJZF")) {
                tvzhifufangshi.setText("现金支付");
            } else if (spxf_success_bean.getData().getCO_WayCode().equals("YEZF")) {
                tvzhifufangshi.setText("余额支付");
            } else if (spxf_success_bean.getData().getCO_WayCode().equals("JFZF")) {
                tvzhifufangshi.setText("积分支付");
            } else if (spxf_success_bean.getData().getCO_WayCode().equals("YLZF")) {
                tvzhifufangshi.setText("银联支付");
            } else if (spxf_success_bean.getData().getCO_WayCode().equals("ZFB_JZ")) {
                tvzhifufangshi.setText("支付宝支付");
            } else if (spxf_success_bean.getData().getCO_WayCode().equals("WX_JZ")) {
                tvzhifufangshi.setText("微信支付");
            } else if (spxf_success_bean.getData().getCO_WayCode().equals("SMZF")) {
                tvzhifufangshi.setText("扫码支付");
            } else if (spxf_success_bean.getData().getCO_WayCode().equals("QTZF")) {
                tvzhifufangshi.setText("其他支付");
            } else {
                // Any code outside the eight known ones falls back to the order's own
                // CO_ConsumeWay text.
                tvzhifufangshi.setText(spxf_success_bean.getData().getCO_ConsumeWay());
            }
            // Appending "" turns each getter's value into the text setText needs; the three
            // figures come from CO_Integral, CO_DisAmount and VCH_Point.
            tvhuodjifen.setText(spxf_success_bean.getData().getCO_Integral() + "");
            tvyouhuijine.setText(spxf_success_bean.getData().getCO_DisAmount() + "");
            pay_jifen_num.setText(spxf_success_bean.getData().getVCH_Point() + "");
        }
        return this;
    }

    /**
     * 显示快速消费订单的支付方式、积分和优惠金额
     */
    public PaySuccessDialog setPayEntity(KSXF_Success_Bean entity) {
        if (entity != null) {
            this.ksxf_success_bean = entity;
            // Same mapping as the product-order overload, read from this bean's CO_WayCode with
            // the same CO_ConsumeWay fallback and the same preconditions.
            if (ksxf_success_bean.getData().getCO_WayCode().equals("XJZF")) {
                tvzhifufangshi.setText("现金支付");
            } else if (ksxf_success_bean.getData().getCO_WayCode().equals("YEZF")) {
                tvzhifufangshi.setText("余额支付");
            } else if (ksxf_success_bean.getData().getCO_WayCode().equals("JFZF")) {
                tvzhifufangshi.setText("积分支付");
            } else if (ksxf_success_bean.getData().getCO_WayCode().equals("YLZF")) {
                tvzhifufangshi.setText("银联支付");
            } else if (ksxf_success_bean.getData().getCO_WayCode().equals("ZFB_JZ")) {
                tvzhifufangshi.setText("支付宝支付");
            } else if (ksxf_success_bean.getData().getCO_WayCode().equals("WX_JZ")) {
                tvzhifufangshi.setText("微信支付");
            } else if (ksxf_success_bean.getData().getCO_WayCode().equals("SMZF")) {
                tvzhifufangshi.setText("扫码支付");
            } else if (ksxf_success_bean.getData().getCO_WayCode().equals("QTZF")) {
                tvzhifufangshi.setText("其他支付");
            } else {
                tvzhifufangshi.setText(ksxf_success_bean.getData().getCO_ConsumeWay());
            }
            tvhuodjifen.setText(ksxf_success_bean.getData().getCO_Integral() + "");
            tvyouhuijine.setText(ksxf_success_bean.getData().getCO_DisAmount() + "");
            pay_jifen_num.setText(ksxf_success_bean.getData().getVCH_Point() + "");
        }
        return this;
    }

    /**
     * 显示会员充次订单的支付方式、积分和优惠金额
     */
    public PaySuccessDialog setPayEntity(HYCC_Success_Bean entity) {
        if (entity != null) {
            this.hycc_success_bean = entity;
            // This bean holds its code in MC_Code and its fallback text in MC_Way; the labels
            // match the other overloads.
            if (hycc_success_bean.getData().getMC_Code().equals("XJZF")) {
                tvzhifufangshi.setText("现金支付");
            } else if (hycc_success_bean.getData().getMC_Code().equals("YEZF")) {
                tvzhifufangshi.setText("余额支付");
            } else if (hycc_success_bean.getData().getMC_Code().equals("JFZF")) {
                tvzhifufangshi.setText("积分支付");
            } else if (hycc_success_bean.getData().getMC_Code().equals("YLZF")) {
                tvzhifufangshi.setText("银联支付");
            } else if (hycc_success_bean.getData().getMC_Code().equals("ZFB_JZ")) {
                tvzhifufangshi.setText("支付宝支付");
            } else if (hycc_success_bean.getData().getMC_Code().equals("WX_JZ")) {
                tvzhifufangshi.setText("微信支付");
            } else if (hycc_success_bean.getData().getMC_Code().equals("SMZF")) {
                tvzhifufangshi.setText("扫码支付");
            } else if (hycc_success_bean.getData().getMC_Code().equals("QTZF")) {
                tvzhifufangshi.setText("其他支付");
            } else {
                tvzhifufangshi.setText(hycc_success_bean.getData().getMC_Way());
            }
            tvhuodjifen.setText(hycc_success_bean.getData().getMC_Integral() + "");
            // The discount figure here is MC_ActivityMoney and the point figure is MC_VipPoints,
            // not the CO_ fields the order beans use.
            tvyouhuijine.setText(hycc_success_bean.getData().getMC_ActivityMoney() + "");
            pay_jifen_num.setText(hycc_success_bean.getData().getMC_VipPoints() + "");
        }
        return this;
    }

    /**
     * 显示会员充值订单的支付方式、积分和优惠金额
     */
    public PaySuccessDialog setPayEntity(HYCZ_Success_Bean entity) {
        if (entity != null) {
            this.hycz_success_bean = entity;
            // More than one entry in the pay-type list is shown as 联合支付 without looking at the
            // codes. With exactly one entry, its PayCode picks the label; for example a single
            // "YEZF" entry shows 余额支付.
            if (hycz_success_bean.getData().getPayInfo().getPayTypeList().size() > 1) {
                tvzhifufangshi.setText("联合支付");
            } else if (hycz_success_bean.getData().getPayInfo().getPayTypeList().get(0).getPayCode().equals("XJZF")) {
                tvzhifufangshi.setText("现金支付");
            } else if (hycz_success_bean.getData().getPayInfo().getPayTypeList().get(0).getPayCode().equals("YEZF")) {
                tvzhifufangshi.setText("余额支付");
            } else if (hycz_success_bean.getData().getPayInfo().getPayTypeList().get(0).getPayCode().equals("JFZF")) {
                tvzhifufangshi.setText("积分支付");
            } else if (hycz_success_bean.getData().getPayInfo().getPayTypeList().get(0).getPayCode().equals("YLZF")) {
                tvzhifufangshi.setText("银联支付");
            } else if (hycz_success_bean.getData().getPayInfo().getPayTypeList().get(0).getPayCode().equals("ZFB_JZ")) {
                tvzhifufangshi.setText("支付宝支付");
            } else if (hycz_success_bean.getData().getPayInfo().getPayTypeList().get(0).getPayCode().equals("WX_JZ")) {
                tvzhifufangshi.setText("微信支付");
            } else if (hycz_success_bean.getData().getPayInfo().getPayTypeList().get(0).getPayCode().equals("SMZF")) {
                tvzhifufangshi.setText("扫码支付");
            } else if (hycz_success_bean.getData().getPayInfo().getPayTypeList().get(0).getPayCode().equals("QTZF")) {
                tvzhifufangshi.setText("其他支付");
            } else {
                // Unlike the other overloads, an unknown single code has no text fallback and also
                // shows 联合支付.
                tvzhifufangshi.setText("联合支付");
            }
            tvhuodjifen.setText(hycz_success_bean.getData().getMR_Integral() + "");
            tvyouhuijine.setText(hycz_success_bean.getData().getMR_ActivityValue() + "");
            pay_jifen_num.setText(hycz_success_bean.getData().getMC_VipPoints() + "");
        }
        return this;
    }

    /**
     * 显示一键交易订单的支付方式、积分和优惠金额
     */
    public PaySuccessDialog setPayEntity(YJJY_Success_Bean entity) {
        if (entity != null) {
            this.yjjy_success_bean = entity;
            // 支付类型(XJZF：现金支付 YEZF：余额支付 JFZF：积分支付 YLZF：银联支付 ZFB_JZ:支付宝付
            // WX_JZ:微信付 SMZF:扫码支付 QTZF：其他支付)
            if (yjjy_success_bean.getData().getCO_PayCode().equals("XJZF")) {
                tvzhifufangshi.setText("现金支付");
            } else if (yjjy_success_bean.getData().getCO_PayCode().equals("YEZF")) {
                tvzhifufangshi.setText("余额支付");
            } else if (yjjy_success_bean.getData().getCO_PayCode().equals("JFZF")) {
                tvzhifufangshi.setText("积分支付");
            } else if (yjjy_success_bean.getData().getCO_PayCode().equals("YLZF")) {
                tvzhifufangshi.setText("银联支付");
            } else if (yjjy_success_bean.getData().getCO_PayCode().equals("ZFB_JZ")) {
                tvzhifufangshi.setText("支付宝支付");
            } else if (yjjy_success_bean.getData().getCO_PayCode().equals("WX_JZ")) {
                tvzhifufangshi.setText("微信支付");
            } else if (yjjy_success_bean.getData().getCO_PayCode().equals("SMZF")) {
                tvzhifufangshi.setText("扫码支付");
            } else if (yjjy_success_bean.getData().getCO_PayCode().equals("QTZF")) {
                tvzhifufangshi.setText("其他支付");
            } else {
                tvzhifufangshi.setText(yjjy_success_bean.getData().getCO_PayWay());
            }
            tvhuodjifen.setText(yjjy_success_bean.getData().getCO_Integral() + "");
            tvyouhuijine.setText(yjjy_success_bean.getData().getCO_DisAmount() + "");
            // Here the point figure comes from Vip_Points.
            pay_jifen_num.setText(yjjy_success_bean.getData().getVip_Points() + "");

        }
        return this;
    }

    /**
     * Setting a message also makes the message view visible, which undoes an earlier
     * showPayMsg(false).
     */
    public PaySuccessDialog setPayMsgText(String msg) {
        if (mPayMsg != null) {
            showPayMsg(true);
            mPayMsg.setText(msg);
        }
        return this;
    }

    /**
     * Overwrites the payment-method label. Whichever runs last wins: this text replaces a mapped
     * label set by a setPayEntity call, and a later setPayEntity call replaces this text.
     */
    public PaySuccessDialog setPayFXText(String fx) {
        if (tvzhifufangshi != null) {
            tvzhifufangshi.setText(fx);
        }
        return this;
    }

    public PaySuccessDialog setPayNoText(String no) {
        if (mPayNo != null) {
            mPayNo.setText(no);
        }
        return this;
    }

    public PaySuccessDialog setPayTimeText(String time) {
        if (mPayTime != null) {
            mPayTime.setText(time);
        }
        return this;
    }

    /**
     * Also makes all three layouts toggled by showYueLayout visible, so a later
     * showYueLayout(false) is needed to hide them again.
     */
    public PaySuccessDialog setPayYueText(String yue) {
        if (mPayYue != null) {
            showYueLayout(true);
            mPayYue.setText(yue);
        }
        return this;
    }

    /**
     * @param isShow true 显示 false隐藏
     */
    public PaySuccessDialog showAddMemberButton(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden button gives up its space in the layout.
        if (mAddmemberButton != null) {
            mAddmemberButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * Shows or hides ll_hdjf, pay_yue_layout and ll_jfye together; any that are not yet bound are
     * skipped.
     */
    public PaySuccessDialog showYueLayout(boolean isShow) {
        if (ll_hdjf != null) {
            ll_hdjf.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (mYueLayout != null) {
            mYueLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (ll_jfye != null) {
            ll_jfye.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public PaySuccessDialog showPayMsg(boolean isShow) {
        if (mPayMsg != null) {
            mPayMsg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * The listener setters only store a reference that is read at click time, so they can be
     * called before or after show().
     */
    public PaySuccessDialog setAddClickListener(OnPayDialogClickListener listener) {
        mAddClickListener = listener;
        return this;
    }

    public PaySuccessDialog setKeepClickListener(OnPayDialogClickListener listener) {
        mKeepClickListener = listener;
        return this;
    }

    public PaySuccessDialog setBackClickListener(OnPayDialogClickListener listener) {
        mBackClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched against the three bound control ids; a click from any other view has
        // no effect.
        if (v.getId() == R.id.add_member) {
            //判断有没有新增会员授权
            boolean isOpenActivon = YSLUtils.isOpenActivon("新增会员");
            if (isOpenActivon) {
                if (mAddClickListener != null) {
                    // When a listener is set, the dialog is not dismissed automatically; the
                    // listener receives the dialog and must dismiss it if it should close.
                    mAddClickListener.onClick(PaySuccessDialog.this);
                } else {
                    PaySuccessDialog.this.dismiss();
                }
            } else {
                CustomToast.makeText(mContext, "没有新增会员功能权限", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.keep_consume) {
            if (mKeepClickListener != null) {
                mKeepClickListener.onClick(PaySuccessDialog.this);
            } else {
                PaySuccessDialog.this.dismiss();
            }
        } else if (v.getId() == R.id.tv_back_activity) {
            if (mBackClickListener != null) {
                mBackClickListener.onClick(PaySuccessDialog.this);
            } else {
                PaySuccessDialog.this.dismiss();
            }
        }
    }


    /**
     * The callback receives the dialog itself, so a handler can dismiss it or keep it open.
     */
    public interface OnPayDialogClickListener {
        void onClick(PaySuccessDialog dialog);
    }
}
