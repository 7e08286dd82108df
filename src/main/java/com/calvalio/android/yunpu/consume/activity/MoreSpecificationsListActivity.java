/*
 * Shows a list of specification groups received in the "result" intent extra, lets the user edit
 * the first entry of each group in MoreSpceificationsDetailActivity, and hands the edited list
 * back through a handler. Tapping a row opens the detail screen for that row with request code
 * 102, while the batch button opens it with request code 101 using the first group as the
 * template. onActivityResult copies the returned fields onto one row or onto every row, and the
 * shared adapter is refreshed. Save checks the first entry of each group and, if all are filled,
 * sends the list to the handler stored by handl, so handl must be called before save is pressed.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.adapter.MoreSpecificationAdapter;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsMOdelsBeans;
import com.calvalio.android.yunpu.popup.ManyChoosePopup;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Also implements the adapter's ImageClick callback, so taps on a row's image arrive in click with
 * that row's position.
 */
public class MoreSpecificationsListActivity extends BaseActivity implements MoreSpecificationAdapter.ImageClick {


    private TextView tv_save;
    private TextView tv_piliang;

    private TextView tv_back_activity;
    /**
     * Each inner list is one specification group, and only its element 0 is read or written here.
     * The adapter holds this same list instance, so edits and removals appear once
     * notifyDataSetChanged is called.
     */
    List<List<GoodsMOdelsBeans>> result;
    MoreSpecificationAdapter moreSpecificationAdapter;
    List<GoodsMOdelsBeans> goodsMOdelsBeans;
    /**
     * Static, so the value set through handl is shared by every instance and outlives any single
     * activity.
     */
    static ManyChoosePopup.MoreHandler moreHandlers;
    private ListView lv_list;
    /**
     * Read from the "ss" extra with false as the default, and passed unchanged to the detail
     * screen on both paths.
     */
    boolean ss;
    /**
     * Index of the last tapped row, kept because onActivityResult receives only codes and data,
     * not the position.
     */
    int ps;
    public static void handl(ManyChoosePopup.MoreHandler MoreHandlers) {
        moreHandlers = MoreHandlers;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morespecification_list);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        lv_list = (ListView) findViewById(R.id.lv_list);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_piliang = (TextView) findViewById(R.id.tv_piliang);
        tv_back_activity = (TextView) findViewById(R.id.tv_back_activity);
        // Unchecked cast, so the caller must put a serializable list of lists under "result".
        result= (List<List<GoodsMOdelsBeans>>) getIntent().getSerializableExtra("result");
        ss=getIntent().getBooleanExtra("ss",false);
        // Passing this as the callback is what routes image clicks back to click.
        moreSpecificationAdapter = new MoreSpecificationAdapter(result, this,this);
        lv_list.setAdapter(moreSpecificationAdapter);
        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ps=position;
                Intent intent = new Intent(MoreSpecificationsListActivity.this, MoreSpceificationsDetailActivity.class);
                // Besides the content, this "st" value is the only extra that differs from the
                // batch intent, which sends "s".
                intent.putExtra("st", "st");
                intent.putExtra("ss", ss);
                intent.putExtra("content", (Serializable) result.get(position));
                startActivityForResult(intent, 102);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first group whose first entry lacks bianma, shoujia or kucun. For
                // example, if group 2 has a null kucun, a toast is shown and nothing is sent, even
                // if groups 0 and 1 are complete.
                for (int i = 0; i < result.size(); i++) {
                    if(result.get(i).get(0).getBianma()==null){
                        CustomToast.makeText(MoreSpecificationsListActivity.this, "商品信息未完善", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(result.get(i).get(0).getShoujia()==null){
                        CustomToast.makeText(MoreSpecificationsListActivity.this, "商品信息未完善", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(result.get(i).get(0).getKucun()==null){
                        CustomToast.makeText(MoreSpecificationsListActivity.this, "商品信息未完善", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }

                // what=1 tags the message for the receiving handler, and obj carries the same list
                // the adapter shows, not a copy made here.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = result;
                moreHandlers.sendMessage(message);
                MoreSpecificationsListActivity.this.finish();
            }
        });
        tv_piliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the get(0) below, which would throw on an empty list.
                if (result.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(MoreSpecificationsListActivity.this, MoreSpceificationsDetailActivity.class);
                // The first group's data seeds the batch edit.
                intent.putExtra("content", (Serializable) result.get(0));
                intent.putExtra("st", "s");
                intent.putExtra("ss", ss);
                startActivityForResult(intent, 101);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes expect result code 101. For a batch result, the same twelve fields
        // from the first returned entry are written onto the first entry of every group. With
        // three groups, for example, all three end up with identical bianma, shoujia and kucun
        // values.
        if (requestCode == 101 && resultCode == 101) {
            goodsMOdelsBeans = (List<GoodsMOdelsBeans>) data.getSerializableExtra("goodsMOdelsBeans");
            for (int i = 0; i < result.size(); i++) {
                result.get(i).get(0).setTupian(goodsMOdelsBeans.get(0).getTupian());
                result.get(i).get(0).setBianma(goodsMOdelsBeans.get(0).getBianma());
                result.get(i).get(0).setShoujia(goodsMOdelsBeans.get(0).getShoujia());
                result.get(i).get(0).setKucun(goodsMOdelsBeans.get(0).getKucun());
                result.get(i).get(0).setKcyj(goodsMOdelsBeans.get(0).getKcyj());
                result.get(i).get(0).setJinjia(goodsMOdelsBeans.get(0).getJinjia());
                result.get(i).get(0).setHuiyuanjia(goodsMOdelsBeans.get(0).getHuiyuanjia());
                result.get(i).get(0).setTejiaje(goodsMOdelsBeans.get(0).getTejiaje());
                result.get(i).get(0).setTejiazk(goodsMOdelsBeans.get(0).getTejiazk());
                result.get(i).get(0).setTejialx(goodsMOdelsBeans.get(0).getTejialx());
                result.get(i).get(0).setSta(goodsMOdelsBeans.get(0).getSta());
                result.get(i).get(0).setProActiveType(goodsMOdelsBeans.get(0).getProActiveType());
                moreSpecificationAdapter.notifyDataSetChanged();
            }
        }
        // For a single-row result, the same twelve fields are written only onto the row saved in
        // ps when it was tapped.
        if (requestCode == 102 && resultCode == 101) {
            goodsMOdelsBeans = (List<GoodsMOdelsBeans>) data.getSerializableExtra("goodsMOdelsBeans");
            result.get(ps).get(0).setTupian(goodsMOdelsBeans.get(0).getTupian());
            result.get(ps).get(0).setBianma(goodsMOdelsBeans.get(0).getBianma());
            result.get(ps).get(0).setShoujia(goodsMOdelsBeans.get(0).getShoujia());
            result.get(ps).get(0).setKucun(goodsMOdelsBeans.get(0).getKucun());
            result.get(ps).get(0).setKcyj(goodsMOdelsBeans.get(0).getKcyj());
            result.get(ps).get(0).setJinjia(goodsMOdelsBeans.get(0).getJinjia());
            result.get(ps).get(0).setHuiyuanjia(goodsMOdelsBeans.get(0).getHuiyuanjia());
            result.get(ps).get(0).setTejiaje(goodsMOdelsBeans.get(0).getTejiaje());
            result.get(ps).get(0).setTejiazk(goodsMOdelsBeans.get(0).getTejiazk());
            result.get(ps).get(0).setTejialx(goodsMOdelsBeans.get(0).getTejialx());
            result.get(ps).get(0).setSta(goodsMOdelsBeans.get(0).getSta());
            result.get(ps).get(0).setProActiveType(goodsMOdelsBeans.get(0).getProActiveType());
            moreSpecificationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void click(View v, int pos) {
        CommonLogUtils.i("xxcc",pos+",");
        result.remove(pos);
        moreSpecificationAdapter.notifyDataSetChanged();
    }
}
