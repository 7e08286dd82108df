/*
 * Activation screen: the user types an email or phone number, asks for a verification code and
 * then submits it. Tapping tvget calls getCode, which posts the account to
 * User/SendUserActiveVerify. Only on success does it start a 60‑second countdown that locks tvget.
 * Tapping button checks that both fields are filled, then chains two requests. initnextnewpassword
 * verifies the code, and on success resetPassword posts the account. Its success opens
 * ActivationDetailActivity. The countdown is cancelled in onDestroy.
 */
package com.calvalio.android.yunpu.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

public class ActivationActivity extends BaseActivity implements TextWatcher {

    private TextView back;
    private EditText ediphone;
    private Button button;
    private TextView tvget;
    private Button btnnext;
    private EditText edinum;
    private String yzmurl;
    private ImageView chong_iv_close;

    /**
     * Runs 60000 ms in total and ticks every 1000 ms. The label shows millisUntilFinished / 1000
     * using integer division, so 59400 ms left shows 59.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled again on every tick. It stays locked for the whole countdown,
            // and the first tick fires as soon as start is called.
            tvget.setEnabled(false);
            tvget.setBackgroundResource(R.drawable.newpassword_bt);
            tvget.setTextColor(getResources().getColor(R.color.a999999));
            tvget.setText("重发(" + millisUntilFinished / 1000 + ")s");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled again and its send label and colours
            // are restored.
            tvget.setEnabled(true);
            tvget.setBackgroundResource(R.drawable.button_selector_yunpu);
            tvget.setText("发送验证码");
            tvget.setTextColor(getResources().getColor(R.color.white));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_activation);

        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // initView must run before initListenin, because the listeners are attached to fields that
        // initView fills.
        initView();
        initListenin();
    }

    /**
     * The account text is sent as typed. The countdown starts only when the server accepts the
     * request. On failure the server's message is shown and tvget stays enabled for another try.
     * redirect is overridden with an empty body.
     */
    private void getCode() {
        RequestParams params = new RequestParams();
        params.put("LoginAccount", ediphone.getText().toString());
        HttpHelper.post(this, "User/SendUserActiveVerify", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(ActivationActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
                timer.start();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ActivationActivity.this, msg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void redirect(String statusCode) {

            }


        });

    }

    /**
     * Same request as getCode(), but the endpoint path is passed in by the caller, and redirect is
     * not overridden.
     */
    private void getCode(String url) {
        RequestParams params = new RequestParams();
        params.put("LoginAccount", ediphone.getText().toString());
        HttpHelper.post(this, url, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(ActivationActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
                timer.start();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ActivationActivity.this, msg, Toast.LENGTH_SHORT).show();

            }

        });

    }

    /**
     * Sends the typed code as Verify and the account as Account. Success leads straight into
     * resetPassword, so the two requests always run in that order. Failure shows the message and
     * stops the chain.
     */
    private void initnextnewpassword() {

        final RequestParams params = new RequestParams();
        params.put("Verify", edinum.getText().toString());
        params.put("Account", ediphone.getText().toString());
        CallBack back = new CallBack() {

            @Override
            public void onSuccess(String responseString, Gson gson) {
               resetPassword();
            }


            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ActivationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

        };
        back.setLoadingAnimation(this, "加载中...", false);
        // HttpAPI.API() is called just before each HttpAPIOfficial path is read, both here and in
        // resetPassword.
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.ISUSERACTIVEVERIFY, params, back);
    }

    /**
     * Sends only the account, with no code. It is reached only after the code check has succeeded.
     * On success it opens ActivationDetailActivity and leaves this activity open underneath.
     */
    private void resetPassword() {
        RequestParams params = new RequestParams();
        params.put("Account", ediphone.getText().toString());

        CallBack back = new CallBack() {

            @Override
            public void onSuccess(String responseString, Gson gson) {
                Intent intent = new Intent(ActivationActivity.this, ActivationDetailActivity.class);
                startActivity(intent);
            }


            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ActivationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

        };
        back.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.SETNEWPWDAND, params, back);
    }
    private void initListenin() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is validated before the code, so only one message shows at a time.
                // The request runs only when both fields are non-empty.
                if (TextUtils.isEmpty(ediphone.getText())) {
                    CustomToast.makeText(ActivationActivity.this, "邮箱或手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(edinum.getText())) {
                    CustomToast.makeText(ActivationActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                   initnextnewpassword();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requesting a code needs only the account field; the code field may still be
                // empty.
                if (TextUtils.isEmpty(ediphone.getText().toString())) {
                    CustomToast.makeText(ActivationActivity.this, "请输入邮箱或手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    getCode();
                }
            }
        });
        chong_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both inputs but leaves any running countdown alone, so tvget may stay
                // disabled.
                ediphone.setText("");
                edinum.setText("");
            }
        });
    }
    private void initView() {
        button = (Button) findViewById(R.id.btn_newpasswordnext_activity);
        back = (TextView) findViewById(R.id.tv_newpassworedback_activity);
        ediphone = (EditText) findViewById(R.id.edi_newpasswordphone_activity);
        tvget = (TextView) findViewById(R.id.tet_newpasswordget_activity);
        edinum = (EditText) findViewById(R.id.edi_singtwonum_activity);
        chong_iv_close= (ImageView) findViewById(R.id.chong_iv_close);
        // The activity is its own watcher, but its three TextWatcher callbacks are empty, so edits
        // to the account field trigger nothing more.
        ediphone.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled first so onTick and onFinish cannot touch this activity's
        // views after it is destroyed within the 60 seconds.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
