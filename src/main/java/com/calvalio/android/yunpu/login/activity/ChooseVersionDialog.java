/*
 * A non-cancellable-by-outside-tap dialog that lists dataLists in a vertical RecyclerView through
 * ChooseVersionAdapter. Tapping a row stores that position in the adapter and redraws the list.
 * The save button reads the stored position: at -1 it shows a prompt, otherwise it passes the
 * position to the listener set through setMyItemClickListener. The dialog never dismisses itself,
 * so closing it after a save is up to that listener.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.adapters.ChooseVersionAdapter;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import java.util.List;

public class ChooseVersionDialog extends Dialog {

    private List<GetSoftListBean.Data.DataList> dataLists;
    private Context context;
    private RecyclerView recyclerView;
    private Button save;
    private ChooseVersionAdapter adapter;
    /**
     * This listener is optional. While it is null, save with a valid selection does nothing.
     */
    private OnMyItemClickListener myItemClickListener;
    public interface OnMyItemClickListener {
        void onItemClick(int positon);
    }

    public void setMyItemClickListener(OnMyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public ChooseVersionDialog(Context context, List<GetSoftListBean.Data.DataList> dataLists) {
        super(context, R.style.mdialog);
        this.context = context;
        // The list is handed to the adapter in onCreate, so positions the listener receives are
        // indices into this same list.
        this.dataLists=dataLists;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_choose_version);
        // Touches outside the dialog do not close it, so the user has to choose a version through
        // save.
        setCanceledOnTouchOutside(false);
        save=findViewById(R.id.bt_save);
        recyclerView=findViewById(R.id.recycle_view);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter=new ChooseVersionAdapter(context,dataLists);
        adapter.setMyItemClickListener(new ChooseVersionAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(int positon) {
                adapter.setSelectPosition(positon);
                // notifyDataSetChanged redraws every row, so the old selection clears and the new
                // one shows.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 is treated as no row chosen yet, so a prompt asks the user to select a
                // version.
                if (adapter.getSelectPosition()==-1){
                    CustomToast.makeText(context,"请选择版本",Toast.LENGTH_SHORT).show();
                }else{
                    if (myItemClickListener != null) {
                        // The adapter's selected index is passed straight through; the caller uses
                        // it to look up the item in the list it gave the constructor.
                        myItemClickListener.onItemClick(adapter.getSelectPosition());
                    }
                }
            }
        });
    }
}
