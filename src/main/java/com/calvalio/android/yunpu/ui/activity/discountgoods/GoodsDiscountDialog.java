/*
 * Edits the special offer of one goods item, identified by pos, as either a discount ratio (折) or
 * a fixed amount (元), plus an on/off switch. onCreate fills the form from the item's
 * PM_ActiveType, EmptyActive and Stt. The two radio buttons keep st and the unit label in step. On
 * confirm the values go to the caller's ChangeHandler as a what=1 Message whose Bundle holds st,
 * et_sl, stt and pos, and the dialog closes; cancel and delete only close it.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import java.util.List;

public class GoodsDiscountDialog extends Dialog {
    private AddGoodsDiscountActivity.ChangeHandler changeHandler;
    private RadioButton rb_dz;
    private RadioButton rb_je;
    /**
     * Offer mode: "1" is ratio and "0" is amount. It goes into the result bundle unchanged.
     */
    private String st = "1";
    /**
     * Mirrors the switch as "1" or "0" and is set from it only when the user confirms.
     */
    private String stt = "0";
    private EditText et_sl;
    private SwitchButton switch_button_discount;
    /**
     * Index of the goods item, sent back so the handler knows which item to update.
     */
    private int pos;
    private Dialog datesDialog;
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    private Context context;
    private TextView tv_z;
    private GoodsCheckResponseByType.DataBean.DataListBean dataListBean;

    public GoodsDiscountDialog(GoodsCheckResponseByType.DataBean.DataListBean dataListBean, int pos, Context context, AddGoodsDiscountActivity.ChangeHandler handler) {
        super(context, R.style.mdialog);
        this.changeHandler = handler;
        this.context = context;
        this.pos = pos;
        this.dataListBean = dataListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_goods_discount);

        rb_dz = (RadioButton) findViewById(R.id.rb_dz);
        rb_je = (RadioButton) findViewById(R.id.rb_je);
        et_sl = (EditText) findViewById(R.id.et_sl);
        tv_z = (TextView) findViewById(R.id.tv_z);

        switch_button_discount = (SwitchButton) findViewById(R.id.switch_button_discount);

        // Ratio mode shows the stored fraction times 10, so a stored 0.9 appears as 9.0 in the
        // field.
        if (dataListBean.getPM_ActiveType() != null && dataListBean.getPM_ActiveType().equals("1")) {
            // 折
            rb_dz.setChecked(true);
            tv_z.setText("折");
            st = "1";
            et_sl.setText("" + dataListBean.getEmptyActive() * 10);
        }
        // Amount mode shows the stored value unchanged. A type other than "1" or "0" leaves st at
        // its default "1".
        if (dataListBean.getPM_ActiveType() != null && dataListBean.getPM_ActiveType().equals("0")) {
            // 元
            rb_je.setChecked(true);
            tv_z.setText("元");
            st = "0";
            et_sl.setText("" + dataListBean.getEmptyActive());
        }

        // Only an Stt of exactly "1" turns the switch on; null or any other value leaves it off.
        if (dataListBean.getStt() != null && dataListBean.getStt().equals("1")){
            switch_button_discount.setChecked(true);
        }else{
            switch_button_discount.setChecked(false);
        }


        // Each radio listener sets st and the unit label from its own checked state, so both stay
        // consistent whichever button is tapped.
        rb_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rb_dz.isChecked()) {
                    tv_z.setText("折");
                    st = "1";
                } else {
                    tv_z.setText("元");
                    st = "0";

                }
            }
        });

        rb_je.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rb_je.isChecked()) {
                    tv_z.setText("元");
                    st = "0";
                } else {
                    tv_z.setText("折");
                    st = "1";
                }
            }
        });


        getWindow().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank field stops here with a toast and keeps the dialog open.
                if (et_sl.getText().toString().trim().equals("")){
                    CustomToast.makeText(context, "请填写特价", Toast.LENGTH_SHORT).show();
                }else{

                    if (switch_button_discount.isChecked()){
                        stt = "1";
                    }else{
                        stt = "0";
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("st", st);

                    // In ratio mode the typed value is on a 0–10 scale and is divided by 10 before
                    // sending, so 8.5 is sent as "0.85". Text that is not a number, or a number
                    // above 10, shows a toast and returns without sending or closing.
                    if (st.equals("1")){

                        double ratio;
                        try {
                            ratio = Double.parseDouble(et_sl.getText().toString());
                        } catch (NumberFormatException e) {
                            CustomToast.makeText(context, "折扣范围为[0,10]", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (ratio > 10){
                            CustomToast.makeText(context, "折扣范围为[0,10]", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            bundle.putString("et_sl", Double.parseDouble(et_sl.getText().toString()) / 10  + "");
                        }

                    }else{
                        // Amount mode sends the text exactly as typed, without trimming or
                        // parsing.
                        bundle.putString("et_sl", et_sl.getText().toString());
                    }


                    bundle.putString("stt", stt);
                    bundle.putInt("pos", pos);
                    msg.setData(bundle);
                    // The handler receives the result before the dialog is dismissed.
                    changeHandler.sendMessage(msg);
                    dismiss();
                }
            }
        });

        getWindow().findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Delete only closes the dialog and sends no message.
        getWindow().findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
