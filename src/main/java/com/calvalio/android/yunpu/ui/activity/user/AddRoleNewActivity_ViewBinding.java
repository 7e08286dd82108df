/*
 * Connects the six view fields of AddRoleNewActivity to the views in its layout by id, and clears
 * them again in unbind().
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class AddRoleNewActivity_ViewBinding implements Unbinder {
  private AddRoleNewActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before this
   * runs.
   */
  public AddRoleNewActivity_ViewBinding(AddRoleNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRoleNewActivity_ViewBinding(AddRoleNewActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_add_role_save, "field 'tvSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_role_name, "field 'etName'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_add_role_remark, "field 'etRemark'", EditText.class);
    target.listViewRole = Utils.findRequiredViewAsType(source, R.id.lv_user_role, "field 'listViewRole'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_role_menu, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddRoleNewActivity target = this.target;
    // A second call throws, because target is set to null here before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvSave = null;
    target.etName = null;
    target.etRemark = null;
    target.listViewRole = null;
    target.mRecyclerView = null;
  }
}
