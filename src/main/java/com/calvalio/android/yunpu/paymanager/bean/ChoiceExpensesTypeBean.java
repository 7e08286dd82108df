/*
 * Gson model of the expense-type list. Each DataBean is one type, with its GID, name and parent
 * GID, and reads the name and parent either under the ET_ keys or under the short keys.
 */
package com.calvalio.android.yunpu.paymanager.bean;

import com.calvalio.android.yunpu.entity.ListReply;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 支出类型列表（Expenses/GetTypeList）：一级分类的 ET_ParentGID 为空，二级分类指向它的一级分类。 */
public class ChoiceExpensesTypeBean extends ListReply<ChoiceExpensesTypeBean.DataBean> {
    public static class DataBean implements Serializable {
        private String GID;
        /** 新增分类时以 Name、ParentGID 提交。 */
        @SerializedName(value = "ET_Name", alternate = {"Name"})
        private String ET_Name;
        /**
         * Gson uses alternate names only when reading. When written, the field is always named by
         * value, here "ET_ParentGID".
         */
        @SerializedName(value = "ET_ParentGID", alternate = {"ParentGID"})
        private String ET_ParentGID;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getET_Name() {
            return ET_Name;
        }

        public void setET_Name(String ET_Name) {
            this.ET_Name = ET_Name;
        }

        public String getET_ParentGID() {
            return ET_ParentGID;
        }

        public void setET_ParentGID(String ET_ParentGID) {
            this.ET_ParentGID = ET_ParentGID;
        }
    }
}
