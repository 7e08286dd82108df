package com.calvalio.android.yunpu.member.jsonbean;

import java.io.Serializable;

/** 图片上传的返回，data 是图片地址。 */
public class MemberPhotoBean implements Serializable {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
