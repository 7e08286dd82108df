/*
 * Reply whose data is a list of member levels, each holding only a GID and a VG_Name.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 会员等级列表。 */
public class GetVIPGradeListBean extends DataReply<List<GetVIPGradeListBean.DataBean>> {
    /**
     * Serializable, so a level can be put into an Intent extra or a Bundle.
     */
    public static class DataBean implements Serializable {
        private String GID;
        private String VG_Name;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getVG_Name() {
            return VG_Name;
        }

        public void setVG_Name(String VG_Name) {
            this.VG_Name = VG_Name;
        }
    }
}
