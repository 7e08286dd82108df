/*
 * Shows member records as rows of three text views, and a RowMapper supplies the text for each
 * row, so record kinds differ only in the mapper they pass.
 */
package com.calvalio.android.yunpu.member.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.bean.MemberRecordBean;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;

import java.util.List;

/** 会员记录列表：每行单号、金额、时间，内容由 RowMapper 从记录里取。 */
public class MemberRecordAdapter extends ListRowAdapter<MemberRecordBean.Record> {
    /**
     * Supplies the strings for each row; MemberRecordFragment passes one that forwards to its own
     * row method.
     */
    private final RowMapper mMapper;

    public interface RowMapper {
        String[] row(MemberRecordBean.Record record);
    }

    public MemberRecordAdapter(Context context, List<MemberRecordBean.Record> records, RowMapper mapper) {
        super(context, records, R.layout.item_member_record);
        mMapper = mapper;
    }

    @Override
    protected void bind(View convertView, MemberRecordBean.Record record, int position) {
        // The array needs at least three elements: index 0 goes to the code view, 1 to the amount
        // and 2 to the time. A shorter array throws ArrayIndexOutOfBoundsException.
        String[] row = mMapper.row(record);
        ((TextView) convertView.findViewById(R.id.tv_record_code)).setText(row[0]);
        ((TextView) convertView.findViewById(R.id.tv_record_money)).setText(row[1]);
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(row[2]);
    }
}
