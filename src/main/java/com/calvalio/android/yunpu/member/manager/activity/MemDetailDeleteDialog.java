/*
 * Shows a confirm-delete dialog that, on confirm, posts a Message with what=1 and the stored
 * position to one of two handlers. Which handler gets it depends on which constructor built the
 * dialog and on the routing key it sets. The cancel button and the tv_del view only close the
 * dialog.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.calvalio.android.yunpu.R;

public class MemDetailDeleteDialog extends Dialog {
private MemberListActivity.MeDlHandler meDlHandler;
private VipBaseMessage.MeDlHandler sMeDlHandler;
	private Context context;
	private int pos;
	/**
	 * Routing key. It keeps its default "a" under the first constructor, so that path always sends
	 * to meDlHandler.
	 */
	private String sts="a";

	public MemDetailDeleteDialog(Context context,MemberListActivity.MeDlHandler meDlHandler ,int pos) {
		super(context, R.style.mdialog);
		this.meDlHandler = meDlHandler;

         this.context = context;
         this.pos = pos;
	}
    /**
     * This constructor leaves pos at its default 0, so the confirm message's obj is 0 on this
     * path.
     */
    public MemDetailDeleteDialog(Context context, VipBaseMessage.MeDlHandler sMeDlHandler, String sts) {
        super(context, R.style.mdialog);
        this.sMeDlHandler = sMeDlHandler;
        this.context=context;
        this.sts=sts;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_memdetail_delete);
		this.getWindow().findViewById(R.id.ok)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Message message = new Message();
						message.what = 1;
						// pos is autoboxed to an Integer here, so receivers read obj as an Integer
						// and recognise the delete request by what == 1.
						message.obj = pos;
						// "vip" selects the handler passed by the VipBaseMessage constructor
						if (sts.equals("vip")){
							sMeDlHandler.sendMessage(message);
						}else {
                            meDlHandler.sendMessage(message);
                        }
						// sendMessage only queues the message, so the handler processes it after
						// this click returns and the dialog is already dismissed.
						dismiss();
					}
				});
		this.getWindow().findViewById(R.id.no)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();

					}
				});
		this.getWindow().findViewById(R.id.tv_del)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();

					}
				});
	}


}
