/*
 * Dialog for entering a counted stock quantity for one row of a stock-taking list. No range or
 * number check is applied. Whatever text is in the field, or "0" when it is empty, goes to the
 * StockTakingHandler as message what = 1 with the row position, and the dialog closes. On creation
 * the field is prefilled with the current count, fully selected, and the soft keyboard is
 * requested.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.activity.StockTakingActivity;

public class SetStockNumDialog extends Dialog {
    int pst;
    Context context;
    private EditText etSum;
    /**
     * Stored from the constructor but not read by this dialog.
     */
    int MCA_HowMany;
    private StockTakingActivity.StockTakingHandler stockTakingHandler;
    double count;

    public SetStockNumDialog(int pst, int MCA_HowMany, double count, Context context, StockTakingActivity.StockTakingHandler stockTakingHandler) {
        super(context, R.style.mdialog);
        this.context = context;
        this.count = count;
        this.MCA_HowMany = MCA_HowMany;
        this.pst = pst;
        this.stockTakingHandler = stockTakingHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_num);
        etSum = (EditText) getWindow().findViewById(R.id.et_sum);
        getWindow().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Concatenating a double keeps the decimal part, so a count of 3 is shown as "3.0".
        etSum.setText("" + count);
        etSum.setSelection(etSum.getText().toString().length());//光标置于数量最后
        // Selecting the whole prefilled value lets the first keystroke replace it.
        etSum.selectAll();
        // Asks the window to open with the soft keyboard visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etSum, 0);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Requests the keyboard again once the dialog is actually on screen.
        setOnShowListener(new OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etSum, InputMethodManager.SHOW_IMPLICIT);
            }
        });

    }

    private void setData() {
        Message message = Message.obtain();
        // The stock-taking handler tells this quantity result apart by what = 1.
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("position", pst);
        // An empty field is sent as "0"; any other text is sent unchanged and unchecked.
        if (etSum.getText().toString().equals("")) {
            bundle.putSerializable("et_sum", "0");
        } else {
            bundle.putSerializable("et_sum", etSum.getText().toString());

        }

        message.setData(bundle);
        stockTakingHandler.sendMessage(message);
        dismiss();
    }
}
