package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;

/** 退货的结果：生成的退货单。 */
public class GoodsOrderRetureBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String GID;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }
    }
}
