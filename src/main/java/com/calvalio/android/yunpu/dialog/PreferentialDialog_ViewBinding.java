/*
 * Binds the views of a PreferentialDialog's layout into the dialog's fields, and sends clicks on
 * seven of those views to its single onViewClicked handler, using ButterKnife's Utils helpers. The
 * one-argument constructor searches from the dialog window's decor view. The two-argument
 * constructor does every lookup and cast, and fails as soon as a required view is missing or has
 * the wrong type. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears the dialog's fields and those listeners, and it can succeed only once.
 */
package com.calvalio.android.yunpu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class PreferentialDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being filled. unbind sets this to null, which is how a second unbind call is
     * detected and rejected.
     */
    private PreferentialDialog target;

    /**
     * Each field holds one clickable view so unbind can later remove the listener set on it in the
     * constructor. The fields are paired one-to-one with the seven listeners.
     */
    private View view7f0908d8;
    private View view7f090907;
    private View view7f090231;
    private View view7f09055b;
    private View view7f090cab;
    private View view7f090ce9;
    private View view7f090ce2;

    /**
     * The search root is the window's decor view, so the dialog's content view must already be set
     * when this runs, or every required lookup fails.
     */
    public PreferentialDialog_ViewBinding(PreferentialDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source by resource id. The quoted string names the field and method,
     * and it is the description ButterKnife puts in the exception when the view is absent or
     * cannot be cast.
     */
    public PreferentialDialog_ViewBinding(final PreferentialDialog target, View source) {
        this.target = target;

        View view;
        target.tvYsMoney = Utils.findRequiredViewAsType(source, R.id.et_ys_money, "field 'tvYsMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_discount, "field 'rbDiscount' and method 'onViewClicked'");
        target.rbDiscount = Utils.castView(view, R.id.rb_discount, "field 'rbDiscount'", RadioButton.class);
        view7f0908d8 = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another
        // debounced click has just been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onViewClicked with the clicked view, so the
                // dialog has to tell the buttons apart by that view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_money, "field 'rbMoney' and method 'onViewClicked'");
        target.rbMoney = Utils.castView(view, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
        view7f090907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text inputs etDiscount, etPrice and etTotalMoney are bound without click listeners,
        // so unbind only has to null their fields.
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.discount_delete, "field 'ivDiscountDelete' and method 'onViewClicked'");
        target.ivDiscountDelete = Utils.castView(view, R.id.discount_delete, "field 'ivDiscountDelete'", ImageView.class);
        view7f090231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'etTotalMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f09055b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f090cab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f090ce9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        // The cast is to ImageView, so the layout's tv_close view must be an ImageView or the cast
        // throws.
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", ImageView.class);
        view7f090ce2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener is attached to the radio group here. rgBase only gets its field set.
        target.rgBase = Utils.findRequiredViewAsType(source, R.id.rg_base, "field 'rgBase'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before any other clearing, so a repeated call
        // reaches the throw instead of clearing twice.
        PreferentialDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // After these assignments the dialog no longer references its views, and any later use of
        // these fields by the dialog finds null.
        target.tvYsMoney = null;
        target.rbDiscount = null;
        target.rbMoney = null;
        target.etDiscount = null;
        target.ivDiscountDelete = null;
        target.etPrice = null;
        target.etTotalMoney = null;
        target.ivDelete = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.tvClose = null;
        target.rgBase = null;

        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the dialog. This must happen while the view fields are still non-null.
        view7f0908d8.setOnClickListener(null);
        view7f0908d8 = null;
        view7f090907.setOnClickListener(null);
        view7f090907 = null;
        view7f090231.setOnClickListener(null);
        view7f090231 = null;
        view7f09055b.setOnClickListener(null);
        view7f09055b = null;
        view7f090cab.setOnClickListener(null);
        view7f090cab = null;
        view7f090ce9.setOnClickListener(null);
        view7f090ce9 = null;
        view7f090ce2.setOnClickListener(null);
        view7f090ce2 = null;
    }
}
