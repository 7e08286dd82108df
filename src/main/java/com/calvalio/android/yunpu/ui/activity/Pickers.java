/*
 * Opens a list picker that starts on the item currently shown in a TextView. On confirm it writes
 * the chosen item back into that view, then reports the item's position.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.example.liangmutian.mypicker.DataPickerDialog;

import java.util.List;

/** 从一列文字里选一个：打开时选中 into 现在显示的那项，选好的写进 into。 */
public final class Pickers {

    public interface OnPicked {
        void onPicked(int position);
    }

    private Pickers() {
    }

    /** onPicked（可为 null）在写进 into 之后得到所选的位置。 */
    public static void pick(Context context, List<String> items, final TextView into, final OnPicked onPicked) {
        // indexOf returns -1 when the view's text is not in items, so Math.max starts the dialog
        // on the first item. For example, a label reading 不抹零 against ZERO_RULES opens on 自由抹零.
        new DataPickerDialog.Builder(context).setData(items).setSelection(Math.max(0, items.indexOf(into.getText().toString())))
                .setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        into.setText(itemValue);
                        if (onPicked != null) {
                            onPicked.onPicked(position);
                        }
                    }

                    // Cancelling leaves both the view's text and the caller's state unchanged.
                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }
}
