/*
 * A list reply of fuel grades paired with pumps. Each DataBean holds the GID, the fuel and pump
 * names, and the price per litre, plus a checked flag. The flag is plain mutable state that a list
 * can set to mark the selected row.
 */
package com.calvalio.android.yunpu.consume.bean;

import com.calvalio.android.yunpu.entity.ListReply;

import java.io.Serializable;

/** 油品和油枪（OilsAndOilGun/GetOilsAndOilGunList）。 */
public class OilListBean extends ListReply<OilListBean.DataBean> {
    public static class DataBean implements Serializable {
        private String GID;
        private String OM_Name; // 油品
        private String OGM_Name; // 油枪
        /**
         * For example, 7.5 per litre for 40 litres comes to 300.
         */
        private double OM_Price; // 单价（元/升）
        /**
         * No other field depends on this flag; it only records whether this row is marked.
         */
        private boolean checked;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getOM_Name() {
            return OM_Name;
        }

        public void setOM_Name(String OM_Name) {
            this.OM_Name = OM_Name;
        }

        public String getOGM_Name() {
            return OGM_Name;
        }

        public void setOGM_Name(String OGM_Name) {
            this.OGM_Name = OGM_Name;
        }

        public double getOM_Price() {
            return OM_Price;
        }

        public void setOM_Price(double OM_Price) {
            this.OM_Price = OM_Price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
