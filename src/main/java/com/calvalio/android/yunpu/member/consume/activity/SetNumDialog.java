/*
 * Dialog for entering a quantity for one row of a charge list; the result goes back to the opening
 * screen as a Handler message. Each of the two constructors stores one handler, for the management
 * screen or the pay screen. On OK, a non-empty entry must parse as a number and must not exceed
 * MCA_HowMany; for the pay screen it is also checked against the item's regular residuals. setData
 * then posts what = 2 with the row position and the text, and closes the dialog.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.bean.ChargeListBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

public class SetNumDialog extends Dialog {
    int pst;
    Context context;
    private EditText etSum;
    /**
     * Upper bound for the entered quantity; OK is refused when the parsed value is larger.
     */
    double MCA_HowMany;
    private MemberChargePayActivity.IntentHandler intentHandler;
    private ChargeListBean.DataBean chargeList;
    /**
     * Starting quantity; onCreate shows it truncated to a whole number.
     */
    double count;
    private MemberChargeManagementActivity.MemberChargeHandler memberChargeHandler;

    /**
     * Management-screen variant: chargeList stays null, so only the MCA_HowMany limit is checked.
     */
    public SetNumDialog(int pst, double MCA_HowMany, double count, Context context, MemberChargeManagementActivity.MemberChargeHandler memberChargeHandler) {
        super(context, R.style.mdialog);
        this.context = context;
        this.count = count;
        this.MCA_HowMany = MCA_HowMany;
        this.pst = pst;
        this.memberChargeHandler = memberChargeHandler;
    }

    public SetNumDialog(ChargeListBean.DataBean chargeList, int pst, double MCA_HowMany, double count, Context context, MemberChargePayActivity.IntentHandler intentHandler) {
        super(context, R.style.mdialog);
        this.chargeList = chargeList;
        this.context = context;
        this.count = count;
        this.MCA_HowMany = MCA_HowMany;
        this.pst = pst;
        this.intentHandler = intentHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_num);
        etSum = (EditText) getWindow().findViewById(R.id.et_sum);
        getWindow().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text skips every check and reaches setData, which sends "0".
                if (!etSum.getText().toString().equals("")) {
                    double sum;
                    try {
                        sum = Double.parseDouble(etSum.getText().toString());
                    } catch (NumberFormatException e) {
                        // Unparseable text, e.g. "1.2.3", returns here, so the dialog stays open
                        // and nothing is sent.
                        return;
                    }
                    // With MCA_HowMany 5, entering 6 shows the toast and keeps the dialog open;
                    // entering 5 passes.
                    if (sum > MCA_HowMany) {
                        CustomToast.makeText(context, "不能超过剩余次数！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Going over the item's regular residuals only blocks when WR_Name is
                    // non-empty. Without a name, the value is accepted.
                    // Only the pay screen's constructor gives an item with a rule to check.
                    if (chargeList != null && sum > chargeList.getRegularResiduals()) {
                        String wr_Name = chargeList.getWR_Name();
                        if (wr_Name != null && !wr_Name.equals("")) {
                            CustomToast.makeText(context, "该服务消费数量已达" + wr_Name + "上限！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                    }
                }
                setData();
            }
        });
        getWindow().findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The int cast drops the fraction, so a count of 2.7 is shown as "2".
        etSum.setText("" + (int) count);
    }

    private void setData() {
        Message message = Message.obtain();
        // The receiving handler tells this quantity result apart by what = 2.
        message.what = 2;
        Bundle bundle = new Bundle();
        bundle.putInt("position", pst);
        // An empty field is sent as the string "0", so the receiver always gets a value.
        if (etSum.getText().toString().equals("")) {
            bundle.putSerializable("et_sum", "0");
        } else {
            bundle.putSerializable("et_sum", etSum.getText().toString());
        }
        message.setData(bundle);
        // Each constructor sets one of the two handlers; the message goes to that one.
        if (intentHandler != null) {
            intentHandler.sendMessage(message);
        } else {
            memberChargeHandler.sendMessage(message);
        }
        dismiss();
    }
}
