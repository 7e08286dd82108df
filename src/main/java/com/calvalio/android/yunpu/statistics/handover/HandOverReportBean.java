/*
 * Models one page of hand-over records. DataReply wraps a DataBean, which as a Page holds
 * DataListBean rows. Each row is Serializable, so one record can travel in an Intent extra, as
 * HandOverReportDetail does with "jbjl". The rows carry the shift time, turnover, shop, person and
 * remark, plus a boolean flag. All members are plain getters and setters with no logic.
 */
package com.calvalio.android.yunpu.statistics.handover;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;

/** 交班记录（一页）。 */
public class HandOverReportBean extends DataReply<HandOverReportBean.DataBean> {
    /**
     * The Page is parameterised by its own nested row type, so the list element type is
     * HandOverReportBean.DataBean.DataListBean.
     */
    public static class DataBean extends Page<DataBean.DataListBean> {

        /**
         * No serialVersionUID is declared, so the default one computed from the class shape
         * applies. Changing the fields changes the serialized form of an extra.
         */
        public static class DataListBean implements Serializable {
            private String GID;
            /**
             * Kept as text. HandOverReportDetail uses it as the end of the shift and takes at most
             * its first ten characters as the day.
             */
            private String SA_ShiftDateTime;
            /**
             * A plain double. The detail screen turns it into text and formats it with
             * Decima2KeeplUtil.stringToDecimal.
             */
            private double SA_IssuedBusiness;
            private String SA_ShopName;
            /**
             * Shown as the hand-over person on the detail screen.
             */
            private String SA_ShiftPerson;
            private String SA_Remark;
            /**
             * Only the plain getter and setter below touch this flag.
             */
            private boolean visiable;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getSA_ShiftDateTime() {
                return SA_ShiftDateTime;
            }

            public void setSA_ShiftDateTime(String SA_ShiftDateTime) {
                this.SA_ShiftDateTime = SA_ShiftDateTime;
            }

            public double getSA_IssuedBusiness() {
                return SA_IssuedBusiness;
            }

            public void setSA_IssuedBusiness(double SA_IssuedBusiness) {
                this.SA_IssuedBusiness = SA_IssuedBusiness;
            }

            public String getSA_ShopName() {
                return SA_ShopName;
            }

            public void setSA_ShopName(String SA_ShopName) {
                this.SA_ShopName = SA_ShopName;
            }

            public String getSA_ShiftPerson() {
                return SA_ShiftPerson;
            }

            public void setSA_ShiftPerson(String SA_ShiftPerson) {
                this.SA_ShiftPerson = SA_ShiftPerson;
            }

            public String getSA_Remark() {
                return SA_Remark;
            }

            public void setSA_Remark(String SA_Remark) {
                this.SA_Remark = SA_Remark;
            }

            public boolean isVisiable() {
                return visiable;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }
        }
    }
}
