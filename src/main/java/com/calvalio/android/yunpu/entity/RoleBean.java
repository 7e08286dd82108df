package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/**
 * One role as the role list answers it: its GID, name and remark. Serializable so it travels as
 * the "Role" extra of the role edit screen.
 */
public class RoleBean implements Serializable {
    private String GID;
    private String RM_Name;
    private String RM_Remark;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getRM_Name() {
        return RM_Name;
    }

    public void setRM_Name(String RM_Name) {
        this.RM_Name = RM_Name;
    }

    public String getRM_Remark() {
        return RM_Remark;
    }

    public void setRM_Remark(String RM_Remark) {
        this.RM_Remark = RM_Remark;
    }
}
