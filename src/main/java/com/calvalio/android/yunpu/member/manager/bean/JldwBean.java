package com.calvalio.android.yunpu.member.manager.bean;

import com.calvalio.android.yunpu.entity.ListReply;
import com.calvalio.android.yunpu.entity.MeteringBean;

/** 计量单位列表（ProductConfig/GetMeteringList），同 {@link MeteringBean}。 */
public class JldwBean extends ListReply<JldwBean.Data> {
    /** 一个计量单位，同 MeteringBean 的一项。 */
    public static class Data extends MeteringBean.DataBean {
    }
}
