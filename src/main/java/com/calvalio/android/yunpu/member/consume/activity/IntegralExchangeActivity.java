/*
 * Runs the integral exchange screen on top of MemberCardActivity, which supplies the member lookup
 * and the mMember field. getGifts fills mGifts and the matching text rows in mRows. A tap sets
 * mGift, and a long press opens the gift's details. exchange checks the member, gift, quantity,
 * stock and available integral before posting IntegralExchange/AddExchange. After a success it
 * reloads both the member and the gift list, so the next check uses the new balances.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.activity.GiftsDetailActivity;
import com.calvalio.android.yunpu.gift.activity.GiftsModificationActivity;
import com.calvalio.android.yunpu.gift.bean.GiftBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.activity.MemberCardActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CreateOrder;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换：找到会员，点选一个礼品、填数量后兑换，会员积分减去礼品积分乘数量，礼品库存相应减少。
 * 积分或库存不够时不兑换。长按礼品看详情，“新增礼品”新建一个礼品。
 */
public class IntegralExchangeActivity extends MemberCardActivity {
    /**
     * Kept parallel with mRows: a row's position in the list is the index of its gift here.
     */
    private final List<GiftBean.Gift> mGifts = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText etCard;
    private EditText etNum;
    private TextView tvGift;
    /**
     * The chosen gift. getGifts replaces it with the refreshed object that has the same GID.
     */
    private GiftBean.Gift mGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        etCard = (EditText) findViewById(R.id.et_membercard_memberrechargeactivity);
        etNum = (EditText) findViewById(R.id.et_exchange_num);
        tvGift = (TextView) findViewById(R.id.tv_exchange_gift);
        ListView list = (ListView) findViewById(R.id.lv_exchange_gift);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGift = mGifts.get(position);
                tvGift.setText(mGift.getGM_Name());
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IntegralExchangeActivity.this, GiftsDetailActivity.class);
                intent.putExtra("gift", mGifts.get(position));
                startActivity(intent);
                return true;
            }
        });
        // The card field is handed to the MemberCardActivity base; exchange later reads the member
        // found there from mMember.
        setCardInput(etCard);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_exchange_add_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntegralExchangeActivity.this, GiftsModificationActivity.class));
            }
        });
        findViewById(R.id.tv_exchange_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
        getGifts();
    }

    /**
     * Reloads when the user comes back, for example from the detail or new-gift screens, so edited
     * gifts and new stock show.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getGifts();
    }

    private void getGifts() {
        RequestParams params = new RequestParams();
        // Only the first page of up to 100 gifts is requested, so any gifts beyond that are not
        // listed.
        params.put("PageIndex", 1);
        params.put("PageSize", 100);
        HttpHelper.post(this, "Gift/GetGiftList", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GiftBean bean = CommonFun.JsonToObj(responseString, GiftBean.class);
                // Both lists are cleared before the null check, so a reply without data leaves the
                // list empty.
                mGifts.clear();
                mRows.clear();
                if (bean != null && bean.getData() != null && bean.getData().getDataList() != null) {
                    mGifts.addAll(bean.getData().getDataList());
                }
                for (GiftBean.Gift g : mGifts) {
                    // The stock is cast to int for display, so 12.0 shows as 12.
                    mRows.add(g.getGM_Name() + "  " + Decima2KeeplUtil.stringToDecimal(g.getGM_Integral() + "") + "积分  库存" + (int) g.getGM_Stock());
                    // GIDs are compared as strings so the selection follows the refreshed gift. If
                    // the selected gift is missing from the new list, mGift keeps the old object
                    // and its old stock.
                    if (mGift != null && String.valueOf(g.getGID()).equals(String.valueOf(mGift.getGID()))) {
                        mGift = g;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(IntegralExchangeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void exchange() {
        if (mMember == null) {
            CustomToast.makeText(this, "请先选择会员", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mGift == null) {
            CustomToast.makeText(this, "请选择礼品", Toast.LENGTH_SHORT).show();
            return;
        }
        int num;
        try {
            // Empty or non-numeric input becomes 0 and is rejected just below.
            num = Integer.parseInt(etNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num <= 0) {
            CustomToast.makeText(this, "请输入兑换数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked against the stock from the last list load; the server reply decides the final
        // outcome.
        if (num > mGift.getGM_Stock()) {
            CustomToast.makeText(this, "礼品库存不足", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: a gift worth 50 integral exchanged 3 times costs 150, so a member with 120
        // available is refused.
        double score = mGift.getGM_Integral() * num;
        if (score > mMember.getMA_AvailableIntegral()) {
            CustomToast.makeText(this, "会员积分不足", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("IEG_OrderNo", CreateOrder.createOrder("DH"));
        params.put("VIP_GID", mMember.getGID());
        params.put("VIP_Name", mMember.getVIP_Name());
        params.put("VIP_Card", mMember.getVCH_Card());
        params.put("VIP_Phone", mMember.getVIP_CellPhone());
        // The same total is sent both as the order score and as the detail line's EGD_Score.
        params.put("IEG_Score", score);
        params.put("GM_GID", mGift.getGID());
        params.put("GM_Acount", num);
        params.put("GiftsDetail[0][GM_Name]", mGift.getGM_Name());
        params.put("GiftsDetail[0][GM_Acount]", num);
        params.put("GiftsDetail[0][GM_Integral]", mGift.getGM_Integral());
        params.put("GiftsDetail[0][EGD_Score]", score);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(IntegralExchangeActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();
                // After the exchange the member is looked up again by card to refresh the
                // integral, and the gifts are reloaded to refresh the stock.
                etNum.setText("");
                searchVipMember(mMember.getVCH_Card());
                getGifts();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(IntegralExchangeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "兑换中...", false);
        HttpHelper.post(this, "IntegralExchange/AddExchange", params, callBack);
    }
}
