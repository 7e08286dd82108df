package com.calvalio.android.yunpu.entity;

import java.util.List;

/** 部门列表（Dept/GetDeptList）。 */
public class DepListBean {
    private List<DepBean> data;

    public List<DepBean> getData() {
        return data;
    }
}
