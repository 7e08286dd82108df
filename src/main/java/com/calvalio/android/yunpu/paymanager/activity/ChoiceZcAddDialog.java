/*
 * Dialog that takes a new expense category name and posts it to the Expenses_AddType endpoint. The
 * mode string s picks the title and decides whether the category is top-level, with an empty
 * ParentGID, or a child of PT_GID. When the server reports success, it sends message what = 1 to
 * the ChoiceExpensesActivity handler, shows a toast and dismisses. On failure it shows the server
 * message and stays open, so the name can be edited and sent again.
 */
package com.calvalio.android.yunpu.paymanager.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;

public class ChoiceZcAddDialog extends Dialog {

    Context context;
    private TextView title;
    /**
     * Mode: "1" for a first-level category, "2" for a second-level one. Any other value keeps the
     * layout's title and makes OK do nothing after the empty check.
     */
    private String s;
    /**
     * Parent category GID, sent as ParentGID only in mode "2".
     */
    private String PT_GID;
    private String PT_NAME;
    private ChoiceExpensesActivity.ChoiceTypeHandler choiceTypeHandler;

    private EditText etSum;

    public ChoiceZcAddDialog(String s, String PT_GID, String PT_NAME, Context context, ChoiceExpensesActivity.ChoiceTypeHandler choiceTypeHandler) {
        super(context, R.style.mdialog);
        this.context = context;
        this.s = s;
        this.PT_GID = PT_GID;
        this.PT_NAME = PT_NAME;
        this.choiceTypeHandler = choiceTypeHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_num);
        etSum = (EditText) getWindow().findViewById(R.id.et_sum);
        title = (TextView) getWindow().findViewById(R.id.title);
        // Cleared and switched to plain text input, so a name can be typed whatever input type the
        // dialog_set_num layout declares.
        etSum.setText("");
        etSum.setInputType(InputType.TYPE_CLASS_TEXT);
        if (s.equals("1")) {
            title.setText("请输入一级分类名称");
        }

        if (s.equals("2")) {
            title.setText("请输入二级分类名称");
        }

        getWindow().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; a name made only of spaces is sent as typed.
                if (etSum.getText().toString().isEmpty()) {
                    CustomToast.makeText(context, "请输入分类名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (s.equals("1")) {
                    setData();
                }
                if (s.equals("2")) {
                    setData2();
                }
            }
        });

        // Cancel closes the dialog without sending a request or a message to the handler.
        getWindow().findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //添加点击空白取消
        getWindow().findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //弹出键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // toggleSoftInput flips the keyboard's current state, so its effect depends on whether
        // showSoftInput has already opened it.
        InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(etSum, 0);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Creates a first-level category. ParentGID is sent empty, which is the only difference from
     * setData2.
     */
    private void setData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Name", etSum.getText().toString());
        requestParams.put("ParentGID", "");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String result, Gson mGson) {
                // Notifies the owning screen's handler with what = 1, the only code this dialog
                // sends, before the toast and dismiss.
                Message message = Message.obtain();
                message.what = 1;
                choiceTypeHandler.sendMessage(message);
                CustomToast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }

            @Override
            public void onFailure(String result) {
                // The dialog is not dismissed on failure, so the typed name stays for another try.
                CustomToast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        };
        // Set up before the post so the loading indicator is ready when the request starts.
        callBack.setLoadingAnimation(context, "提交中...", false);
        HttpHelper.post(context, HttpAPI.API().Expenses_AddType, requestParams, callBack);
    }

    /**
     * Creates a second-level category under PT_GID through the same endpoint, with the same
     * callbacks as setData.
     */
    private void setData2() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Name", etSum.getText().toString());
        requestParams.put("ParentGID", PT_GID);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String result, Gson mGson) {
                Message message = Message.obtain();
                message.what = 1;
                choiceTypeHandler.sendMessage(message);
                CustomToast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                dismiss();
            }

            @Override
            public void onFailure(String result) {
                CustomToast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(context, "提交中...", false);
        HttpHelper.post(context, HttpAPI.API().Expenses_AddType, requestParams, callBack);
    }
}
