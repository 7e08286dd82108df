/*
 * Shows a dialog for editing one goods row's special price, either as a discount rate or as a
 * fixed amount, plus an on/off switch. onCreate prefills the input from the row's PM_ActiveType,
 * EmptyActive and Stt, and the radio buttons keep st and the unit label in step. Confirming checks
 * the input and packs mode, value, switch state and row position into a Bundle on message 1. It
 * sends that through the activity's ChangeHandler and then closes; the other two buttons only
 * close the dialog.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import java.util.List;

public class EditGoodsDiscountDialog extends Dialog {
	private EditText et_sl;
	private RadioButton rb_dz;
	private RadioButton rb_je;
	private TextView tv_z;
	private Context context;
	/**
	 * Mode: 1 means a discount rate entered in tenths and 0 means a fixed amount. It stays 1 when
	 * the row's type is neither.
	 */
	private String st = "1";
	/**
	 * Switch state sent as 1 or 0; it is recomputed on every confirm.
	 */
	private String stt = "0";
	private EditGoodsDiscountActivity.ChangeHandler changeHandler;
	private int pos;
	private Dialog datesDialog;
	private SwitchButton switch_button_discount;
	private GoodsCheckResponseByType.DataBean.DataListBean dataListBean;
	private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
	
	public EditGoodsDiscountDialog(GoodsCheckResponseByType.DataBean.DataListBean dataListBean,int pos ,Context context, EditGoodsDiscountActivity.ChangeHandler changeHandler) {
		super(context, R.style.mdialog);
		this.changeHandler = changeHandler;
		this.context = context;
		this.pos = pos;
		this.dataListBean=dataListBean;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_goods_discount);
		this.rb_dz = (RadioButton)findViewById(R.id.rb_dz);
		this.rb_je = (RadioButton)findViewById(R.id.rb_je);
		this.et_sl = (EditText)findViewById(R.id.et_sl);
		this.tv_z = (TextView)findViewById(R.id.tv_z);
		this.switch_button_discount =findViewById(R.id.switch_button_discount);
		// Stored rates are fractions, so the field shows them multiplied by ten; 0.8 is edited as
		// 8.0.
		if(dataListBean.getPM_ActiveType()!=null&&dataListBean.getPM_ActiveType().equals("1")){
			this.rb_dz.setChecked(true);
			this.tv_z.setText("折");
			st = "1";
			this.et_sl.setText(dataListBean.getEmptyActive()*10+"");
		}
		if(dataListBean.getPM_ActiveType()!=null&&dataListBean.getPM_ActiveType().equals("0")){
			this.rb_je.setChecked(true);
			this.tv_z.setText("元");
			st = "0";
			this.et_sl.setText(dataListBean.getEmptyActive()+"");
		}
		// Only an Stt of exactly 1 turns the switch on; null or any other value leaves it off.
		if(dataListBean.getStt()!=null&&dataListBean.getStt().equals("1")){
			this.switch_button_discount.setChecked(true);
		}else{
			this.switch_button_discount.setChecked(false);
		}
		// Each radio listener sets both the unit label and st from its own checked state, so the
		// label shown and the mode sent agree.
		this.rb_dz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (EditGoodsDiscountDialog.this.rb_dz.isChecked()) {
					EditGoodsDiscountDialog.this.tv_z.setText("折");
					st="1";
				} else {
					EditGoodsDiscountDialog.this.tv_z.setText("元");
					st="0";
				}
			}
		});
		this.rb_je.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (EditGoodsDiscountDialog.this.rb_je.isChecked()) {
					EditGoodsDiscountDialog.this.tv_z.setText("元");
					st="0";
				} else {
					EditGoodsDiscountDialog.this.tv_z.setText("折");
					st="1";
				}
			}
		});
		// Blank input shows a toast and keeps the dialog open. In rate mode, values above 10 are
		// refused and the rest are divided by ten before sending, so 8.5 goes out as 0.85, the
		// same scale the rows store. Amounts are sent as typed.
		getWindow().findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (EditGoodsDiscountDialog.this.et_sl.getText().toString().trim().equals("")) {
					CustomToast.makeText(EditGoodsDiscountDialog.this.context, "请填写特价", 0).show();
					return;
				}
				if(switch_button_discount.isChecked()){
					stt = "1";
				}else{
					stt = "0";
				}
				Message message = new Message();
				message.what = 1;
				Bundle bundle = new Bundle();
				bundle.putString("st", st);
				if(st.equals("1")){
					if (Double.parseDouble(et_sl.getText().toString())>10){
						CustomToast.makeText(context, "折扣范围为[0,10]", 0).show();
						return;
					}
					bundle.putString("et_sl",Double.parseDouble(et_sl.getText().toString())/10+"");
				}else{
					bundle.putString("et_sl",et_sl.getText().toString());
				}
				bundle.putString("stt",stt);
				// pos tells the handler which row to update.
				bundle.putInt("pos", pos);
				message.setData(bundle);
				changeHandler.sendMessage(message);
				dismiss();
			}
		});
		// Closes without sending any message to the handler.
		getWindow().findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		// Also only closes the dialog; nothing is sent.
		getWindow().findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

}
