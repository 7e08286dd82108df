/*
 * Base for member-record rows: subclasses add their own fields, and InflateCountAdapter rewrites
 * the visiable flag on every bind to mark the first row of a day.
 */
package com.calvalio.android.yunpu.statistics.account.bean;

import java.io.Serializable;

/** 一行会员记录共有的部分：记录的 GID、会员卡号和姓名，以及列表里这行是否显示日期头（本地）。 */
public class MemberCardRow implements Serializable {
    private String GID;
    private String VCH_Card;
    private String VIP_Name;
    /**
     * false until set; InflateCountAdapter overwrites it each time the row is bound.
     */
    private boolean visiable;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getVCH_Card() {
        return VCH_Card;
    }

    public void setVCH_Card(String VCH_Card) {
        this.VCH_Card = VCH_Card;
    }

    public String getVIP_Name() {
        return VIP_Name;
    }

    public void setVIP_Name(String VIP_Name) {
        this.VIP_Name = VIP_Name;
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }
}
