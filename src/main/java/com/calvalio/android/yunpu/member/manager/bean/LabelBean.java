/*
 * Plain mutable holder for one member label. Being Serializable, it can be placed in an Intent or
 * Bundle as an extra.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import java.io.Serializable;

/** 选中的一个会员标签：GID、名称和是否选中，随 "sign" 返回给新增会员界面。 */
public class LabelBean implements Serializable {
    private String itemGID;
    private String itemName;
    /**
     * Defaults to false until setChecked is called.
     */
    private boolean checked;

    public String getItemGID() {
        return itemGID;
    }

    public void setItemGID(String itemGID) {
        this.itemGID = itemGID;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
