/*
 * Attaches thirteen views from a layout to fields of an AddGoodsDiscountActivity and later
 * detaches them. The constructor looks up each view by resource id under a root view, checks its
 * class and assigns it to the matching activity field. unbind sets those same fields back to null
 * and forgets the activity, so a binding can be released only once.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.MyListView;

public class AddGoodsDiscountActivity_ViewBinding implements Unbinder
{
	private AddGoodsDiscountActivity	target;
	
	public AddGoodsDiscountActivity_ViewBinding(AddGoodsDiscountActivity target)
	{
		// The window's decor view is the lookup root here, so the activity's content view must
		// already be set or the first required lookup fails.
		this(target, target.getWindow().getDecorView());
	}
	
	public AddGoodsDiscountActivity_ViewBinding(AddGoodsDiscountActivity target, View source)
	{
		this.target = target;
		// Each lookup throws if the id is absent under source or the view is not of the given
		// class, and the quoted field description goes into the error. Fields after a failed one
		// stay unset.
		target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBack'", TextView.class);
		target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_add_tc_save, "field 'tvSave'", TextView.class);
		target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_tc_name, "field 'etName'", EditText.class);
		target.teTcType = Utils.findRequiredViewAsType(source, R.id.te_tc_type, "field 'teTcType'", TextView.class);
		target.te_start_time_cx = Utils.findRequiredViewAsType(source, R.id.te_start_time_cx, "field 'te_start_time_cx'", TextView.class);
		target.te_end_time_cx = Utils.findRequiredViewAsType(source, R.id.te_end_time_cx, "field 'te_end_time_cx'", TextView.class);
		target.te_start = Utils.findRequiredViewAsType(source, R.id.te_start, "field 'te_start'", TextView.class);
		target.te_end = Utils.findRequiredViewAsType(source, R.id.te_end, "field 'te_end'", TextView.class);
		target.lvTc = Utils.findRequiredViewAsType(source, R.id.lv_add_tc, "field 'lvTc'", MyListView.class);
		target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", LinearLayout.class);
		target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", TextView.class);
		target.tv_tt = Utils.findRequiredViewAsType(source, R.id.tv_tt, "field 'tv_tt'", TextView.class);
		target.tv_syxz = Utils.findRequiredViewAsType(source, R.id.tv_syxz, "field 'tv_syxz'", TextView.class);
	}
	
	@Override
	public void unbind()
	{
		// The target is read into a local and the field is cleared before the views are nulled, so
		// a second call sees null and throws.
		AddGoodsDiscountActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvBack = null;
		target.tvSave = null;
		target.etName = null;
		target.teTcType = null;
		target.te_start_time_cx = null;
		target.te_end_time_cx = null;
		target.te_start = null;
		target.te_end = null;
		target.lvTc = null;
		target.btnClear = null;
		target.btnAdd = null;
		target.tv_tt = null;
		target.tv_syxz = null;
	}
}
