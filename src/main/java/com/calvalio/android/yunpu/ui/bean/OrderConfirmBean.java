/*
 * Holds the reply to an order request as a plain serializable object tree, with no logic beyond
 * storing and returning values. The outer bean carries a success flag, a code, a message and one
 * Data. Data holds a single order's header values plus a List of Detail line items. Both nested
 * classes are non-static inner classes, so a Data must be created from an existing bean, and a
 * Detail from an existing Data. Nothing is checked or computed on set: every value is exactly what
 * the last setter call stored, or the Java default if no setter ran.
 */
package com.calvalio.android.yunpu.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A new instance starts with success false, code and msg null and data null, so a bean that has
 * not been filled reads as a failed reply with no payload.
 */
public class OrderConfirmBean implements Serializable {

    /**
     * The getter for this flag is named getSuccess rather than isSuccess, so code that looks for
     * the "is" form of a boolean accessor will not find one.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null until setData runs. Callers that chain getData().getCO_Code() need a null check
     * first.
     */
    private Data data;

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

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * A non-static inner class: each Data keeps a hidden reference to the OrderConfirmBean that
     * created it and must be built as bean.new Data(). Serializing a Data therefore also writes
     * that enclosing bean, which works only because the outer class is Serializable too.
     */
    public class Data implements Serializable{

        /**
         * The identifier fields with a _GID suffix are all plain Strings. The class links none of
         * them to another object, so any lookup by these values happens in other code.
         */
        private String CO_GID;
        private String AG_GID;
        private String CY_GID;
        private String SD_GID;
        private String SU_GID;
        private String AO_GID;
        private String CO_Code;
        private String CU_GID;
        private String CU_Name;
        private String CU_Phone;
        /**
         * CO_TotalPrice is a double, while the CO_Integral and CO_Deduction amounts next to it are
         * Strings, so adding them together needs a parse step first.
         */
        private double CO_TotalPrice;
        private String CO_Integral;
        private String CO_Deduction;
        private String CO_OrderTime;
        private String CO_PayTime;
        private String CO_SendTime;
        private String CO_ReveTime;
        /**
         * These coded values are held as double. A server value of 2 is stored as 2.0, and
         * comparing it with == 2 still holds through numeric widening. A double cannot be the
         * subject of a switch statement, so branching on these fields needs if-chains or a cast to
         * int first.
         */
        private double CO_Status;
        private double CO_Type;
        private String CO_Remark;
        private double CO_OldSMType;
        private String SU_Name;
        private double CO_OldSersionLife;
        private String CO_LogisticsName;
        private String CO_LogisticsNumber;
        /**
         * The field has the same name as the nested Detail type. Java resolves type names and
         * variable names separately, so List<Detail> means the class, while a bare Detail inside a
         * method body means this field.
         */
        private List<Detail> Detail;
        private String CO_UseShop;
        private String CO_UseShopName;
        private String CO_ExpressName;
        private String CO_ExpressAddr;
        private String CO_ExpressPhone;
        private String CO_ExpressZipcode;
        private String CY_Name;
        private String AT_GID;
        private String CU_Account;
        private String CO_Creator;
        private String CO_PayName;
        private String CO_PayCode;
        private String CO_VoucherID;
        /**
         * Held as a String here but as a double in OrderListBean's row type, so moving a voucher
         * amount between the two beans needs a parse one way and a conversion to text the other
         * way.
         */
        private String CO_VoucherAmount;
        private double CO_CostPrice;
        private String QRCodePayURL;
        private String CO_CancellationTime;
        /**
         * A separate field from CO_Remark. Setting one leaves the other unchanged, and the
         * accessors are get_CO_Remark and set_CO_Remark, with the leading underscore kept.
         */
        private String _CO_Remark;

        public String get_CO_Remark() {
            return _CO_Remark;
        }

        public void set_CO_Remark(String _CO_Remark) {
            this._CO_Remark = _CO_Remark;
        }

        public String getCO_CancellationTime() {
            return CO_CancellationTime;
        }

        public void setCO_CancellationTime(String CO_CancellationTime) {
            this.CO_CancellationTime = CO_CancellationTime;
        }

        public String getQRCodePayURL() {
            return QRCodePayURL;
        }

        public void setQRCodePayURL(String QRCodePayURL) {
            this.QRCodePayURL = QRCodePayURL;
        }

        public String getCO_VoucherID() {
            return CO_VoucherID;
        }

        public void setCO_VoucherID(String CO_VoucherID) {
            this.CO_VoucherID = CO_VoucherID;
        }

        public String getCO_VoucherAmount() {
            return CO_VoucherAmount;
        }

        public void setCO_VoucherAmount(String CO_VoucherAmount) {
            this.CO_VoucherAmount = CO_VoucherAmount;
        }

        public double getCO_CostPrice() {
            return CO_CostPrice;
        }

        public void setCO_CostPrice(double CO_CostPrice) {
            this.CO_CostPrice = CO_CostPrice;
        }

        public String getCU_Account() {
            return CU_Account;
        }

        public void setCU_Account(String CU_Account) {
            this.CU_Account = CU_Account;
        }

        public String getCO_Creator() {
            return CO_Creator;
        }

        public void setCO_Creator(String CO_Creator) {
            this.CO_Creator = CO_Creator;
        }

        public String getCO_PayName() {
            return CO_PayName;
        }

        public void setCO_PayName(String CO_PayName) {
            this.CO_PayName = CO_PayName;
        }

        public String getCO_PayCode() {
            return CO_PayCode;
        }

        public void setCO_PayCode(String CO_PayCode) {
            this.CO_PayCode = CO_PayCode;
        }

        /**
         * Hands back the stored list itself rather than a copy, so items a caller adds or removes
         * show up in this Data. Returns null if setDetail was never called.
         */
        public List<Detail> getDetail() {
            return Detail;
        }

        /**
         * This works without this. because the parameter is lowercase and so distinct from the
         * field. If the parameter were also named Detail, the assignment would write the parameter
         * to itself and leave the field null.
         */
        public void setDetail(List<Detail> detail) {
            Detail = detail;
        }

        public String getCY_Name() {
            return CY_Name;
        }

        public void setCY_Name(String CY_Name) {
            this.CY_Name = CY_Name;
        }

        public String getAT_GID() {
            return AT_GID;
        }

        public void setAT_GID(String AT_GID) {
            this.AT_GID = AT_GID;
        }

        public String getCU_GID() {
            return CU_GID;
        }

        public void setCU_GID(String CU_GID) {
            this.CU_GID = CU_GID;
        }

        public String getCO_Code() {
            return CO_Code;
        }

        public void setCO_Code(String CO_Code) {
            this.CO_Code = CO_Code;
        }

        /**
         * These accessors appear above the SD_Name field declaration. That is legal, because Java
         * resolves field names inside method bodies against the whole class regardless of
         * declaration order.
         */
        public String getSD_Name() {
            return SD_Name;
        }

        public void setSD_Name(String SD_Name) {
            this.SD_Name = SD_Name;
        }

        /**
         * Declared here, among the methods rather than with the other fields, but it behaves the
         * same as any other private field of Data.
         */
        private String SD_Name;

        public String getAG_GID() {
            return AG_GID;
        }

        public void setAG_GID(String AG_GID) {
            this.AG_GID = AG_GID;
        }

        public String getCO_GID() {
            return CO_GID;
        }

        public void setCO_GID(String CO_GID) {
            this.CO_GID = CO_GID;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getCU_Name() {
            return CU_Name;
        }

        public void setCU_Name(String CU_Name) {
            this.CU_Name = CU_Name;
        }

        public String getCU_Phone() {
            return CU_Phone;
        }

        public void setCU_Phone(String CU_Phone) {
            this.CU_Phone = CU_Phone;
        }

        public String getCO_UseShop() {
            return CO_UseShop;
        }

        public void setCO_UseShop(String CO_UseShop) {
            this.CO_UseShop = CO_UseShop;
        }

        public String getCO_UseShopName() {
            return CO_UseShopName;
        }

        public void setCO_UseShopName(String CO_UseShopName) {
            this.CO_UseShopName = CO_UseShopName;
        }

        public String getCO_ExpressName() {
            return CO_ExpressName;
        }

        public void setCO_ExpressName(String CO_ExpressName) {
            this.CO_ExpressName = CO_ExpressName;
        }

        public String getCO_ExpressAddr() {
            return CO_ExpressAddr;
        }

        public void setCO_ExpressAddr(String CO_ExpressAddr) {
            this.CO_ExpressAddr = CO_ExpressAddr;
        }

        public String getCO_ExpressPhone() {
            return CO_ExpressPhone;
        }

        public void setCO_ExpressPhone(String CO_ExpressPhone) {
            this.CO_ExpressPhone = CO_ExpressPhone;
        }

        public String getCO_ExpressZipcode() {
            return CO_ExpressZipcode;
        }

        public void setCO_ExpressZipcode(String CO_ExpressZipcode) {
            this.CO_ExpressZipcode = CO_ExpressZipcode;
        }

        public double getCO_TotalPrice() {
            return CO_TotalPrice;
        }

        public void setCO_TotalPrice(double CO_TotalPrice) {
            this.CO_TotalPrice = CO_TotalPrice;
        }

        public String getCO_Integral() {
            return CO_Integral;
        }

        public void setCO_Integral(String CO_Integral) {
            this.CO_Integral = CO_Integral;
        }

        public String getCO_Deduction() {
            return CO_Deduction;
        }

        public void setCO_Deduction(String CO_Deduction) {
            this.CO_Deduction = CO_Deduction;
        }

        public String getCO_OrderTime() {
            return CO_OrderTime;
        }

        public void setCO_OrderTime(String CO_OrderTime) {
            this.CO_OrderTime = CO_OrderTime;
        }

        public String getCO_PayTime() {
            return CO_PayTime;
        }

        public void setCO_PayTime(String CO_PayTime) {
            this.CO_PayTime = CO_PayTime;
        }

        public String getCO_SendTime() {
            return CO_SendTime;
        }

        public void setCO_SendTime(String CO_SendTime) {
            this.CO_SendTime = CO_SendTime;
        }

        public String getCO_ReveTime() {
            return CO_ReveTime;
        }

        public void setCO_ReveTime(String CO_ReveTime) {
            this.CO_ReveTime = CO_ReveTime;
        }

        public String getAO_GID() {
            return AO_GID;
        }

        public void setAO_GID(String AO_GID) {
            this.AO_GID = AO_GID;
        }

        /**
         * Returns the double form of the status, for example 3.0 for a value of 3. A caller that
         * needs an int must cast it, and the cast truncates any fraction.
         */
        public double getCO_Status() {
            return CO_Status;
        }

        public void setCO_Status(double CO_Status) {
            this.CO_Status = CO_Status;
        }

        public double getCO_Type() {
            return CO_Type;
        }

        public void setCO_Type(double CO_Type) {
            this.CO_Type = CO_Type;
        }

        public String getCO_Remark() {
            return CO_Remark;
        }

        public void setCO_Remark(String CO_Remark) {
            this.CO_Remark = CO_Remark;
        }

        public double getCO_OldSMType() {
            return CO_OldSMType;
        }

        public void setCO_OldSMType(double CO_OldSMType) {
            this.CO_OldSMType = CO_OldSMType;
        }

        public String getSU_Name() {
            return SU_Name;
        }

        public void setSU_Name(String SU_Name) {
            this.SU_Name = SU_Name;
        }

        public String getSU_GID() {
            return SU_GID;
        }

        public void setSU_GID(String SU_GID) {
            this.SU_GID = SU_GID;
        }

        public String getSD_GID() {
            return SD_GID;
        }

        public void setSD_GID(String SD_GID) {
            this.SD_GID = SD_GID;
        }

        public double getCO_OldSersionLife() {
            return CO_OldSersionLife;
        }

        public void setCO_OldSersionLife(double CO_OldSersionLife) {
            this.CO_OldSersionLife = CO_OldSersionLife;
        }

        public String getCO_LogisticsName() {
            return CO_LogisticsName;
        }

        public void setCO_LogisticsName(String CO_LogisticsName) {
            this.CO_LogisticsName = CO_LogisticsName;
        }

        public String getCO_LogisticsNumber() {
            return CO_LogisticsNumber;
        }

        public void setCO_LogisticsNumber(String CO_LogisticsNumber) {
            this.CO_LogisticsNumber = CO_LogisticsNumber;
        }

        /**
         * Nested two levels deep and non-static, so it is built as data.new Detail(). Each Detail
         * holds a hidden reference to its Data, which in turn holds one to the outer bean, and
         * serializing one line item writes that whole chain.
         */
        public class Detail implements Serializable {

            /**
             * AG_GID, CO_GID and CY_GID repeat field names found on Data, but they are independent
             * copies. Setting CO_GID on a Detail does not change the enclosing Data's CO_GID, or
             * the reverse.
             */
            private String AG_GID;
            private double CP_Type;
            private String CP_Group;
            private String CP_Code;
            private String CP_Name;
            private String OD_PayTime;
            /**
             * Both counts are doubles, so fractional quantities such as 1.5 are stored as given.
             * No relation between OD_PCCount and OD_Count, or between the count, price and amount
             * fields, is enforced here.
             */
            private double OD_PCCount;
            private double OD_Count;
            /**
             * CP_Price, OD_Amount and OD_PayPrice are stored independently. For example, setting
             * CP_Price 10.0 and OD_Count 3.0 leaves OD_Amount at 0.0 until its own setter is
             * called.
             */
            private double CP_Price;
            private double OD_Amount;
            private double OD_PayPrice;
            private double OD_Integral;
            private String OD_Remark;
            private String CP_ImgUrl;
            private String CP_Tags;
            private String CP_Brief;
            private String CP_GID;
            private String CO_GID;
            private String OD_GID;
            private String CY_GID;
            /**
             * Unlike the other price fields of this class, the purchase price is a String, so
             * arithmetic on it requires parsing, which can fail on empty or non-numeric text.
             */
            private String OD_PurchasePrice;

            public String getOD_GID() {
                return OD_GID;
            }

            public void setOD_GID(String OD_GID) {
                this.OD_GID = OD_GID;
            }

            public String getCO_GID() {
                return CO_GID;
            }

            public void setCO_GID(String CO_GID) {
                this.CO_GID = CO_GID;
            }

            public String getCP_GID() {
                return CP_GID;
            }

            public void setCP_GID(String CP_GID) {
                this.CP_GID = CP_GID;
            }

            /**
             * The type code is a double here, but an int in OrderListBean's Detail. Copying from
             * this bean to that one needs an explicit (int) cast.
             */
            public double getCP_Type() {
                return CP_Type;
            }

            public void setCP_Type(double CP_Type) {
                this.CP_Type = CP_Type;
            }

            public String getCP_Group() {
                return CP_Group;
            }

            public void setCP_Group(String CP_Group) {
                this.CP_Group = CP_Group;
            }

            public String getCP_Code() {
                return CP_Code;
            }

            public void setCP_Code(String CP_Code) {
                this.CP_Code = CP_Code;
            }

            public String getCP_Name() {
                return CP_Name;
            }

            public void setCP_Name(String CP_Name) {
                this.CP_Name = CP_Name;
            }

            public String getCP_ImgUrl() {
                return CP_ImgUrl;
            }

            public void setCP_ImgUrl(String CP_ImgUrl) {
                this.CP_ImgUrl = CP_ImgUrl;
            }

            public String getCP_Brief() {
                return CP_Brief;
            }

            public void setCP_Brief(String CP_Brief) {
                this.CP_Brief = CP_Brief;
            }

            public String getCP_Tags() {
                return CP_Tags;
            }

            public void setCP_Tags(String CP_Tags) {
                this.CP_Tags = CP_Tags;
            }

            public double getCP_Price() {
                return CP_Price;
            }

            public void setCP_Price(double CP_Price) {
                this.CP_Price = CP_Price;
            }

            public double getOD_Count() {
                return OD_Count;
            }

            public void setOD_Count(double OD_Count) {
                this.OD_Count = OD_Count;
            }

            public double getOD_Amount() {
                return OD_Amount;
            }

            public void setOD_Amount(double OD_Amount) {
                this.OD_Amount = OD_Amount;
            }

            public double getOD_Integral() {
                return OD_Integral;
            }

            public void setOD_Integral(double OD_Integral) {
                this.OD_Integral = OD_Integral;
            }

            public String getOD_Remark() {
                return OD_Remark;
            }

            public void setOD_Remark(String OD_Remark) {
                this.OD_Remark = OD_Remark;
            }

            public double getOD_PCCount() {
                return OD_PCCount;
            }

            public void setOD_PCCount(double OD_PCCount) {
                this.OD_PCCount = OD_PCCount;
            }

            public String getOD_PayTime() {
                return OD_PayTime;
            }

            public void setOD_PayTime(String OD_PayTime) {
                this.OD_PayTime = OD_PayTime;
            }

            public double getOD_PayPrice() {
                return OD_PayPrice;
            }

            public void setOD_PayPrice(double OD_PayPrice) {
                this.OD_PayPrice = OD_PayPrice;
            }

            public String getAG_GID() {
                return AG_GID;
            }

            public void setAG_GID(String AG_GID) {
                this.AG_GID = AG_GID;
            }

            /**
             * Returns the raw text unchanged, including null when it was never set.
             */
            public String getOD_PurchasePrice() {
                return OD_PurchasePrice;
            }

            public void setOD_PurchasePrice(String OD_PurchasePrice) {
                this.OD_PurchasePrice = OD_PurchasePrice;
            }

            public String getCY_GID() {
                return CY_GID;
            }

            public void setCY_GID(String CY_GID) {
                this.CY_GID = CY_GID;
            }
        }
    }
}
