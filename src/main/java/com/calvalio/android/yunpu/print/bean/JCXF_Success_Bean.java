package com.calvalio.android.yunpu.print.bean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/**
 * 计次消费成功的返回：会员和这次用掉的服务明细。
 */
public class JCXF_Success_Bean extends DataReply<JCXF_Success_Bean.Data> {
    public static class Data implements Serializable {
        private String VIP_GID;
        private List<WouldOrderDetail> WouldOrderDetail;

        public String getVIP_GID() {
            return VIP_GID;
        }

        public List<WouldOrderDetail> getWouldOrderDetail() {
            return WouldOrderDetail;
        }
    }

    public static class WouldOrderDetail implements Serializable {
        private String SG_Name;
        private double WOD_UseNumber;

        public String getSG_Name() {
            return SG_Name;
        }

        public double getWOD_UseNumber() {
            return WOD_UseNumber;
        }
    }
}
