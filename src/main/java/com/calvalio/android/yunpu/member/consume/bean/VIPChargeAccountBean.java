/*
 * Turns a JSON reply into Java objects with Gson. The outer envelope carries a success flag, a
 * code, a message and a list of DataBean records. Both classes have a static objectFromData that
 * parses a string with a new Gson instance. After that, callers use only the getters and setters,
 * which neither check nor convert anything. Every field is a reference type, so a key missing from
 * the JSON leaves its field null, and every read must allow for null.
 */
package com.calvalio.android.yunpu.member.consume.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VIPChargeAccountBean implements Serializable {

    /**
     * Boxed Boolean rather than boolean, so a reply without a success key leaves this null instead
     * of false. Unboxing it in a condition such as if (bean.getSuccess()) then throws
     * NullPointerException.
     */
    private Boolean success;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a number becomes a
     * Double (200 reads back as 200.0), a string stays a String, and null or an absent key gives
     * null. Compare it with that in mind instead of casting it to one fixed type.
     */
    private Object code;
    private String msg;
    /**
     * Null when the key is absent or JSON null, empty when the reply sends [], so code that walks
     * the list must tell those two cases apart.
     */
    private List<DataBean> data;

    /**
     * Builds a new Gson on each call and maps the top-level JSON object onto this class, matching
     * the unannotated keys success, code, msg and data by exact spelling. A null argument gives
     * null, malformed JSON throws JsonSyntaxException, and keys with no matching field are
     * ignored.
     */
    public static VIPChargeAccountBean objectFromData(String str) {

        return new Gson().fromJson(str, VIPChargeAccountBean.class);
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the list Gson built, not a copy, so changes to it are seen by every holder of this
     * bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the data list; being static, it can be built on its own, as its objectFromData
     * does, without an envelope instance.
     */
    public static class DataBean {

        @SerializedName("CY_GID")
        private String cY_GID;
        @SerializedName("GID")
        private String gID;
        @SerializedName("SG_GID")
        private String sG_GID;
        @SerializedName("VIP_GID")
        private String vIP_GID;
        /**
         * Amounts use boxed Double, so each may be null and needs a check before arithmetic. Being
         * binary floating point, a sum such as 0.1 + 0.2 comes out as 0.30000000000000004.
         */
        @SerializedName("MC_SellingPrice")
        private Double mC_SellingPrice;
        @SerializedName("MCA_TotalCharge")
        private Double mCA_TotalCharge;
        @SerializedName("MCA_HowMany")
        private Double mCA_HowMany;
        @SerializedName("MCA_OverTime")
        private String mCA_OverTime;
        /**
         * Object-typed fields take their shape from the JSON: a string stays a String, a number
         * becomes a Double, a nested object becomes a map and an array becomes a list. A cast to
         * any one type can fail when the reply sends another.
         */
        @SerializedName("MCA_OverTimeStr")
        private Object mCA_OverTimeStr;
        @SerializedName("WR_GID")
        private Object wR_GID;
        @SerializedName("WR_Name")
        private Object wR_Name;
        @SerializedName("MCA_UpdateTime")
        private String mCA_UpdateTime;
        @SerializedName("MCA_Creator")
        private String mCA_Creator;
        @SerializedName("MCA_Remark")
        private Object mCA_Remark;
        /**
         * This is the only Integer in the record. Gson accepts 3 or 3.0 here, but a fractional
         * value such as 3.5 makes the whole parse throw.
         */
        @SerializedName("MCA_InitTimes")
        private Integer mCA_InitTimes;
        @SerializedName("VIP_Name")
        private Object vIP_Name;
        @SerializedName("VCH_Card")
        private Object vCH_Card;
        @SerializedName("VIP_CellPhone")
        private Object vIP_CellPhone;
        @SerializedName("SG_Name")
        private String sG_Name;
        @SerializedName("SGC_ClasName")
        private String sGC_ClasName;
        @SerializedName("Para_SGCode")
        private Object para_SGCode;
        @SerializedName("Para_SGPrice")
        private Double para_SGPrice;
        @SerializedName("Para_SGMetering")
        private Object para_SGMetering;
        @SerializedName("Para_PMModle")
        private Object para_PMModle;
        @SerializedName("Para_PMBigImg")
        private Object para_PMBigImg;
        @SerializedName("Para_NumTimes")
        private Double para_NumTimes;
        @SerializedName("Para_SM_GID")
        private Object para_SM_GID;
        /**
         * Str_NumTimes and Str_MCAHowMany are held as strings, apart from the numeric
         * Para_NumTimes and MCA_HowMany. Nothing here derives one from the other, so setting a
         * number leaves its string unchanged.
         */
        @SerializedName("Str_NumTimes")
        private String str_NumTimes;
        @SerializedName("Str_MCAHowMany")
        private String str_MCAHowMany;


        /**
         * Parses a single record object the same way the envelope's objectFromData parses a whole
         * reply; the JSON must use the upper-case keys named in the annotations.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getCY_GID() {
            return cY_GID;
        }

        public void setCY_GID(String cY_GID) {
            this.cY_GID = cY_GID;
        }

        public String getGID() {
            return gID;
        }

        public void setGID(String gID) {
            this.gID = gID;
        }

        public String getSG_GID() {
            return sG_GID;
        }

        public void setSG_GID(String sG_GID) {
            this.sG_GID = sG_GID;
        }

        public String getVIP_GID() {
            return vIP_GID;
        }

        public void setVIP_GID(String vIP_GID) {
            this.vIP_GID = vIP_GID;
        }

        public Double getMC_SellingPrice() {
            return mC_SellingPrice;
        }

        public void setMC_SellingPrice(Double mC_SellingPrice) {
            this.mC_SellingPrice = mC_SellingPrice;
        }

        public Double getMCA_TotalCharge() {
            return mCA_TotalCharge;
        }

        public void setMCA_TotalCharge(Double mCA_TotalCharge) {
            this.mCA_TotalCharge = mCA_TotalCharge;
        }

        public Double getMCA_HowMany() {
            return mCA_HowMany;
        }

        public void setMCA_HowMany(Double mCA_HowMany) {
            this.mCA_HowMany = mCA_HowMany;
        }

        public String getMCA_OverTime() {
            return mCA_OverTime;
        }

        public void setMCA_OverTime(String mCA_OverTime) {
            this.mCA_OverTime = mCA_OverTime;
        }

        public Object getMCA_OverTimeStr() {
            return mCA_OverTimeStr;
        }

        public void setMCA_OverTimeStr(Object mCA_OverTimeStr) {
            this.mCA_OverTimeStr = mCA_OverTimeStr;
        }

        public Object getWR_GID() {
            return wR_GID;
        }

        public void setWR_GID(Object wR_GID) {
            this.wR_GID = wR_GID;
        }

        public Object getWR_Name() {
            return wR_Name;
        }

        public void setWR_Name(Object wR_Name) {
            this.wR_Name = wR_Name;
        }

        public String getMCA_UpdateTime() {
            return mCA_UpdateTime;
        }

        public void setMCA_UpdateTime(String mCA_UpdateTime) {
            this.mCA_UpdateTime = mCA_UpdateTime;
        }

        public String getMCA_Creator() {
            return mCA_Creator;
        }

        public void setMCA_Creator(String mCA_Creator) {
            this.mCA_Creator = mCA_Creator;
        }

        public Object getMCA_Remark() {
            return mCA_Remark;
        }

        public void setMCA_Remark(Object mCA_Remark) {
            this.mCA_Remark = mCA_Remark;
        }

        public Integer getMCA_InitTimes() {
            return mCA_InitTimes;
        }

        public void setMCA_InitTimes(Integer mCA_InitTimes) {
            this.mCA_InitTimes = mCA_InitTimes;
        }

        public Object getVIP_Name() {
            return vIP_Name;
        }

        public void setVIP_Name(Object vIP_Name) {
            this.vIP_Name = vIP_Name;
        }

        public Object getVCH_Card() {
            return vCH_Card;
        }

        public void setVCH_Card(Object vCH_Card) {
            this.vCH_Card = vCH_Card;
        }

        public Object getVIP_CellPhone() {
            return vIP_CellPhone;
        }

        public void setVIP_CellPhone(Object vIP_CellPhone) {
            this.vIP_CellPhone = vIP_CellPhone;
        }

        public String getSG_Name() {
            return sG_Name;
        }

        public void setSG_Name(String sG_Name) {
            this.sG_Name = sG_Name;
        }

        public String getSGC_ClasName() {
            return sGC_ClasName;
        }

        public void setSGC_ClasName(String sGC_ClasName) {
            this.sGC_ClasName = sGC_ClasName;
        }

        public Object getPara_SGCode() {
            return para_SGCode;
        }

        public void setPara_SGCode(Object para_SGCode) {
            this.para_SGCode = para_SGCode;
        }

        public Double getPara_SGPrice() {
            return para_SGPrice;
        }

        public void setPara_SGPrice(Double para_SGPrice) {
            this.para_SGPrice = para_SGPrice;
        }

        public Object getPara_SGMetering() {
            return para_SGMetering;
        }

        public void setPara_SGMetering(Object para_SGMetering) {
            this.para_SGMetering = para_SGMetering;
        }

        public Object getPara_PMModle() {
            return para_PMModle;
        }

        public void setPara_PMModle(Object para_PMModle) {
            this.para_PMModle = para_PMModle;
        }

        public Object getPara_PMBigImg() {
            return para_PMBigImg;
        }

        public void setPara_PMBigImg(Object para_PMBigImg) {
            this.para_PMBigImg = para_PMBigImg;
        }

        public Double getPara_NumTimes() {
            return para_NumTimes;
        }

        public void setPara_NumTimes(Double para_NumTimes) {
            this.para_NumTimes = para_NumTimes;
        }

        public Object getPara_SM_GID() {
            return para_SM_GID;
        }

        public void setPara_SM_GID(Object para_SM_GID) {
            this.para_SM_GID = para_SM_GID;
        }

        public String getStr_NumTimes() {
            return str_NumTimes;
        }

        public void setStr_NumTimes(String str_NumTimes) {
            this.str_NumTimes = str_NumTimes;
        }

        public String getStr_MCAHowMany() {
            return str_MCAHowMany;
        }

        public void setStr_MCAHowMany(String str_MCAHowMany) {
            this.str_MCAHowMany = str_MCAHowMany;
        }
    }
}
