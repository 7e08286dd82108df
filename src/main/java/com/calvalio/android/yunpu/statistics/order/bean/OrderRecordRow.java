/*
 * Common base extended by the goods and count-based order rows. It is Serializable, so every
 * subclass row can travel whole in an intent extra.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;

/** 一行单据记录共有的部分：单据的 GID、店铺和会员（姓名、卡号、手机），以及列表里这行是否显示日期头（本地）。 */
public class OrderRecordRow implements Serializable {
    private String GID;
    private String SM_Name;
    /**
     * When null, the quick-consume adapter and the detail screens fall back to VIP_Card and then
     * to 散客.
     */
    private String VIP_Name;
    private String VIP_Card;
    private String VIP_Phone;
    /**
     * Written by KuaiSuRecoderAdapter while binding. It is true at position 0 and wherever the day
     * changes from the previous row, so it reflects only rows already bound.
     */
    private boolean visiable;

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

    public String getVIP_Name() {
        return VIP_Name;
    }

    public void setVIP_Name(String VIP_Name) {
        this.VIP_Name = VIP_Name;
    }

    public String getVIP_Card() {
        return VIP_Card;
    }

    public void setVIP_Card(String VIP_Card) {
        this.VIP_Card = VIP_Card;
    }

    public String getVIP_Phone() {
        return VIP_Phone;
    }

    public void setVIP_Phone(String VIP_Phone) {
        this.VIP_Phone = VIP_Phone;
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }
}
