package com.calvalio.android.yunpu.consume.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;

/**
 * 按卡号或 GID 查到的一个会员（Member/QuerySingle、Member/QuerySingleByGid），收银和会员各界面读它的姓名、余额、积分和等级。
 */
public class SingleMemberBean extends DataReply<SingleMemberBean.DataBean> {
    /** 会员资料（等级 GID 也在会员行里）。 */
    public static class DataBean extends AllMemberListBean.DataBean.DataListBean {
    }
}
