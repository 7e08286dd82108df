package com.calvalio.android.yunpu.member.manager.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** 计量单位列表（ProductConfig/GetMeteringList）。 */
public class JldwBean implements Serializable {
    private boolean success;
    private String msg;
    private List<Data> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String GID;
        /** 单位名称；新增、修改时以 Name 提交。 */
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
