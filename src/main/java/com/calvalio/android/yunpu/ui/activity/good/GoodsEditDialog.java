/*
 * Presents a popup for editing one goods row: four inputs are filled from a DataListBean, and on
 * OK the entered texts are packed with the row position into a Handler message for the screen that
 * opened it. Which handler receives that message depends on the constructor used and the
 * isAddGoods flag. A production date is chosen through a separate date picker, which checks the
 * picked date against the current date and can reject it with a toast. showKeyboard focuses et_dj
 * and only works once onCreate has run.
 */
package com.calvalio.android.yunpu.ui.activity.good;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.yslutils.DataUtils;

import java.text.ParseException;
import java.util.List;

public class GoodsEditDialog extends Dialog {

    /**
     * Used for toasts and as the date picker's context; the superclass also receives it.
     */
    private Context context;
    private int pos;
    /**
     * Receives the result when isAddGoods is false; only the first constructor sets it.
     */
    private InGoodsActivity.ChangeHandler changeHandler;
    /**
     * Receives the result when isAddGoods is true; only the second constructor sets it.
     */
    private GoodsWarehousingActivity.GoodsHandler goodsHandler;
    /**
     * Row being edited; its values fill the inputs in onCreate, but the dialog itself never writes
     * back to it, and edited values leave only through the message.
     */
    private GoodsCheckResponseByType.DataBean.DataListBean dataListBean;
    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    /**
     * Defaults to false, so a dialog built with the first constructor always routes its result to
     * changeHandler.
     */
    private boolean isAddGoods;

    public GoodsEditDialog(GoodsCheckResponseByType.DataBean.DataListBean dataListBean, int pos, Context context, InGoodsActivity.ChangeHandler changeHandler) {
        super(context, R.style.mdialog);
        this.changeHandler = changeHandler;
        this.context = context;
        this.pos = pos;
        this.dataListBean = dataListBean;
    }

    /**
     * pos is returned unchanged in the message bundle under the key "pos".
     */
    public GoodsEditDialog(boolean isAddGoods, GoodsCheckResponseByType.DataBean.DataListBean dataListBean, int pos, Context context, GoodsWarehousingActivity.GoodsHandler goodsHandler) {
        super(context, R.style.mdialog);
        this.isAddGoods = isAddGoods;
        this.goodsHandler = goodsHandler;
        this.context = context;
        this.pos = pos;
        this.dataListBean = dataListBean;
    }

    public void showKeyboard() {
        // et_dj is assigned only in onCreate, so calling this before the dialog is shown does
        // nothing.
        if (et_dj != null) {
            //利用输入法进行输入
            et_dj.setFocusable(true);
            et_dj.setFocusableInTouchMode(true);
            et_dj.requestFocus();
            InputMethodManager imm = (InputMethodManager) et_dj.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_dj, 0);
        }
    }

    /**
     * Holds the most recent date picker; each tap on the date view builds and shows a new one.
     */
    private Dialog datesDialog;
    private EditText et_dj;
    private EditText et_sl;
    private TextView tv_scrq;
    private EditText et_bzq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_edit);

        et_dj = findViewById(R.id.et_dj);
        et_sl = findViewById(R.id.et_sl);
        tv_scrq = findViewById(R.id.tv_scrq);
        et_bzq = findViewById(R.id.et_bzq);

        et_dj.setText(dataListBean.getPM_PurchasePrice() + "");
        // A stored quantity of zero is shown as 1, so an untouched row submits a quantity of 1;
        // any other value is shown through string concatenation.
        if (dataListBean.getNum() == 0.0) {
            et_sl.setText("" + 1);
        } else {
            et_sl.setText(dataListBean.getNum() + "");
        }
        tv_scrq.setText(dataListBean.getSPD_ProduceDate());
        et_bzq.setText(dataListBean.getPM_ShelfLife());

        getWindow().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only et_dj and et_sl are required: text that is blank after trimming shows a
                // toast and keeps the dialog open. The date and et_bzq may be empty, and the
                // strings sent below are not trimmed.
                if (et_dj.getText().toString().trim().equals("")) {
                    CustomToast.makeText(context, "请填写单价", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (et_sl.getText().toString().trim().equals("")) {
                    CustomToast.makeText(context, "请填写数量", Toast.LENGTH_SHORT).show();
                    return;
                }


                // The receiver gets what = 1 and a bundle whose keys are the input ids plus pos.
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("et_dj", et_dj.getText().toString());
                bundle.putString("et_sl", et_sl.getText().toString());
                bundle.putString("tv_scrq", tv_scrq.getText().toString());
                bundle.putString("et_bzq", et_bzq.getText().toString());
                bundle.putInt("pos", pos);
                message.setData(bundle);
                // Exactly one handler is used, picked by isAddGoods.
                if (isAddGoods) {
                    goodsHandler.sendMessage(message);
                } else {
                    changeHandler.sendMessage(message);
                }
                // Dismissing only after sending means a failed check above leaves the dialog open
                // with its input intact.
                dismiss();
            }
        });
        getWindow().findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // tv_del, like no, only closes the dialog without sending anything.
        getWindow().findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_scrq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // An empty date view starts the picker at the current date; otherwise its text is
                // parsed, so it must be in a form DateUtil.getDateForString accepts.
                if (tv_scrq.getText().toString().isEmpty()) {
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), tv_scrq);
                } else {
                    showDateDialog(DateUtil.getDateForString(tv_scrq.getText().toString()), tv_scrq);
                }
            }
        });
    }


    /**
     * date must hold at least three numbers, read as year, month and day, and each is passed to
     * the builder reduced by one. The picked value is written into mTextView.
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                try {
                    // Builds a zero-padded year-month-day string, e.g. year Y, month 3, day 12
                    // gives "Y-03-12", and compares the current date with it. A result of 1 shows
                    // a toast and leaves the text unchanged.
                    int compare1 = DataUtils.compares(DateTimeUtil.getNowDate(), dates[0] + "-" +
                            (dates[1] > 9 ? dates[1] : ("0" + dates[1])) + "-" +
                            (dates[2] > 9 ? dates[2] : ("0" + dates[2])));
                    if (compare1 == 1) {
                        CustomToast.makeText(context, "不能选择今天以后的时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mTextView.setText(dates[0] + "-" +
                        (dates[1] > 9 ? dates[1] : ("0" + dates[1])) + "-" +
                        (dates[2] > 9 ? dates[2] : ("0" + dates[2])));
                // Right-aligns the text once a date is set.
                mTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(date.get(0) - 1);
        builder.setSelectMonth(date.get(1) - 1);
        builder.setSelectDay(date.get(2) - 1);
        datesDialog = builder.create();
        datesDialog.show();
    }

}
