package com.calvalio.android.yunpu.ui.activity.recharge;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 店铺列表。 */
public class GetShopsListBean extends DataReply<List<GetShopsListBean.DataBean>> {
    public static class DataBean implements Serializable {
        private String GID;
        private String SM_Name;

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
    }
}
