/*
 * DataReply carries the reply, with data typed as DataBean, whose DataList holds the rules of one
 * page.
 */
package com.calvalio.android.yunpu.ui.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.ui.activity.timesrule.TimesRuleBean;

import java.util.List;

/** 计次规则列表（一页）：设置商品信息时可选的规则。 */
public class TimesRulesBean extends DataReply<TimesRulesBean.DataBean> {
    public static class DataBean {
        private List<TimesRuleBean> DataList;

        public List<TimesRuleBean> getDataList() {
            return DataList;
        }
    }
}
