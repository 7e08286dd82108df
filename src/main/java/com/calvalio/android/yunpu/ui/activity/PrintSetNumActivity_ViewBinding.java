/*
 * Connects a print-count settings activity to its layout by looking up each required view by ID
 * and storing it in a field of that activity, then releases those references in unbind.
 * Construction must come after the layout exists, and unbind must run at most once. The fields
 * must stay accessible to this class, because it assigns them directly. Most settings rows follow
 * the same pattern of a label TextView, an EditText input, a second TextView and a RelativeLayout
 * container.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class PrintSetNumActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set by the constructor and reset to null by
   * unbind, and that null is how a second unbind call is detected.
   */
  private PrintSetNumActivity target;

  /**
   * Searches the activity window's decor view. The content view must already be set, or every
   * required lookup below fails.
   */
  public PrintSetNumActivity_ViewBinding(PrintSetNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains the listed IDs, so binding is not tied to the window's
   * decor view.
   */
  public PrintSetNumActivity_ViewBinding(PrintSetNumActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the ID and casts the result to the given class. The quoted
    // field description is used only in the error message. A missing ID or a view of another type
    // throws IllegalStateException partway through, leaving the fields assigned so far set and the
    // rest untouched.
    target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
    target.rechargeTitle = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'rechargeTitle'", TextView.class);
    target.rlPrintSetTitle = Utils.findRequiredViewAsType(source, R.id.rl_print_set_title, "field 'rlPrintSetTitle'", RelativeLayout.class);
    target.tvHykk = Utils.findRequiredViewAsType(source, R.id.tv_hykk, "field 'tvHykk'", TextView.class);
    target.etHykk = Utils.findRequiredViewAsType(source, R.id.et_hykk, "field 'etHykk'", EditText.class);
    target.tvHykkTime = Utils.findRequiredViewAsType(source, R.id.tv_hykk_time, "field 'tvHykkTime'", TextView.class);
    target.rlHykk = Utils.findRequiredViewAsType(source, R.id.rl_hykk, "field 'rlHykk'", RelativeLayout.class);
    target.tvHycz = Utils.findRequiredViewAsType(source, R.id.tv_hycz, "field 'tvHycz'", TextView.class);
    target.etHycz = Utils.findRequiredViewAsType(source, R.id.et_hycz, "field 'etHycz'", EditText.class);
    target.tvHyczTime = Utils.findRequiredViewAsType(source, R.id.tv_hycz_time, "field 'tvHyczTime'", TextView.class);
    target.rlHycz = Utils.findRequiredViewAsType(source, R.id.rl_hycz, "field 'rlHycz'", RelativeLayout.class);
    target.tvHycc = Utils.findRequiredViewAsType(source, R.id.tv_hycc, "field 'tvHycc'", TextView.class);
    target.etHycc = Utils.findRequiredViewAsType(source, R.id.et_hycc, "field 'etHycc'", EditText.class);
    target.tvHyccTime = Utils.findRequiredViewAsType(source, R.id.tv_hycc_time, "field 'tvHyccTime'", TextView.class);
    target.rlHycc = Utils.findRequiredViewAsType(source, R.id.rl_hycc, "field 'rlHycc'", RelativeLayout.class);
    target.tvJcxf = Utils.findRequiredViewAsType(source, R.id.tv_jcxf, "field 'tvJcxf'", TextView.class);
    target.etJcxf = Utils.findRequiredViewAsType(source, R.id.et_jcxf, "field 'etJcxf'", EditText.class);
    target.tvJcxfTime = Utils.findRequiredViewAsType(source, R.id.tv_jcxf_time, "field 'tvJcxfTime'", TextView.class);
    target.rlJcxf = Utils.findRequiredViewAsType(source, R.id.rl_jcxf, "field 'rlJcxf'", RelativeLayout.class);
    target.tvSpxf = Utils.findRequiredViewAsType(source, R.id.tv_spxf, "field 'tvSpxf'", TextView.class);
    target.etSpxf = Utils.findRequiredViewAsType(source, R.id.et_spxf, "field 'etSpxf'", EditText.class);
    target.tvSpxfTime = Utils.findRequiredViewAsType(source, R.id.tv_spxf_time, "field 'tvSpxfTime'", TextView.class);
    target.rlSpxf = Utils.findRequiredViewAsType(source, R.id.rl_spxf, "field 'rlSpxf'", RelativeLayout.class);
    target.tvKsxf = Utils.findRequiredViewAsType(source, R.id.tv_ksxf, "field 'tvKsxf'", TextView.class);
    target.etKsxf = Utils.findRequiredViewAsType(source, R.id.et_ksxf, "field 'etKsxf'", EditText.class);
    target.tvKsxfTime = Utils.findRequiredViewAsType(source, R.id.tv_ksxf_time, "field 'tvKsxfTime'", TextView.class);
    target.rlKsxf = Utils.findRequiredViewAsType(source, R.id.rl_ksxf, "field 'rlKsxf'", RelativeLayout.class);
    target.tvJfdh = Utils.findRequiredViewAsType(source, R.id.tv_jfdh, "field 'tvJfdh'", TextView.class);
    target.etJfdh = Utils.findRequiredViewAsType(source, R.id.et_jfdh, "field 'etJfdh'", EditText.class);
    target.tvJfdhTime = Utils.findRequiredViewAsType(source, R.id.tv_jfdh_time, "field 'tvJfdhTime'", TextView.class);
    target.rlJfdh = Utils.findRequiredViewAsType(source, R.id.rl_jfdh, "field 'rlJfdh'", RelativeLayout.class);
    target.middleView = Utils.findRequiredViewAsType(source, R.id.middle_view, "field 'middleView'", LinearLayout.class);
    target.tvPrintSetSave = Utils.findRequiredViewAsType(source, R.id.tv_print_set_save, "field 'tvPrintSetSave'", TextView.class);
    // Looked up without a type check, so any kind of view under this ID satisfies the binding, as
    // long as the field's declared type can hold a plain View.
    target.yjjyLine = Utils.findRequiredView(source, R.id.yjjy_line, "field 'yjjyLine'");
    target.tvYjjy = Utils.findRequiredViewAsType(source, R.id.tv_yjjy, "field 'tvYjjy'", TextView.class);
    target.etYjjy = Utils.findRequiredViewAsType(source, R.id.et_yjjy, "field 'etYjjy'", EditText.class);
    // Bound as EditText like the other inputs, so these IDs must map to editable views in the
    // layout.
    target.et_sprk = Utils.findRequiredViewAsType(source, R.id.et_sprk, "field 'et_sprk'", EditText.class);
    target.et_spck = Utils.findRequiredViewAsType(source, R.id.et_spck, "field 'et_spck'", EditText.class);
    target.tvYjjyTime = Utils.findRequiredViewAsType(source, R.id.tv_yjjy_time, "field 'tvYjjyTime'", TextView.class);
    target.rlYjjy = Utils.findRequiredViewAsType(source, R.id.rl_yjjy, "field 'rlYjjy'", RelativeLayout.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
    target.etJb = Utils.findRequiredViewAsType(source, R.id.et_jb, "field 'etJb'", EditText.class);
    target.tvJbTime = Utils.findRequiredViewAsType(source, R.id.tv_jb_time, "field 'tvJbTime'", TextView.class);
    target.rlJb = Utils.findRequiredViewAsType(source, R.id.rl_jb, "field 'rlJb'", RelativeLayout.class);
    // The last lookup in the chain. It is reached only if every earlier ID was found with the
    // expected type.
    target.rlYjjyRoot = Utils.findRequiredViewAsType(source, R.id.rl_yjjy_root, "field 'rlYjjyRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrintSetNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, releasing the activity's hold on its views. A
    // binding added to the constructor needs a matching line in this list, or that view stays
    // referenced after unbind.
    target.tvBackActivity = null;
    target.rechargeTitle = null;
    target.rlPrintSetTitle = null;
    target.tvHykk = null;
    target.etHykk = null;
    target.tvHykkTime = null;
    target.rlHykk = null;
    target.tvHycz = null;
    target.etHycz = null;
    target.tvHyczTime = null;
    target.rlHycz = null;
    target.tvHycc = null;
    target.etHycc = null;
    target.tvHyccTime = null;
    target.rlHycc = null;
    target.tvJcxf = null;
    target.etJcxf = null;
    target.tvJcxfTime = null;
    target.rlJcxf = null;
    target.tvSpxf = null;
    target.etSpxf = null;
    target.tvSpxfTime = null;
    target.rlSpxf = null;
    target.tvKsxf = null;
    target.etKsxf = null;
    target.tvKsxfTime = null;
    target.rlKsxf = null;
    target.tvJfdh = null;
    target.etJfdh = null;
    target.tvJfdhTime = null;
    target.rlJfdh = null;
    target.middleView = null;
    target.tvPrintSetSave = null;
    target.yjjyLine = null;
    target.tvYjjy = null;
    target.etYjjy = null;
    target.et_sprk = null;
    target.et_spck = null;
    target.tvYjjyTime = null;
    target.rlYjjy = null;
    target.tvJb = null;
    target.etJb = null;
    target.tvJbTime = null;
    target.rlJb = null;
    target.rlYjjyRoot = null;
  }
}
