package com.calvalio.android.yunpu.member.manager.bean;

import java.io.Serializable;

/** 按卡号或 GID 查到的一个会员（Member/QuerySingle、Member/QuerySingleByGid）。 */
public class VipInfoBean implements Serializable {
    private boolean success;
    private String msg;
    private AllMemberListBean.DataBean.DataListBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public AllMemberListBean.DataBean.DataListBean getData() {
        return data;
    }
}
