/*
 * Lets the user pick coupons and a quantity for each, then hands the whole list back to the
 * caller. Each edit in the search box reloads the list from the server, filtered by name. getDData
 * then merges the previous ticks into the new result by GID, so a coupon ticked under one filter
 * stays ticked under another. ZsyhqAdapter draws the rows and calls back click and editClick with
 * the row position in the view tag; the quantity dialog reports through ZsyhqHandler. zsyhqBean
 * holds the list currently shown, and all these paths change its items in place before notifying
 * the adapter.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 卡券选择
 */
public class ZsYouHuiQuanActivity extends BaseActivity implements ZsyhqAdapter.ImageClick {

    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.tv_choice_yhq_confirm)
    TextView tvChoiceYhqConfirm;
    @BindView(R.id.et_choice_yhj_condition)
    EditText etChoiceYhjCondition;
    @BindView(R.id.lv_yhq)
    ListView lvYhq;
    @BindView(R.id.v_id)
    View v_id;

    /**
     * List currently shown; it stays null until the first response arrives, which the confirm
     * button checks for.
     */
    private ZsyhqBean zsyhqBean;
    private ZsyhqAdapter zsyhqAdapter;
    /**
     * Earlier selection, first passed in by the caller under "zsyhqDataList" and then kept
     * across searches. May be null, and then nothing is pre-ticked.
     */
    private List<ZsyhqBean.Data.DataList> zsyhqDataList;
    /**
     * Created in onCreate, so its messages run on the main thread, where the list and adapter may
     * be touched.
     */
    private  ZsyhqHandler zsyhqHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_hui_quan);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Must run before any bound field is used below, or those fields are still null.
        ButterKnife.bind(this);

        etChoiceYhjCondition.setHint("请输入优惠券名称");
        zsyhqHandler = new ZsyhqHandler();
        zsyhqDataList = (List<ZsyhqBean.Data.DataList>) getIntent().getSerializableExtra("zsyhqDataList");


        // An empty name loads the unfiltered list; the response also applies the ticks from
        // zsyhqDataList.
        getDData("");
        setLisenter();


        NewbieGuide.with(this)
                .setLabel("guide3")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(v_id)
                        .setLayoutRes(R.layout.view_guide3)
                )
                .show();
    }

    private void setLisenter() {

        tvChoiceYhqConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no response yet there is no list to return, so the tap does nothing.
                if (zsyhqBean == null) {
                    return;
                }
                Intent intent = new Intent();
                // The whole list is returned, unticked items included, each with its check flag
                // and num; the caller reads it under "YHQ" with result code 77.
                intent.putExtra("YHQ", (Serializable) zsyhqBean.getData().getDataList());
                setResult(77, intent);
                finish();
            }
        });

        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etChoiceYhjCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke sends a new request, and each response replaces zsyhqBean and the
                // adapter in the order the responses arrive.
                getDData(s.toString());
            }
        });
    }

    // 设置item的对应事件

    @Override
    public void click(View v) {
        // Row taps arrive with the position the adapter stored in the ll_item tag.
        if (v.getId() == R.id.ll_item) {
            int pos = (int) v.getTag();
            if (zsyhqBean.getData().getDataList().get(pos).isCheck()) {

                zsyhqBean.getData().getDataList().get(pos).setCheck(false);
                // Clearing Et makes the adapter reset num to 1 the next time this coupon is
                // ticked.
                zsyhqBean.getData().getDataList().get(pos).setEt(false);
            } else {

                zsyhqBean.getData().getDataList().get(pos).setCheck(true);

            }
            zsyhqAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void editClick(View v) {
        // The Edit button carries its row position as tag; the dialog gets that position and the
        // current num, and replies through zsyhqHandler.
        int position = (int) v.getTag();

        new ZsyhqDialog(position, zsyhqBean.getData().getDataList().get(position).getNum(), ZsYouHuiQuanActivity.this, zsyhqHandler).show();

    }

    public class ZsyhqHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; its bundle must hold the row position and the entered
            // count as the decimal string "et_sum", since parseInt throws on anything else.
            if (msg.what == 1) {
                Bundle bundle=msg.getData();

                int position=bundle.getInt("position");
                String et_sum=bundle.getString("et_sum");
                // Et marks the count as set by hand, so the adapter keeps num instead of resetting
                // it to 1.
                zsyhqBean.getData().getDataList().get(position).setEt(true);
                // EC_Number caps the count: with EC_Number 5, entering 8 shows the warning and
                // stores 5, while entering 3 stores 3.
                if (zsyhqBean.getData().getDataList().get(position).getEC_Number() < Integer.parseInt(et_sum)) {

                    CustomToast.makeText(ZsYouHuiQuanActivity.this, "可用优惠券数量不能大于发行数量", Toast.LENGTH_SHORT).show();

                    zsyhqBean.getData().getDataList().get(position).setNum(zsyhqBean.getData().getDataList().get(position).getEC_Number());

                } else {
                    zsyhqBean.getData().getDataList().get(position).setNum(Integer.parseInt(et_sum));

                }
                zsyhqAdapter.notifyDataSetChanged();
            }


        }
    }

    private void getDData(String str) {
        RequestParams params = new RequestParams();
        // One page of up to 99999 items, so the whole filtered list shows without paging.
        params.put("PageIndex", 1);
        params.put("PageSize", 99999);
        params.put("NotInType", 1);
        params.put("NotInState[0]", 0);
        params.put("NotInState[1]", 2);
        params.put("NotInState[2]", 4);

        params.put("Name", str);

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String content, Gson gson) {
                if (zsyhqBean != null) {
                    // Before the list is replaced, its items plus any remembered ones the filter
                    // hid become the new remembered selection; on the first response zsyhqBean is
                    // null, so the caller's list is kept.
                    zsyhqDataList = carrySelections(zsyhqBean.getData().getDataList());
                }
                zsyhqBean = CommonFun.JsonToObj(content, ZsyhqBean.class);


                if (zsyhqDataList != null && zsyhqBean != null) {
                    if (zsyhqBean.getData().getDataList().size() > 0) {

                        for (int i = 0; i < zsyhqDataList.size(); i++) {
                            for (int m = 0; m < zsyhqBean.getData().getDataList().size(); m++) {

                                // Matching is by GID, and only ticked remembered items are copied,
                                // together with their count.
                                if (zsyhqDataList.get(i).getGID().equals(zsyhqBean.getData().getDataList().get(m).getGID())) {
                                    if(zsyhqDataList.get(i).isCheck()){
                                        zsyhqBean.getData().getDataList().get(m).setCheck(true);
                                        zsyhqBean.getData().getDataList().get(m).setNum(zsyhqDataList.get(i).getNum());
                                        zsyhqBean.getData().getDataList().get(m).setEt(true);// 以备点击完成后设置默认数量
                                    }
                                }
                            }
                        }
                    }

                }
                // A new adapter is built for each response so that it holds the new list object.
                zsyhqAdapter = new ZsyhqAdapter(zsyhqBean.getData().getDataList(), ZsYouHuiQuanActivity.this, ZsYouHuiQuanActivity.this);
                lvYhq.setAdapter(zsyhqAdapter);

            }

            @Override
            public void onFailure(String errorMessage) {
                CustomToast.makeText(ZsYouHuiQuanActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        };

        callBack.setLoadingAnimation(ZsYouHuiQuanActivity.this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(ZsYouHuiQuanActivity.this, HttpAPI.HttpAPIOfficial.QUERYORDERLIST, params, callBack);

    }

    /**
     * Returns a new list holding every item of current, then each remembered item whose GID is
     * absent from current. For current [A, B] and remembered [B, C] it returns [A, B, C], with B
     * taken from current so its latest tick state wins. Unticked items are kept too; getDData
     * copies only the ticked ones.
     */
    private List<ZsyhqBean.Data.DataList> carrySelections(List<ZsyhqBean.Data.DataList> current) {
        List<ZsyhqBean.Data.DataList> kept = new ArrayList<>(current);
        if (zsyhqDataList != null) {
            for (ZsyhqBean.Data.DataList old : zsyhqDataList) {
                boolean shown = false;
                for (ZsyhqBean.Data.DataList item : current) {
                    if (old.getGID().equals(item.getGID())) {
                        shown = true;
                        break;
                    }
                }
                if (!shown) {
                    kept.add(old);
                }
            }
        }
        return kept;
    }

}
