/*
 * Holds a paged list response: the same success, code and message wrapper as CarDocBean, around a
 * Data page with paging counters, three text fields and a list of DataList rows. The classes nest
 * two levels deep as non-static inner classes, so a row needs a Data instance and a Data needs a
 * VehicleFileBean, as in bean.new Data() followed by data.new DataList(). Each field has a plain
 * getter and setter with no checks or conversion, and the row list is stored and handed out by
 * reference.
 */
package com.calvalio.android.yunpu.statistics.order.bean;

import java.io.Serializable;
import java.util.List;

public class VehicleFileBean implements Serializable {

    /**
     * Defaults to false unless set.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so getData() needs a null check before the page is read.
     */
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Because Data is non-static it holds a reference to its VehicleFileBean, and serializing a
     * page also writes that wrapper.
     */
    public class Data implements Serializable {

        /**
         * The four paging ints default to 0 and are stored exactly as supplied. Nothing here
         * checks them against each other or against the size of DataList.
         */
        private int DataCount;
        private int PageSize;
        private int PageIndex;
        private int PageTotal;
        /**
         * TrendData and StatisticsInfo are plain strings, and any structure inside them is left
         * for the caller to parse.
         */
        private String TrendData;
        private String StatisticsInfo;
        private String SmsCode;

        /**
         * This field has the same name as the row class. Java reads DataList as the class in type
         * positions and as this field in expressions, so DataList = dataList in the setter assigns
         * the field. The field is null until set, so a missing list reads as null rather than
         * empty.
         */
        private List<DataList> DataList;

        public int getPageTotal() {
            return PageTotal;
        }

        /**
         * The parameter name starts in lower case, so the bare assignment reaches the field
         * without this. Each setter in Data follows this pattern.
         */
        public void setPageTotal(int pageTotal) {
            PageTotal = pageTotal;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int dataCount) {
            DataCount = dataCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing rows through
         * the result changes this page's list.
         */
        public List<DataList> getDataList() {
            return DataList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here as well.
         */
        public void setDataList(List<DataList> dataList) {
            DataList = dataList;
        }

        public String getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(String statisticsInfo) {
            StatisticsInfo = statisticsInfo;
        }

        public String getTrendData() {
            return TrendData;
        }

        public void setTrendData(String trendData) {
            TrendData = trendData;
        }

        public String getSmsCode() {
            return SmsCode;
        }

        public void setSmsCode(String smsCode) {
            SmsCode = smsCode;
        }

        /**
         * The row type is also non-static, so each row refers to its Data page and, through it, to
         * the outer bean. Serializing a single row writes the whole page, its list and the wrapper
         * along with it.
         */
        public class DataList implements Serializable{


            private String GID;
            private String VIP_GID;
            private String SM_Name;
            private String SM_GID;
            private String VIP_Name;
            private String VIP_FaceNumber;
            private String VIP_CellPhone;
            private String VIP_Card;
            private String CD_Brand;
            private String CD_NumberPlate;
            private String CD_Creator;
            private String CD_CreateTime;
            private String CD_Color;
            private String CD_YearExpir;
            private String CD_FrameNumber;
            private String CD_Displacement;
            private String CD_InsureDate;
            /**
             * Price, mileage and last mileage are doubles here but Strings in CarDocBean.Data. A
             * double defaults to 0.0 and uses binary fractions, so a value such as 0.1 is held
             * only approximately.
             */
            private double CD_CarPrice;
            private String CD_EngineModel;
            private String CD_Insurer;
            private String CY_GID;
            private double CD_Mileage;
            private double CD_LastMileage;
            /**
             * Both state fields are doubles here but ints in CarDocBean.Data. Copying one there
             * needs an explicit cast that drops the fraction, so 2.7 becomes 2.
             */
            private double RemindList_State;
            private double CD_State;
            /**
             * Only the row class has this field; CarDocBean.Data has no matching one.
             */
            private String CD_MaintainDate;

            public String getCD_MaintainDate() {
                return CD_MaintainDate;
            }

            public void setCD_MaintainDate(String CD_MaintainDate) {
                this.CD_MaintainDate = CD_MaintainDate;
            }

            public double getRemindList_State() {
                return RemindList_State;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, so no
             * this. is needed.
             */
            public void setRemindList_State(double remindList_State) {
                RemindList_State = remindList_State;
            }

            public double getCD_State() {
                return CD_State;
            }

            /**
             * Here the parameter has exactly the field's name, so this. is required. Without it
             * the value would be assigned to the parameter and the field would keep 0.0.
             */
            public void setCD_State(double CD_State) {
                this.CD_State = CD_State;
            }
            



            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getVIP_GID() {
                return VIP_GID;
            }

            public void setVIP_GID(String VIP_GID) {
                this.VIP_GID = VIP_GID;
            }

            public String getCD_NumberPlate() {
                return CD_NumberPlate;
            }

            public void setCD_NumberPlate(String CD_NumberPlate) {
                this.CD_NumberPlate = CD_NumberPlate;
            }

            public String getCD_Brand() {
                return CD_Brand;
            }

            public void setCD_Brand(String CD_Brand) {
                this.CD_Brand = CD_Brand;
            }

            public String getCD_Color() {
                return CD_Color;
            }

            public void setCD_Color(String CD_Color) {
                this.CD_Color = CD_Color;
            }

            public double getCD_Mileage() {
                return CD_Mileage;
            }

            /**
             * Accepts any double, including negative values, NaN or infinity, and nothing here
             * rejects them.
             */
            public void setCD_Mileage(double CD_Mileage) {
                this.CD_Mileage = CD_Mileage;
            }

            public String getCD_InsureDate() {
                return CD_InsureDate;
            }

            public void setCD_InsureDate(String CD_InsureDate) {
                this.CD_InsureDate = CD_InsureDate;
            }

            public String getCY_GID() {
                return CY_GID;
            }

            public void setCY_GID(String CY_GID) {
                this.CY_GID = CY_GID;
            }

            public String getSM_GID() {
                return SM_GID;
            }

            public void setSM_GID(String SM_GID) {
                this.SM_GID = SM_GID;
            }

            public String getSM_Name() {
                return SM_Name;
            }

            public void setSM_Name(String SM_Name) {
                this.SM_Name = SM_Name;
            }

            public String getCD_Creator() {
                return CD_Creator;
            }

            public void setCD_Creator(String CD_Creator) {
                this.CD_Creator = CD_Creator;
            }

            public String getCD_CreateTime() {
                return CD_CreateTime;
            }

            public void setCD_CreateTime(String CD_CreateTime) {
                this.CD_CreateTime = CD_CreateTime;
            }

            public String getCD_YearExpir() {
                return CD_YearExpir;
            }

            public void setCD_YearExpir(String CD_YearExpir) {
                this.CD_YearExpir = CD_YearExpir;
            }

            public String getCD_FrameNumber() {
                return CD_FrameNumber;
            }

            public void setCD_FrameNumber(String CD_FrameNumber) {
                this.CD_FrameNumber = CD_FrameNumber;
            }

            public String getCD_Displacement() {
                return CD_Displacement;
            }

            public void setCD_Displacement(String CD_Displacement) {
                this.CD_Displacement = CD_Displacement;
            }

            public double getCD_CarPrice() {
                return CD_CarPrice;
            }

            public void setCD_CarPrice(double CD_CarPrice) {
                this.CD_CarPrice = CD_CarPrice;
            }

            public String getCD_Insurer() {
                return CD_Insurer;
            }

            public void setCD_Insurer(String CD_Insurer) {
                this.CD_Insurer = CD_Insurer;
            }

            public double getCD_LastMileage() {
                return CD_LastMileage;
            }

            /**
             * Kept alongside CD_Mileage, but nothing here relates the two values, so either may be
             * the larger.
             */
            public void setCD_LastMileage(double CD_LastMileage) {
                this.CD_LastMileage = CD_LastMileage;
            }

            public String getCD_EngineModel() {
                return CD_EngineModel;
            }

            public void setCD_EngineModel(String CD_EngineModel) {
                this.CD_EngineModel = CD_EngineModel;
            }

            public String getVIP_Card() {
                return VIP_Card;
            }

            public void setVIP_Card(String VIP_Card) {
                this.VIP_Card = VIP_Card;
            }

            public String getVIP_Name() {
                return VIP_Name;
            }

            public void setVIP_Name(String VIP_Name) {
                this.VIP_Name = VIP_Name;
            }

            public String getVIP_FaceNumber() {
                return VIP_FaceNumber;
            }

            public void setVIP_FaceNumber(String VIP_FaceNumber) {
                this.VIP_FaceNumber = VIP_FaceNumber;
            }

            public String getVIP_CellPhone() {
                return VIP_CellPhone;
            }

            /**
             * The row class declares no equals or hashCode, so rows compare by identity. Two rows
             * holding the same values are not equal, and List.contains or remove finds only the
             * very same object.
             */
            public void setVIP_CellPhone(String VIP_CellPhone) {
                this.VIP_CellPhone = VIP_CellPhone;
            }
        }
    }
}
