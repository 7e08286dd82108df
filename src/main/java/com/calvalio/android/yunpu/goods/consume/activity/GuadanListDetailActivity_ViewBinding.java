/*
 * Attaches six views from GuadanListDetailActivity's layout to that activity's fields by resource
 * id, and detaches them on unbind. A single binding instance serves one bind and one unbind.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class GuadanListDetailActivity_ViewBinding implements Unbinder {
  private GuadanListDetailActivity target;

  public GuadanListDetailActivity_ViewBinding(GuadanListDetailActivity target) {
    // The window's decor view is used as the search root, so lookups cover the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public GuadanListDetailActivity_ViewBinding(GuadanListDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type. The
    // field description is included in the error message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.tv_hejisum = Utils.findRequiredViewAsType(source, R.id.tv_hejisum, "field 'tv_hejisum'", TextView.class);
    target.btn_goods_consume_submit = Utils.findRequiredViewAsType(source, R.id.btn_goods_consume_submit, "field 'btn_goods_consume_submit'", Button.class);
    target.bt_tianjia = Utils.findRequiredViewAsType(source, R.id.bt_tianjia, "field 'bt_tianjia'", Button.class);
    target.igMore = Utils.findRequiredViewAsType(source, R.id.iv_grade_detail_menu, "field 'igMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuadanListDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes this binding unusable afterwards, while the
    // activity itself stays reachable through the local variable.
    this.target = null;

    target.tvBack = null;
    target.mListView = null;
    target.tv_hejisum = null;
    target.btn_goods_consume_submit = null;
    target.bt_tianjia = null;
    target.igMore = null;
  }
}
