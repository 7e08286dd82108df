/*
 * Collects a phone number, a password typed twice, an SMS code and agreement consent. The SMS
 * button first checks a graph code that is generated and drawn on the device, then posts
 * User/SendUserRegisterVerify and starts the resend countdown only on success. The register button
 * runs checkInput, fetches the version list and shows ChooseVersionDialog; the chosen item's GID
 * is sent with the form to User/UserRegister. On success the dialog is dismissed and the activity
 * finishes.
 */
package com.calvalio.android.yunpu.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.List;
import java.util.Random;

/**
 * 注册：手机号、两次密码、短信验证码（发送前先过图形验证码）、同意用户协议和隐私政策；
 * 点“注册”后选行业版本（ChooseVersionDialog），再把账号交给服务器。成功后回到打开它的登录界面。
 */
public class RegisteActivity extends BaseActivity {
    private static final String GRAPH_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    @BindView(R.id.tv_member_recharge_back)
    ImageView tvMemberRechargeBack;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.edi_passwordtwosupc_activity)
    EditText ediPasswordone;
    @BindView(R.id.edi_passwordsupc_activity)
    EditText ediPasswordtwo;
    @BindView(R.id.edi_singtwonum_activity)
    EditText ediSingtwonumActivity;
    @BindView(R.id.tet_singtime_activity)
    TextView tetSingtimeActivity;
    @BindView(R.id.btn_singupnext_activity)
    Button nextActivity;
    @BindView(R.id.tv_clean_acount)
    ImageView tvCleanAcount;
    @BindView(R.id.tv_clean_pwd)
    ImageView tvCleanPwd;
    @BindView(R.id.tv_clean_ensure_pwd)
    ImageView tvCleanEnsurePwd;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.agree_checkbox)
    CheckBox mArgeeBox;
    @BindView(R.id.validate_edt)
    EditText mGraphValidateEdt;
    @BindView(R.id.validate_img)
    ImageView mGraphValidateImg;

    /** 图形验证码的文字（画在 mGraphValidateImg 上）。 */
    String mGraphCode;
    /**
     * One generator supplies the code characters and also the colours, jitter and noise lines used
     * to draw them.
     */
    private final Random mRandom = new Random();
    /**
     * Kept so that register's success callback can dismiss the dialog the version was chosen from.
     */
    private ChooseVersionDialog mVersionDialog;

    /** 短信验证码发出后 60 秒内不能重发。 */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The first tick shows about 59, since millisUntilFinished starts just under 60000 and
            // integer division rounds it down.
            tetSingtimeActivity.setEnabled(false);
            tetSingtimeActivity.setText("重发(" + millisUntilFinished / 1000 + ")s");
        }

        @Override
        public void onFinish() {
            tetSingtimeActivity.setEnabled(true);
            tetSingtimeActivity.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_registe);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // Must run before any click, so that mGraphCode is never null when the SMS button compares
        // against it.
        refreshGraphCode();
        initAgreement();

        tvMemberRechargeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCleanAcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAccount.setText("");
            }
        });
        tvCleanPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ediPasswordone.setText("");
            }
        });
        tvCleanEnsurePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ediPasswordtwo.setText("");
            }
        });
        mGraphValidateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshGraphCode();
            }
        });
        tetSingtimeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    CustomToast.makeText(RegisteActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (!mGraphCode.equalsIgnoreCase(mGraphValidateEdt.getText().toString().trim())) {
                    CustomToast.makeText(RegisteActivity.this, "图形验证码错误", Toast.LENGTH_SHORT).show();
                    refreshGraphCode();
                } else {
                    // The graph code is checked only here on the device; it is not sent with the
                    // request.
                    sendCode();
                }
            }
        });
        nextActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String error = checkInput();
                if (error != null) {
                    CustomToast.makeText(RegisteActivity.this, error, Toast.LENGTH_SHORT).show();
                } else {
                    chooseVersion();
                }
            }
        });
    }

    /** 注册前的检查，不通过时返回要提示的话。 */
    private String checkInput() {
        // The checks run in this order and stop at the first failure. The account only has to be
        // non-blank after trimming.
        if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
            return "请输入手机号码";
        }
        if (TextUtils.isEmpty(ediPasswordone.getText())) {
            return "请输入密码";
        }
        // Passwords are compared without trimming, so a trailing space in only one of them counts
        // as a mismatch.
        if (!ediPasswordone.getText().toString().equals(ediPasswordtwo.getText().toString())) {
            return "两次输入的密码不一致";
        }
        if (TextUtils.isEmpty(ediSingtwonumActivity.getText())) {
            return "验证码不能为空";
        }
        if (!mArgeeBox.isChecked()) {
            return "请阅读并同意《用户协议》和《隐私政策》";
        }
        return null;
    }

    /** 把短信验证码发到填的手机号。 */
    private void sendCode() {
        RequestParams params = new RequestParams();
        params.put("LoginAccount", etAccount.getText().toString().trim());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(RegisteActivity.this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
                // The countdown starts only after the server accepts the request, so a failed send
                // can be retried at once.
                timer.start();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(RegisteActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, "User/SendUserRegisterVerify", params, callBack);
    }

    /** 取行业版本列表，让用户选一个后注册。 */
    private void chooseVersion() {
        RequestParams params = new RequestParams();
        // Page 1 with a page size of 999 fetches up to 999 versions in one request.
        params.put("PageIndex", "1");
        params.put("PageSize", "999");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GetSoftListBean bean = CommonFun.JsonToObj(responseString, GetSoftListBean.class);
                final List<GetSoftListBean.Data.DataList> versions = bean.getData().getDataList();
                // An empty or null list stops here with a message instead of opening an empty
                // dialog.
                if (versions == null || versions.isEmpty()) {
                    CustomToast.makeText(RegisteActivity.this, "暂无可选的版本", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each successful fetch replaces mVersionDialog with a new dialog; the clicked
                // position indexes the same list the dialog was built from.
                mVersionDialog = new ChooseVersionDialog(RegisteActivity.this, versions);
                mVersionDialog.setMyItemClickListener(new ChooseVersionDialog.OnMyItemClickListener() {
                    @Override
                    public void onItemClick(int positon) {
                        register(versions.get(positon));
                    }
                });
                mVersionDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(RegisteActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        // GETSOFTLIST is a full address from HttpAPI, so HttpHelper does not prefix it, unlike the
        // relative paths used by the other two requests.
        HttpHelper.post(this, HttpAPI.API().GETSOFTLIST, params, callBack);
    }

    private void register(GetSoftListBean.Data.DataList version) {
        RequestParams params = new RequestParams();
        // The form fields are read again at this moment, so edits made while the dialog was open
        // are sent.
        params.put("UserAcount", etAccount.getText().toString().trim());
        params.put("UserPwd", ediPasswordone.getText().toString());
        params.put("Verify", ediSingtwonumActivity.getText().toString().trim());
        params.put("CP_GID", version.getGID());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // On failure the dialog is left as it is and the activity stays open.
                mVersionDialog.dismiss();
                CustomToast.makeText(RegisteActivity.this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(RegisteActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "注册中...", false);
        HttpHelper.post(this, "User/UserRegister", params, callBack);
    }

    /** 换一个图形验证码并画出来。 */
    private void refreshGraphCode() {
        StringBuilder code = new StringBuilder();
        // Each character is drawn independently, so a code can repeat characters, as in "AA2A".
        for (int i = 0; i < 4; i++) {
            code.append(GRAPH_CHARS.charAt(mRandom.nextInt(GRAPH_CHARS.length())));
        }
        mGraphCode = code.toString();
        int width = 240;
        int height = 80;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(240, 240, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        paint.setFakeBoldText(true);
        for (int i = 0; i < mGraphCode.length(); i++) {
            paint.setColor(Color.rgb(mRandom.nextInt(150), mRandom.nextInt(150), mRandom.nextInt(150)));
            // Characters sit 55 px apart starting at x = 20, on a baseline of 50 to 61 px, since
            // nextInt(12) - 6 ranges from -6 to 5. Colour channels under 150 keep them darker than
            // the grey background.
            canvas.drawText(String.valueOf(mGraphCode.charAt(i)), 20 + i * 55, 56 + mRandom.nextInt(12) - 6, paint);
        }
        paint.setStrokeWidth(2);
        // Four random lines, with colour channels under 200, are drawn over the text.
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(mRandom.nextInt(200), mRandom.nextInt(200), mRandom.nextInt(200)));
            canvas.drawLine(mRandom.nextInt(width), mRandom.nextInt(height), mRandom.nextInt(width), mRandom.nextInt(height), paint);
        }
        mGraphValidateImg.setImageBitmap(bitmap);
        // Clearing the answer means text typed for the previous image is never compared against
        // the new code.
        mGraphValidateEdt.setText("");
    }

    /** “我已阅读并同意《用户协议》和《隐私政策》”，两个书名各打开自己的页面。 */
    private void initAgreement() {
        String text = "我已阅读并同意《用户协议》和《隐私政策》";
        SpannableString span = new SpannableString(text);
        link(span, text, "《用户协议》", UserAgreementActivity.class);
        link(span, text, "《隐私政策》", PrivacyAgreementActivity.class);
        tvXieyi.setText(span);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void link(SpannableString span, String text, String part, final Class<?> page) {
        // Uses the first occurrence of part. If part were not in text, start would be -1 and
        // setSpan would throw IndexOutOfBoundsException.
        int start = text.indexOf(part);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(RegisteActivity.this, page));
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to this destroyed activity's
        // views.
        timer.cancel();
    }
}
