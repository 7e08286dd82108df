/*
 * Stand-in for DataPickerDialog (com.example.liangmutian.mypicker), not served by any registry:
 * only the members this app calls. A bottom dialog with a wheel of strings and cancel / 确定
 * buttons that hands back the chosen string and its position.
 */
package com.example.liangmutian.mypicker;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** Pick-one-of-a-list dialog, built with {@link Builder}. */
public class DataPickerDialog extends PickerDialog {

    /** Receives the picked item, or hears that the dialog was cancelled. */
    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    private DataPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mData = new ArrayList<>();
        private int mSelection;
        private String mTitle = "取消";
        private OnDataSelectedListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setData(List<String> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            return this;
        }

        /** Position shown first. */
        public Builder setSelection(int selection) {
            mSelection = selection;
            return this;
        }

        /** Text of the left button of the top bar, the one that cancels (callers pass "取消"). */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            mListener = listener;
            return this;
        }

        public DataPickerDialog create() {
            final DataPickerDialog dialog = new DataPickerDialog(mContext);
            final List<String> data = new ArrayList<>(mData);
            final OnDataSelectedListener listener = mListener;

            final NumberPicker wheel = new NumberPicker(mContext);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (!data.isEmpty()) {
                wheel.setMinValue(0);
                wheel.setMaxValue(data.size() - 1);
                wheel.setDisplayedValues(data.toArray(new String[0]));
                wheel.setValue(Math.max(0, Math.min(mSelection, data.size() - 1)));
                wheel.setWrapSelectorWheel(false);
            }

            dialog.compose(mTitle, wheel, new Runnable() {
                @Override
                public void run() {
                    if (listener != null && !data.isEmpty()) {
                        int position = wheel.getValue();
                        listener.onDataSelected(data.get(position), position);
                    }
                }
            }, listener == null ? null : new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
            return dialog;
        }
    }
}
