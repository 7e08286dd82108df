package com.calvalio.android.yunpu.entity;

/** 部门列表（Dept/GetDeptList）。 */
public class DepListBean extends ListReply<DepBean> {
}
