package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/** 可提成的部门列表（Dept/GetEmplDeptList）。 */
public class DeptBean extends ListReply<DeptBean.DataBean> {
    public static class DataBean implements Serializable {
        private String GID;
        private String DM_Name;
        private boolean check;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getDM_Name() {
            return DM_Name;
        }

        public void setDM_Name(String DM_Name) {
            this.DM_Name = DM_Name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
