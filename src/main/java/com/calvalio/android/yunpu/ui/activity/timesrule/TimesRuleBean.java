/*
 * Serializable, so a rule can travel whole as an Intent extra between the list, detail and edit
 * screens; the order of PERIODS fixes what each WR_Type index means.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import java.io.Serializable;

/** 一条计次规则：每个周期（WR_Type 0 天、1 周、2 月、3 年）最多用 WR_Number 次。 */
public class TimesRuleBean implements Serializable {
    static final String[] PERIODS = {"每天", "每周", "每月", "每年"};

    private String GID;
    private String WR_Name;
    private int WR_Type;
    private int WR_Number;

    public String getGID() {
        return GID;
    }

    public String getWR_Name() {
        return WR_Name;
    }

    public int getWR_Type() {
        return WR_Type;
    }

    public int getWR_Number() {
        return WR_Number;
    }

    /** "每周3次" for type 1 and number 3. */
    public String describe() {
        // Out-of-range types are clamped, so type 9 with number 2 gives "每年2次".
        return PERIODS[Math.max(0, Math.min(PERIODS.length - 1, WR_Type))] + WR_Number + "次";
    }
}
