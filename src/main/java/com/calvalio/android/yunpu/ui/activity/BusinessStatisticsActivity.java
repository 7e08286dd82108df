/*
 * Shows recharge, sales, return and total figures for a chosen period, all taken from one report
 * request. onCreate selects today, then getWelcomeData posts the request. Its success callback
 * stores the parsed SBean in entity and sends message 1 to MyHandler, which fills the four text
 * views with today's figures. Clicking today, yesterday or custom_day resets the checkboxes
 * through setDayColor and, once entity is set, shows that period's figures. custom_day shows the
 * Month fields, while this_week only changes the selection.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.fragments.SBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class BusinessStatisticsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_cz_yytj)
    TextView tv_cz_yytj;
    @BindView(R.id.tv_xs_yytj)
    TextView tv_xs_yytj;
    @BindView(R.id.tv_txtk_yytj)
    TextView tv_txtk_yytj;
    @BindView(R.id.tv_total_yytj)
    TextView tv_total_yytj;
    @BindView(R.id.today)
    CheckBox today;
    @BindView(R.id.yesterday)
    CheckBox yesterday;
    @BindView(R.id.this_week)
    CheckBox thisWeek;
    @BindView(R.id.custom_day)
    CheckBox customDay;

    /**
     * Created in initView on the main thread, so handleMessage runs on that thread and can update
     * the views.
     */
    private MyHandler handler;
    /**
     * Null until the report arrives, and it stays null if the request fails; the callback writes
     * it, and the handler and the click cases read it.
     */
    private SBean entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_statistics);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        initView();
        // initView must run first, because it creates handler, which the success callback uses.
        getWelcomeData();
    }

    private void initView() {
        handler = new MyHandler();
        today.setChecked(true);
        yesterday.setChecked(false);
        thisWeek.setChecked(false);
        customDay.setChecked(false);
        setDayColor(1);
    }

    public void getWelcomeData() {
        RequestParams getData = new RequestParams();
        getData.put("AGGID", "PlatformUser");
        getData.put("Type", 1);
        final CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                entity = CommonFun.JsonToObj(responseString, SBean.class);
                // The views are updated through the handler rather than here; what 1 is the only
                // value MyHandler acts on.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(String msg) {
                // On failure only a log line is written; the figures keep their layout text and
                // entity stays null.
                CommonLogUtils.e("zxxx", "surface fragment getWelcomeData = " + msg);
            }
        };
        // The loading indicator is tied to this activity, while the post itself is given the
        // application context from MyApplication.
        callBack.setLoadingAnimation(this, "加载中...", false);
        callBack.setmAPI("Report/GetIndexDataForApp");
        HttpHelper.post(MyApplication.getmContext(), "Report/GetIndexDataForApp", getData, callBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The period cases read entity; until the response has arrived they only change the selection.
     */
    @OnClick({R.id.custom_day, R.id.this_week, R.id.today, R.id.yesterday, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.today:
                setDayColor(1);
                if (entity == null) break;
                tv_cz_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getToday_Recharge()));
                tv_xs_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getToday_Sale()));
                tv_txtk_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getToday_ReturnGoods()));
                tv_total_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getToday_Total()));
                break;
            case R.id.yesterday:
                setDayColor(0);
                if (entity == null) break;
                tv_cz_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getYestoday_Recharge()));
                tv_xs_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getYestoday_Sale()));
                tv_txtk_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getYestoday_ReturnGoods()));
                tv_total_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getYestoday_Total()));
                break;
            // setDayColor(2) matches none of its branches, so today, yesterday and custom_day all
            // end up unchecked with black text, and the figures from the previous period stay on
            // screen.
            case R.id.this_week:
                setDayColor(2);
                break;
            case R.id.custom_day:
                setDayColor(3);
                if (entity == null) break;
                tv_cz_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getMonth_Recharge()));
                tv_xs_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getMonth_Sale()));
                tv_txtk_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getMonth_ReturnGoods()));
                tv_total_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getMonth_Total()));
                break;
        }
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Shows today's fields, which matches the today selection made in initView.
            if (msg.what == 1) {
                tv_cz_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getToday_Recharge()));
                tv_xs_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getToday_Sale()));
                tv_txtk_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getToday_ReturnGoods()));
                tv_total_yytj.setText(Decima2KeeplUtil.stringToDecimal(entity.getData().getGridData().getToday_Total()));
            }
        }
    }

    /**
     * date picks the highlighted checkbox: 0 is yesterday, 1 is today and 3 is custom_day. The
     * chosen box gets white text and is checked, and the others get black text and are unchecked.
     * thisWeek is never touched here, so it keeps whatever state the user's own click gave it.
     */
    private void setDayColor(int date) {
        today.setTextColor(getResources().getColor(date == 1 ? R.color.white : R.color.color_main_text_black));
        yesterday.setTextColor(getResources().getColor(date == 0 ? R.color.white : R.color.color_main_text_black));
        customDay.setTextColor(getResources().getColor(date == 3 ? R.color.white : R.color.color_main_text_black));
        today.setChecked(date == 1);
        yesterday.setChecked(date == 0);
        customDay.setChecked(date == 3);
    }
}
