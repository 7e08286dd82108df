/*
 * Holds the shop parameter reply. DataBean pairs the system switch list with the print settings
 * block, and each switch adds its SS_Code to the fields inherited from SysSwitch. The nested types
 * implement Serializable so they can be cached under their CacheData keys.
 */
package com.calvalio.android.yunpu.login.jsonbean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.entity.SysSwitch;

import java.io.Serializable;
import java.util.List;

/** 店铺参数报文：系统开关列表和打印设置。开关列表缓存在 CacheData 的 "switch" 下。 */
public class ReportMessageBean extends DataReply<ReportMessageBean.DataBean> {
    public static class DataBean implements Serializable {
        /**
         * The switch entries, looked up by SS_Code.
         */
        private List<GetSysSwitchListBean> GetSysSwitchList;
        private PrintSetBean PrintSet;

        public List<GetSysSwitchListBean> getGetSysSwitchList() {
            return GetSysSwitchList;
        }

        public void setGetSysSwitchList(List<GetSysSwitchListBean> GetSysSwitchList) {
            this.GetSysSwitchList = GetSysSwitchList;
        }

        public PrintSetBean getPrintSet() {
            return PrintSet;
        }

        public void setPrintSet(PrintSetBean PrintSet) {
            this.PrintSet = PrintSet;
        }

        /** 一个系统开关：SS_Code 是开关编号（如 "401"），SS_State 1 为开启。 */
        public static class GetSysSwitchListBean extends SysSwitch {
            /**
             * Switch number used to find a switch in the list.
             */
            private String SS_Code;

            public String getSS_Code() {
                return SS_Code;
            }

            public void setSS_Code(String SS_Code) {
                this.SS_Code = SS_Code;
            }
        }

        /** 选中的提成员工，由 EmployeeJsonBean.DataBean 经 Gson 转换而来。 */
        public static class EmplistBean implements Serializable {
            private String GID;
            private String EM_Value; // 提成比例或金额

            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getEM_Value() {
                return EM_Value;
            }

            public void setEM_Value(String EM_Value) {
                this.EM_Value = EM_Value;
            }
        }

        /** 打印设置，缓存在 CacheData 的 "print" 下。 */
        public static class PrintSetBean implements Serializable {
            private String PS_TipPrinterName;
            /**
             * A primitive double, so a missing value reads as 0 copies.
             */
            private double PS_TipPrintTimes; // 打印份数
            /**
             * Boxed so that a missing paper size stays null rather than turning into 0.
             */
            private Integer PS_TipPrintPaper; // 标签纸规格编号，可能为空

            public String getPS_TipPrinterName() {
                return PS_TipPrinterName;
            }

            public void setPS_TipPrinterName(String PS_TipPrinterName) {
                this.PS_TipPrinterName = PS_TipPrinterName;
            }

            public double getPS_TipPrintTimes() {
                return PS_TipPrintTimes;
            }

            public void setPS_TipPrintTimes(double PS_TipPrintTimes) {
                this.PS_TipPrintTimes = PS_TipPrintTimes;
            }

            public Integer getPS_TipPrintPaper() {
                return PS_TipPrintPaper;
            }

            public void setPS_TipPrintPaper(Integer PS_TipPrintPaper) {
                this.PS_TipPrintPaper = PS_TipPrintPaper;
            }
        }
    }
}
