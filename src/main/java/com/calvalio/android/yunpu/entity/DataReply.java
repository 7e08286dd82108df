package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/** A reply whose data is one D (a record, or a page of them). */
public class DataReply<D> implements Serializable {
    private D data;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
