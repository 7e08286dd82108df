package com.calvalio.android.yunpu.statistics.account.bean;

/** One page of a report: its rows R, the number of pages and the totals S over the whole range. */
public class ReportPage<R, S> extends Page<R> {
    private S StatisticsInfo;

    public S getStatisticsInfo() {
        return StatisticsInfo;
    }

    public void setStatisticsInfo(S StatisticsInfo) {
        this.StatisticsInfo = StatisticsInfo;
    }
}
