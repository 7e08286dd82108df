package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/**
 * The answer for one SMS signature: its GID, name and business-license image URL. Serializable so
 * the signature screen can take it as its "bean" extra and hand the saved one back.
 */
public class SignBean extends DataReply<SignBean.Data> {
    public static class Data implements Serializable {
        private String GID;
        private String SM_Name;
        private String SM_BusinessLicense;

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

        public String getSM_BusinessLicense() {
            return SM_BusinessLicense;
        }

        public void setSM_BusinessLicense(String SM_BusinessLicense) {
            this.SM_BusinessLicense = SM_BusinessLicense;
        }
    }
}
