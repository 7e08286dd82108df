package com.calvalio.android.yunpu.analysis.bean;

import java.util.List;

/**
 * 商品出库统计：一页出库明细和整个范围的合计（数量、金额）。
 */
public class GoodOutWarehouseStatisticsFragmentBean {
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
            private double AllMoney;

            public double getAllNumber() {
                return AllNumber;
            }

            public double getAllMoney() {
                return AllMoney;
            }
        }

        public static class DataList {
            private String PM_Name;
            private String PM_Code;
            private String PM_Brand;
            private String PM_Modle;
            private String PT_Name;
            private double PM_UnitPrice;
            private double SOD_Amount;
            private double SOD_TotalPrice;
            private String SOD_CreateTime;
            private String SO_OutType;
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

            public double getSOD_Amount() {
                return SOD_Amount;
            }

            public double getSOD_TotalPrice() {
                return SOD_TotalPrice;
            }

            public String getSOD_CreateTime() {
                return SOD_CreateTime;
            }

            public String getSO_OutType() {
                return SO_OutType;
            }

            public void setVisiable(boolean visiable) {
                this.visiable = visiable;
            }
        }
    }
}
