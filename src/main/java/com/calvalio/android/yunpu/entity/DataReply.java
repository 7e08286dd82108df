package com.calvalio.android.yunpu.entity;

/** A reply whose data is one D (a record, or a page of them), beside its success flag and message. */
public class DataReply<D> extends SuccessBean {
    private D data;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
