package com.calvalio.android.yunpu.consume.bean;

import com.calvalio.android.yunpu.entity.ListReply;
import com.calvalio.android.yunpu.goods.consume.bean.GetoilsandoilgunlistBean;

import java.io.Serializable;

/** 油品和油枪（OilsAndOilGun/GetOilsAndOilGunList）。 */
public class OilListBean extends ListReply<OilListBean.DataBean> {
    /** 一个油品和油枪（名称、选中），另加 GID 和单价。 */
    public static class DataBean extends GetoilsandoilgunlistBean.DataBean implements Serializable {
        private String GID;
        private double OM_Price; // 单价（元/升）

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public double getOM_Price() {
            return OM_Price;
        }

        public void setOM_Price(double OM_Price) {
            this.OM_Price = OM_Price;
        }
    }
}
