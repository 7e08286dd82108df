/*
 * Reply shape for the member sign-in report: each row adds a sign-in update time and a phone
 * number to the shared MemberCardRow fields.
 */
package com.calvalio.android.yunpu.statistics.account.bean;

import com.calvalio.android.yunpu.entity.DataReply;

/** 会员签到记录（一页）。 */
public class MemberSignReportBean extends DataReply<MemberSignReportBean.DataBean> {
    /**
     * Extends Page, not ReportPage, so this report has no StatisticsInfo block.
     */
    public static class DataBean extends Page<DataBean.DataListBean> {

        public static class DataListBean extends MemberCardRow {
            /**
             * Stored as the string received; nothing here parses it.
             */
            private String MCI_UpdateTime;
            private String VIP_CellPhone;

            public String getMCI_UpdateTime() {
                return MCI_UpdateTime;
            }

            public void setMCI_UpdateTime(String MCI_UpdateTime) {
                this.MCI_UpdateTime = MCI_UpdateTime;
            }

            public String getVIP_CellPhone() {
                return VIP_CellPhone;
            }

            public void setVIP_CellPhone(String VIP_CellPhone) {
                this.VIP_CellPhone = VIP_CellPhone;
            }
        }
    }
}
