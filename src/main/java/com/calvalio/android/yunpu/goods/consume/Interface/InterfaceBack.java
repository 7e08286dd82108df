/*
 * Callers cast each Object argument to the type their sender agreed on.
 */
package com.calvalio.android.yunpu.goods.consume.Interface;

/**
 * 通用回调：成功时 onResponse，失败或取消时 onErrorResponse，参数的含义由调用方约定。
 */
public interface InterfaceBack {
    void onResponse(Object response);

    void onErrorResponse(Object error);
}
