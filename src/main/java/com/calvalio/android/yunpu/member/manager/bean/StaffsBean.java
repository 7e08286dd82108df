package com.calvalio.android.yunpu.member.manager.bean;

import java.io.Serializable;

/**
 * 员工筛选里的一个可选项（部门、服务项目等）：GID、显示文字和是否选中。
 */
public class StaffsBean implements Serializable {
    private String GID;
    private String condition;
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
