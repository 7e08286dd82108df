/*
 * Connects twelve view fields of AddUserActivity, including a CircleImageView, to the views in its
 * layout by id, and nulls them all again in unbind(). Binding must happen after the activity's
 * content view is set, because every lookup searches the existing view tree.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  /**
   * Searches from the window's decor view, so the lookup covers the whole activity layout.
   */
  public AddUserActivity_ViewBinding(AddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserActivity_ViewBinding(AddUserActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an exception that names the
    // field, so the layout and these fields must change together.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_add_user_save, "field 'tvSave'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_add_user_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_user_name, "field 'etName'", EditText.class);
    target.etPaw = Utils.findRequiredViewAsType(source, R.id.et_add_user_paw, "field 'etPaw'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_add_user_phone, "field 'etPhone'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_add_user_remark, "field 'etRemark'", EditText.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.civAddMemberHead = Utils.findRequiredViewAsType(source, R.id.civ_add_member_head, "field 'civAddMemberHead'", CircleImageView.class);
    target.etAddUserNum = Utils.findRequiredViewAsType(source, R.id.et_add_user_num, "field 'etAddUserNum'", EditText.class);
    target.tvIssuoding = Utils.findRequiredViewAsType(source, R.id.tv_issuoding, "field 'tvIssuoding'", TextView.class);
  }

  @Override
  public void unbind() {
    AddUserActivity target = this.target;
    // Calling unbind() twice throws. The target reference is dropped before the fields are nulled,
    // so afterwards the activity no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSave = null;
    target.etAccount = null;
    target.etName = null;
    target.etPaw = null;
    target.etPhone = null;
    target.etRemark = null;
    target.tvRole = null;
    target.tvShop = null;
    target.civAddMemberHead = null;
    target.etAddUserNum = null;
    target.tvIssuoding = null;
  }
}
