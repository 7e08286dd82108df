package com.calvalio.android.yunpu.entity;

import java.util.List;

/**
 * A grade's per-category settings as the server answers them: one row per goods category, with
 * its type, name and the money per unit (VS_CMoney / VS_Number) the grade edits.
 */
public class GradeSetBean {
    private List<DataBean.SettingsBean> data;

    public List<DataBean.SettingsBean> getData() {
        return data;
    }

    public void setData(List<DataBean.SettingsBean> data) {
        this.data = data;
    }
}
