/*
 * Wraps one page of gifts in a DataReply, and Page only fixes the statistics Page type to Gift.
 * Gift rows are Serializable so the gift screens can pass them in the extra "gift". Every numeric
 * field is a double.
 */
package com.calvalio.android.yunpu.gift.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;

/** 礼品列表（分页）：积分兑换用的礼品。 */
public class GiftBean extends DataReply<GiftBean.Page> {
    public static class Page extends com.calvalio.android.yunpu.statistics.account.bean.Page<Gift> {
    }

    public static class Gift implements Serializable {
        private String GID;
        private String GM_Name; // 名称
        private String GM_Code; // 编码
        /**
         * The detail screen formats the integral and the reference price as decimals. The edit
         * form shows them through plain(), so whole values lose the ".0".
         */
        private double GM_Integral; // 兑换所需积分
        private double GM_ReferencePrice; // 参考价
        private String GT_GID; // 礼品分类
        private String GT_Name;
        private String GM_SimpleCode; // 简码
        private String GM_Modle; // 型号
        private String GM_Brand; // 品牌
        private String GM_Sync; // 同步
        /**
         * Held as a double, though the detail screen shows it truncated to int.
         */
        private double GM_WarnNum; // 库存预警数量
        private String GM_Unit; // 单位
        /**
         * Relative to the server: screens load it from MAIN_DOMAIN + "/" + this path.
         */
        private String GM_Picture; // 图片路径
        private double GM_Stock; // 库存

        public String getGID() {
            return GID;
        }

        public String getGM_Name() {
            return GM_Name;
        }

        public String getGM_Code() {
            return GM_Code;
        }

        public double getGM_Integral() {
            return GM_Integral;
        }

        public double getGM_ReferencePrice() {
            return GM_ReferencePrice;
        }

        public String getGT_GID() {
            return GT_GID;
        }

        public String getGT_Name() {
            return GT_Name;
        }

        public String getGM_SimpleCode() {
            return GM_SimpleCode;
        }

        public String getGM_Modle() {
            return GM_Modle;
        }

        public String getGM_Brand() {
            return GM_Brand;
        }

        public String getGM_Sync() {
            return GM_Sync;
        }

        public double getGM_WarnNum() {
            return GM_WarnNum;
        }

        public String getGM_Unit() {
            return GM_Unit;
        }

        public String getGM_Picture() {
            return GM_Picture;
        }

        public double getGM_Stock() {
            return GM_Stock;
        }
    }
}
