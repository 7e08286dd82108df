/*
 * Models a reply whose data is a list of goods lines from one warehouse-in receipt, used to choose
 * how much to return. Each Data row repeats the product fields directly instead of extending
 * StockGoodsLine and holds its unit price as a BigDecimal. SID_Num is the only field meant to be
 * edited on the client; the rest describe the received line. No method here validates the numbers.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** 一张入库单的商品明细，入库退货时从中选退货数量。 */
public class WarehouseReturnDetailBean extends DataReply<List<WarehouseReturnDetailBean.Data>> {
    public static class Data implements Serializable {
        private String PM_GID;
        private String PM_Name;
        private String PM_Code;
        private String PM_Modle;
        private String PM_BigImg;
        private String PM_Purchase; // 供应商
        /**
         * BigDecimal rather than double, so the price keeps its exact decimal value; it may be
         * null if the reply lacks it.
         */
        private BigDecimal PM_UnitPrice; // 进价
        private double SID_Amount; // 入库数量
        private double SID_TotalPrice;
        /**
         * Nothing in this class copies SID_Amount into it, so it is 0.0 until setSID_Num is
         * called.
         */
        private double SID_Num; // 本地：要退的数量，初始为入库数量

        public String getPM_GID() {
            return PM_GID;
        }

        public void setPM_GID(String PM_GID) {
            this.PM_GID = PM_GID;
        }

        public String getPM_Name() {
            return PM_Name;
        }

        public void setPM_Name(String PM_Name) {
            this.PM_Name = PM_Name;
        }

        public String getPM_Code() {
            return PM_Code;
        }

        public void setPM_Code(String PM_Code) {
            this.PM_Code = PM_Code;
        }

        public String getPM_Modle() {
            return PM_Modle;
        }

        public void setPM_Modle(String PM_Modle) {
            this.PM_Modle = PM_Modle;
        }

        public String getPM_BigImg() {
            return PM_BigImg;
        }

        public void setPM_BigImg(String PM_BigImg) {
            this.PM_BigImg = PM_BigImg;
        }

        public String getPM_Purchase() {
            return PM_Purchase;
        }

        public void setPM_Purchase(String PM_Purchase) {
            this.PM_Purchase = PM_Purchase;
        }

        public BigDecimal getPM_UnitPrice() {
            return PM_UnitPrice;
        }

        public void setPM_UnitPrice(BigDecimal PM_UnitPrice) {
            this.PM_UnitPrice = PM_UnitPrice;
        }

        public double getSID_Amount() {
            return SID_Amount;
        }

        public void setSID_Amount(double SID_Amount) {
            this.SID_Amount = SID_Amount;
        }

        public double getSID_TotalPrice() {
            return SID_TotalPrice;
        }

        public void setSID_TotalPrice(double SID_TotalPrice) {
            this.SID_TotalPrice = SID_TotalPrice;
        }

        public double getSID_Num() {
            return SID_Num;
        }

        /**
         * Accepts any value, including negatives or amounts above SID_Amount; limits must be
         * enforced by the caller.
         */
        public void setSID_Num(double SID_Num) {
            this.SID_Num = SID_Num;
        }
    }
}
