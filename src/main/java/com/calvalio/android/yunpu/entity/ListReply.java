package com.calvalio.android.yunpu.entity;

import java.io.Serializable;
import java.util.List;

/** A reply whose data is a list of T, with its success flag and message. */
public class ListReply<T> implements Serializable {
    private boolean success;
    private String msg;
    private List<T> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
