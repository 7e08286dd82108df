package com.calvalio.android.yunpu.statistics.account.event;

/**
 * EventBus 事件：统计分页向所在界面通知数据已取回（界面订阅它，目前不带数据）。
 */
public class GetValueEvent {
}
