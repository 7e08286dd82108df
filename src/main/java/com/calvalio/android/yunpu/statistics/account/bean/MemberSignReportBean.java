package com.calvalio.android.yunpu.statistics.account.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 会员签到记录（一页）。 */
public class MemberSignReportBean extends DataReply<MemberSignReportBean.DataBean> {
    public static class DataBean extends Page<DataBean.DataListBean> {

        public static class DataListBean implements Serializable {
            private String GID;
            private String MCI_UpdateTime;
            private String VCH_Card;
            private String VIP_Name;
            private String VIP_CellPhone;
            private boolean visiable;

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getMCI_UpdateTime() {
                return MCI_UpdateTime;
            }

            public void setMCI_UpdateTime(String MCI_UpdateTime) {
                this.MCI_UpdateTime = MCI_UpdateTime;
            }

            public String getVCH_Card() {
                return VCH_Card;
            }

            public void setVCH_Card(String VCH_Card) {
                this.VCH_Card = VCH_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public void setVIP_Name(String VIP_Name) {
                this.VIP_Name = VIP_Name;
            }

            public String getVIP_CellPhone() {
                return VIP_CellPhone;
            }

            public void setVIP_CellPhone(String VIP_CellPhone) {
                this.VIP_CellPhone = VIP_CellPhone;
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
