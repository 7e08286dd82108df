/*
 * Callers must check the runtime type of getData before casting it.
 */
package com.calvalio.android.yunpu.mvp.model;

import java.io.Serializable;

/** 通用回复，data 保持 Gson 解析出的原始结构（Map、List、String 或数字）。 */
public class SuccessEntry implements Serializable {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
