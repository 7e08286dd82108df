/*
 * Refuelling checkout. Oils load into a horizontal list and the first one is selected. The money
 * and litre boxes convert into each other at the oil's price, with the mUpdating flag stopping the
 * two watchers from feeding each other. discountChanged and countReceivable turn money, the
 * promotion's discount and the manual cut into the receivable shown in etYsje. submit validates
 * through OrderPay.check and builds the order fields. It pays through OrderPay.pay, then resets
 * the form for a fresh order code.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.OrderPay;
import com.calvalio.android.yunpu.consume.bean.OilListBean;
import com.calvalio.android.yunpu.consume.bean.SingleMemberBean;
import com.calvalio.android.yunpu.consume.jsonbean.OneKeyDiscountTypeBean;
import com.calvalio.android.yunpu.dialog.ToPayDialog;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBack;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CreateOrder;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.DataUtils;
import com.calvalio.android.yunpu.yslutils.ImpHaveSannerCar;
import com.calvalio.android.yunpu.listener.TextChanges;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键加油：选会员（或散客）和油品，输入加油金额或升数（按单价互算），可选优惠活动和直降，
 * 用现金、会员余额、扫码或其他方式付款；付好的订单保存到服务器。扫车牌要先开通车牌识别服务。
 */
public class OneKeyRefuelingActivity extends MemberCheckoutActivity {

    /**
     * Bound in onCreate by ButterKnife.bind; setListener and the rest assume they are set.
     */
    TextView tvTitle;
    ImageView ivDeleteVip;
    ImageView ivChoiseVipRight;
    TextView tvChooseMember;
    ImageView ivChoiseVipLeft;
    RelativeLayout rChoiseVip;
    RelativeLayout rlPayConfirmTitle;
    ImageView iv_scan_car;
    TextView tvMemberInfoName;
    TextView tvMemberInfoCard;
    TextView tvMemberInfoBalance;
    TextView tvMemberInfoIntegral;
    RecyclerView reOilType;
    TextView tvOilPrice;
    EditText etOilMoney;
    EditText etOilNum;
    EditText etYhje;
    EditText etMsyh;
    EditText etYsje;
    TextView tvOilIntegral;
    CheckBox cbMessage;
    CheckBox cbPrint;
    TextView tvPayConfirmSubmit;
    LinearLayout lRecharge;
    EditText tvPayConfirmOrder;
    TextView etAddMemberOrderDate;
    ImageView ivAddMemberOrderDate;
    TextView tvOilUnitPrice;
    TextView tvOilUnitRise;
    TextView tvXzyq;
    TextView tv_s;
    TextView tv_jysl;
    CheckBox rd1;
    CheckBox rd2;
    CheckBox rd3;
    CheckBox rd4;
    EditText et_ddbz;
    TextView tv_pay_confirm_yhq;
    RelativeLayout rl_pay_confirm_yhq;
    TextView tvPayConfirmDiscount;
    RelativeLayout rlPayConfirmDiscount;
    TextView tv_member_title_cp;
    TextView tv_member_info_cp;
    TextView tv_member_title_balance;
    TextView tv_member_title_integral;
    /**
     * Must hold at most four boxes, in the same order as WAY_CODES and WAY_NAMES, because onCreate
     * and changeRadios index those arrays by position.
     */
    List<CheckBox> radios;

    private static final int REQUEST_DISCOUNT = 1001;
    /** 四个支付方式，和 radios 一一对应。 */
    private static final String[] WAY_CODES = {OrderPay.CASH, OrderPay.BALANCE, OrderPay.SCAN, OrderPay.OTHER};
    private static final String[] WAY_NAMES = {"现金", "余额", "扫码", "其他"};

    private final List<OilListBean.DataBean> mOils = new ArrayList<>();
    /**
     * Created in onCreate before loadOils, whose callback notifies it.
     */
    private OilAdapter mOilAdapter;
    /**
     * Null until oils load; submit refuses to go on while it is null.
     */
    private OilListBean.DataBean mOil;
    private SingleMemberBean.DataBean mMember;
    /**
     * Set only from the discount screen's result; cleared whenever the member changes or a payment
     * completes.
     */
    private OneKeyDiscountTypeBean.DataBean.DataListBean mDiscount;
    /**
     * Null until a way box is picked, which makes OrderPay.check ask for a way.
     */
    private String mWayCode;
    /** 金额和升数互算时不再触发另一边。 */
    private boolean mUpdating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_refueling);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        tvTitle.setText("一键加油");
        // Labels the way boxes from WAY_NAMES by index.
        for (int i = 0; i < radios.size(); i++) {
            radios.get(i).setText(WAY_NAMES[i]);
        }
        // Each new form gets a fresh order code with the YJJY prefix; onPaid makes another after
        // payment.
        tvPayConfirmOrder.setText(CreateOrder.createOrder("YJJY"));
        etAddMemberOrderDate.setText(DataUtils.getDataTime());
        // The receivable is only computed, never typed.
        etYsje.setEnabled(false);
        // Starts as a walk-in; this also fills the member labels and zeroes the discount and
        // receivable.
        showMember(null);
        reOilType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mOilAdapter = new OilAdapter();
        reOilType.setAdapter(mOilAdapter);
        setListener();
        loadOils();
    }

    private void setListener() {
        setSearchListener();
        rChoiseVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the member row just puts focus in the card box.
                etSearch.requestFocus();
            }
        });
        ivDeleteVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                showMember(null);
            }
        });
        iv_scan_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanPlate();
            }
        });
        rlPayConfirmDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDiscount();
            }
        });
        etOilMoney.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mUpdating) {
                    return;
                }
                // Example: money 100 at price 7.5 gives div(100, 7.5, 2) = 13.33 litres. With no
                // oil or a zero price the litres are left alone, but the discount and receivable
                // are still refreshed.
                double money = number(etOilMoney);
                if (mOil != null && mOil.getOM_Price() > 0) {
                    set(etOilNum, money > 0 ? Decima2KeeplUtil.twoDouble(DoubleMathUtil.div(money, mOil.getOM_Price(), 2)) : "");
                }
                discountChanged();
            }
        });
        etOilNum.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mUpdating || mOil == null) {
                    return;
                }
                double num = number(etOilNum);
                set(etOilMoney, num > 0 ? Decima2KeeplUtil.twoDouble(DoubleMathUtil.round(num * mOil.getOM_Price(), 2)) : "");
                discountChanged();
            }
        });
        etMsyh.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                // This watcher does not check mUpdating, since nothing writes etMsyh through set.
                countReceivable();
            }
        });
        tvPayConfirmSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** 四个支付方式单选：点中的勾上，其余取消。 */
    public void changeRadios(CheckBox checkBox) {
        // Reset first, so a box not in radios leaves no way selected.
        mWayCode = null;
        for (int i = 0; i < radios.size(); i++) {
            CheckBox cb = radios.get(i);
            cb.setChecked(cb == checkBox);
            if (cb == checkBox) {
                mWayCode = WAY_CODES[i];
            }
        }
    }

    private void loadOils() {
        HttpHelper.post(this, "OilsAndOilGun/GetOilsAndOilGunList", new RequestParams(), new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                OilListBean bean = CommonFun.JsonToObj(responseString, OilListBean.class);
                mOils.clear();
                if (bean != null && bean.getData() != null) {
                    mOils.addAll(bean.getData());
                }
                // The first oil is selected automatically. A failed or empty load leaves mOil
                // null, and submit then asks for an oil.
                if (!mOils.isEmpty()) {
                    chooseOil(mOils.get(0));
                }
                mOilAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(OneKeyRefuelingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void chooseOil(OilListBean.DataBean oil) {
        for (OilListBean.DataBean o : mOils) {
            // The checked flag on each bean drives which row the adapter shows as ticked.
            o.setChecked(o == oil);
        }
        mOil = oil;
        tvOilPrice.setText(Decima2KeeplUtil.twoDouble(oil.getOM_Price()));
        // 换了油品，按金额重算升数
        double money = number(etOilMoney);
        // Only the litres change, because money is unchanged and so are the discount and
        // receivable. Writing through set keeps the litre watcher from recomputing money at the
        // new price.
        if (money > 0 && oil.getOM_Price() > 0) {
            set(etOilNum, Decima2KeeplUtil.twoDouble(DoubleMathUtil.div(money, oil.getOM_Price(), 2)));
        }
        mOilAdapter.notifyDataSetChanged();
    }

    /** null 为散客。换人后已选的优惠活动作废。 */
    @Override
    protected void showMember(SingleMemberBean.DataBean member) {
        mMember = member;
        // isWalkIn also treats a member with card "00000" or no card as a walk-in, so the labels
        // fall back to the walk-in values.
        boolean vip = !OrderPay.isWalkIn(member);
        tvChooseMember.setText(vip ? member.getVIP_Name() : "散客");
        tvMemberInfoName.setText(vip ? member.getVIP_Name() : "散客");
        tvMemberInfoCard.setText(vip ? member.getVCH_Card() : "00000");
        tvMemberInfoBalance.setText(vip ? Decima2KeeplUtil.twoDouble(member.getMA_AvailableBalance()) : "0");
        tvMemberInfoIntegral.setText(vip ? Decima2KeeplUtil.twoDouble(member.getMA_AvailableIntegral()) : "0");
        tv_member_info_cp.setText(vip && member.getVIP_NumberPlate() != null ? member.getVIP_NumberPlate() : "");
        ivDeleteVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        // A promotion picked for the previous member's card, grade or birthday no longer applies.
        mDiscount = null;
        discountChanged();
    }

    /** 扫车牌要先开通车牌识别增值服务，没开通时提示去购买。 */
    private void scanPlate() {
        new ImpHaveSannerCar().havaSannerCar(this, new InterfaceBack() {
            @Override
            public void onResponse(Object response) {
                // Anything other than Boolean.TRUE, null included, shows the purchase dialog;
                // errors are ignored.
                if (Boolean.TRUE.equals(response)) {
                    CustomToast.makeText(OneKeyRefuelingActivity.this, "请将车牌对准摄像头", Toast.LENGTH_SHORT).show();
                } else {
                    new ToPayDialog(OneKeyRefuelingActivity.this).show();
                }
            }

            @Override
            public void onErrorResponse(Object error) {
            }
        });
    }

    private void chooseDiscount() {
        double money = number(etOilMoney);
        // The discount screen needs the pre-discount amount, so there must be money entered first.
        if (money <= 0) {
            CustomToast.makeText(this, "请先输入加油金额", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, OneKeyDiscountTypeActivity.class);
        intent.putExtra("before_price", money);
        // A walk-in is sent as card "00000" with empty birthday and grade.
        intent.putExtra("user_card", mMember == null ? "00000" : mMember.getVCH_Card());
        intent.putExtra("user_birthady", mMember == null ? "" : mMember.getVIP_Birthday());
        intent.putExtra("VG_GID", mMember == null || mMember.getVG_GID() == null ? "" : mMember.getVG_GID());
        startActivityForResult(intent, REQUEST_DISCOUNT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child reports a chosen promotion with result code 1001; other results leave the
        // current promotion as it is.
        if (requestCode == REQUEST_DISCOUNT && resultCode == 1001 && data != null) {
            OneKeyDiscountTypeBean.DataBean.DataListBean bean =
                    (OneKeyDiscountTypeBean.DataBean.DataListBean) data.getSerializableExtra("type");
            // 不用优惠时返回的是空活动
            mDiscount = bean == null || TextUtils.isEmpty(bean.getRP_Name()) ? null : bean;
            discountChanged();
        }
    }

    /** 优惠活动的优惠额填进优惠金额，再算应收。 */
    private void discountChanged() {
        if (mDiscount == null) {
            tvPayConfirmDiscount.setText("");
            set(etYhje, "0");
        } else {
            tvPayConfirmDiscount.setText(mDiscount.getRP_Name());
            set(etYhje, Decima2KeeplUtil.twoDouble(Math.min(mDiscount.getJsDisMonery(), number(etOilMoney))));
        }
        countReceivable();
    }

    /** 应收 = 加油金额 - 活动优惠 - 直降，不小于 0。 */
    private void countReceivable() {
        // Example: money 100, promotion 10, manual cut 5 gives 85.00. Negative cuts count as 0,
        // and cuts larger than the money give 0 rather than a negative.
        double ys = DoubleMathUtil.round(Math.max(0, number(etOilMoney) - Math.max(0, number(etYhje)) - Math.max(0, number(etMsyh))), 2);
        set(etYsje, Decima2KeeplUtil.twoDouble(ys));
    }

    private void submit() {
        if (mOil == null) {
            CustomToast.makeText(this, "请选择油品", Toast.LENGTH_SHORT).show();
            return;
        }
        final double money = number(etOilMoney);
        if (money <= 0) {
            CustomToast.makeText(this, "请输入加油金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reads the displayed receivable, which countReceivable keeps up to date.
        final double ys = number(etYsje);
        // Received is passed as the receivable itself, so a cash payment is never short here; only
        // the way, balance and walk-in rules can fail.
        String error = OrderPay.check(mWayCode, ys, ys, mMember);
        if (error != null) {
            CustomToast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return;
        }
        final String orderCode = tvPayConfirmOrder.getText().toString();
        boolean vip = !OrderPay.isWalkIn(mMember);
        RequestParams params = new RequestParams();
        params.put("CO_OrderCode", orderCode);
        params.put("CO_TypeCode", "YJJY");
        params.put("CO_WayCode", mWayCode);
        params.put("CO_PayCode", mWayCode);
        params.put("CO_ConsumeWay", OrderPay.consumeWay(mWayCode, ys));
        params.put("CO_TotalPrice", ys);
        params.put("CO_Monetary", money);
        // The total reduction, promotion plus manual cut, e.g. 100 − 85 = 15.00.
        params.put("CO_Discount", DoubleMathUtil.round(money - ys, 2));
        params.put("CO_Remark", et_ddbz.getText().toString());
        params.put("CO_OrderTime", etAddMemberOrderDate.getText().toString());
        params.put("VIP_Card", vip ? mMember.getVCH_Card() : "00000");
        params.put("VIP_Name", vip ? mMember.getVIP_Name() : "散客");
        params.put("VIP_Phone", vip ? mMember.getVIP_CellPhone() : "");
        params.put("OM_GID", mOil.getGID());
        params.put("OM_Name", mOil.getOM_Name());
        params.put("OM_Price", mOil.getOM_Price());
        params.put("OilNumber", number(etOilNum));
        params.put("RP_GID", mDiscount == null ? "" : mDiscount.getGID());
        params.put("IsSendSMS", cbMessage.isChecked() ? 1 : 0);
        params.put("IsPrint", cbPrint.isChecked() ? 1 : 0);
        // Pays the receivable. A balance payment deducts from mMember, and OrderPay updates that
        // same object when the deduction succeeds.
        OrderPay.pay(this, orderCode, params, mWayCode, ys, mMember, new OrderPay.PayResult() {
            @Override
            public void onPaid(String response) {
                CustomToast.makeText(OneKeyRefuelingActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // Redraws the member so the reduced balance shows. This also clears the promotion,
                // the same as the lines below.
                if (mMember != null) {
                    showMember(mMember);
                }
                tvPayConfirmOrder.setText(CreateOrder.createOrder("YJJY"));
                set(etOilMoney, "");
                set(etOilNum, "");
                etMsyh.setText("");
                mDiscount = null;
                discountChanged();
            }
        });
    }

    private void set(TextView tv, String text) {
        // Any watcher checking the flag ignores this change, which breaks the money ⇄ litres loop.
        mUpdating = true;
        tv.setText(text);
        mUpdating = false;
    }

    /** 空或不是数字时为 0。 */
    private static double number(TextView tv) {
        String s = tv.getText().toString().trim();
        // Example: "", "abc" and "." all read as 0, and "12.5" reads as 12.5.
        return Decima2KeeplUtil.isNumber(s) ? Double.parseDouble(s) : 0;
    }

    /** 油品横排，点一个选一个。 */
    private class OilAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(OneKeyRefuelingActivity.this).inflate(R.layout.item_oil_type, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final OilListBean.DataBean oil = mOils.get(position);
            CheckBox cb = (CheckBox) holder.itemView.findViewById(R.id.cb_oil_type);
            // Shows the oil name, plus "-" and the gun name when one is set.
            cb.setText(oil.getOM_Name() + (TextUtils.isEmpty(oil.getOGM_Name()) ? "" : "-" + oil.getOGM_Name()));
            cb.setChecked(oil.isChecked());
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // chooseOil refreshes the whole list, so the previously ticked row is
                    // unticked.
                    chooseOil(oil);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mOils.size();
        }
    }
}
