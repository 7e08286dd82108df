package com.calvalio.android.yunpu.entity;

/** A reply with its success flag and message beside its data D. */
public class Reply<D> extends DataReply<D> {
    private boolean success;
    private String msg;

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
}
