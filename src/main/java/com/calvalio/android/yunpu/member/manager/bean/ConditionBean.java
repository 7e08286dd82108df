/*
 * Holds one selectable filter option as a mutable bean. VipStoreAdapter reads its text and checked
 * state and may set checked, so the same instances carry the selection between the screen and its
 * caller.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import java.io.Serializable;

/**
 * 筛选条件里的一个可选项（店铺、等级等）：GID、显示文字和是否选中。
 */
public class ConditionBean implements Serializable {
    private String GID;
    private String condition;
    /**
     * Defaults to false, so a new option starts unselected.
     */
    private boolean checked;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
