/*
 * A list reply of shops. success and msg come from SuccessBean and the rows come from ListReply's
 * data. Each row holds the GID, name, contact and phone as strings.
 */
package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/** 门店列表（Shops/GetShopList）。 */
public class ShopeEntity extends ListReply<ShopeEntity.DataBean> {
    /**
     * Serializable so a single shop row can be passed on its own in an Intent or Bundle extra.
     * Every field stays null unless the reply or a setter fills it.
     */
    public static class DataBean implements Serializable {
        private String GID;
        private String SM_Name;
        private String SM_Contacter;
        private String SM_Phone;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getSM_Name() {
            return SM_Name;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }

        public String getSM_Contacter() {
            return SM_Contacter;
        }

        public void setSM_Contacter(String SM_Contacter) {
            this.SM_Contacter = SM_Contacter;
        }

        public String getSM_Phone() {
            return SM_Phone;
        }

        public void setSM_Phone(String SM_Phone) {
            this.SM_Phone = SM_Phone;
        }
    }
}
