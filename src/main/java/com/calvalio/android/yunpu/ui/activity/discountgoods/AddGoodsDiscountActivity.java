/*
 * Builds the form for a new goods discount activity and saves it through SaveFormActivity. The
 * extra "s" picks the kind of activity. The chosen goods live in mGoods, shown by
 * AddGoodsDiscountAdapter, and each row's price or discount comes back from GoodsDiscountDialog
 * through ChangeHandler. ChooseGoodsDialog replaces the whole list, row clicks change counts or
 * remove rows, and the limit dialog sets mLimit by index into LIMITS. On save, check() names the
 * first problem; fill() then writes the activity fields and one GoodsList[i] block per goods,
 * turning the kind and each row's amount-or-discount choice into a two-digit type.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.ui.activity.SaveFormActivity;
import com.calvalio.android.yunpu.ui.activity.good.ChooseGoodsDialog;
import com.calvalio.android.yunpu.ui.activity.recharge.PackageForm;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.MyListView;
import com.calvalio.android.yunpu.yslutils.DataUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增商品优惠活动：extra "s" 为 "0" 时是限时特价，"1" 时是第二件N折/元。选商品并逐个设特价（金额或折扣），
 * 定活动日期、每天的时段和适用对象（全部、会员、散客）。
 */
public class AddGoodsDiscountActivity extends SaveFormActivity implements AddGoodsDiscountAdapter.IItemClick, AddGoodsDiscountAdapter.imgicClick {
    /**
     * Indexed by mLimit and sent as LA_EmployLimit, so the position of each label here is the
     * number sent: 0 all, 1 members, 2 walk-in customers.
     */
    static final String[] LIMITS = {"全部可用", "会员可用", "散客可用"};

    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.tv_add_tc_save)
    TextView tvSave;
    @BindView(R.id.et_add_tc_name)
    EditText etName;
    @BindView(R.id.te_tc_type)
    TextView teTcType;
    @BindView(R.id.te_start_time_cx)
    TextView te_start_time_cx;
    @BindView(R.id.te_end_time_cx)
    TextView te_end_time_cx;
    @BindView(R.id.te_start)
    TextView te_start;
    @BindView(R.id.te_end)
    TextView te_end;
    @BindView(R.id.lv_add_tc)
    MyListView lvTc;
    @BindView(R.id.btn_clear)
    LinearLayout btnClear;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.tv_tt)
    TextView tv_tt;
    @BindView(R.id.tv_syxz)
    TextView tv_syxz;

    /** "0" limited-time special price, "1" second item N off / N yuan. */
    String s;
    /**
     * Index into LIMITS; setLimit keeps it and the label in step.
     */
    int mLimit;
    /**
     * The adapter was given this same list, so every change here is followed by
     * notifyDataSetChanged; rows are addressed by their position in it.
     */
    final List<GoodsCheckResponseByType.DataBean.DataListBean> mGoods = new ArrayList<>();
    AddGoodsDiscountAdapter mAdapter;
    /**
     * Passed to each discount dialog so the dialog's result comes back to this activity.
     */
    private ChangeHandler mChangeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showForm(getLayoutId());
        // Any value other than "1", including a missing extra, falls back to "0", so s is always
        // one of the two kinds fill() maps.
        s = "1".equals(getIntent().getStringExtra("s")) ? "1" : "0";
        String kind = "1".equals(s) ? "第二件N折/元" : "限时特价";
        // The edit screen overrides getTitlePrefix, so the same code gives its title too.
        tv_tt.setText(getTitlePrefix() + kind);
        teTcType.setText(kind);
        etName.setHint("活动名称");
        te_start.setHint("开始日期");
        te_end.setHint("结束日期");
        te_start_time_cx.setHint("每天开始");
        te_end_time_cx.setHint("每天结束");
        // Starts at index 0 so the label shows a choice even if the user never opens the dialog.
        setLimit(0);
        mChangeHandler = new ChangeHandler();
        // The adapter gets this activity twice, once for each of the two click interfaces it
        // implements.
        mAdapter = new AddGoodsDiscountAdapter(this, mGoods, this, (AddGoodsDiscountAdapter.imgicClick) this);
        lvTc.setAdapter(mAdapter);
        setListener();
    }

    protected int getLayoutId() {
        return R.layout.activity_add_goods_discount;
    }

    protected String getTitlePrefix() {
        return "新增";
    }

    private void setListener() {
        setBackAndSave(tvBack, tvSave);
        // The pickers write straight into their TextViews; check() and fill() read the text back
        // from there.
        te_start.setOnClickListener(PackageForm.pickDate(this, te_start));
        te_end.setOnClickListener(PackageForm.pickDate(this, te_end));
        te_start_time_cx.setOnClickListener(PackageForm.pickTime(this, te_start_time_cx));
        te_end_time_cx.setOnClickListener(PackageForm.pickTime(this, te_end_time_cx));
        tv_syxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(AddGoodsDiscountActivity.this).setTitle("适用对象")
                        .setItems(LIMITS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setLimit(which);
                            }
                        }).show();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current list is passed so the dialog pre-ticks these goods and hands back
                // the same objects, keeping prices already set.
                ChooseGoodsDialog.show(AddGoodsDiscountActivity.this, mGoods, new ChooseGoodsDialog.OnChosen() {
                    @Override
                    public void onChosen(List<GoodsCheckResponseByType.DataBean.DataListBean> goods) {
                        // The chosen list replaces mGoods as a whole, so goods unticked in the
                        // dialog leave the activity.
                        mGoods.clear();
                        mGoods.addAll(goods);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoods.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * limit must be 0 to 2; it comes from the dialog's item index or, on the edit screen, from a
     * clamped server value.
     */
    void setLimit(int limit) {
        mLimit = limit;
        tv_syxz.setText(LIMITS[limit]);
    }

    /** Delete, set price, minus and plus on a goods row. */
    @Override
    public void itemClick(View v) {
        // The adapter tags each clicked view with its row position.
        int pos = (int) v.getTag();
        GoodsCheckResponseByType.DataBean.DataListBean goods = mGoods.get(pos);
        if (v.getId() == R.id.iv_item_init_delete) {
            mGoods.remove(pos);
        } else if (v.getId() == R.id.tv_item_bianji) {
            // Returns without refreshing, because the new values arrive later through
            // ChangeHandler, which refreshes the list itself.
            showDiscountDialog(pos);
            return;
        } else if (v.getId() == R.id.iv_add) {
            goods.setNum(goods.getNum() + 1);
        } else if (v.getId() == R.id.iv_reduce && goods.getNum() > 0) {
            goods.setNum(goods.getNum() - 1);
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The swipe delete on a goods row. */
    @Override
    public void deleteClick(View v) {
        // The cast selects remove by index; without it the Object tag would call remove(Object)
        // and look for an Integer in the list.
        mGoods.remove((int) v.getTag());
        mAdapter.notifyDataSetChanged();
    }

    protected void showDiscountDialog(int pos) {
        // pos travels with the dialog so that its result is put back into the same row.
        new GoodsDiscountDialog(mGoods.get(pos), pos, this, mChangeHandler).show();
    }

    /**
     * Takes a discount dialog's result (what = 1) into the goods at "pos": "st" 1 a discount,
     * 0 an amount, "et_sl" its value, "stt" whether member discounts still apply.
     */
    public class ChangeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored.
            if (msg.what != 1) {
                return;
            }
            Bundle data = msg.getData();
            GoodsCheckResponseByType.DataBean.DataListBean goods = mGoods.get(data.getInt("pos"));
            // The value is parsed before anything is written, so a bad entry leaves the row's
            // type, value and stt as they were. For example, et_sl "8.5" with st "0" makes the row
            // an 8.5 amount.
            try {
                goods.setEmptyActive(Double.parseDouble(data.getString("et_sl")));
            } catch (NumberFormatException e) {
                CustomToast.makeText(AddGoodsDiscountActivity.this, "请输入正确的特价", Toast.LENGTH_SHORT).show();
                return;
            }
            goods.setPM_ActiveType(data.getString("st"));
            goods.setStt(data.getString("stt"));
            mAdapter.notifyDataSetChanged();
        }
    }

    /** A message for the first thing missing or wrong, or null when the activity can be saved. */
    @Override
    protected String check() {
        // The checks run in this order and stop at the first failure, so the user sees one message
        // at a time.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            return "请输入活动名称";
        }
        String start = te_start.getText().toString();
        String end = te_end.getText().toString();
        if (start.isEmpty() || end.isEmpty()) {
            return "请选择活动日期";
        }
        try {
            // A negative compares result is rejected, and text that DataUtils cannot parse counts
            // as no date chosen.
            if (DataUtils.compares(start, end) < 0) {
                return "开始日期不能晚于结束日期";
            }
        } catch (ParseException e) {
            return "请选择活动日期";
        }
        // Daily times are optional but come in pairs: both must be empty or both set.
        if (te_start_time_cx.getText().toString().isEmpty() != te_end_time_cx.getText().toString().isEmpty()) {
            return "请选择完整的时段";
        }
        if (mGoods.isEmpty()) {
            return "请添加商品";
        }
        for (GoodsCheckResponseByType.DataBean.DataListBean goods : mGoods) {
            // stt stays null until the row has been through the discount dialog or was filled by
            // the edit screen, so every goods needs its price set before saving.
            if (goods.getStt() == null) {
                return "请设置" + goods.getPM_Name() + "的特价";
            }
        }
        return null;
    }

    @Override
    protected void fill(RequestParams params) {
        params.put("LA_ActivitiesName", etName.getText().toString().trim());
        params.put("LA_DisCountUnit", s);
        params.put("LA_EmployLimit", mLimit);
        // Both dates go in one field, as start,end.
        params.put("LA_StartTime", te_start.getText() + "," + te_end.getText());
        // With no daily times the field is sent empty; check() has already made sure the end time
        // is empty too.
        params.put("LA_EndTime", te_start_time_cx.getText().toString().isEmpty() ? ""
                : te_start_time_cx.getText() + "," + te_end_time_cx.getText());
        // Unit 0 gives the special price types 10 (amount) and 11 (discount), unit 1 the second
        // item types 20 and 21.
        int base = "1".equals(s) ? 20 : 10;
        for (int i = 0; i < mGoods.size(); i++) {
            GoodsCheckResponseByType.DataBean.DataListBean goods = mGoods.get(i);
            // rate is the row's choice from the dialog: "1" is a discount, anything else an
            // amount.
            boolean rate = "1".equals(goods.getPM_ActiveType());
            String p = "GoodsList[" + i + "]";
            params.put(p + "[PM_GID]", goods.getGID());
            params.put(p + "[PM_Name]", goods.getPM_Name());
            params.put(p + "[PM_Modle]", goods.getPM_Modle() == null ? "" : goods.getPM_Modle());
            params.put(p + "[PM_UnitPrice]", goods.getPM_UnitPrice());
            params.put(p + "[PM_BigImg]", goods.getPM_BigImg() == null ? "" : goods.getPM_BigImg());
            // Example: a second-item activity (s "1") with a discount row of 0.8 sends type 21,
            // money -1 and value 0.8; a special-price row with an amount of 9.9 sends type 10,
            // money 9.9 and value 0.
            params.put(p + "[PM_ActiveType]", base + (rate ? 1 : 0));
            params.put(p + "[PM_SpecialOfferMoney]", rate ? -1 : goods.getEmptyActive());
            params.put(p + "[PM_SpecialOfferValue]", rate ? goods.getEmptyActive() : 0);
            params.put(p + "[PM_IsDiscount]", goods.getStt());
            params.put(p + "[Num]", goods.getNum());
        }
    }

    @Override
    protected String getSaveUrl() {
        return "LimitActivities/AddActivities";
    }
}
