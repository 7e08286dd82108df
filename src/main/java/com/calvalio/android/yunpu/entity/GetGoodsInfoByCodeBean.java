/*
 * A reply for one goods record looked up by barcode. success and msg come from SuccessBean and the
 * record comes from DataReply's data. The record holds the code, name, price, brand and standard.
 */
package com.calvalio.android.yunpu.entity;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 按条码查到的商品资料（Goods/GetGoodsInfoByCode）。 */
public class GetGoodsInfoByCodeBean extends DataReply<GetGoodsInfoByCodeBean.DataBean> {
    /**
     * Serializable so the record can be passed on alone, for example in an Intent extra, apart
     * from the reply around it.
     */
    public static class DataBean implements Serializable {
        private String Code;
        private String GoodsName;
        /**
         * Price is held as text, not a number, so any arithmetic first needs a parse, and that
         * parse fails on null or non-numeric text.
         */
        private String Price;
        private String Brand;
        private String Standard;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getStandard() {
            return Standard;
        }

        public void setStandard(String Standard) {
            this.Standard = Standard;
        }
    }
}
