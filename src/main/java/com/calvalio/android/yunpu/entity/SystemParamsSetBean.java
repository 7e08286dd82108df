package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/**
 * 一个要提交的系统开关：名称、编号、状态（1 开 0 关）和可选的值。
 * 提交时逐条拼成 listSwitch[i][SS_Name] 等表单字段，SS_Value 为 null 时不提交。
 */
public class SystemParamsSetBean implements Serializable {
    private String SS_Name;
    private int SS_Code;
    private int SS_State;
    private String SS_Value;

    public SystemParamsSetBean() {
    }

    public SystemParamsSetBean(String SS_Name, int SS_Code, int SS_State) {
        this.SS_Name = SS_Name;
        this.SS_Code = SS_Code;
        this.SS_State = SS_State;
    }

    public SystemParamsSetBean(String SS_Name, int SS_Code, int SS_State, String SS_Value) {
        this(SS_Name, SS_Code, SS_State);
        this.SS_Value = SS_Value;
    }

    public String getSS_Name() {
        return SS_Name;
    }

    public void setSS_Name(String SS_Name) {
        this.SS_Name = SS_Name;
    }

    public int getSS_Code() {
        return SS_Code;
    }

    public void setSS_Code(int SS_Code) {
        this.SS_Code = SS_Code;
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
