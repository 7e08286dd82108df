/*
 * A list reply of metering units, each with a GID and a name, and both are Serializable rows.
 */
package com.calvalio.android.yunpu.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 计量单位列表（ProductConfig/GetMeteringList）。 */
public class MeteringBean extends ListReply<MeteringBean.DataBean> {
    public static class DataBean implements Serializable {
        private String GID;
        /** 单位名称；计量单位管理新增、修改时以 Name 提交。 */
        @SerializedName(value = "PM_Name", alternate = {"Name"})
        private String PM_Name;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
        }
    }
}
