/*
 * Binds the views of a UserDetailActivity to its fields by looking each one up by resource id in a
 * source view, and sets those fields back to null on unbind. The single-argument constructor
 * searches the window's decor view. Unbind may run only once per binding.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private UserDetailActivity target;

  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailActivity_ViewBinding(UserDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_user_detail_menu, "field 'ivMenu'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_user_detail_head, "field 'rlHead'", RelativeLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_account, "field 'tvAccount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_role, "field 'tvRole'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_shop, "field 'tvShop'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_phone, "field 'tvPhone'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_user_detail_remark, "field 'tvRemark'", TextView.class);
    target.civAddMemberHead = Utils.findRequiredViewAsType(source, R.id.civ_add_member_head, "field 'civAddMemberHead'", CircleImageView.class);
    target.tvIslock = Utils.findRequiredViewAsType(source, R.id.tv_islock, "field 'tvIslock'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping its views after unbinding.
    target.tvBack = null;
    target.ivMenu = null;
    target.rlHead = null;
    target.tvAccount = null;
    target.tvName = null;
    target.tvRole = null;
    target.tvShop = null;
    target.tvPhone = null;
    target.tvRemark = null;
    target.civAddMemberHead = null;
    target.tvIslock = null;
  }
}
