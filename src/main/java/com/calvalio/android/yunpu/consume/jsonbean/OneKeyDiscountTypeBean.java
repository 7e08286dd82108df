package com.calvalio.android.yunpu.consume.jsonbean;

import com.calvalio.android.yunpu.entity.Reply;

import java.io.Serializable;
import java.util.List;

/** 一键加油可用的优惠活动（LimitActivities/GetOneKeyDiscountActivity），分页。 */
public class OneKeyDiscountTypeBean extends Reply<OneKeyDiscountTypeBean.DataBean> {
    public static class DataBean implements Serializable {
        private int PageIndex;
        private int PageSize;
        private int DataCount;
        private int PageTotal;
        private List<DataListBean> DataList;

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getPageTotal() {
            return PageTotal;
        }

        public void setPageTotal(int PageTotal) {
            this.PageTotal = PageTotal;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /** 一个优惠活动（促销规则）；JsDisMonery 是按本单金额算出的优惠额，界面排序和显示用。 */
        public static class DataListBean extends DiscountTypeBean.DataBean {
            private double JsDisMonery;

            public double getJsDisMonery() {
                return JsDisMonery;
            }

            public void setJsDisMonery(double JsDisMonery) {
                this.JsDisMonery = JsDisMonery;
            }
        }
    }
}
