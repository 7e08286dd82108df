package com.calvalio.android.yunpu.statistics.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A report record's detail: a title and one "label：value" line per field of the record the
 * opening screen passed in. Without the record only the title shows.
 */
public abstract class RecordDetailActivity extends BaseActivity {
    protected ListView lvDetail;
    protected final List<String> lines = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvDetail = (ListView) findViewById(R.id.lv_detail);
        addLines();
        lvDetail.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    protected abstract String title();

    /** Reads the record from the intent and adds its lines; adds nothing when it is missing. */
    protected abstract void addLines();

    protected void line(String label, String value) {
        lines.add(label + "：" + (value == null ? "" : value));
    }

    protected void money(String label, double value) {
        line(label, Decima2KeeplUtil.stringToDecimal(value + ""));
    }

    /** The member's name, else the card, else a walk-in customer. */
    protected static String member(String name, String card) {
        return name != null ? name + (card == null ? "" : " " + card) : card == null ? "散客" : card;
    }
}
