/*
 * A list reply whose rows extend DepBean. Each row adds a check flag with its own getter and
 * setter, kept apart from the inherited checked field.
 */
package com.calvalio.android.yunpu.entity;

/** 可提成的部门列表（Dept/GetEmplDeptList）：一行是一个部门（DepBean）和它的选中状态。 */
public class DeptBean extends ListReply<DeptBean.DataBean> {
    public static class DataBean extends DepBean {
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
