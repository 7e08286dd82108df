package com.calvalio.android.yunpu.ui.bean;

import java.util.List;

/** 计次规则列表（一页）：设置商品信息时可选的规则。 */
public class TimesRulesBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataListBean> DataList;

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {
            private String GID;
            private String WR_Name;

            public String getGID() {
                return GID;
            }

            public String getWR_Name() {
                return WR_Name;
            }
        }
    }
}
