/*
 * ButterKnife view binding for EditRoleNewActivity: the constructor finds each @BindView field's
 * view by id under a root view and assigns it, and unbind clears those fields.
 * ButterKnife.bind(this) in onCreate creates it through the one-argument constructor, so
 * setContentView has to run before binding.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class EditRoleNewActivity_ViewBinding implements Unbinder {
  private EditRoleNewActivity target;

  @UiThread
  public EditRoleNewActivity_ViewBinding(EditRoleNewActivity target) {
    // Uses the window's decor view as the search root, which contains the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRoleNewActivity_ViewBinding(EditRoleNewActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.tv_tit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tv_tit'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_add_role_save, "field 'tvSave'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_role_name, "field 'etName'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_add_role_remark, "field 'etRemark'", EditText.class);
    target.listViewRole = Utils.findRequiredViewAsType(source, R.id.lv_user_role, "field 'listViewRole'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_role_menu, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRoleNewActivity target = this.target;
    // A second unbind call throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tit = null;
    target.tvBack = null;
    target.tvSave = null;
    target.etName = null;
    target.etRemark = null;
    target.listViewRole = null;
    target.mRecyclerView = null;
  }
}
