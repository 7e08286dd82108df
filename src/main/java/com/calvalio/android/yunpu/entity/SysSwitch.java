/*
 * Shared base for switch records, and SystemParamsSetBean adds the int SS_Code used when
 * submitting. SS_State is 0 when unset, and SS_Value stays null unless set.
 */
package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/** 一个系统开关共有的部分：名称、状态（1 开 0 关）和值；开关编号在子类里（读到的是文本，提交的是数字）。 */
public class SysSwitch implements Serializable {
    private String SS_Name;
    private int SS_State;
    private String SS_Value;

    public String getSS_Name() {
        return SS_Name;
    }

    public void setSS_Name(String SS_Name) {
        this.SS_Name = SS_Name;
    }

    public int getSS_State() {
        return SS_State;
    }

    public void setSS_State(int SS_State) {
        this.SS_State = SS_State;
    }

    public String getSS_Value() {
        return SS_Value;
    }

    public void setSS_Value(String SS_Value) {
        this.SS_Value = SS_Value;
    }
}
