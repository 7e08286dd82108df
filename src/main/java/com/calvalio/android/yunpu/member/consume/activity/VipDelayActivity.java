/*
 * Extends a member's expiry date and submits the change. onCreate selects the first type and wires
 * the controls. It loads the member named by the "VIP_GID" extra into mMember through MemberLookup
 * and fetches the employees flagged for delay commission. The type dialog sets mType, which
 * indexes both TYPES and UNITS and switches between the amount row and the date row. submit()
 * refuses when the member is missing or valid forever, asks newOverdue() for the new date, and
 * posts it with the old date, the type label and the optional employee.
 */
package com.calvalio.android.yunpu.member.consume.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.consume.bean.VipDelaySubmitBean;
import com.calvalio.android.yunpu.member.jsonbean.EmployeeJsonBean;
import com.calvalio.android.yunpu.member.manager.activity.MemberLookup;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 会员延期：打开方在 "VIP_GID" 里给会员。按天、按月、按年延长有效期（从原到期日起算，已过期的从今天起算），
 * 或直接指定新的到期日；可选一位参与延期提成的员工。永久有效的会员不用延期。
 */
public class VipDelayActivity extends BaseActivity {
    /** 延期类型；前三种是相对时间。 */
    static final String[] TYPES = {"按天延期", "按月延期", "按年延期", "指定日期"};
    /**
     * Calendar field for each relative type, in TYPES order. Its length, 3, is the split point:
     * mType 0 to 2 adds days, months or years, and 3 means a fixed date.
     */
    private static final int[] UNITS = {Calendar.DATE, Calendar.MONTH, Calendar.YEAR};

    @BindView(R.id.ed_extend_times)
    EditText edExtendTimes;
    @BindView(R.id.rl_extend_times)
    RelativeLayout rlExtendTimes;
    @BindView(R.id.tv_yqlx)
    TextView tv_yqlx;
    @BindView(R.id.ll_xdsj)
    LinearLayout ll_xdsj;
    @BindView(R.id.ll_jdsj)
    LinearLayout ll_jdsj;
    @BindView(R.id.tv_xdqsj)
    TextView tv_xdqsj;
    @BindView(R.id.tv_staff_content)
    TextView tvStaffContent;
    @BindView(R.id.ll_staff)
    LinearLayout llStaff;

    /**
     * Fixed-width yyyy-MM-dd text sorts in the same order as the dates themselves, which lets
     * newOverdue compare dates as plain strings.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Stays null until MemberLookup answers; submit() checks it because the button can be pressed
     * before that.
     */
    private AllMemberListBean.DataBean.DataListBean mMember;
    private int mType;
    /**
     * Holds only employees with EM_TipDelay 1, and stays empty until the employee request returns.
     */
    private final List<EmployeeJsonBean.DataBean> mStaff = new ArrayList<>();
    /**
     * Null means no employee was chosen, and the request then carries no employee fields.
     */
    private EmployeeJsonBean.DataBean mChosenStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_delay);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Type 0 is applied before the listeners exist, so the screen opens on day-based extension
        // with the amount row visible.
        setType(0);
        setListener();
        MemberLookup.byGid(this, getIntent().getStringExtra("VIP_GID"), new MemberLookup.OnMember() {
            @Override
            public void onMember(AllMemberListBean.DataBean.DataListBean member) {
                mMember = member;
                MemberLookup.show(VipDelayActivity.this, member);
            }
        });
        // The member and employee requests are independent and can answer in either order.
        getStaff();
    }

    private void setListener() {
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_yqlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's item index is the TYPES index and goes straight to setType.
                new AlertDialog.Builder(VipDelayActivity.this).setTitle("延期类型").setItems(TYPES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setType(which);
                    }
                }).show();
            }
        });
        tv_xdqsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(VipDelayActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar picked = Calendar.getInstance();
                        // The picker's month is 0-based, the same as Calendar's, so it is passed
                        // on without adjustment.
                        picked.set(year, month, dayOfMonth);
                        // Only the formatted text is kept; newOverdue reads the date back from
                        // this view.
                        tv_xdqsj.setText(mDateFormat.format(picked.getTime()));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        llStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This notice also appears while the employee list is still loading.
                if (mStaff.isEmpty()) {
                    CustomToast.makeText(VipDelayActivity.this, "没有参与延期提成的员工", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] names = new String[mStaff.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mStaff.get(i).getEM_Name();
                }
                new AlertDialog.Builder(VipDelayActivity.this).setTitle("选择员工").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes names, which was built from mStaff in the same order.
                        mChosenStaff = mStaff.get(which);
                        tvStaffContent.setText(mChosenStaff.getEM_Name());
                    }
                }).show();
            }
        });
        findViewById(R.id.tv_delay_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** 相对时间显示“延长多少”，指定日期显示日期。 */
    void setType(int type) {
        mType = type;
        tv_yqlx.setText(TYPES[type]);
        // Example: type 1 (months) is below 3 and shows the amount row; type 3 hides that row and
        // shows the date row.
        boolean relative = type < UNITS.length;
        ll_xdsj.setVisibility(relative ? View.VISIBLE : View.GONE);
        ll_jdsj.setVisibility(relative ? View.GONE : View.VISIBLE);
    }

    /** 只列出参与延期提成的员工。 */
    private void getStaff() {
        HttpHelper.post(this, HttpAPI.API().GET_EMPLLIST, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                EmployeeJsonBean bean = CommonFun.JsonToObj(responseString, EmployeeJsonBean.class);
                mStaff.clear();
                // A reply without data leaves the list empty instead of failing.
                if (bean != null && bean.getData() != null) {
                    for (EmployeeJsonBean.DataBean staff : bean.getData()) {
                        if (staff.getEM_TipDelay() == 1) {
                            mStaff.add(staff);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(VipDelayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 新的到期日（yyyy-MM-dd），输入不对时提示并返回 null。相对时间从原到期日起算，原到期日已过的从今天起算。
     */
    String newOverdue() {
        // Today's text serves both as the lower bound for a fixed date and as the fallback start
        // for a relative extension.
        String today = mDateFormat.format(Calendar.getInstance().getTime());
        if (mType >= UNITS.length) {
            String date = tv_xdqsj.getText().toString();
            if (TextUtils.isEmpty(date)) {
                CustomToast.makeText(this, "请选择到期日期", Toast.LENGTH_SHORT).show();
                return null;
            }
            // The chosen date must be strictly later than both today and the old expiry, so
            // picking today itself, or the old expiry, is refused.
            if (date.compareTo(today) <= 0 || date.compareTo(mMember.getVIP_Overdue()) <= 0) {
                CustomToast.makeText(this, "到期日期须晚于今天和原到期日", Toast.LENGTH_SHORT).show();
                return null;
            }
            return date;
        }
        int times;
        try {
            times = Integer.parseInt(edExtendTimes.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or unreadable input becomes 0, and the check below refuses it along with
            // negative numbers.
            times = 0;
        }
        if (times <= 0) {
            CustomToast.makeText(this, "请输入延长时间", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The start is the old expiry if it is still in the future, otherwise today. An expired
        // member therefore gets the full extension counted from today rather than from the past
        // date.
        String from = mMember.getVIP_Overdue().compareTo(today) > 0 ? mMember.getVIP_Overdue() : today;
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(mDateFormat.parse(from));
        } catch (ParseException e) {
            // An old expiry that does not parse as yyyy-MM-dd makes the method return null without
            // a toast, and submit() then sends nothing.
            return null;
        }
        // Calendar.add carries into the next month or year; for example, 3 days added to the 30th
        // of a 30-day month land in the following month.
        c.add(UNITS[mType], times);
        return mDateFormat.format(c.getTime());
    }

    private void submit() {
        if (mMember == null) {
            CustomToast.makeText(this, "会员资料未加载", Toast.LENGTH_SHORT).show();
            return;
        }
        // Members valid forever are refused before any input is checked.
        if (MemberLookup.isForever(mMember)) {
            CustomToast.makeText(this, "该会员永久有效，无需延期", Toast.LENGTH_SHORT).show();
            return;
        }
        // When newOverdue returns null it has already shown its own message, if any.
        final String overdue = newOverdue();
        if (overdue == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("VIP_GID", mMember.getGID());
        params.put("VIP_Card", mMember.getVCH_Card());
        params.put("VIP_Name", mMember.getVIP_Name());
        // Both the old and the new expiry are sent.
        params.put("MDR_OldOverdue", mMember.getVIP_Overdue());
        params.put("VIP_Overdue", overdue);
        if (mType < UNITS.length) {
            // DelayTime is sent as the raw trimmed text, and only for relative types; a fixed date
            // sends only VIP_Overdue.
            params.put("DelayTime", edExtendTimes.getText().toString().trim());
        }
        // The chosen type's label, such as 按月延期, goes in as the remark.
        params.put("MDR_DelayRemark", TYPES[mType]);
        if (mChosenStaff != null) {
            params.put("EM_GID", mChosenStaff.getGID());
            params.put("EM_Name", mChosenStaff.getEM_Name());
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                VipDelaySubmitBean bean = CommonFun.JsonToObj(responseString, VipDelaySubmitBean.class);
                CustomToast.makeText(VipDelayActivity.this, "延期成功，新到期日 " + overdue, Toast.LENGTH_SHORT).show();
                // The activity closes only when the parsed reply reports success; otherwise it
                // stays open after the toast.
                if (bean != null && bean.getSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(VipDelayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "提交中...", false);
        HttpHelper.post(this, "Member/VipDelay", params, callBack);
    }
}
