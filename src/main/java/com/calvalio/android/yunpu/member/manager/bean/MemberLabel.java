/*
 * Carries the member label list reply. Each DataBean holds four string fields filled by Gson.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import com.calvalio.android.yunpu.entity.ListReply;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 会员标签列表（MemberLabel/GetMemberLabelList）。 */
public class MemberLabel extends ListReply<MemberLabel.DataBean> {
    /**
     * When reading, Gson fills ML_GID from either the ML_GID key or the GID key. When writing, the
     * key is ML_GID.
     */
    public static class DataBean implements Serializable {
        /** 标签的 GID，服务器记录里叫 GID。 */
        @SerializedName(value = "ML_GID", alternate = {"GID"})
        private String ML_GID;
        private String ML_Name;
        private String ML_ColorValue;
        private String ML_Remark;

        public String getML_GID() {
            return ML_GID;
        }

        public void setML_GID(String ML_GID) {
            this.ML_GID = ML_GID;
        }

        public String getML_Name() {
            return ML_Name;
        }

        public void setML_Name(String ML_Name) {
            this.ML_Name = ML_Name;
        }

        /**
         * ML_ColorValue and ML_Remark have getters but no setters, so here they are filled only
         * from parsed replies.
         */
        public String getML_ColorValue() {
            return ML_ColorValue;
        }

        public String getML_Remark() {
            return ML_Remark;
        }
    }
}
