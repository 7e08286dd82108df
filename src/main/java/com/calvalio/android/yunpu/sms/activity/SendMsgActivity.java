package com.calvalio.android.yunpu.sms.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送短信：上方提示当前的短信签名（没有签名不能发），点“选择会员”勾选收信的会员，写好内容后发送。
 */
public class SendMsgActivity extends BaseActivity {
    @BindView(R.id.tv_title_notice)
    TextView tvTitleNotice;
    @BindView(R.id.tv_choose_sms_member)
    TextView tvChooseSmsMember;

    /** 店铺的短信签名（SignatureManagement/GetSign 的一条）。 */
    static class Signs {
        List<Sign> data;
    }

    static class Sign {
        String GID;
        String SM_Name;
    }

    private Sign mSign;
    private final List<AllMemberListBean.DataBean.DataListBean> mMembers = new ArrayList<>();
    private boolean[] mChosen = new boolean[0];
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_msg);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        etContent = (EditText) findViewById(R.id.et_sms_content);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvChooseSmsMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMembers();
            }
        });
        findViewById(R.id.tv_send_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        getSign();
        getMembers();
    }

    private void getSign() {
        HttpHelper.post(this, "SignatureManagement/GetSign", new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                Signs signs = CommonFun.JsonToObj(responseString, Signs.class);
                mSign = signs == null || signs.data == null || signs.data.isEmpty() ? null : signs.data.get(0);
                tvTitleNotice.setText(mSign == null || TextUtils.isEmpty(mSign.SM_Name)
                        ? "还没有短信签名，请先设置短信签名" : "短信将以【" + mSign.SM_Name + "】为签名发送");
            }

            @Override
            public void onFailure(String msg) {
                tvTitleNotice.setText(msg);
            }
        });
    }

    /** 有手机号的会员才能收短信。 */
    private void getMembers() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 200);
        HttpHelper.post(this, HttpAPI.API().VIPLIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                AllMemberListBean bean = CommonFun.JsonToObj(responseString, AllMemberListBean.class);
                mMembers.clear();
                if (bean != null && bean.getData() != null && bean.getData().getDataList() != null) {
                    for (AllMemberListBean.DataBean.DataListBean m : bean.getData().getDataList()) {
                        if (!TextUtils.isEmpty(m.getVIP_CellPhone())) {
                            mMembers.add(m);
                        }
                    }
                }
                mChosen = new boolean[mMembers.size()];
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(SendMsgActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void chooseMembers() {
        String[] names = new String[mMembers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mMembers.get(i).getVIP_Name() + " " + mMembers.get(i).getVIP_CellPhone();
        }
        new AlertDialog.Builder(this).setTitle("选择会员").setMultiChoiceItems(names, mChosen, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                mChosen[which] = isChecked;
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvChooseSmsMember.setText("已选择" + phones().size() + "位会员");
            }
        }).show();
    }

    private List<String> phones() {
        List<String> phones = new ArrayList<>();
        for (int i = 0; i < mChosen.length; i++) {
            if (mChosen[i]) {
                phones.add(mMembers.get(i).getVIP_CellPhone());
            }
        }
        return phones;
    }

    private void send() {
        if (mSign == null) {
            CustomToast.makeText(this, "请先设置短信签名", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> phones = phones();
        if (phones.isEmpty()) {
            CustomToast.makeText(this, "请选择会员", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            CustomToast.makeText(this, "请输入短信内容", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("SM_Name", mSign.SM_Name);
        params.put("Phones", TextUtils.join(",", phones));
        params.put("SendCount", phones.size());
        params.put("Content", "【" + mSign.SM_Name + "】" + content);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(SendMsgActivity.this, "已发送给" + phones.size() + "位会员", Toast.LENGTH_SHORT).show();
                etContent.setText("");
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(SendMsgActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "发送中...", false);
        HttpHelper.post(this, "Sms/SendSms", params, callBack);
    }
}
