/*
 * Holds a list of SettingsBean rows, each carrying a PT_Type and PT_Name with one discount and two
 * numeric values. Both the outer object and each row are Serializable, so either can be put into
 * an Intent or Bundle extra.
 */
package com.calvalio.android.yunpu.entity;

import java.io.Serializable;
import java.util.List;

/** 会员等级的分类折扣/积分设置。 */
public class DataBean implements Serializable {
    /**
     * Stays null until a list is set, so any loop over getSettings() has to handle null.
     */
    private List<SettingsBean> Settings;

    public List<SettingsBean> getSettings() {
        return Settings;
    }

    public void setSettings(List<SettingsBean> Settings) {
        this.Settings = Settings;
    }

    /**
     * Static nested, so a row can be created and serialized without an outer DataBean.
     * GradeSetBean reuses this row type for its own data list.
     */
    public static class SettingsBean implements Serializable {
        private String PT_Type;
        private String PT_Name;
        private double PD_Discount;
        private double VS_CMoney;
        private double VS_Number;

        public String getPT_Type() {
            return PT_Type;
        }

        public void setPT_Type(String PT_Type) {
            this.PT_Type = PT_Type;
        }

        public String getPT_Name() {
            return PT_Name;
        }

        public void setPT_Name(String PT_Name) {
            this.PT_Name = PT_Name;
        }

        public double getPD_Discount() {
            return PD_Discount;
        }

        public void setPD_Discount(double PD_Discount) {
            this.PD_Discount = PD_Discount;
        }

        public double getVS_CMoney() {
            return VS_CMoney;
        }

        public void setVS_CMoney(double VS_CMoney) {
            this.VS_CMoney = VS_CMoney;
        }

        public double getVS_Number() {
            return VS_Number;
        }

        public void setVS_Number(double VS_Number) {
            this.VS_Number = VS_Number;
        }
    }
}
