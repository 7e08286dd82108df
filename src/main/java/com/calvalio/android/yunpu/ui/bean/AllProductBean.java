/*
 * Carries a status result made of a success flag, a code and a message, together with a list of
 * Data records, one per product. The class does no work of its own. Each private field is reached
 * only through a matching getter and setter that store or return the value as is, with no checks,
 * copies or conversions. Data is a non-static inner class, so each record keeps a hidden reference
 * to the AllProductBean that created it. Neither class implements Serializable. Field names keep
 * their underscores and capitals exactly, so any code that maps values onto fields by name depends
 * on that spelling.
 */
package com.calvalio.android.yunpu.ui.bean;

import java.util.List;

public class AllProductBean {

    /**
     * A primitive boolean, so it reads false until setSuccess runs; an unset flag and an explicit
     * false cannot be told apart.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so callers iterating getData must handle null; an empty
     * list is a separate, valid state.
     */
    private List<Data> data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Keeps the caller's list reference itself, so later additions or removals made through that
     * list show up in this bean too.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the stored list directly rather than a copy; changing it changes what every other
     * holder of this bean sees.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Because Data is an inner class rather than a static one, a record can only be created
     * through an existing bean, as in bean.new Data(). Each record keeps that bean reachable for
     * as long as the record itself is reachable.
     */
    public class Data {

        private String CY_GID;
        private String EC_GID;
        /**
         * Numeric fields in this class are primitive doubles that default to 0.0, so an unset
         * price cannot be told apart from a real price of zero.
         */
        private double PM_UnitPrice;
        private double GroupCount;
        private String GID;
        private String PT_ID;
        private String PM_Code;
        private String PM_Name;
        private String PM_SimpleCode;
        private String PM_Metering;
        /**
         * Held as a String even though PM_UnitPrice beside it is a double; any arithmetic with it
         * needs parsing first, and it is null when never set.
         */
        private String PM_MemPrice;
        private String PM_UpdateTime;
        private String FildsId;
        private String FildsValue;
        private String PM_Remark;
        private String PM_Creator;
        private double PM_SynType;
        private String PM_Brand;
        private String PM_Modle;
        private double PM_SpecialOfferValue;
        private String PM_SmallImg;
        /**
         * The four LA_ fields are all Strings, so comparing or computing with them needs parsing
         * first; compared as text, "9" sorts after "10".
         */
        private String LA_StartTime;
        private String LA_EndTime;
        private String LA_DisCount;
        private String LA_DisCountUnit;
        private double PM_Repertory;
        private String SP_GID;
        private String SPD_GID;
        /**
         * Produce and due dates are kept as Strings; ordering them as text matches time order only
         * when every value uses the same zero-padded layout.
         */
        private String SPD_ProduceDate;
        private String SPD_DueTime;
        private String PM_ShelfLife;
        private double PM_CustomSort;
        private double PM_SpecialOfferMoney;
        /**
         * A String rather than a boolean, and not derived from PM_MemPrice; nothing here keeps the
         * two in agreement.
         */
        private String HasMemPrice;
        private String CustomFields;
        private double RemindList_State;
        private String SM_Name;
        private double Stock_Number;
        private double PM_PurchasePrice;
        private String PM_BigImg;
        private String PM_Detail;
        private String PM_Description;
        private double PM_IsDiscount;
        /**
         * PM_IsPodouble and the int PM_IsPoint below are two separate fields, each with its own
         * accessor pair; writing one leaves the other untouched.
         */
        private double PM_IsPodouble;
        /**
         * The only int field in the class. Assigning a double to it requires an explicit cast that
         * drops the fraction, so (int) 1.9 gives 1.
         */
        private int PM_IsPoint;
        private double PM_WhetherToWeigh;
        private double PM_MinDisCountValue;
        private String PM_PLUNumber;
        private double PM_StockPoliceValue;
        private double PM_FixedIntegralValue;
        private String PM_IsServiceName;
        private double PM_DeleteSign;
        /**
         * A separate double that nothing here subtracts from Stock_Number or PM_Repertory; any net
         * figure is the caller's arithmetic, for example 10.0 minus 3.0 giving 7.0.
         */
        private double SP_BlockedStock;
        private double PM_ChangeNumber;
        private String PM_GroupGID;
        private String SM_ID;
        private double PS_Relevance;
        private double PM_IsService;
        private String SP_Message;
        private String PT_Name;
        private String SPD_ShelfLife;
        private String CF_GID;
        private String CF_FieldName;
        private String CF_Value;

        private String PM_ActiveType;

        public String getPM_ActiveType() {
            return PM_ActiveType;
        }

        public void setPM_ActiveType(String PM_ActiveType) {
            this.PM_ActiveType = PM_ActiveType;
        }

        /**
         * Reads 0 until setPM_IsPoint is called, since an int field defaults to zero.
         */
        public int getPM_IsPoint() {
            return PM_IsPoint;
        }

        public void setPM_IsPoint(int PM_IsPoint) {
            this.PM_IsPoint = PM_IsPoint;
        }

        /**
         * Setters such as this one accept any double, including negatives and NaN, and store it
         * unchanged; no range is enforced anywhere in the class.
         */
        public void setPM_WhetherToWeigh(double PM_WhetherToWeigh) {
            this.PM_WhetherToWeigh = PM_WhetherToWeigh;
        }

        public double getPM_WhetherToWeigh() {
            return PM_WhetherToWeigh;
        }

        public void setEC_GID(String EC_GID) {
            this.EC_GID = EC_GID;
        }

        public String getEC_GID() {
            return EC_GID;
        }

        public void setLA_StartTime(String LA_StartTime) {
            this.LA_StartTime = LA_StartTime;
        }

        public String getLA_StartTime() {
            return LA_StartTime;
        }

        public void setLA_EndTime(String LA_EndTime) {
            this.LA_EndTime = LA_EndTime;
        }

        public String getLA_EndTime() {
            return LA_EndTime;
        }

        public void setLA_DisCount(String LA_DisCount) {
            this.LA_DisCount = LA_DisCount;
        }

        public String getLA_DisCount() {
            return LA_DisCount;
        }

        public void setLA_DisCountUnit(String LA_DisCountUnit) {
            this.LA_DisCountUnit = LA_DisCountUnit;
        }

        public String getLA_DisCountUnit() {
            return LA_DisCountUnit;
        }

        public void setPM_ChangeNumber(double PM_ChangeNumber) {
            this.PM_ChangeNumber = PM_ChangeNumber;
        }

        public double getPM_ChangeNumber() {
            return PM_ChangeNumber;
        }

        public void setSP_BlockedStock(double SP_BlockedStock) {
            this.SP_BlockedStock = SP_BlockedStock;
        }

        public double getSP_BlockedStock() {
            return SP_BlockedStock;
        }

        public void setSPD_DueTime(String SPD_DueTime) {
            this.SPD_DueTime = SPD_DueTime;
        }

        public String getSPD_DueTime() {
            return SPD_DueTime;
        }

        public void setSPD_ProduceDate(String SPD_ProduceDate) {
            this.SPD_ProduceDate = SPD_ProduceDate;
        }

        public String getSPD_ProduceDate() {
            return SPD_ProduceDate;
        }

        public void setSPD_ShelfLife(String SPD_ShelfLife) {
            this.SPD_ShelfLife = SPD_ShelfLife;
        }

        public String getSPD_ShelfLife() {
            return SPD_ShelfLife;
        }

        public void setPM_ShelfLife(String PM_ShelfLife) {
            this.PM_ShelfLife = PM_ShelfLife;
        }

        public String getPM_ShelfLife() {
            return PM_ShelfLife;
        }

        public void setPM_CustomSort(double PM_CustomSort) {
            this.PM_CustomSort = PM_CustomSort;
        }

        public double getPM_CustomSort() {
            return PM_CustomSort;
        }

        public void setSPD_GID(String SPD_GID) {
            this.SPD_GID = SPD_GID;
        }

        public String getSPD_GID() {
            return SPD_GID;
        }

        public void setPM_SpecialOfferMoney(double PM_SpecialOfferMoney) {
            this.PM_SpecialOfferMoney = PM_SpecialOfferMoney;
        }

        public double getPM_SpecialOfferMoney() {
            return PM_SpecialOfferMoney;
        }

        /**
         * FildsId and FildsValue keep this exact spelling in both field and accessor names;
         * renaming either changes the name that any name-based mapping would look for.
         */
        public void setFildsId(String FildsId) {
            this.FildsId = FildsId;
        }

        public String getFildsId() {
            return FildsId;
        }

        public void setFildsValue(String FildsValue) {
            this.FildsValue = FildsValue;
        }

        public String getFildsValue() {
            return FildsValue;
        }

        /**
         * A single String kept apart from CF_GID, CF_FieldName and CF_Value; setting it does not
         * fill those fields, and setting them does not fill it.
         */
        public void setCustomFields(String CustomFields) {
            this.CustomFields = CustomFields;
        }

        public String getCustomFields() {
            return CustomFields;
        }

        public void setGroupCount(double GroupCount) {
            this.GroupCount = GroupCount;
        }

        public double getGroupCount() {
            return GroupCount;
        }

        public void setPM_GroupGID(String PM_GroupGID) {
            this.PM_GroupGID = PM_GroupGID;
        }

        public String getPM_GroupGID() {
            return PM_GroupGID;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }

        public String getSM_Name() {
            return SM_Name;
        }

        /**
         * Stock_Number and PM_Repertory are independent doubles; updating one does not change the
         * other.
         */
        public void setStock_Number(double Stock_Number) {
            this.Stock_Number = Stock_Number;
        }

        public double getStock_Number() {
            return Stock_Number;
        }

        public void setPM_PurchasePrice(double PM_PurchasePrice) {
            this.PM_PurchasePrice = PM_PurchasePrice;
        }

        public double getPM_PurchasePrice() {
            return PM_PurchasePrice;
        }

        public void setPM_MemPrice(String PM_MemPrice) {
            this.PM_MemPrice = PM_MemPrice;
        }

        /**
         * Returns the String unchanged, or null if it was never set, so any call site converting
         * it to a number must check for null first.
         */
        public String getPM_MemPrice() {
            return PM_MemPrice;
        }

        public void setPM_IsDiscount(double PM_IsDiscount) {
            this.PM_IsDiscount = PM_IsDiscount;
        }

        public double getPM_IsDiscount() {
            return PM_IsDiscount;
        }

        public void setPM_IsPodouble(double PM_IsPodouble) {
            this.PM_IsPodouble = PM_IsPodouble;
        }

        public double getPM_IsPodouble() {
            return PM_IsPodouble;
        }

        public void setPM_IsService(double PM_IsService) {
            this.PM_IsService = PM_IsService;
        }

        public double getPM_IsService() {
            return PM_IsService;
        }

        public void setPM_IsServiceName(String PM_IsServiceName) {
            this.PM_IsServiceName = PM_IsServiceName;
        }

        public String getPM_IsServiceName() {
            return PM_IsServiceName;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getGID() {
            return GID;
        }

        public void setPT_ID(String PT_ID) {
            this.PT_ID = PT_ID;
        }

        public String getPT_ID() {
            return PT_ID;
        }

        public void setPM_Code(String PM_Code) {
            this.PM_Code = PM_Code;
        }

        public String getPM_Code() {
            return PM_Code;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public void setPM_SimpleCode(String PM_SimpleCode) {
            this.PM_SimpleCode = PM_SimpleCode;
        }

        public String getPM_SimpleCode() {
            return PM_SimpleCode;
        }

        public void setPM_Metering(String PM_Metering) {
            this.PM_Metering = PM_Metering;
        }

        public String getPM_Metering() {
            return PM_Metering;
        }

        /**
         * A double price, so sums can carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004,
         * and totals may need rounding before display.
         */
        public void setPM_UnitPrice(double PM_UnitPrice) {
            this.PM_UnitPrice = PM_UnitPrice;
        }

        public double getPM_UnitPrice() {
            return PM_UnitPrice;
        }

        public void setPM_UpdateTime(String PM_UpdateTime) {
            this.PM_UpdateTime = PM_UpdateTime;
        }

        public String getPM_UpdateTime() {
            return PM_UpdateTime;
        }

        public void setPM_Remark(String PM_Remark) {
            this.PM_Remark = PM_Remark;
        }

        public String getPM_Remark() {
            return PM_Remark;
        }

        public void setPM_Creator(String PM_Creator) {
            this.PM_Creator = PM_Creator;
        }

        public String getPM_Creator() {
            return PM_Creator;
        }

        public void setPM_BigImg(String PM_BigImg) {
            this.PM_BigImg = PM_BigImg;
        }

        public String getPM_BigImg() {
            return PM_BigImg;
        }

        public void setPM_SmallImg(String PM_SmallImg) {
            this.PM_SmallImg = PM_SmallImg;
        }

        public String getPM_SmallImg() {
            return PM_SmallImg;
        }

        public void setPM_Detail(String PM_Detail) {
            this.PM_Detail = PM_Detail;
        }

        public String getPM_Detail() {
            return PM_Detail;
        }

        public void setPM_Description(String PM_Description) {
            this.PM_Description = PM_Description;
        }

        public String getPM_Description() {
            return PM_Description;
        }

        public void setPM_Modle(String PM_Modle) {
            this.PM_Modle = PM_Modle;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public void setPM_Brand(String PM_Brand) {
            this.PM_Brand = PM_Brand;
        }

        public String getPM_Brand() {
            return PM_Brand;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setPM_SynType(double PM_SynType) {
            this.PM_SynType = PM_SynType;
        }

        public double getPM_SynType() {
            return PM_SynType;
        }

        public void setPM_SpecialOfferValue(double PM_SpecialOfferValue) {
            this.PM_SpecialOfferValue = PM_SpecialOfferValue;
        }

        public double getPM_SpecialOfferValue() {
            return PM_SpecialOfferValue;
        }

        public void setPM_MinDisCountValue(double PM_MinDisCountValue) {
            this.PM_MinDisCountValue = PM_MinDisCountValue;
        }

        public double getPM_MinDisCountValue() {
            return PM_MinDisCountValue;
        }

        public void setPM_FixedIntegralValue(double PM_FixedIntegralValue) {
            this.PM_FixedIntegralValue = PM_FixedIntegralValue;
        }

        public double getPM_FixedIntegralValue() {
            return PM_FixedIntegralValue;
        }

        public void setPM_StockPoliceValue(double PM_StockPoliceValue) {
            this.PM_StockPoliceValue = PM_StockPoliceValue;
        }

        public double getPM_StockPoliceValue() {
            return PM_StockPoliceValue;
        }

        public void setPS_Relevance(double PS_Relevance) {
            this.PS_Relevance = PS_Relevance;
        }

        public double getPS_Relevance() {
            return PS_Relevance;
        }

        public void setPM_PLUNumber(String PM_PLUNumber) {
            this.PM_PLUNumber = PM_PLUNumber;
        }

        public String getPM_PLUNumber() {
            return PM_PLUNumber;
        }

        public void setPM_DeleteSign(double PM_DeleteSign) {
            this.PM_DeleteSign = PM_DeleteSign;
        }

        public double getPM_DeleteSign() {
            return PM_DeleteSign;
        }

        public void setPT_Name(String PT_Name) {
            this.PT_Name = PT_Name;
        }

        public String getPT_Name() {
            return PT_Name;
        }

        public void setSM_ID(String SM_ID) {
            this.SM_ID = SM_ID;
        }

        public String getSM_ID() {
            return SM_ID;
        }

        public void setPM_Repertory(double PM_Repertory) {
            this.PM_Repertory = PM_Repertory;
        }

        public double getPM_Repertory() {
            return PM_Repertory;
        }

        public void setSP_GID(String SP_GID) {
            this.SP_GID = SP_GID;
        }

        public String getSP_GID() {
            return SP_GID;
        }

        public void setSP_Message(String SP_Message) {
            this.SP_Message = SP_Message;
        }

        public String getSP_Message() {
            return SP_Message;
        }

        public void setHasMemPrice(String HasMemPrice) {
            this.HasMemPrice = HasMemPrice;
        }

        public String getHasMemPrice() {
            return HasMemPrice;
        }

        public void setRemindList_State(double RemindList_State) {
            this.RemindList_State = RemindList_State;
        }

        public double getRemindList_State() {
            return RemindList_State;
        }

        /**
         * CF_GID, CF_FieldName and CF_Value are three independent Strings; nothing here keeps them
         * consistent with one another.
         */
        public void setCF_GID(String CF_GID) {
            this.CF_GID = CF_GID;
        }

        public String getCF_GID() {
            return CF_GID;
        }

        public void setCF_FieldName(String CF_FieldName) {
            this.CF_FieldName = CF_FieldName;
        }

        public String getCF_FieldName() {
            return CF_FieldName;
        }

        public void setCF_Value(String CF_Value) {
            this.CF_Value = CF_Value;
        }

        /**
         * Returns the value as stored; like each String field in this class, it is null until its
         * setter runs, because no field has an initializer.
         */
        public String getCF_Value() {
            return CF_Value;
        }
    }
}
