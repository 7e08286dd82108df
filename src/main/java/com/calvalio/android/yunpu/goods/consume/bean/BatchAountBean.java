/*
 * Holds a two-level result: a success flag, a code and a message, plus a Data object with paging
 * numbers, two strings, a StatisticsInfo holding a loss amount and a gain amount, and a list of
 * DataList rows that each hold their own list of CheckingGoodsList rows. No method computes,
 * checks or converts anything. Each setter stores its argument as given and each getter returns
 * the stored field, so anything never set reads back as false, 0.0 or null. The nested classes are
 * inner (non-static) classes, so a Data can only be built from an existing bean (bean.new Data()),
 * a DataList from a Data, and a CheckingGoodsList from a DataList.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 批量盘点bean
 */
public class BatchAountBean implements Serializable {
    /**
     * Starts false, so a bean whose setter was never called reports failure through getSuccess;
     * code and msg start null.
     */
    private boolean success;
    private String code;
    private String msg;
    /**
     * Stays null until setData is called, and nothing here creates a Data, so a chain such as
     * getData().getDataList() must null-check both this level and the list.
     */
    private Data data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return this.data;
    }

    /**
     * As an inner class, Data keeps a hidden reference to the bean that created it; because both
     * implement Serializable, serializing a Data also writes out that bean with its code and
     * message. No serialVersionUID is declared here or in the other nested classes, so Java
     * derives one from each class's fields, and adding or removing a field makes earlier
     * serialized copies unreadable.
     */
    public class Data implements Serializable {
        /**
         * The fields StatisticsInfo and DataList share their names with nested types; in their
         * setters the bare name on the left resolves to the field, because Java prefers a variable
         * over a type when a name could mean either.
         */
        private StatisticsInfo StatisticsInfo;
        /**
         * Paging values are held as double, not int, so callers that use them as indexes or loop
         * bounds must cast; for example (int) 3.0 gives 3, and a fractional value such as 2.5
         * would be cut down to 2.
         */
        private double PageTotal;
        /**
         * Null, not an empty list, until setDataList runs.
         */
        private List<DataList> DataList;
        private double PageSize;

        public double getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(double pageTotal) {
            this.PageTotal = pageTotal;
        }

        public double getPageSize() {
            return PageSize;
        }

        public void setPageSize(double pageSize) {
            this.PageSize = pageSize;
        }

        /**
         * Like the other paging fields, these start at 0.0, so an unset PageIndex cannot be told
         * apart from one explicitly set to zero.
         */
        private double DataCount;
        private double PageIndex;
        /**
         * TrendData and SmsCode are plain strings, stored and returned without any parsing.
         */
        private String TrendData;
        private String SmsCode;

        public double getDataCount() {
            return DataCount;
        }

        public void setDataCount(double dataCount) {
            this.DataCount = dataCount;
        }

        public double getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(double pageIndex) {
            this.PageIndex = pageIndex;
        }

        public List<DataList> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataList> dataList) {
            // Stores the caller's list reference itself, not a copy, so later changes made through
            // either reference show up in getDataList.
            DataList = dataList;
        }

        public StatisticsInfo getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfo statisticsInfo) {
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
         * Inner class of Data, created as data.new StatisticsInfo(). Both totals start at 0.0 and
         * hold only what their setters were given; nothing here sums the per-row SC_LossTotalMoney
         * or SC_GainTotalMoney values into them.
         */
        public class StatisticsInfo implements Serializable {
      private   double LossTotalMoney;
      private double GainTotalMoney;

            public double getLossTotalMoney() {
                return LossTotalMoney;
            }

            public void setLossTotalMoney(double lossTotalMoney) {
                LossTotalMoney = lossTotalMoney;
            }

            public double getGainTotalMoney() {
                return GainTotalMoney;
            }

            public void setGainTotalMoney(double gainTotalMoney) {
                GainTotalMoney = gainTotalMoney;
            }
        }

        /**
         * One row of the Data list; as an inner class it keeps a reference to the Data that
         * created it, and through it to the outer bean.
         */
        public class DataList implements Serializable {
            /**
             * Holds this row's nested CheckingGoodsList entries; like the other lists, it is null
             * until set and is kept by reference.
             */
            private List<CheckingGoodsList> CheckingGoodsList;
            private String GID;
            private String CY_GID;
            private String SM_GID;
            private String SC_TrackNo;
            /**
             * SC_CreateTime and SC_Brokerage are strings, so any date or number they contain must
             * be parsed by the caller; nothing here checks their format.
             */
            private String SC_CreateTime;
            private String SC_Brokerage;
            /**
             * Amounts are held as double, which stores binary fractions: adding 0.1 and 0.2 as
             * doubles gives 0.30000000000000004, so sums built from these fields may need rounding
             * before display.
             */
            private double SC_GainTotalMoney;
            private double SC_LossTotalMoney;
            /**
             * PM_NameList is a single String rather than a List and is kept exactly as set.
             */
            private String PM_NameList;
            private String SC_Remark;
            private String SC_Creator;
            private String SM_Name;//门店名称
            /**
             * Starts false and changes only through setVisiable; no other field or method here
             * reads it or depends on it.
             */
            private boolean visiable;

            public boolean isVisiable() {
                return visiable;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }

            public List<CheckingGoodsList> getCheckingGoodsList() {
                return CheckingGoodsList;
            }

            public void setCheckingGoodsList(List<CheckingGoodsList> checkingGoodsList) {
                CheckingGoodsList = checkingGoodsList;
            }

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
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

            public String getSC_TrackNo() {
                return SC_TrackNo;
            }

            public void setSC_TrackNo(String SC_TrackNo) {
                this.SC_TrackNo = SC_TrackNo;
            }

            public String getSC_CreateTime() {
                return SC_CreateTime;
            }

            public void setSC_CreateTime(String SC_CreateTime) {
                this.SC_CreateTime = SC_CreateTime;
            }

            public String getSC_Brokerage() {
                return SC_Brokerage;
            }

            public void setSC_Brokerage(String SC_Brokerage) {
                this.SC_Brokerage = SC_Brokerage;
            }

            /**
             * Returns 0.0 both when the value was never set and when it was set to zero; this
             * class cannot tell the two cases apart.
             */
            public double getSC_GainTotalMoney() {
                return SC_GainTotalMoney;
            }

            public void setSC_GainTotalMoney(double SC_GainTotalMoney) {
                this.SC_GainTotalMoney = SC_GainTotalMoney;
            }

            public double getSC_LossTotalMoney() {
                return SC_LossTotalMoney;
            }

            public void setSC_LossTotalMoney(double SC_LossTotalMoney) {
                this.SC_LossTotalMoney = SC_LossTotalMoney;
            }

            public String getPM_NameList() {
                return PM_NameList;
            }

            public void setPM_NameList(String PM_NameList) {
                this.PM_NameList = PM_NameList;
            }

            public String getSC_Remark() {
                return SC_Remark;
            }

            public void setSC_Remark(String SC_Remark) {
                this.SC_Remark = SC_Remark;
            }

            public String getSC_Creator() {
                return SC_Creator;
            }

            public void setSC_Creator(String SC_Creator) {
                this.SC_Creator = SC_Creator;
            }

            public String getSM_Name() {
                return SM_Name;
            }

            public void setSM_Name(String SM_Name) {
                this.SM_Name = SM_Name;
            }

            /**
             * Deepest level of the structure, created as dataList.new CheckingGoodsList(). Its
             * twenty-two fields have the same names and types as
             * BatchAountDetailBean.Data.DataList, but the two are unrelated types, so values move
             * between them only field by field.
             */
            public class CheckingGoodsList implements Serializable {
                private String GID;
                private String PM_Metering;
                private String PM_Code;
                private String SC_GID;
                private String SM_GID;
                private String CY_GID;
                private String PM_Modle;
                /**
                 * SCD_TotalMoney, SCD_GainMoney, SCD_RealityNumber, SCD_ActuallyNumber,
                 * SCD_ReferencePrice and SCD_LossMoney are the class's six double fields. None is
                 * computed from the others here; each holds only what its setter received and
                 * defaults to 0.0.
                 */
                private double SCD_TotalMoney;
                private double SCD_GainMoney;
                private double SCD_RealityNumber;
                /**
                 * SCD_Brokerage, SCD_Creator, SCD_ProduceDate, SCD_ShelfLife and the other text
                 * fields are plain strings with no format check, so whoever reads them must parse
                 * any value they carry.
                 */
                private String SCD_Brokerage;
                private double SCD_ActuallyNumber;
                private double SCD_ReferencePrice;
                private String SCD_Creator;
                private String SCD_ProduceDate;
                private double SCD_LossMoney;
                private String PM_Name;
                private String PM_GID;
                private String SP_GID;
                private String SCD_ShelfLife;
                private String SCD_CreateTime;
                private String SCD_Remark;

                public String getGID() {
                    return GID;
                }

                public void setGID(String GID) {
                    this.GID = GID;
                }

                public String getSC_GID() {
                    return SC_GID;
                }

                public void setSC_GID(String SC_GID) {
                    this.SC_GID = SC_GID;
                }

                public String getSM_GID() {
                    return SM_GID;
                }

                public void setSM_GID(String SM_GID) {
                    this.SM_GID = SM_GID;
                }

                public String getCY_GID() {
                    return CY_GID;
                }

                public void setCY_GID(String CY_GID) {
                    this.CY_GID = CY_GID;
                }

                public double getSCD_RealityNumber() {
                    return SCD_RealityNumber;
                }

                public void setSCD_RealityNumber(double SCD_RealityNumber) {
                    this.SCD_RealityNumber = SCD_RealityNumber;
                }

                public double getSCD_ActuallyNumber() {
                    return SCD_ActuallyNumber;
                }

                public void setSCD_ActuallyNumber(double SCD_ActuallyNumber) {
                    this.SCD_ActuallyNumber = SCD_ActuallyNumber;
                }

                public double getSCD_LossMoney() {
                    return SCD_LossMoney;
                }

                public void setSCD_LossMoney(double SCD_LossMoney) {
                    this.SCD_LossMoney = SCD_LossMoney;
                }

                public double getSCD_GainMoney() {
                    return SCD_GainMoney;
                }

                public void setSCD_GainMoney(double SCD_GainMoney) {
                    this.SCD_GainMoney = SCD_GainMoney;
                }

                public double getSCD_TotalMoney() {
                    return SCD_TotalMoney;
                }

                public void setSCD_TotalMoney(double SCD_TotalMoney) {
                    this.SCD_TotalMoney = SCD_TotalMoney;
                }

                public double getSCD_ReferencePrice() {
                    return SCD_ReferencePrice;
                }

                public void setSCD_ReferencePrice(double SCD_ReferencePrice) {
                    this.SCD_ReferencePrice = SCD_ReferencePrice;
                }

                public String getSCD_CreateTime() {
                    return SCD_CreateTime;
                }

                public void setSCD_CreateTime(String SCD_CreateTime) {
                    this.SCD_CreateTime = SCD_CreateTime;
                }

                public String getSCD_Remark() {
                    return SCD_Remark;
                }

                public void setSCD_Remark(String SCD_Remark) {
                    this.SCD_Remark = SCD_Remark;
                }

                public String getPM_GID() {
                    return PM_GID;
                }

                public void setPM_GID(String PM_GID) {
                    this.PM_GID = PM_GID;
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

                public String getPM_Modle() {
                    return PM_Modle;
                }

                public void setPM_Modle(String PM_Modle) {
                    this.PM_Modle = PM_Modle;
                }

                public String getPM_Metering() {
                    return PM_Metering;
                }

                public void setPM_Metering(String PM_Metering) {
                    this.PM_Metering = PM_Metering;
                }

                public String getSP_GID() {
                    return SP_GID;
                }

                public void setSP_GID(String SP_GID) {
                    this.SP_GID = SP_GID;
                }

                public String getSCD_Creator() {
                    return SCD_Creator;
                }

                public void setSCD_Creator(String SCD_Creator) {
                    this.SCD_Creator = SCD_Creator;
                }

                public String getSCD_Brokerage() {
                    return SCD_Brokerage;
                }

                public void setSCD_Brokerage(String SCD_Brokerage) {
                    this.SCD_Brokerage = SCD_Brokerage;
                }

                public String getSCD_ProduceDate() {
                    return SCD_ProduceDate;
                }

                public void setSCD_ProduceDate(String SCD_ProduceDate) {
                    this.SCD_ProduceDate = SCD_ProduceDate;
                }

                public String getSCD_ShelfLife() {
                    return SCD_ShelfLife;
                }

                public void setSCD_ShelfLife(String SCD_ShelfLife) {
                    this.SCD_ShelfLife = SCD_ShelfLife;
                }
            }
        }
    }
}
