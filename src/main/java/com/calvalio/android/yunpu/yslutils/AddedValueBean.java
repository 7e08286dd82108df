/*
 * Response holding the shop's opened value-added services as a ListReply of DataBean rows; each
 * row carries its id, service code, name and open and expire times as unparsed strings.
 */
package com.calvalio.android.yunpu.yslutils;

import com.calvalio.android.yunpu.entity.ListReply;

import java.io.Serializable;

/** 本店已开通的增值服务（ShopMall/GetNowShopValueAdded）。 */
public class AddedValueBean extends ListReply<AddedValueBean.DataBean> {
    /**
     * Implementing Serializable lets a row travel in an Intent or Bundle extra. Setters accept any
     * value, null included, and getters return it unchanged; no time is parsed or checked here.
     */
    public static class DataBean implements Serializable {
        private String GID;
        private String VAS_Code; // 服务编号，"930" 为车牌识别
        private String VAS_Name;
        private String VAS_OpenTime;
        private String VAS_ExpireTime;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getVAS_Code() {
            return VAS_Code;
        }

        public void setVAS_Code(String VAS_Code) {
            this.VAS_Code = VAS_Code;
        }

        public String getVAS_Name() {
            return VAS_Name;
        }

        public void setVAS_Name(String VAS_Name) {
            this.VAS_Name = VAS_Name;
        }

        public String getVAS_OpenTime() {
            return VAS_OpenTime;
        }

        public void setVAS_OpenTime(String VAS_OpenTime) {
            this.VAS_OpenTime = VAS_OpenTime;
        }

        public String getVAS_ExpireTime() {
            return VAS_ExpireTime;
        }

        public void setVAS_ExpireTime(String VAS_ExpireTime) {
            this.VAS_ExpireTime = VAS_ExpireTime;
        }
    }
}
