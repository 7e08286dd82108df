/*
 * Employee list reply, typed as DataReply over a list of DataBean rows. Each row carries identity,
 * department and shop GIDs, seven commission flags, and EM_Value and check. VipDelayActivity keeps
 * only the rows whose EM_TipDelay is 1 and sends the chosen row's GID and EM_Name with a delay
 * request.
 */
package com.calvalio.android.yunpu.member.jsonbean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 员工列表。 */
public class EmployeeJsonBean extends DataReply<List<EmployeeJsonBean.DataBean>> {
    /**
     * Being Serializable lets a row travel inside an Intent extra or a Bundle.
     */
    public static class DataBean implements Serializable {
        /**
         * Sent as EM_GID when this employee is chosen for a delay.
         */
        private String GID;
        private String EM_Code;
        /**
         * Shown in selection dialogs and sent as EM_Name with a delay.
         */
        private String EM_Name;
        private String DM_GID; // 部门 GID
        private String SM_GID; // 店铺 GID
        /**
         * The flags are ints rather than booleans and start at 0.
         */
        private int EM_TipGoodsConsume; // 以下 1 表示参与该类提成
        private int EM_TipComboConsume;
        private int EM_TipRecharge;
        private int EM_TipChargeTime;
        private int EM_TipCard;
        private int EM_TipTimesConsume;
        /**
         * VipDelayActivity tests this flag with == 1, so any other value, including the default 0,
         * leaves the employee out of its list.
         */
        private int EM_TipDelay;
        /**
         * Starts null until the device fills it in.
         */
        private String EM_Value; // 本地填写的提成值
        /**
         * Defaults to false, so every row starts unselected.
         */
        private boolean check; // 本地选中状态

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getEM_Code() {
            return EM_Code;
        }

        public void setEM_Code(String EM_Code) {
            this.EM_Code = EM_Code;
        }

        public String getEM_Name() {
            return EM_Name;
        }

        public void setEM_Name(String EM_Name) {
            this.EM_Name = EM_Name;
        }

        public String getDM_GID() {
            return DM_GID;
        }

        public void setDM_GID(String DM_GID) {
            this.DM_GID = DM_GID;
        }

        public String getSM_GID() {
            return SM_GID;
        }

        public void setSM_GID(String SM_GID) {
            this.SM_GID = SM_GID;
        }

        public int getEM_TipGoodsConsume() {
            return EM_TipGoodsConsume;
        }

        public void setEM_TipGoodsConsume(int EM_TipGoodsConsume) {
            this.EM_TipGoodsConsume = EM_TipGoodsConsume;
        }

        public int getEM_TipComboConsume() {
            return EM_TipComboConsume;
        }

        public void setEM_TipComboConsume(int EM_TipComboConsume) {
            this.EM_TipComboConsume = EM_TipComboConsume;
        }

        public int getEM_TipRecharge() {
            return EM_TipRecharge;
        }

        public void setEM_TipRecharge(int EM_TipRecharge) {
            this.EM_TipRecharge = EM_TipRecharge;
        }

        public int getEM_TipChargeTime() {
            return EM_TipChargeTime;
        }

        public void setEM_TipChargeTime(int EM_TipChargeTime) {
            this.EM_TipChargeTime = EM_TipChargeTime;
        }

        public int getEM_TipCard() {
            return EM_TipCard;
        }

        public void setEM_TipCard(int EM_TipCard) {
            this.EM_TipCard = EM_TipCard;
        }

        public int getEM_TipTimesConsume() {
            return EM_TipTimesConsume;
        }

        public void setEM_TipTimesConsume(int EM_TipTimesConsume) {
            this.EM_TipTimesConsume = EM_TipTimesConsume;
        }

        public int getEM_TipDelay() {
            return EM_TipDelay;
        }

        public void setEM_TipDelay(int EM_TipDelay) {
            this.EM_TipDelay = EM_TipDelay;
        }

        public String getEM_Value() {
            return EM_Value;
        }

        public void setEM_Value(String EM_Value) {
            this.EM_Value = EM_Value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
