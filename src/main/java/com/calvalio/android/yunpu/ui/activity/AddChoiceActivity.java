/*
 * Lets the user create a goods category, either at top level or under an existing top-level
 * category. Tapping the parent row fetches every goods type from the server and keeps only those
 * whose PT_Parent is empty. Their names go into a picker, and their GIDs go into stringList1 in
 * the same order. The picked index is stored in pos. Saving checks that the name is not empty,
 * posts PT_Name and PT_Parent, and closes the screen on success. Because pos indexes into
 * stringList1, both must come from the same fetch and pick.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.mvp.model.GoodsType;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class AddChoiceActivity extends BaseActivity {

    private TextView name;
    private LinearLayout ll_sj;
    private Dialog chooseDialog;
    private TextView tv_fl;
    private TextView tv_add_dis_save;
    private TextView mBack;
    GoodsType mGoodsType;
    /**
     * GIDs of the top-level types, matched by index to the names shown in the picker; refilled on
     * every fetch.
     */
    List<String> stringList1 = new ArrayList<String>();
    /**
     * Index last chosen in the picker; it stays 0 until the user picks something.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_choice);
        StatusBarUtil.setStatusBarGradiant(this,R.drawable.ysl_main_style);
        // initViews must run first, because listener dereferences the views it looks up.
        initViews();
        listener();
    }

    private void listener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsTypeData();
            }
        });

        tv_add_dis_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; a name made of spaces still passes.
                if (AddChoiceActivity.this.name.getText().toString().equals("")){
                    CustomToast.makeText(AddChoiceActivity.this,"名称不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    addChildType();
                }

            }
        });
    }

    //访问网络获取商品类别
    private void loadGoodsTypeData() {
        // Loads cookies saved on the device, so the request goes out with the stored session.
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setCookieStore(cookieStore);
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.PRODUCTTYPE, new MyTextHttpResponseHandler() {

            @Override
            public void onSuccess(String responseString, Gson gson) {
                mGoodsType = CommonFun.JsonToObj(responseString, GoodsType.class);
                final List<String> stringList = new ArrayList<>();
                // Cleared before refilling so its indices line up with the new name list. For
                // example, with types A (parent ""), B (parent A's GID) and C (parent ""), the
                // picker shows [A, C] and this list holds [GID of A, GID of C], so picking index 1
                // maps to C.
                stringList1.clear();
                for (int i = 0; i < mGoodsType.getData().size(); i++) {
                    if (mGoodsType.getData().get(i).getPT_Parent().equals("")) {
                        stringList.add(mGoodsType.getData().get(i).getPT_Name());
                        stringList1.add(mGoodsType.getData().get(i).getGID());
                    }
                }
                showVipLevelDialog(stringList);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    //添加子类型到服务器
    private void addChildType(){
        RequestParams params = new RequestParams();
        params.put("PT_Name", name.getText().toString());

        // While the label still shows the no-parent text, PT_Parent is sent empty; after a pick,
        // the GID stored at pos is sent instead.
        if(tv_fl.getText().toString().equals("无上级分类")){
            params.put("PT_Parent", "");
        }else {
            params.put("PT_Parent",stringList1.get(pos));
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String response, Gson gson) {
                CustomToast.makeText(AddChoiceActivity.this,"添加成功,请刷新页面！",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(AddChoiceActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        };
        // Shows a "提交中..." loading indicator while the request runs.
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.ADDTYPE, params, callBack);
    }

    //展示选择列表
    private void showVipLevelDialog(final List<String> mlist) {
        // Preselects the entry that matches the current label, so reopening the picker starts at
        // the previous choice. With no match it defaults to index 0; if names repeat, the last
        // match wins.
        int seletion = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (tv_fl.getText().toString().equals(mlist.get(i)))
                seletion = i;
        }
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(AddChoiceActivity.this);
        builder.setData(mlist).setSelection(seletion).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int selection) {
                        tv_fl.setText(item);
                        tv_fl.setTextColor(getResources().
                                getColor(R.color.color_main_text_black));
                        // Saved so that addChildType can map the choice back to its GID in
                        // stringList1.
                        pos = selection;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        chooseDialog = builder.create();
        chooseDialog.show();

    }

    private void initViews() {
        ll_sj = (LinearLayout) findViewById(R.id.ll_sj);
        tv_fl = (TextView) findViewById(R.id.tv_fl);
        mBack = (TextView) findViewById(R.id.tv_back);
        name = (TextView) findViewById(R.id.name);
        tv_add_dis_save = (TextView) findViewById(R.id.tv_add_dis_save);
    }
}
