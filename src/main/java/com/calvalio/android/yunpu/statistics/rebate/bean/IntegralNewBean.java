/*
 * Types the points-exchange report reply: a DataReply whose DataBean is a ReportPage of
 * DataListBean rows with a StatisticsInfoBean summary. Each row carries the exchange order's IEG_
 * fields plus a list of GiftsDetailBean lines. IntegralExchangeFragment parses this for
 * IntegralRecoderAdapter, which groups rows by the date part of IEG_UpdateTime.
 * VIPOrderRecordJfdhBean.Data extends the row type. The members only store and return values,
 * without checks.
 */
package com.calvalio.android.yunpu.statistics.rebate.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.ReportPage;
import com.calvalio.android.yunpu.statistics.order.bean.OrderRecordRow;

import java.io.Serializable;
import java.util.List;

/** 积分兑换记录（一页）和已兑换积分合计。 */
public class IntegralNewBean extends DataReply<IntegralNewBean.DataBean> {
    public static class DataBean extends ReportPage<DataBean.DataListBean, DataBean.StatisticsInfoBean> {

        /**
         * Holds SA_ExchangedScore as a String, unlike the double IEG_Score on each row, so any
         * arithmetic on the total must parse it first.
         */
        public static class StatisticsInfoBean implements Serializable {
            private String SA_ExchangedScore;

            public String getSA_ExchangedScore() {
                return SA_ExchangedScore;
            }

            public void setSA_ExchangedScore(String SA_ExchangedScore) {
                this.SA_ExchangedScore = SA_ExchangedScore;
            }
        }

        public static class DataListBean extends OrderRecordRow {
            private String IEG_OrderNo;
            /**
             * IntegralRecoderAdapter expects the form "yyyy-MM-dd HH:mm:ss". It compares the first
             * 10 characters of neighbouring rows to decide where a new day's header starts, and
             * cuts the time from character 11 on.
             */
            private String IEG_UpdateTime;
            /**
             * The adapter shows this as String.valueOf(IEG_Score) passed to stringToDecimal, so a
             * score of 30 arrives there as "30.0".
             */
            private double IEG_Score;
            private String IEG_Creator;
            private String IEG_Remark;
            /**
             * Null until set; nothing here replaces it with an empty list.
             */
            private List<GiftsDetailBean> GiftsDetail;

            public String getIEG_OrderNo() {
                return IEG_OrderNo;
            }

            public void setIEG_OrderNo(String IEG_OrderNo) {
                this.IEG_OrderNo = IEG_OrderNo;
            }

            public String getIEG_UpdateTime() {
                return IEG_UpdateTime;
            }

            public void setIEG_UpdateTime(String IEG_UpdateTime) {
                this.IEG_UpdateTime = IEG_UpdateTime;
            }

            public double getIEG_Score() {
                return IEG_Score;
            }

            public void setIEG_Score(double IEG_Score) {
                this.IEG_Score = IEG_Score;
            }

            public String getIEG_Creator() {
                return IEG_Creator;
            }

            public void setIEG_Creator(String IEG_Creator) {
                this.IEG_Creator = IEG_Creator;
            }

            public String getIEG_Remark() {
                return IEG_Remark;
            }

            public void setIEG_Remark(String IEG_Remark) {
                this.IEG_Remark = IEG_Remark;
            }

            public List<GiftsDetailBean> getGiftsDetail() {
                return GiftsDetail;
            }

            public void setGiftsDetail(List<GiftsDetailBean> GiftsDetail) {
                this.GiftsDetail = GiftsDetail;
            }

            /**
             * One gift line of an exchange. The three numeric fields are primitive doubles, so
             * unset values read 0.0 rather than null.
             */
            public static class GiftsDetailBean implements Serializable {
                private String GM_Name;
                private double GM_Acount;
                private double EGD_Score;
                private double GM_Integral;

                public String getGM_Name() {
                    return GM_Name;
                }

                public void setGM_Name(String GM_Name) {
                    this.GM_Name = GM_Name;
                }

                public double getGM_Acount() {
                    return GM_Acount;
                }

                public void setGM_Acount(double GM_Acount) {
                    this.GM_Acount = GM_Acount;
                }

                public double getEGD_Score() {
                    return EGD_Score;
                }

                public void setEGD_Score(double EGD_Score) {
                    this.EGD_Score = EGD_Score;
                }

                public double getGM_Integral() {
                    return GM_Integral;
                }

                public void setGM_Integral(double GM_Integral) {
                    this.GM_Integral = GM_Integral;
                }
            }
        }
    }
}
