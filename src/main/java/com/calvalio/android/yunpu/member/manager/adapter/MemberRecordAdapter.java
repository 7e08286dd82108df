package com.calvalio.android.yunpu.member.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.bean.MemberRecordBean;

import java.util.List;

/** 会员记录列表：每行单号、金额、时间，内容由 RowMapper 从记录里取。 */
public class MemberRecordAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<MemberRecordBean.Record> mRecords;
    private final RowMapper mMapper;

    public interface RowMapper {
        String[] row(MemberRecordBean.Record record);
    }

    public MemberRecordAdapter(Context context, List<MemberRecordBean.Record> records, RowMapper mapper) {
        mContext = context;
        mRecords = records;
        mMapper = mapper;
    }

    @Override
    public int getCount() {
        return mRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_member_record, parent, false);
        }
        String[] row = mMapper.row(mRecords.get(position));
        ((TextView) convertView.findViewById(R.id.tv_record_code)).setText(row[0]);
        ((TextView) convertView.findViewById(R.id.tv_record_money)).setText(row[1]);
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(row[2]);
        return convertView;
    }
}
