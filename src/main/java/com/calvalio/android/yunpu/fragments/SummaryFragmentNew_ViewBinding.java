/*
 * Wires SummaryFragmentNew to its inflated layout. The constructor finds 21 required TextViews and
 * one CustomGridView under the source view and stores them in the fragment's fields. It gives each
 * TextView a debounced click listener that calls the fragment's onViewClicked with the tapped
 * view, and keeps its own reference to each clickable view so unbind can detach every listener
 * after the fragment's fields are cleared. Build one binding per inflated view and call unbind
 * exactly once, when that view is torn down.
 */
package com.calvalio.android.yunpu.fragments;

import android.view.View;
import android.widget.TextView;
import com.calvalio.android.yunpu.ui.view.CustomGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

/**
 * Binds the views and click handlers of SummaryFragmentNew (ButterKnife's generated form); unbind releases them.
 */
public class SummaryFragmentNew_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, which is also how a
   * second unbind is detected.
   */
  private SummaryFragmentNew target;

  /**
   * One field per clickable view, kept apart from the fragment's fields so unbind can still reach
   * each view to remove its listener after those fields are nulled.
   */
  private View viewSummaryZhTj;
  private View viewSummarySpxf;
  private View viewSummaryJcxf;
  private View viewSummaryXjxf;
  private View viewSummaryLpdh;
  private View viewSummaryYgtc;
  private View viewSummaryTjfl;
  private View viewSummaryHyzh;
  private View viewSummaryCzjl;
  private View viewSummaryCcjl;
  private View viewSummaryYjjy;
  private View viewSummarySykc;
  private View viewSummaryKsxf;
  private View viewSummaryPlpd;
  private View viewSummarySpFx;
  private View viewSummaryHyFx;
  private View viewSummaryJbjl;
  private View viewTvThjl;
  private View viewSummaryRkjl;
  private View viewSummaryCkjl;
  private View viewSummaryYyTj;

  /**
   * source is the root the ids are searched under. The fragment's fields are written directly, so
   * they need at least package access from this class, which sits in the same package.
   */
  public SummaryFragmentNew_ViewBinding(final SummaryFragmentNew target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and uses
    // this text to name the field and method in the message.
    view = Utils.findRequiredView(source, R.id.summary_zh_tj, "field 'summaryZhTj' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the view is not a TextView, so a
    // change of widget type in the layout fails here at bind time rather than on first use.
    target.summaryZhTj = Utils.castView(view, R.id.summary_zh_tj, "field 'summaryZhTj'", TextView.class);
    viewSummaryZhTj = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run its queued
    // re-enable. That gate is shared by all such listeners, so of two quick taps on different
    // entries, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the one handler can tell the entries apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Each following block repeats the same steps for another id: require the view, cast it into
    // the fragment field, keep it, and attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.summary_spxf, "field 'summarySpxf' and method 'onViewClicked'");
    target.summarySpxf = Utils.castView(view, R.id.summary_spxf, "field 'summarySpxf'", TextView.class);
    viewSummarySpxf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_jcxf, "field 'summaryJcxf' and method 'onViewClicked'");
    target.summaryJcxf = Utils.castView(view, R.id.summary_jcxf, "field 'summaryJcxf'", TextView.class);
    viewSummaryJcxf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound here, before summary_xjxf, although its view field is declared later. Lookup order
    // only affects which absent id is reported first, since the first failure stops the
    // constructor.
    view = Utils.findRequiredView(source, R.id.summary_ksxf, "field 'summaryKsxf' and method 'onViewClicked'");
    target.summaryKsxf = Utils.castView(view, R.id.summary_ksxf, "field 'summaryKsxf'", TextView.class);
    viewSummaryKsxf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_xjxf, "field 'summaryXjxf' and method 'onViewClicked'");
    target.summaryXjxf = Utils.castView(view, R.id.summary_xjxf, "field 'summaryXjxf'", TextView.class);
    viewSummaryXjxf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_lpdh, "field 'summaryLpdh' and method 'onViewClicked'");
    target.summaryLpdh = Utils.castView(view, R.id.summary_lpdh, "field 'summaryLpdh'", TextView.class);
    viewSummaryLpdh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_tjfl, "field 'summaryTjfl' and method 'onViewClicked'");
    target.summaryTjfl = Utils.castView(view, R.id.summary_tjfl, "field 'summaryTjfl'", TextView.class);
    viewSummaryTjfl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_hyzh, "field 'summaryHyzh' and method 'onViewClicked'");
    target.summaryHyzh = Utils.castView(view, R.id.summary_hyzh, "field 'summaryHyzh'", TextView.class);
    viewSummaryHyzh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_czjl, "field 'summaryCzjl' and method 'onViewClicked'");
    target.summaryCzjl = Utils.castView(view, R.id.summary_czjl, "field 'summaryCzjl'", TextView.class);
    viewSummaryCzjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_ccjl, "field 'summaryCcjl' and method 'onViewClicked'");
    target.summaryCcjl = Utils.castView(view, R.id.summary_ccjl, "field 'summaryCcjl'", TextView.class);
    viewSummaryCcjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment declares this field in snake case, so the assignment and the message text must
    // use exactly that name.
    view = Utils.findRequiredView(source, R.id.summary_sykc, "field 'summary_sykc' and method 'onViewClicked'");
    target.summary_sykc = Utils.castView(view, R.id.summary_sykc, "field 'summary_sykc'", TextView.class);
    viewSummarySykc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is looked up and typed in one call and gets no listener. No view field is kept for
    // it, so unbind only nulls the fragment's field.
    target.surfaceGrid = Utils.findRequiredViewAsType(source, R.id.gv_my_util, "field 'surfaceGrid'", CustomGridView.class);
    // Binding resumes after the grid in the same pattern, so if gv_my_util is absent the
    // constructor stops before summary_ygtc and later ids are looked up.
    view = Utils.findRequiredView(source, R.id.summary_ygtc, "field 'summaryYgtc' and method 'onViewClicked'");
    target.summaryYgtc = Utils.castView(view, R.id.summary_ygtc, "field 'summaryYgtc'", TextView.class);
    viewSummaryYgtc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_yjjy, "field 'summaryYjjy' and method 'onViewClicked'");
    target.summaryYjjy = Utils.castView(view, R.id.summary_yjjy, "field 'summaryYjjy'", TextView.class);
    viewSummaryYjjy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_sp_fx, "field 'summarySpFx' and method 'onViewClicked'");
    target.summarySpFx = Utils.castView(view, R.id.summary_sp_fx, "field 'summarySpFx'", TextView.class);
    viewSummarySpFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_hy_fx, "field 'summaryHyFx' and method 'onViewClicked'");
    target.summaryHyFx = Utils.castView(view, R.id.summary_hy_fx, "field 'summaryHyFx'", TextView.class);
    viewSummaryHyFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here several fields carry snake-case names that match their ids, such as summary_jbjl,
    // and the fragment must declare them under exactly these names.
    view = Utils.findRequiredView(source, R.id.summary_jbjl, "field 'summary_jbjl' and method 'onViewClicked'");
    target.summary_jbjl = Utils.castView(view, R.id.summary_jbjl, "field 'summary_jbjl'", TextView.class);
    viewSummaryJbjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_plpd, "field 'summary_plpd' and method 'onViewClicked'");
    target.summary_plpd = Utils.castView(view, R.id.summary_plpd, "field 'summary_plpd'", TextView.class);
    viewSummaryPlpd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_rkjl, "field 'summary_rkjl' and method 'onViewClicked'");
    target.summary_rkjl = Utils.castView(view, R.id.summary_rkjl, "field 'summary_rkjl'", TextView.class);
    viewSummaryRkjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_yy_tj, "field 'summary_yy_tj' and method 'onViewClicked'");
    target.summary_yy_tj = Utils.castView(view, R.id.summary_yy_tj, "field 'summary_yy_tj'", TextView.class);
    viewSummaryYyTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_ckjl, "field 'summary_ckjl' and method 'onViewClicked'");
    target.summary_ckjl = Utils.castView(view, R.id.summary_ckjl, "field 'summary_ckjl'", TextView.class);
    viewSummaryCkjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last bound view uses the tv_ prefix rather than summary_. It is kept in viewTvThjl,
    // which is declared among the summary fields.
    view = Utils.findRequiredView(source, R.id.tv_thjl, "field 'tv_thjl' and method 'onViewClicked'");
    target.tv_thjl = Utils.castView(view, R.id.tv_thjl, "field 'tv_thjl'", TextView.class);
    viewTvThjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the layout's views so the fragment no longer holds them once its view is gone.
   */
  @Override
  public void unbind() {
    SummaryFragmentNew target = this.target;
    // A second call finds target null and throws, so unbind must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so even if a later step fails, the binding already counts
    // as used.
    this.target = null;

    // Every fragment field set in the constructor, the grid included, is nulled here, so each new
    // bound field needs a matching line in this list.
    target.summaryZhTj = null;
    target.summarySpxf = null;
    target.summaryJcxf = null;
    target.summaryKsxf = null;
    target.summaryXjxf = null;
    target.summaryLpdh = null;
    target.summaryTjfl = null;
    target.summaryHyzh = null;
    target.summaryCzjl = null;
    target.summaryCcjl = null;
    target.summary_sykc = null;
    target.surfaceGrid = null;
    target.summaryYgtc = null;
    target.summaryYjjy = null;
    target.summarySpFx = null;
    target.summaryHyFx = null;
    target.summary_jbjl = null;
    target.summary_plpd = null;
    target.summary_rkjl = null;
    target.summary_yy_tj = null;
    target.summary_ckjl = null;
    target.tv_thjl = null;

    // Listeners are removed through the kept view fields, not the fragment fields just nulled. The
    // order differs from binding order, which has no effect because each pair touches only its own
    // view.
    viewSummaryZhTj.setOnClickListener(null);
    viewSummaryZhTj = null;
    viewSummarySpxf.setOnClickListener(null);
    viewSummarySpxf = null;
    viewSummaryJcxf.setOnClickListener(null);
    viewSummaryJcxf = null;
    viewSummaryXjxf.setOnClickListener(null);
    viewSummaryXjxf = null;
    viewSummaryLpdh.setOnClickListener(null);
    viewSummaryLpdh = null;
    viewSummaryYgtc.setOnClickListener(null);
    viewSummaryYgtc = null;
    viewSummaryTjfl.setOnClickListener(null);
    viewSummaryTjfl = null;
    viewSummaryHyzh.setOnClickListener(null);
    viewSummaryHyzh = null;
    viewSummaryCzjl.setOnClickListener(null);
    viewSummaryCzjl = null;
    viewSummaryCcjl.setOnClickListener(null);
    viewSummaryCcjl = null;
    viewSummaryYjjy.setOnClickListener(null);
    viewSummaryYjjy = null;
    viewSummarySykc.setOnClickListener(null);
    viewSummarySykc = null;
    viewSummaryKsxf.setOnClickListener(null);
    viewSummaryKsxf = null;
    viewSummaryPlpd.setOnClickListener(null);
    viewSummaryPlpd = null;
    viewSummarySpFx.setOnClickListener(null);
    viewSummarySpFx = null;
    viewSummaryHyFx.setOnClickListener(null);
    viewSummaryHyFx = null;
    viewSummaryJbjl.setOnClickListener(null);
    viewSummaryJbjl = null;
    viewTvThjl.setOnClickListener(null);
    viewTvThjl = null;
    viewSummaryRkjl.setOnClickListener(null);
    viewSummaryRkjl = null;
    viewSummaryCkjl.setOnClickListener(null);
    viewSummaryCkjl = null;
    viewSummaryYyTj.setOnClickListener(null);
    // After this the binding holds no views, and a newly inflated layout needs a new binding.
    viewSummaryYyTj = null;
  }
}
