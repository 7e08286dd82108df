/*
 * Holds the reply listing the goods custom fields. Each DataBean carries the field's id, its
 * display name and required flag from the server, plus a value entered locally, and is
 * Serializable so the entries can be cached. Every field has a getter and setter, so code can set
 * the local value on the cached entries.
 */
package com.calvalio.android.yunpu.login.jsonbean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 商品自定义字段列表，缓存在 CacheData 的 "goodsfields" 下。 */
public class GoodsFiledsBean extends DataReply<List<GoodsFiledsBean.DataBean>> {
    public static class DataBean implements Serializable {
        /**
         * Identifier of the custom field.
         */
        private String CF_GID;
        private String CF_FieldName;
        private String CF_Required; // "是" 表示必填
        private String M_ItemsValue; // 本地填写的值

        public String getCF_GID() {
            return CF_GID;
        }

        public void setCF_GID(String CF_GID) {
            this.CF_GID = CF_GID;
        }

        public String getCF_FieldName() {
            return CF_FieldName;
        }

        public void setCF_FieldName(String CF_FieldName) {
            this.CF_FieldName = CF_FieldName;
        }

        public String getCF_Required() {
            // Compare the text "是" to find the required fields; any other value, or null, means
            // the field is optional.
            return CF_Required;
        }

        public void setCF_Required(String CF_Required) {
            this.CF_Required = CF_Required;
        }

        public String getM_ItemsValue() {
            return M_ItemsValue;
        }

        public void setM_ItemsValue(String M_ItemsValue) {
            this.M_ItemsValue = M_ItemsValue;
        }
    }
}
