package com.calvalio.android.yunpu.statistics.account.bean;

import java.io.Serializable;
import java.util.List;

/** One page of a list: its rows R and the number of pages. */
public class Page<R> implements Serializable {
    private int PageTotal;
    private List<R> DataList;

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
}
