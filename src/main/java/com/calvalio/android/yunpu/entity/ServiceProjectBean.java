/*
 * A reply holding a list of service projects, each with SA_GID, SA_Name and a checked flag that
 * starts false. Unlike the ListReply types, it carries no success or msg fields.
 */
package com.calvalio.android.yunpu.entity;

import java.util.List;

/** 服务项目列表（TimingProjectRelation/GetServiceProject）。 */
public class ServiceProjectBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String SA_GID;
        private String SA_Name;
        private boolean checked;

        public String getSA_GID() {
            return SA_GID;
        }

        public void setSA_GID(String SA_GID) {
            this.SA_GID = SA_GID;
        }

        public String getSA_Name() {
            return SA_Name;
        }

        public void setSA_Name(String SA_Name) {
            this.SA_Name = SA_Name;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
