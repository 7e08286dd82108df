package com.calvalio.android.yunpu.statistics.account.bean;

import java.io.Serializable;
import java.util.List;

/** One page of a list: its rows R, which page it is, its size, the number of rows and of pages. */
public class Page<R> implements Serializable {
    private int PageIndex;
    private int PageSize;
    private int DataCount;
    private int PageTotal;
    private List<R> DataList;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int DataCount) {
        this.DataCount = DataCount;
    }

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
