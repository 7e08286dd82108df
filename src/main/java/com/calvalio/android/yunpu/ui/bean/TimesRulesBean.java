package com.calvalio.android.yunpu.ui.bean;
// TEMPORARY local stand-in (not committed; issue 11 owns this class)
import java.util.List;
public class TimesRulesBean {
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private List<DataListBean> DataList;
        public List<DataListBean> getDataList() { return DataList; }
        public static class DataListBean {
            private String GID, WR_Name;
            public String getGID() { return GID; }
            public String getWR_Name() { return WR_Name; }
        }
    }
}
