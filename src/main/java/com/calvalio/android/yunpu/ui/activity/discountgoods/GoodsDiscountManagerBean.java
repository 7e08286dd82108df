/*
 * Holds the reply for goods discount activities: Data wraps a list of DataList entries, each an
 * activity with its settings and its GoodsList lines. All three levels are Serializable, so an
 * entry can travel in an Intent to the edit screen. The classes have getters only.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/**
 * 商品优惠活动（限时特价、第二件N折/元）的列表。LA_StartTime 是 "开始日期,结束日期"，
 * LA_EndTime 是每天的 "开始时间,结束时间"；每个商品的 PM_ActiveType 10/11 是特价金额/折扣，
 * 20/21 是第二件金额/折扣，折扣是 0-1 的小数。
 */
public class GoodsDiscountManagerBean extends DataReply<GoodsDiscountManagerBean.Data> {
    public static class Data implements Serializable {
        private List<DataList> DataList;

        public List<DataList> getDataList() {
            return DataList;
        }

        public static class DataList implements Serializable {
            /**
             * Identifies the activity; the edit screen keeps it as mEditGid.
             */
            private String GID;
            private String LA_ActivitiesName;
            /**
             * 0 for special price, 1 for second item, matching the add screen's s.
             */
            private int LA_DisCountUnit;
            /**
             * Index into AddGoodsDiscountActivity.LIMITS; the edit screen clamps it to 0 to 2.
             */
            private int LA_EmployLimit;
            private String LA_StartTime;
            private String LA_EndTime;
            private String LA_CreateTime;
            /**
             * May be null, in which case the edit screen shows no goods.
             */
            private List<GoodsList> GoodsList;

            public String getGID() {
                return GID;
            }

            public String getLA_ActivitiesName() {
                return LA_ActivitiesName;
            }

            public int getLA_DisCountUnit() {
                return LA_DisCountUnit;
            }

            public int getLA_EmployLimit() {
                return LA_EmployLimit;
            }

            public String getLA_StartTime() {
                return LA_StartTime;
            }

            public String getLA_EndTime() {
                return LA_EndTime;
            }

            public String getLA_CreateTime() {
                return LA_CreateTime;
            }

            public List<GoodsList> getGoodsList() {
                return GoodsList;
            }

            public static class GoodsList implements Serializable {
                private String PM_GID;
                private String PM_Name;
                private String PM_Modle;
                private double PM_UnitPrice;
                private String PM_BigImg;
                /**
                 * The last digit picks the value field: with 1 the edit screen reads
                 * PM_SpecialOfferValue, with 0 PM_SpecialOfferMoney.
                 */
                private int PM_ActiveType;
                /**
                 * The add screen sends -1 here for discount lines.
                 */
                private double PM_SpecialOfferMoney;
                private double PM_SpecialOfferValue;
                /**
                 * The edit screen turns it into the string stt, which is sent back as
                 * PM_IsDiscount.
                 */
                private int PM_IsDiscount;
                /**
                 * A double, so fractional counts keep their value.
                 */
                private double Num;

                public String getPM_GID() {
                    return PM_GID;
                }

                public String getPM_Name() {
                    return PM_Name;
                }

                public String getPM_Modle() {
                    return PM_Modle;
                }

                public double getPM_UnitPrice() {
                    return PM_UnitPrice;
                }

                public String getPM_BigImg() {
                    return PM_BigImg;
                }

                public int getPM_ActiveType() {
                    return PM_ActiveType;
                }

                public double getPM_SpecialOfferMoney() {
                    return PM_SpecialOfferMoney;
                }

                public double getPM_SpecialOfferValue() {
                    return PM_SpecialOfferValue;
                }

                public int getPM_IsDiscount() {
                    return PM_IsDiscount;
                }

                public double getNum() {
                    return Num;
                }
            }
        }
    }
}
