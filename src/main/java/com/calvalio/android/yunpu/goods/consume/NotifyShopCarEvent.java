package com.calvalio.android.yunpu.goods.consume;

/**
 * EventBus 事件：通知购物车刷新。msg 说明要做的事，
 * 如 "goods_consume_shop_car_refresh" 表示重新统计购物车里的商品数量和金额。
 */
public class NotifyShopCarEvent {
    private final String msg;

    public NotifyShopCarEvent(String msg) {
        this.msg = msg;
    }

    /** 不为 null */
    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
