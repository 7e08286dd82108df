package com.calvalio.android.yunpu.statistics.account.bean;

import java.io.Serializable;
import java.util.List;

/** One page of a report: its rows R, the number of pages and the totals S over the whole range. */
public class ReportPage<R, S> implements Serializable {
    private int PageTotal;
    private List<R> DataList;
    private S StatisticsInfo;

    public int getPageTotal() {
        return PageTotal;
    }

    public void setPageTotal(int PageTotal) {
        this.PageTotal = PageTotal;
    }

    public List<R> getDataList() {
        return DataList;
    }

    public void setDataList(List<R> DataList) {
        this.DataList = DataList;
    }

    public S getStatisticsInfo() {
        return StatisticsInfo;
    }

    public void setStatisticsInfo(S StatisticsInfo) {
        this.StatisticsInfo = StatisticsInfo;
    }
}
