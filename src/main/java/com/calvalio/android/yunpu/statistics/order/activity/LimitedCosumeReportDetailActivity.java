package com.calvalio.android.yunpu.statistics.order.activity;

/**
 * Shows one limited-time consumption record of the report (LimitedConsumeActivity), passed in
 * under the "XSXF" extra, and lets its remark be edited: the same screen as a member's record.
 */
public class LimitedCosumeReportDetailActivity extends LimitedCosumeReportDetailXsxfActivity {
}
