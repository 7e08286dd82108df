/*
 * A serializable department row with its GID, DM_Name and a checked flag that starts false.
 * DeptBean.DataBean extends it with a separate check flag.
 */
package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/** 一个部门（Dept/GetDeptList 的一行）。 */
public class DepBean implements Serializable {
    private String GID;
    private String DM_Name;
    private boolean checked;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getDM_Name() {
        return DM_Name;
    }

    public void setDM_Name(String DM_Name) {
        this.DM_Name = DM_Name;
    }

    public boolean isChecked() {
        return checked;
    }
}
