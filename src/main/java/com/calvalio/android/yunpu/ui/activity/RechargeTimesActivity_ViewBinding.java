/*
 * Connects the views of a RechargeTimesActivity layout to that activity's fields, and routes
 * clicks on ten of them to its single onViewClicked handler. The constructor looks up every view
 * by id under a source root and assigns each one to the matching target field. For each clickable
 * view it also keeps a private reference, so the listener can be removed later. unbind may run
 * only once after the constructor completes; it nulls the target's fields, detaches the ten
 * listeners and drops the stored references.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvalio.android.yunpu.R;

/**
 * Holds the target between construction and unbind; a null target means the bindings are already
 * cleared.
 */
public class RechargeTimesActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a second unbind call sees null and
     * throws.
     */
    private RechargeTimesActivity target;

    /**
     * Each of these ten fields holds a view that got a click listener in the constructor. It is
     * kept only so unbind can detach that listener, and unbind clears the fields in the same order
     * they are set.
     */
    private View view7f0910ee;
    private View view7f0905e7;
    private View view7f0910ac;
    private View view7f091255;
    private View view7f090c0f;
    private View view7f090bf3;
    private View view7f090207;
    private View view7f091088;
    private View view7f090d75;
    private View view7f0900ea;

    /**
     * Uses the activity's window decor view as the search root, so this form works only after the
     * activity's content view is set; otherwise the required lookups throw because the views are
     * absent.
     */
    public RechargeTimesActivity_ViewBinding(RechargeTimesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is missing
     * from source, and the casting calls throw when the view is of another class. A layout change
     * therefore fails here rather than leaving a null field.
     */
    public RechargeTimesActivity_ViewBinding(final RechargeTimesActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: it is found once, cast into the target's field, stored
        // for unbind, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
        target.tvTitleBack = Utils.castView(view, R.id.tv_title_back, "field 'tvTitleBack'", TextView.class);
        view7f0910ee = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. Each listener passes the
        // clicked view itself to onViewClicked, which lets the one handler tell the ten views
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get no listener and no stored reference, so
        // unbind only nulls their target field.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_screen, "field 'ivTitleScreen' and method 'onViewClicked'");
        target.ivTitleScreen = Utils.castView(view, R.id.iv_title_screen, "field 'ivTitleScreen'", ImageView.class);
        view7f0905e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tvSx' and method 'onViewClicked'");
        target.tvSx = Utils.castView(view, R.id.tv_sx, "field 'tvSx'", TextView.class);
        view7f0910ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitleTitle = Utils.findRequiredViewAsType(source, R.id.rl_title_title, "field 'rlTitleTitle'", RelativeLayout.class);
        // The four check boxes yesterday, today, thisWeek and customDay all share onViewClicked;
        // only the click route is set here, not their checked state.
        view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onViewClicked'");
        target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", CheckBox.class);
        view7f091255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onViewClicked'");
        target.today = Utils.castView(view, R.id.today, "field 'today'", CheckBox.class);
        view7f090c0f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.this_week, "field 'thisWeek' and method 'onViewClicked'");
        target.thisWeek = Utils.castView(view, R.id.this_week, "field 'thisWeek'", CheckBox.class);
        view7f090bf3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_day, "field 'customDay' and method 'onViewClicked'");
        target.customDay = Utils.castView(view, R.id.custom_day, "field 'customDay'", CheckBox.class);
        view7f090207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llDaySelect = Utils.findRequiredViewAsType(source, R.id.ll_day_select, "field 'llDaySelect'", LinearLayout.class);
        // The start date, end date and confirm views are clickable too, which is why they are
        // looked up with findRequiredView and then cast, rather than with findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        view7f091088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        view7f090d75 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_date_confirm, "field 'btnDateConfirm' and method 'onViewClicked'");
        target.btnDateConfirm = Utils.castView(view, R.id.btn_date_confirm, "field 'btnDateConfirm'", TextView.class);
        view7f0900ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCustomDateSelector = Utils.findRequiredViewAsType(source, R.id.ll_custom_date_selector, "field 'llCustomDateSelector'", LinearLayout.class);
        target.tvRechargeTimesMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_times_money, "field 'tvRechargeTimesMoney'", TextView.class);
        target.tvCountCs = Utils.findRequiredViewAsType(source, R.id.tv_count_cs, "field 'tvCountCs'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        // The recyclerView field is bound to an id whose name differs from the field name, so
        // renaming either side must keep this pairing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_f_r_t, "field 'recyclerView'", RecyclerView.class);
        target.rechargeTimesRefresh = Utils.findRequiredViewAsType(source, R.id.recharge_times_refresh, "field 'rechargeTimesRefresh'", SmartRefreshLayout.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still reach the activity while a repeat call fails at once.
        RechargeTimesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the views be collected while the activity object lives on; any
        // activity code that touches them after unbind will find null.
        target.tvTitleBack = null;
        target.tvTitleName = null;
        target.ivTitleScreen = null;
        target.tvSx = null;
        target.rlTitleTitle = null;
        target.yesterday = null;
        target.today = null;
        target.thisWeek = null;
        target.customDay = null;
        target.llDaySelect = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.btnDateConfirm = null;
        target.llCustomDateSelector = null;
        target.tvRechargeTimesMoney = null;
        target.tvCountCs = null;
        target.collapsingToolbar = null;
        target.recyclerView = null;
        target.rechargeTimesRefresh = null;
        target.tvNull = null;
        target.appBar = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous listeners that capture the target. Every stored view is dereferenced here, so
        // unbind needs the constructor to have finished.
        view7f0910ee.setOnClickListener(null);
        view7f0910ee = null;
        view7f0905e7.setOnClickListener(null);
        view7f0905e7 = null;
        view7f0910ac.setOnClickListener(null);
        view7f0910ac = null;
        view7f091255.setOnClickListener(null);
        view7f091255 = null;
        view7f090c0f.setOnClickListener(null);
        view7f090c0f = null;
        view7f090bf3.setOnClickListener(null);
        view7f090bf3 = null;
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
        view7f091088.setOnClickListener(null);
        view7f091088 = null;
        view7f090d75.setOnClickListener(null);
        view7f090d75 = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
    }
}
