package com.calvalio.android.yunpu.member.manager.bean;

/**
 * 员工筛选里的一个可选项（部门、服务项目等）：GID、显示文字和是否选中，与 ConditionBean 同形。
 */
public class StaffsBean extends ConditionBean {
}
