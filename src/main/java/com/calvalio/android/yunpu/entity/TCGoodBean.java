/*
 * Holds one package-item record with name, id, unit price, number, fixed points value, service
 * flag and image. Accessors are plain, and the image field sits after its accessors, which Java
 * allows.
 */
package com.calvalio.android.yunpu.entity;

public class TCGoodBean {

    private String PM_Name;
    private String GID;
    /**
     * A boxed Double that stays null when unset. Assigning getPM_UnitPrice() to a double then
     * throws NullPointerException.
     */
    private Double PM_UnitPrice;
    private String PM_Number;
    /**
     * An int that reads 0 when unset.
     */
    private int PM_FixedIntegralValue;
    /**
     * Stored as a double, not a boolean, so callers compare it with numeric values.
     */
    private double PM_IsService;

    public String getPh_img() {
        return ph_img;
    }

    public void setPh_img(String ph_img) {
        this.ph_img = ph_img;
    }

    private String ph_img;

    public double getPM_IsService() {
        return PM_IsService;
    }

    public void setPM_IsService(double PM_IsService) {
        this.PM_IsService = PM_IsService;
    }

    public int getPM_FixedIntegralValue() {
        return PM_FixedIntegralValue;
    }

    public void setPM_FixedIntegralValue(int PM_FixedIntegralValue) {
        this.PM_FixedIntegralValue = PM_FixedIntegralValue;
    }

    public Double getPM_UnitPrice() {
        return PM_UnitPrice;
    }

    public void setPM_UnitPrice(Double PM_UnitPrice) {
        this.PM_UnitPrice = PM_UnitPrice;
    }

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


    public String getPM_Number() {
        return PM_Number;
    }

    public void setPM_Number(String PM_Number) {
        this.PM_Number = PM_Number;
    }

}
