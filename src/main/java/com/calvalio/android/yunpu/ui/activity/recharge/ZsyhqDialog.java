/*
 * Shows a dialog that edits one quantity, prefilled with the count it was given and fully selected
 * so typing replaces it. The keyboard opens when the dialog is created. On confirm, non-empty text
 * is sent with the item position to the handler as message 1, and the dialog closes. The cancel
 * and close buttons close it without sending anything.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.CustomToast;

public class ZsyhqDialog extends Dialog {
    int pst;
    int count;
    Context context;
    private EditText etSum;
    private ZsYouHuiQuanActivity.ZsyhqHandler zsyhqHandler;

    public ZsyhqDialog(int pst, int count, Context context, ZsYouHuiQuanActivity.ZsyhqHandler zsyhqHandler) {
        // Builds the dialog with the app's mdialog style; the view is set up later in onCreate.
        super(context, R.style.mdialog);
        this.context = context;
        this.pst = pst;
        this.count = count;
        this.zsyhqHandler = zsyhqHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_num);
        etSum = getWindow().findViewById(R.id.et_sum);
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
        getWindow().findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Shows the count as text, for example count 5 shows "5".
        etSum.setText(count + "");
        etSum.setSelection(etSum.getText().length());
        // selectAll runs after the cursor is moved to the end, so the whole text ends up selected.
        etSum.selectAll();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etSum, 0);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//没有显示则显示
    }

    private void setData() {
        // Only completely empty text is rejected. Whitespace or any other text is passed on
        // unchecked, and the dialog stays open after the toast.
        if (etSum.getText().toString().equals("")) {
            CustomToast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show();
            return;
        }

        Message msg = Message.obtain();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("position", pst);
        // The raw text goes out as a Serializable String, not an int, so the receiver must parse
        // it.
        bundle.putSerializable("et_sum", etSum.getText().toString());
        msg.setData(bundle);
        zsyhqHandler.sendMessage(msg);
        // The dialog closes only after the message is queued, so an empty input never closes it.
        dismiss();


    }
}
