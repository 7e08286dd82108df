/*
 * A plain Serializable row that the PM_Type value makes either a spec group or one value in a
 * group. checked and enable exist only for the selection screen, and nothing in this class sets
 * them.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;

/** 商品规格（GoodsModel/GetModelList 的一项）：PM_Type 0 是规格组（组名 PM_Name），1 是组里的一个规格值（PM_Properties，PM_Name 为所在组名）。checked、enable 是选规格时界面上的状态。 */
public class GoodsModelBean implements Serializable {
    /**
     * Identifier string; the class does not check its form.
     */
    private String GID;
    private String PM_Name; // 规格组名
    private String PM_Properties; // 规格值
    private int PM_Type; // 0 规格组，1 规格值
    /**
     * Both booleans start false, so a freshly created row is unchecked and disabled until the
     * screen sets them.
     */
    private boolean checked;
    private boolean enable;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getPM_Name() {
        return PM_Name;
    }

    public void setPM_Name(String PM_Name) {
        this.PM_Name = PM_Name;
    }

    public String getPM_Properties() {
        return PM_Properties;
    }

    public void setPM_Properties(String PM_Properties) {
        this.PM_Properties = PM_Properties;
    }

    public int getPM_Type() {
        return PM_Type;
    }

    public void setPM_Type(int PM_Type) {
        this.PM_Type = PM_Type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
