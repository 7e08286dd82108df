/*
 * Only data has a getter; success, code and msg are held but not readable here.
 */
package com.calvalio.android.yunpu.ui.bean;

/**
 * 商城订单的支付状态（ShopMall/QueryOrderState）：data 为 true 表示已支付。
 */
public class QueryOrderStateBean {
    private boolean success;
    private String code;
    private String msg;
    private boolean data;

    public boolean getData() {
        return data;
    }
}
