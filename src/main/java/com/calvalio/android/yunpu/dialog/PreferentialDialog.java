/*
 * Opens with the receivable mYsMoney in discount mode. Text watchers recompute the discount amount
 * and the total while the user types into whichever input is active, and set() raises mUpdating so
 * that writes made by the code do not start the watchers again. onViewClicked switches modes,
 * clears inputs and closes or confirms the dialog. confirm checks the input of the active mode and
 * reports the receivable minus the total, together with the total. onCreate binds the views with
 * ButterKnife before using them.
 */
package com.calvalio.android.yunpu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;
import com.calvalio.android.yunpu.listener.TextChanges;

/**
 * 整单优惠：在应收金额上打折（折扣 0-10，如 8.5 为八五折）或直接减去一笔优惠金额，
 * 算出优惠金额和优惠后的实收金额；确定时把实收金额交给 OnConfirmListener。
 */
public class PreferentialDialog extends Dialog {

    TextView tvYsMoney;
    RadioButton rbDiscount;
    RadioButton rbMoney;
    EditText etDiscount;
    ImageView ivDiscountDelete;
    EditText etPrice;
    EditText etTotalMoney;
    ImageView ivDelete;
    TextView tvCancel;
    TextView tvConfirm;
    ImageView tvClose;
    RadioGroup rgBase;

    /** 确定后得到优惠金额和优惠后的金额。 */
    public interface OnConfirmListener {
        void onConfirm(double preferentialMoney, double totalMoney);
    }

    /**
     * The receivable; it is fixed for the life of the dialog and is the base of every calculation.
     */
    private final double mYsMoney;
    private final OnConfirmListener mListener;
    /** 自己改输入框时不再触发计算。 */
    private boolean mUpdating;

    public PreferentialDialog(Context context, double ysMoney, OnConfirmListener listener) {
        super(context, R.style.mdialog);
        mYsMoney = ysMoney;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preferential);
        ButterKnife.bind(this);
        tvYsMoney.setText(Decima2KeeplUtil.twoDouble(mYsMoney));
        etTotalMoney.setText(Decima2KeeplUtil.twoDouble(mYsMoney));
        // Checking the radio button in code does not go through onViewClicked, so setMode is
        // called directly to put the inputs into discount mode.
        rbDiscount.setChecked(true);
        setMode(true);
        // The watchers are added after the initial setText calls, so those calls do not run a
        // calculation.
        etDiscount.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                // Edits to the input of the inactive mode, such as its reset by setMode, are
                // ignored here.
                if (!mUpdating && rbDiscount.isChecked()) {
                    fromDiscount();
                }
            }
        });
        etPrice.addTextChangedListener(new TextChanges() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!mUpdating && rbMoney.isChecked()) {
                    fromPrice();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rb_discount) {
            // A mode switch clears both inputs and resets the total to the full receivable.
            setMode(true);
        } else if (id == R.id.rb_money) {
            setMode(false);
        } else if (id == R.id.discount_delete) {
            // Clearing the text starts the watcher, and fromDiscount then sees -1 and resets the
            // amounts.
            etDiscount.setText("");
        } else if (id == R.id.iv_delete) {
            etPrice.setText("");
        } else if (id == R.id.tv_cancel || id == R.id.tv_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            confirm();
        }
    }

    /** 打折时只能填折扣，减钱时只能填优惠金额。 */
    private void setMode(boolean discount) {
        etDiscount.setEnabled(discount);
        etPrice.setEnabled(!discount);
        set(etDiscount, "");
        set(etPrice, "");
        set(etTotalMoney, Decima2KeeplUtil.twoDouble(mYsMoney));
    }

    private void fromDiscount() {
        double d = parse(etDiscount.getText().toString());
        // An empty, non-numeric or negative discount resets the amounts to no discount.
        if (d < 0) {
            set(etPrice, "");
            set(etTotalMoney, Decima2KeeplUtil.twoDouble(mYsMoney));
            return;
        }
        // For example, a receivable of 100 and a discount of 8.5 give a total of 85.00 and a
        // discount amount of 15.00. A discount above 10 is still computed here and is only
        // rejected in confirm.
        double total = DoubleMathUtil.round(mYsMoney * d / 10, 2);
        set(etPrice, Decima2KeeplUtil.twoDouble(DoubleMathUtil.round(mYsMoney - total, 2)));
        set(etTotalMoney, Decima2KeeplUtil.twoDouble(total));
    }

    private void fromPrice() {
        double p = parse(etPrice.getText().toString());
        // An amount larger than the receivable gives a negative total here; confirm rejects it.
        if (p < 0) {
            set(etTotalMoney, Decima2KeeplUtil.twoDouble(mYsMoney));
            return;
        }
        set(etTotalMoney, Decima2KeeplUtil.twoDouble(DoubleMathUtil.round(mYsMoney - p, 2)));
    }

    private void confirm() {
        double discount = parse(etDiscount.getText().toString());
        double price = parse(etPrice.getText().toString());
        // Only the input of the checked mode is checked; the other input is ignored.
        if (rbDiscount.isChecked() && (discount < 0 || discount > 10)) {
            CustomToast.makeText(getContext(), "折扣须在0-10之间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (rbMoney.isChecked() && (price < 0 || price > mYsMoney)) {
            CustomToast.makeText(getContext(), "优惠金额不能大于应收金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // parse returns -1 for text it cannot read. The full receivable is then reported as the
        // total, with no discount.
        double total = parse(etTotalMoney.getText().toString());
        if (total < 0) {
            total = mYsMoney;
        }
        if (mListener != null) {
            // The discount is derived from the total rather than read from etPrice, so the two
            // amounts always add up to the receivable.
            mListener.onConfirm(DoubleMathUtil.round(mYsMoney - total, 2), total);
        }
        dismiss();
    }

    private void set(EditText et, String text) {
        // setText starts afterTextChanged synchronously, so the flag has to be raised around the
        // call to stop the watchers from doing the work again.
        mUpdating = true;
        et.setText(text);
        mUpdating = false;
    }

    /** 空或不是数字时为 -1。 */
    private static double parse(String s) {
        // Negative input also returns a value below 0, so callers treat it the same as empty; 0 is
        // a valid value.
        if (TextUtils.isEmpty(s) || !Decima2KeeplUtil.isNumber(s)) {
            return -1;
        }
        return Double.parseDouble(s);
    }
}
