package com.calvalio.android.yunpu.entity;

/**
 * EventBus 通知：列表数据有变化，订阅者重新加载。不带数据。
 */
public class NoticeEvent {
}
