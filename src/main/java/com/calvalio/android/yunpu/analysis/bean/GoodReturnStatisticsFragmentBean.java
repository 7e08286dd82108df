package com.calvalio.android.yunpu.analysis.bean;

import java.util.List;

/**
 * 商品退货统计：一页退货明细和整个范围的合计（数量、退货金额）。
 */
public class GoodReturnStatisticsFragmentBean {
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
            private int PM_IsService;
            private double PM_Number;
            private double PM_OriginalPrice;
            private double ROD_DiscountPrice;
            private String ROD_UpdateTime;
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

            public int getPM_IsService() {
                return PM_IsService;
            }

            public double getPM_Number() {
                return PM_Number;
            }

            public double getPM_OriginalPrice() {
                return PM_OriginalPrice;
            }

            public double getROD_DiscountPrice() {
                return ROD_DiscountPrice;
            }

            public String getROD_UpdateTime() {
                return ROD_UpdateTime;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }
        }
    }
}
