/*
 * Models a JSON response with Gson: an envelope holding a success flag, a code, a message and a
 * list of item records. TcGoodsBean.objectFromData parses a whole response string, and Gson builds
 * each element of data as a DataBean by matching JSON keys to field names. Where the Java field
 * name differs from the key, @SerializedName supplies the key. DataBean.objectFromData parses a
 * single item on its own. Past parsing, both classes only hold values: each accessor reads or
 * writes one field with no checks, so any key absent from the JSON, or sent as null, leaves its
 * field null.
 */
package com.calvalio.android.yunpu.ui.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level envelope of the response; Gson fills it by reflection through the implicit no-argument
 * constructor, so adding a constructor with parameters changes how Gson has to create it.
 */
public class TcGoodsBean {

    /**
     * Boxed, so a response without a success key leaves this null rather than false.
     */
    private Boolean success;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a number arrives as a
     * Double, a string as a String, an object as a Map. For example "code": 200 is stored as
     * 200.0, and code.equals(200) is then false because an Integer never equals a Double.
     */
    private Object code;
    private String msg;
    /**
     * Gson fills this with a list of DataBean for a JSON array, an empty list for [], and leaves
     * it null when the key is missing or null.
     */
    private java.util.List<DataBean> data;

    /**
     * Builds a fresh Gson for each call and maps the string onto a new TcGoodsBean; malformed JSON
     * or a value of the wrong type surfaces as a Gson JsonSyntaxException, and a null or empty
     * string yields null instead of an object.
     */
    public static TcGoodsBean objectFromData(String str) {

        return new Gson().fromJson(str, TcGoodsBean.class);
    }

    /**
     * Callers that unbox this in a condition get a NullPointerException when the response had no
     * success key, so a null check comes first.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * The value's class depends on the JSON (Double for numbers, String for strings), so compare
     * after checking or converting the type.
     */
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
     * Returns the stored list itself, so a caller that adds or removes items changes this bean's
     * data too.
     */
    public java.util.List<DataBean> getData() {
        return data;
    }

    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item record inside data. It is static, so Gson and callers can create it without an
     * enclosing TcGoodsBean. Every field is a boxed or reference type, so each one can be null
     * when its key is absent.
     */
    public static class DataBean {

        /**
         * Unannotated fields bind to the JSON key spelled exactly like the field, case included,
         * so renaming one of these fields silently stops it from being filled.
         */
        private String GID;
        private String PT_ID;
        private String PM_Code;
        private String PM_Name;
        private String PM_SimpleCode;
        private String PM_Metering;
        /**
         * Double fields accept any JSON number, so "PM_UnitPrice": 12 is stored as 12.0.
         */
        private Double PM_UnitPrice;
        private String PM_UpdateTime;
        /**
         * Object fields take whatever JSON shape arrives: null stays null, a number becomes a
         * Double, an object becomes a Map, an array becomes a List.
         */
        private Object PM_Remark;
        private String PM_Creator;
        private String PM_BigImg;
        private Object PM_SmallImg;
        private Object PM_Detail;
        private Object PM_Description;
        private String PM_Modle;
        private String PM_Brand;
        private String CY_GID;
        /**
         * Integer fields take whole numbers; Gson also accepts 2.0 as 2, but a value such as 1.5
         * makes the whole parse fail with JsonSyntaxException, not just this field.
         */
        private Integer PM_SynType;

        private Double PM_MinDisCountValue;
        private Double PM_FixedIntegralValue;
        private Double PM_StockPoliceValue;
        private Integer PM_DeleteSign;

        private String PT_Name;
        private String SM_ID;

        private Integer PM_GoodsIMEI;
        private String PM_ProductOrigin;
        private Double PM_Repertory;
        private Object SP_GID;
        private Object SP_Message;

        private Double Stock_Number;
        private Double PM_PurchasePrice;
        private Double PM_MemPrice;

        private Integer PM_IsDiscount;
        private Integer PM_IsPoint;
        private Integer PM_IsService;
        private Object PM_IsServiceName;

        private Object SPD_GID;



        private Double SP_BlockedStock;
        private Object CF_GID;
        private Object CF_Value;
        private Object CF_FieldName;
        private Object FildsId;
        private Object FildsValue;
        private Object CustomFields;
        private Object PC_ProductJson;
        private String PM_WRName;
        private String PM_WRGID;
        private Double PM_SpecialOfferMoney;
        private Double PM_SpecialOfferValue;
        private Integer PM_ExpireTime;
        private Object LA_VG;
        private String PM_ExpiryTimeUnit;
        private Object LA_GID;
        private Object PM_ActiveType;
        private Object PM_ActiveTime;
        private Object PM_ActiveDate;
        private Integer WR_RegularUnit;
        private Object WR_ConsumeRule;
        private Object SPD_DueTime;
        private Object SPD_ProduceDate;
        private Object SPD_ShelfLife;
        private Object PM_ShelfLife;
        private Integer PM_GroupCount;
        private Integer PM_GroupMain;
        private Integer PM_CustomSort;
        private Integer PM_WhetherToWeigh;
        private Integer PM_EmployLimit;
        /**
         * The annotation binds the JSON key PM_MultiCode to this lower-case field name. Each
         * field's serialized name has to stay unique within the class, or Gson rejects the class
         * when it builds its adapter.
         */
        @SerializedName("PM_MultiCode")
        private String pM_MultiCode;
        private Integer PM_MultiCodeMark;
        private Object EC_GID;
        private Object LA_StartTime;
        private Object LA_EndTime;
        private Object LA_DisCount;
        private Object LA_DisCountUnit;
        private Integer PM_ChangeNumber;
        private String PM_GroupGID;
        private Integer PS_Relevance;
        private Object PM_PLUNumber;
        private Object HasMemPrice;
        /**
         * Field name and JSON key differ only in the first letter's case; the annotation is what
         * binds them.
         */
        @SerializedName("PriceSynchronization")
        private Integer priceSynchronization;
        private Integer RemindList_State;
        /**
         * Reads the JSON key GroupCount, a separate key from PM_GroupCount, which fills its own
         * field.
         */
        @SerializedName("GroupCount")
        private Integer groupCount;
        @SerializedName("EmptyActive")
        private Integer emptyActive;
        /**
         * Typed Object even though SM_ID, the neighbouring key, is a String, so a string value
         * here still comes back as Object and needs a cast.
         */
        @SerializedName("SM_Name")
        private Object sM_Name;
        /**
         * Without this annotation the field would bind to the key pM_State and stay null for a
         * response that sends PM_State.
         */
        @SerializedName("PM_State")
        private Integer pM_State;

        /**
         * Same parsing path as the outer objectFromData but for a single item object, not an
         * envelope; a new Gson is built each call.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Accessors in this class return the boxed field unchanged, so arithmetic or comparisons
         * on the result need a null check first.
         */
        public Integer getPM_EmployLimit() {
            return PM_EmployLimit;
        }

        public void setPM_EmployLimit(Integer PM_EmployLimit) {
            this.PM_EmployLimit = PM_EmployLimit;
        }

        public Integer getWR_RegularUnit() {
            return WR_RegularUnit;
        }

        public void setWR_RegularUnit(Integer WR_RegularUnit) {
            this.WR_RegularUnit = WR_RegularUnit;
        }

        public Integer getPM_GroupCount() {
            return PM_GroupCount;
        }

        public void setPM_GroupCount(Integer PM_GroupCount) {
            this.PM_GroupCount = PM_GroupCount;
        }

        public Integer getPM_GroupMain() {
            return PM_GroupMain;
        }

        public void setPM_GroupMain(Integer PM_GroupMain) {
            this.PM_GroupMain = PM_GroupMain;
        }

        public Object getWR_ConsumeRule() {
            return WR_ConsumeRule;
        }

        public void setWR_ConsumeRule(Object WR_ConsumeRule) {
            this.WR_ConsumeRule = WR_ConsumeRule;
        }



        public String getPM_WRGID() {
            return PM_WRGID;
        }

        public void setPM_WRGID(String PM_WRGID) {
            this.PM_WRGID = PM_WRGID;
        }

        public String getPM_WRName() {
            return PM_WRName;
        }

        public void setPM_WRName(String PM_WRName) {
            this.PM_WRName = PM_WRName;
        }

        /**
         * Reads the annotated field pM_State, which holds the JSON key PM_State.
         */
        public Integer getPM_State() {
            return pM_State;
        }

        public void setPM_State(Integer pM_State) {
            this.pM_State = pM_State;
        }

        public Integer getPM_ExpireTime() {
            return PM_ExpireTime;
        }

        /**
         * Assigns without this. because the parameter pM_ExpireTime differs in case from the field
         * PM_ExpireTime, and Java treats them as separate names; a parameter spelled exactly like
         * the field would make this line a self-assignment.
         */
        public void setPM_ExpireTime(Integer pM_ExpireTime) {
            PM_ExpireTime = pM_ExpireTime;
        }

        public String getPM_ExpiryTimeUnit() {
            return PM_ExpiryTimeUnit;
        }

        public void setPM_ExpiryTimeUnit(String pM_ExpiryTimeUnit) {
            PM_ExpiryTimeUnit = pM_ExpiryTimeUnit;
        }

        /**
         * Reads the field bound by annotation to the JSON key PM_MultiCode.
         */
        public String getPM_MultiCode() {
            return pM_MultiCode;
        }

        public void setPM_MultiCode(String pM_MultiCode) {
            this.pM_MultiCode = pM_MultiCode;
        }

        public Integer getPM_MultiCodeMark() {
            return PM_MultiCodeMark;
        }

        public void setPM_MultiCodeMark(Integer PM_MultiCodeMark) {
            this.PM_MultiCodeMark = PM_MultiCodeMark;
        }

        public Integer getPM_WhetherToWeigh() {
            return PM_WhetherToWeigh;
        }

        public void setPM_WhetherToWeigh(Integer PM_WhetherToWeigh) {
            this.PM_WhetherToWeigh = PM_WhetherToWeigh;
        }

        /**
         * Typed Object, so a numeric value arrives as a Double such as 1.0 and a string arrives as
         * a String; callers have to check which one they got.
         */
        public Object getPM_ActiveType() {
            return PM_ActiveType;
        }

        public void setPM_ActiveType(Object PM_ActiveType) {
            this.PM_ActiveType = PM_ActiveType;
        }

        public Object getLA_GID() {
            return LA_GID;
        }

        public void setLA_GID(Object LA_GID) {
            this.LA_GID = LA_GID;
        }

        public Object getLA_VG() {
            return LA_VG;
        }

        public void setLA_VG(Object LA_VG) {
            this.LA_VG = LA_VG;
        }

        public Object getPM_ActiveDate() {
            return PM_ActiveDate;
        }

        public void setPM_ActiveDate(Object PM_ActiveDate) {
            this.PM_ActiveDate = PM_ActiveDate;
        }

        public Object getPM_ActiveTime() {
            return PM_ActiveTime;
        }

        public void setPM_ActiveTime(Object PM_ActiveTime) {
            this.PM_ActiveTime = PM_ActiveTime;
        }

        /**
         * Reads the annotated field for the JSON key EmptyActive.
         */
        public Integer getEmptyActive() {
            return emptyActive;
        }

        public void setEmptyActive(Integer emptyActive) {
            this.emptyActive = emptyActive;
        }

        public Object getEC_GID() {
            return EC_GID;
        }

        public void setEC_GID(Object EC_GID) {
            this.EC_GID = EC_GID;
        }

        /**
         * LA_StartTime and LA_EndTime are Object, so a string value stays the raw String; nothing
         * here parses it.
         */
        public Object getLA_StartTime() {
            return LA_StartTime;
        }

        public void setLA_StartTime(Object LA_StartTime) {
            this.LA_StartTime = LA_StartTime;
        }

        public Object getLA_EndTime() {
            return LA_EndTime;
        }

        public void setLA_EndTime(Object LA_EndTime) {
            this.LA_EndTime = LA_EndTime;
        }

        public Object getLA_DisCount() {
            return LA_DisCount;
        }

        public void setLA_DisCount(Object LA_DisCount) {
            this.LA_DisCount = LA_DisCount;
        }

        public Object getLA_DisCountUnit() {
            return LA_DisCountUnit;
        }

        public void setLA_DisCountUnit(Object LA_DisCountUnit) {
            this.LA_DisCountUnit = LA_DisCountUnit;
        }

        public Integer getPM_ChangeNumber() {
            return PM_ChangeNumber;
        }

        public void setPM_ChangeNumber(Integer PM_ChangeNumber) {
            this.PM_ChangeNumber = PM_ChangeNumber;
        }

        /**
         * Double, so a whole-number stock value such as 5 comes back as 5.0.
         */
        public Double getSP_BlockedStock() {
            return SP_BlockedStock;
        }

        public void setSP_BlockedStock(Double SP_BlockedStock) {
            this.SP_BlockedStock = SP_BlockedStock;
        }

        public Object getSPD_DueTime() {
            return SPD_DueTime;
        }

        public void setSPD_DueTime(Object SPD_DueTime) {
            this.SPD_DueTime = SPD_DueTime;
        }

        public Object getSPD_ProduceDate() {
            return SPD_ProduceDate;
        }

        public void setSPD_ProduceDate(Object SPD_ProduceDate) {
            this.SPD_ProduceDate = SPD_ProduceDate;
        }

        public Object getSPD_ShelfLife() {
            return SPD_ShelfLife;
        }

        public void setSPD_ShelfLife(Object SPD_ShelfLife) {
            this.SPD_ShelfLife = SPD_ShelfLife;
        }

        public Object getPM_ShelfLife() {
            return PM_ShelfLife;
        }

        public void setPM_ShelfLife(Object PM_ShelfLife) {
            this.PM_ShelfLife = PM_ShelfLife;
        }

        public Integer getPM_CustomSort() {
            return PM_CustomSort;
        }

        public void setPM_CustomSort(Integer PM_CustomSort) {
            this.PM_CustomSort = PM_CustomSort;
        }

        public Object getSPD_GID() {
            return SPD_GID;
        }

        public void setSPD_GID(Object SPD_GID) {
            this.SPD_GID = SPD_GID;
        }

        public Double getPM_SpecialOfferMoney() {
            return PM_SpecialOfferMoney;
        }

        public void setPM_SpecialOfferMoney(Double PM_SpecialOfferMoney) {
            this.PM_SpecialOfferMoney = PM_SpecialOfferMoney;
        }

        public Object getFildsId() {
            return FildsId;
        }

        /**
         * FildsId is assigned without this. because the parameter fildsId differs only in case
         * from the field.
         */
        public void setFildsId(Object fildsId) {
            FildsId = fildsId;
        }

        public Object getFildsValue() {
            return FildsValue;
        }

        public void setFildsValue(Object fildsValue) {
            FildsValue = fildsValue;
        }

        public Object getCustomFields() {
            return CustomFields;
        }

        public void setCustomFields(Object customFields) {
            CustomFields = customFields;
        }

        /**
         * Returns the value read from the key GroupCount, not PM_GroupCount, which has its own
         * getter.
         */
        public Integer getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(Integer groupCount) {
            this.groupCount = groupCount;
        }

        public String getPM_GroupGID() {
            return PM_GroupGID;
        }

        public void setPM_GroupGID(String PM_GroupGID) {
            this.PM_GroupGID = PM_GroupGID;
        }

        /**
         * Returns Object for the key SM_Name while getSM_ID returns String, so callers cast or
         * call toString here.
         */
        public Object getSM_Name() {
            return sM_Name;
        }

        public void setSM_Name(Object sM_Name) {
            this.sM_Name = sM_Name;
        }

        public Double getStock_Number() {
            return Stock_Number;
        }

        /**
         * Works without this. because the parameter stock_Number and the field Stock_Number differ
         * in case.
         */
        public void setStock_Number(Double stock_Number) {
            Stock_Number = stock_Number;
        }

        public Double getPM_PurchasePrice() {
            return PM_PurchasePrice;
        }

        public void setPM_PurchasePrice(Double PM_PurchasePrice) {
            this.PM_PurchasePrice = PM_PurchasePrice;
        }

        public Double getPM_MemPrice() {
            return PM_MemPrice;
        }

        public void setPM_MemPrice(Double PM_MemPrice) {
            this.PM_MemPrice = PM_MemPrice;
        }

        public Integer getPM_IsDiscount() {
            return PM_IsDiscount;
        }

        public void setPM_IsDiscount(Integer PM_IsDiscount) {
            this.PM_IsDiscount = PM_IsDiscount;
        }

        public Integer getPM_IsPoint() {
            return PM_IsPoint;
        }

        public void setPM_IsPoint(Integer PM_IsPoint) {
            this.PM_IsPoint = PM_IsPoint;
        }

        public Integer getPM_IsService() {
            return PM_IsService;
        }

        public void setPM_IsService(Integer PM_IsService) {
            this.PM_IsService = PM_IsService;
        }

        public Object getPM_IsServiceName() {
            return PM_IsServiceName;
        }

        public void setPM_IsServiceName(Object PM_IsServiceName) {
            this.PM_IsServiceName = PM_IsServiceName;
        }

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getPT_ID() {
            return PT_ID;
        }

        public void setPT_ID(String PT_ID) {
            this.PT_ID = PT_ID;
        }

        public String getPM_Code() {
            return PM_Code;
        }

        public void setPM_Code(String PM_Code) {
            this.PM_Code = PM_Code;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
        }

        public String getPM_SimpleCode() {
            return PM_SimpleCode;
        }

        public void setPM_SimpleCode(String PM_SimpleCode) {
            this.PM_SimpleCode = PM_SimpleCode;
        }

        public String getPM_Metering() {
            return PM_Metering;
        }

        public void setPM_Metering(String PM_Metering) {
            this.PM_Metering = PM_Metering;
        }

        /**
         * Null when the item had no PM_UnitPrice; auto-unboxing in a price sum would then throw
         * NullPointerException.
         */
        public Double getPM_UnitPrice() {
            return PM_UnitPrice;
        }

        public void setPM_UnitPrice(Double PM_UnitPrice) {
            this.PM_UnitPrice = PM_UnitPrice;
        }

        public String getPM_UpdateTime() {
            return PM_UpdateTime;
        }

        public void setPM_UpdateTime(String PM_UpdateTime) {
            this.PM_UpdateTime = PM_UpdateTime;
        }

        /**
         * Object-typed text fields such as this come back as String when the JSON sends text and
         * as null when it does not.
         */
        public Object getPM_Remark() {
            return PM_Remark;
        }

        public void setPM_Remark(Object PM_Remark) {
            this.PM_Remark = PM_Remark;
        }

        public String getPM_Creator() {
            return PM_Creator;
        }

        public void setPM_Creator(String PM_Creator) {
            this.PM_Creator = PM_Creator;
        }

        public String getPM_BigImg() {
            return PM_BigImg;
        }

        public void setPM_BigImg(String PM_BigImg) {
            this.PM_BigImg = PM_BigImg;
        }

        public Object getPM_SmallImg() {
            return PM_SmallImg;
        }

        public void setPM_SmallImg(Object PM_SmallImg) {
            this.PM_SmallImg = PM_SmallImg;
        }

        public Object getPM_Detail() {
            return PM_Detail;
        }

        public void setPM_Detail(Object PM_Detail) {
            this.PM_Detail = PM_Detail;
        }

        public Object getPM_Description() {
            return PM_Description;
        }

        public void setPM_Description(Object PM_Description) {
            this.PM_Description = PM_Description;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public void setPM_Modle(String PM_Modle) {
            this.PM_Modle = PM_Modle;
        }

        public String getPM_Brand() {
            return PM_Brand;
        }

        public void setPM_Brand(String PM_Brand) {
            this.PM_Brand = PM_Brand;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        /**
         * Integer, so a fractional value in the JSON fails the whole parse instead of being
         * rounded.
         */
        public Integer getPM_SynType() {
            return PM_SynType;
        }

        public void setPM_SynType(Integer PM_SynType) {
            this.PM_SynType = PM_SynType;
        }

        public Double getPM_SpecialOfferValue() {
            return PM_SpecialOfferValue;
        }

        public void setPM_SpecialOfferValue(Double PM_SpecialOfferValue) {
            this.PM_SpecialOfferValue = PM_SpecialOfferValue;
        }

        public Double getPM_MinDisCountValue() {
            return PM_MinDisCountValue;
        }

        public void setPM_MinDisCountValue(Double PM_MinDisCountValue) {
            this.PM_MinDisCountValue = PM_MinDisCountValue;
        }

        public Double getPM_FixedIntegralValue() {
            return PM_FixedIntegralValue;
        }

        public void setPM_FixedIntegralValue(Double PM_FixedIntegralValue) {
            this.PM_FixedIntegralValue = PM_FixedIntegralValue;
        }

        public Double getPM_StockPoliceValue() {
            return PM_StockPoliceValue;
        }

        public void setPM_StockPoliceValue(Double PM_StockPoliceValue) {
            this.PM_StockPoliceValue = PM_StockPoliceValue;
        }

        public Integer getPS_Relevance() {
            return PS_Relevance;
        }

        public void setPS_Relevance(Integer PS_Relevance) {
            this.PS_Relevance = PS_Relevance;
        }

        /**
         * Typed Object, so a numeric value comes back as a Double, e.g. 1001 as 1001.0, and
         * converting it to text gives "1001.0", not "1001".
         */
        public Object getPM_PLUNumber() {
            return PM_PLUNumber;
        }

        public void setPM_PLUNumber(Object PM_PLUNumber) {
            this.PM_PLUNumber = PM_PLUNumber;
        }

        public Integer getPM_DeleteSign() {
            return PM_DeleteSign;
        }

        public void setPM_DeleteSign(Integer PM_DeleteSign) {
            this.PM_DeleteSign = PM_DeleteSign;
        }

        public String getPT_Name() {
            return PT_Name;
        }

        public void setPT_Name(String PT_Name) {
            this.PT_Name = PT_Name;
        }

        public String getSM_ID() {
            return SM_ID;
        }

        public void setSM_ID(String SM_ID) {
            this.SM_ID = SM_ID;
        }

        /**
         * Integer, so the JSON has to send a whole number here, for example 0 or 1; a quoted or
         * fractional value that is not whole fails the parse.
         */
        public Integer getPM_GoodsIMEI() {
            return PM_GoodsIMEI;
        }

        public void setPM_GoodsIMEI(Integer PM_GoodsIMEI) {
            this.PM_GoodsIMEI = PM_GoodsIMEI;
        }

        public String getPM_ProductOrigin() {
            return PM_ProductOrigin;
        }

        public void setPM_ProductOrigin(String PM_ProductOrigin) {
            this.PM_ProductOrigin = PM_ProductOrigin;
        }

        /**
         * Double, so a stock quantity of 3 reads back as 3.0.
         */
        public Double getPM_Repertory() {
            return PM_Repertory;
        }

        public void setPM_Repertory(Double PM_Repertory) {
            this.PM_Repertory = PM_Repertory;
        }

        public Object getSP_GID() {
            return SP_GID;
        }

        public void setSP_GID(Object SP_GID) {
            this.SP_GID = SP_GID;
        }

        public Object getSP_Message() {
            return SP_Message;
        }

        public void setSP_Message(Object SP_Message) {
            this.SP_Message = SP_Message;
        }

        /**
         * HasMemPrice is an Object while PM_MemPrice is a Double, so this value may be a Boolean,
         * a Double or a String depending on the JSON.
         */
        public Object getHasMemPrice() {
            return HasMemPrice;
        }

        /**
         * The parameter hasMemPrice differs in case from the field HasMemPrice, which is why the
         * assignment works without this.
         */
        public void setHasMemPrice(Object hasMemPrice) {
            HasMemPrice = hasMemPrice;
        }

        public Object getPC_ProductJson() {
            return PC_ProductJson;
        }

        public void setPC_ProductJson(Object PC_ProductJson) {
            this.PC_ProductJson = PC_ProductJson;
        }

        /**
         * Reads the annotated field for the JSON key PriceSynchronization.
         */
        public Integer getPriceSynchronization() {
            return priceSynchronization;
        }

        public void setPriceSynchronization(Integer priceSynchronization) {
            this.priceSynchronization = priceSynchronization;
        }

        public Integer getRemindList_State() {
            return RemindList_State;
        }

        /**
         * The parameter remindList_State differs from the field RemindList_State in its first
         * letter, so this assignment targets the field.
         */
        public void setRemindList_State(Integer remindList_State) {
            RemindList_State = remindList_State;
        }

        /**
         * The CF_ fields are all Object, so a JSON array or object here arrives as a List or Map
         * rather than a typed bean.
         */
        public Object getCF_GID() {
            return CF_GID;
        }

        public void setCF_GID(Object CF_GID) {
            this.CF_GID = CF_GID;
        }

        public Object getCF_FieldName() {
            return CF_FieldName;
        }

        public void setCF_FieldName(Object CF_FieldName) {
            this.CF_FieldName = CF_FieldName;
        }

        /**
         * Holds whatever type the JSON sent for CF_Value; read it together with getCF_FieldName
         * and check the runtime type before using it.
         */
        public Object getCF_Value() {
            return CF_Value;
        }

        public void setCF_Value(Object CF_Value) {
            this.CF_Value = CF_Value;
        }
    }
}
