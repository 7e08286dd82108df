package com.calvalio.android.yunpu.analysis.bean;

import java.util.List;

/**
 * 商品入库统计：一页入库明细和整个范围的合计（数量、金额）。
 */
public class GoodWarehousingStatisticsFragmentBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private double PageTotal;
        private StatisticsInfo StatisticsInfo;
        private List<DataList> DataList;

        public double getPageTotal() {
            return PageTotal;
        }

        public StatisticsInfo getStatisticsInfo() {
            return StatisticsInfo;
        }

        public List<DataList> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataList> dataList) {
            DataList = dataList;
        }

        public static class StatisticsInfo {
            private double AllNumber;
            private double Monetary;

            public double getAllNumber() {
                return AllNumber;
            }

            public double getMonetary() {
                return Monetary;
            }
        }

        public static class DataList {
            private String PM_Name;
            private String PM_Code;
            private String PM_Brand;
            private String PM_Modle;
            private String PT_Name;
            private double PM_UnitPrice;
            private double SID_Amount;
            private double SID_TotalPrice;
            private String SID_CreateTime;
            private String SI_InType;
            private String SL_Name;
            private String SL_Remark;
            /** 这一行是否带日期头，由适配器记下 */
            private boolean visiable;

            public String getPM_Name() {
                return PM_Name;
            }

            public String getPM_Code() {
                return PM_Code;
            }

            public String getPM_Brand() {
                return PM_Brand;
            }

            public String getPM_Modle() {
                return PM_Modle;
            }

            public String getPT_Name() {
                return PT_Name;
            }

            public double getPM_UnitPrice() {
                return PM_UnitPrice;
            }

            public double getSID_Amount() {
                return SID_Amount;
            }

            public double getSID_TotalPrice() {
                return SID_TotalPrice;
            }

            public String getSID_CreateTime() {
                return SID_CreateTime;
            }

            public String getSI_InType() {
                return SI_InType;
            }

            public String getSL_Name() {
                return SL_Name;
            }

            public String getSL_Remark() {
                return SL_Remark;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }
        }
    }
}
