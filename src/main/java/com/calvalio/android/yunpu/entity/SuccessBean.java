/*
 * Base of DataReply, and through it of ListReply. success stays false and msg stays null until
 * set, so a reply that has neither reads as a failure with no message.
 */
package com.calvalio.android.yunpu.entity;

import java.io.Serializable;

/** 只取回复的成功标志和消息。 */
public class SuccessBean implements Serializable {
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
