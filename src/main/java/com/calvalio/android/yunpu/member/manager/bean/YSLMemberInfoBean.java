/*
 * Wraps one page of member query results. Each row is a MemberRow with an extra SM_GID, so
 * member-handling code reads it as it reads other rows.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

/** 会员查询结果（分页）。 */
public class YSLMemberInfoBean extends DataReply<YSLMemberInfoBean.DataBean> {
    public static class DataBean extends Page<DataBean.DataListBean> {
        /** 会员资料，另加 SM_GID。 */
        public static class DataListBean extends MemberRow {
            /**
             * Null when the reply omits the key.
             */
            private String SM_GID;

            public String getSM_GID() {
                return SM_GID;
            }

            public void setSM_GID(String SM_GID) {
                this.SM_GID = SM_GID;
            }
        }
    }
}
