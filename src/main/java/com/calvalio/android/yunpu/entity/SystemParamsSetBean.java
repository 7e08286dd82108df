/*
 * Builds a switch to submit from a name, an int code, a state and an optional value. The inherited
 * fields go through the SysSwitch setters.
 */
package com.calvalio.android.yunpu.entity;

/**
 * 一个要提交的系统开关：名称、编号、状态（1 开 0 关）和可选的值。
 * 提交时逐条拼成 listSwitch[i][SS_Name] 等表单字段，SS_Value 为 null 时不提交。
 */
public class SystemParamsSetBean extends SysSwitch {
    private int SS_Code;

    /**
     * Leaves the code and state at 0 and the name and value null.
     */
    public SystemParamsSetBean() {
    }

    public SystemParamsSetBean(String SS_Name, int SS_Code, int SS_State) {
        setSS_Name(SS_Name);
        this.SS_Code = SS_Code;
        setSS_State(SS_State);
    }

    /**
     * Chains to the three-argument constructor first. Passing a null value gives the same result
     * as the shorter form.
     */
    public SystemParamsSetBean(String SS_Name, int SS_Code, int SS_State, String SS_Value) {
        this(SS_Name, SS_Code, SS_State);
        setSS_Value(SS_Value);
    }

    public int getSS_Code() {
        return SS_Code;
    }

    public void setSS_Code(int SS_Code) {
        this.SS_Code = SS_Code;
    }
}
