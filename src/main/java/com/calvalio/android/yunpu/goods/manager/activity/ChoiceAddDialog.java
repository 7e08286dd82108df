/*
 * Shows a small input dialog for naming a new goods category and submits it to the server. The
 * caller's string s picks the mode: "1" adds a top-level category with an empty parent, and "2"
 * adds a child under PT_GID. onCreate builds the view, sets the prompt title and wires the
 * buttons; the OK button checks the text and calls setData or setData2, which both post to the
 * same ADDTYPE endpoint. On success the dialog sends the ChoiceTypeActivity handler a message with
 * what = 1 and closes itself; on failure it stays open and shows the server's message.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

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
import com.calvalio.android.yunpu.ui.activity.ChoiceTypeActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;

/**
 * 分类添加dialog
 */

public class ChoiceAddDialog extends Dialog {
    /**
     * Single text field holding the category name; it is read again at submit time, so the text
     * present when OK is pressed is what gets sent.
     */
    private EditText etSum;
    private TextView title;
    Context context;
    /**
     * Mode flag compared with equals against "1" and "2", so it must be non-null; any other value
     * keeps the layout's default title, and OK then does nothing after the empty check.
     */
    private String s;
    /**
     * Parent category id, sent as PT_Parent only in mode "2".
     */
    private String PT_GID;
    private String PT_NAME;
    /**
     * Receives one message with what = 1 after each successful add.
     */
    private ChoiceTypeActivity.ChoiceTypeHandler choiceTypeHandler;

    public ChoiceAddDialog(String s, String PT_GID, String PT_NAME, Context context, ChoiceTypeActivity.ChoiceTypeHandler choiceTypeHandler) {
        // The mdialog style has to be passed here because a Dialog's theme is fixed when it is
        // constructed.
        super(context, R.style.mdialog);
        this.context = context;
        this.s = s;
        this.PT_GID = PT_GID;
        this.PT_NAME = PT_NAME;
        this.choiceTypeHandler = choiceTypeHandler;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_num);
        etSum = getWindow().findViewById(R.id.et_sum);
        title = getWindow().findViewById(R.id.title);
        // Clears any text and sets plain-text input for the category name.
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
                // Only a zero-length name is rejected; a name made of spaces passes and is sent as
                // typed.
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

        // The cancel button and the ll_del view both just close the dialog without sending
        // anything.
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
        // Asks for the soft keyboard when the dialog opens, so the name can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSum, 0);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Adds a top-level category: PT_Parent is sent as an empty string, so the request still
     * carries the parent key, but with no value.
     */
    private void setData() {
        RequestParams params = new RequestParams();
        params.put("PT_Name", etSum.getText().toString());
        params.put("PT_Parent", "");
        CallBack cb = new CallBack() {
            @Override
            public void onSuccess(String arg0, Gson gson) {
                // Message.obtain takes a pooled Message; what = 1 is the whole signal, with no
                // payload such as the new name.
                Message msg = Message.obtain();
                msg.what = 1;
                choiceTypeHandler.sendMessage(msg);
                CustomToast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                dismiss();

            }

            @Override
            public void onFailure(String arg0) {
                // On failure the dialog stays open with the typed name still in place, so the user
                // can retry; arg0 becomes the toast text.
                CustomToast.makeText(context, arg0, Toast.LENGTH_SHORT).show();
            }
        };
        // Sets up the callback's loading animation with a submitting message before the post
        // starts.
        cb.setLoadingAnimation(context, "提交中...", false);
        HttpHelper.post(context, HttpAPI.API().ADDTYPE, params, cb);
    }

    /**
     * Same as setData except that PT_Parent carries PT_GID, creating a child of that category;
     * e.g. PT_GID "12" and name "Tea" post PT_Name=Tea and PT_Parent=12.
     */
    private void setData2() {
        RequestParams params = new RequestParams();
        params.put("PT_Name", etSum.getText().toString());
        params.put("PT_Parent",PT_GID );
        CallBack cb = new CallBack() {
            @Override
            public void onSuccess(String arg0, Gson gson) {
                Message msg = Message.obtain();
                msg.what = 1;
                choiceTypeHandler.sendMessage(msg);
                CustomToast.makeText(context, "添加成功", Toast.LENGTH_SHORT).show();
                dismiss();

            }

            @Override
            public void onFailure(String arg0) {
                CustomToast.makeText(context, arg0, Toast.LENGTH_SHORT).show();
            }
        };
        cb.setLoadingAnimation(context, "提交中...", false);
        HttpHelper.post(context, HttpAPI.API().ADDTYPE, params, cb);
    }
}
