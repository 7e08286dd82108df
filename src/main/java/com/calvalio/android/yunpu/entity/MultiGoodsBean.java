/*
 * Holds one product as seven Strings: id, model, image, code, two prices and a warning value.
 * Prices and the warning value are text, so callers must parse them and handle null or non-numeric
 * content.
 */
package com.calvalio.android.yunpu.entity;

public class MultiGoodsBean {

    private String GID;
    private String ProModel;
    private String ProImg;
    private String ProCode;
    private String ProPrice;
    private String ProMberPrice;
    private String WarningValue;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getProModel() {
        return ProModel;
    }

    /**
     * The parameter name differs from the capitalised field by case, so the assignment writes the
     * field without needing this. The other setters rely on the same pattern.
     */
    public void setProModel(String proModel) {
        ProModel = proModel;
    }

    public String getProImg() {
        return ProImg;
    }

    public void setProImg(String proImg) {
        ProImg = proImg;
    }

    public String getProCode() {
        return ProCode;
    }

    public void setProCode(String proCode) {
        ProCode = proCode;
    }

    public String getProPrice() {
        return ProPrice;
    }

    public void setProPrice(String proPrice) {
        ProPrice = proPrice;
    }

    public String getProMberPrice() {
        return ProMberPrice;
    }

    public void setProMberPrice(String proMberPrice) {
        ProMberPrice = proMberPrice;
    }

    public String getWarningValue() {
        return WarningValue;
    }

    public void setWarningValue(String warningValue) {
        WarningValue = warningValue;
    }
}
