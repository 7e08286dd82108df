/*
 * Gson model of the product category reply: a list of DataBean rows, each with an id, a name and a
 * parent id. WareHousingPresenter splits these rows into top-level and child categories.
 */
package com.calvalio.android.yunpu.mvp.model;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 商品分类列表。PT_Parent 为空的是一级分类。 */
public class GoodsType extends DataReply<List<GoodsType.DataBean>> {
    /**
     * DataBean has no equals or hashCode override, so as keys in the presenter's map the rows
     * compare by identity.
     */
    public static class DataBean implements Serializable {
        private String GID;
        private String PT_Name;
        private String PT_Parent; // 上级分类 GID，一级分类为 ""
        private boolean checked; // 本地选中状态

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getPT_Name() {
            return PT_Name;
        }

        public void setPT_Name(String PT_Name) {
            this.PT_Name = PT_Name;
        }

        public String getPT_Parent() {
            return PT_Parent;
        }

        public void setPT_Parent(String PT_Parent) {
            this.PT_Parent = PT_Parent;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
