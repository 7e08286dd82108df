/*
 * Signs a member in for a project and shows that member's sign history. The card lookup comes from
 * MemberCardActivity, whose onMember hook shows the member panel and loads the sign records.
 * Projects load once in onCreate and are picked from a dialog, or picked automatically when there
 * is only one. sign() checks for a member, a project and today's records before posting
 * MemberSign/AddSign. A successful post searches the card again, which refreshes the member info
 * and, through onMember, the record list.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.member.manager.bean.MemberSignBean;
import com.calvalio.android.yunpu.ui.view.BaseListView;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员签到：输入、扫码或刷卡找到会员，选签到项目后签到，会员得到该项目的积分；下面列出这个会员的签到记录。
 * 一个会员一天只能签到一次。勾选“短信通知”时请服务器给会员发短信。
 */
public class MemberSignActivity extends MemberCardActivity {
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_membercard_memberrechargeactivity)
    EditText etSearch;
    @BindView(R.id.iv_scan_memberrechargeactivity)
    ImageView ivScan;
    @BindView(R.id.ll_scan_memberrechargeactivity)
    LinearLayout llScanMemberrechargeactivity;
    @BindView(R.id.tv_sign_project)
    TextView tvSignProject;
    @BindView(R.id.ll_sign_project)
    LinearLayout llSignProject;
    @BindView(R.id.list_view_sign)
    BaseListView ListViewSign;
    @BindView(R.id.cb_short_message)
    CheckBox cbShortMessage;
    @BindView(R.id.btn_ok)
    TextView btnSubmit;
    /**
     * The member panel stays hidden until a lookup succeeds.
     */
    @BindView(R.id.r_choise_vip)
    RelativeLayout rChoiseVip;
    /**
     * These use the same tv_member_info_* ids that MemberLookup.show fills after each lookup.
     */
    @BindView(R.id.tv_member_info_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_info_card)
    TextView tvMemberCard;
    @BindView(R.id.tv_member_info_balance)
    TextView tvBalance;
    @BindView(R.id.tv_member_info_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_choose_member)
    TextView tv_VipName;

    private final List<MemberSignBean.Project> mProjects = new ArrayList<>();
    /**
     * Null until a project is chosen; sign() refuses to post without it.
     */
    private MemberSignBean.Project mProject;
    /**
     * Raw records in the server's order, which signedToday checks.
     */
    private final List<MemberSignBean.Sign> mSigns = new ArrayList<>();
    /**
     * Display strings built from mSigns; the adapter holds this list instance, so it is refilled
     * in place.
     */
    private final List<String> mSignRows = new ArrayList<>();
    private ArrayAdapter<String> mSignAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_sign);
        // Must follow setContentView so the bound views exist, and come before any field below is
        // used.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        tvTitle.setText("会员签到");
        rChoiseVip.setVisibility(View.GONE);
        mSignAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mSignRows);
        ListViewSign.setAdapter(mSignAdapter);
        // Registered before the first NFC read, since the base writes card numbers into this box.
        setCardInput(etSearch);
        setListener();
        getProjects();
    }

    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener scan = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCard();
            }
        };
        ivScan.setOnClickListener(scan);
        llScanMemberrechargeactivity.setOnClickListener(scan);
        llSignProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProjects.isEmpty()) {
                    CustomToast.makeText(MemberSignActivity.this, "还没有签到项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] names = new String[mProjects.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mProjects.get(i).getSP_Name();
                }
                // The dialog's item index maps straight to mProjects, because the names array was
                // built in list order.
                new AlertDialog.Builder(MemberSignActivity.this).setTitle("签到项目").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chooseProject(mProjects.get(which));
                    }
                }).show();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
    }

    @Override
    protected void onMember(AllMemberListBean.DataBean.DataListBean member) {
        rChoiseVip.setVisibility(View.VISIBLE);
        tv_VipName.setText(member.getVIP_Name());
        getSigns();
    }

    private void chooseProject(MemberSignBean.Project project) {
        mProject = project;
        tvSignProject.setText(project.getSP_Name());
    }

    private void getProjects() {
        HttpHelper.post(this, "MemberSign/GetSignProjectList", new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                MemberSignBean.Projects bean = CommonFun.JsonToObj(responseString, MemberSignBean.Projects.class);
                mProjects.clear();
                if (bean != null && bean.getData() != null) {
                    mProjects.addAll(bean.getData());
                }
                // 只有一个项目时直接选中。
                if (mProjects.size() == 1) {
                    chooseProject(mProjects.get(0));
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(MemberSignActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 这个会员的签到记录，新的在前。 */
    private void getSigns() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Only the first 50 records load, so signedToday sees only those.
        params.put("PageSize", 50);
        params.put("VIP_GID", mMember.getGID());
        HttpHelper.post(this, "MemberSign/GetSignList", params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                MemberSignBean.Signs bean = CommonFun.JsonToObj(responseString, MemberSignBean.Signs.class);
                mSigns.clear();
                // Both lists are cleared together, so the rows always match the loaded records.
                mSignRows.clear();
                if (bean != null && bean.getData() != null && bean.getData().getDataList() != null) {
                    mSigns.addAll(bean.getData().getDataList());
                }
                // Rows are built from the last record to the first, so records [a, b, c] display
                // as c, b, a. Each row reads "time  project  +N积分", with the points formatted by
                // stringToDecimal.
                for (int i = mSigns.size() - 1; i >= 0; i--) {
                    MemberSignBean.Sign s = mSigns.get(i);
                    mSignRows.add(s.getMCI_UpdateTime() + "  " + s.getSP_Name() + "  +" + Decima2KeeplUtil.stringToDecimal(s.getMCI_Integral() + "") + "积分");
                }
                mSignAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(MemberSignActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A record counts as today's when its update time starts with the text from
     * DateTimeUtil.getNowDate(); records with a null time are skipped. This works only on the
     * records loaded into mSigns.
     */
    private boolean signedToday() {
        String today = DateTimeUtil.getNowDate();
        for (MemberSignBean.Sign s : mSigns) {
            if (s.getMCI_UpdateTime() != null && s.getMCI_UpdateTime().startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in order (member, project, already signed today), and each failure stops with a
     * toast before any post.
     */
    private void sign() {
        if (mMember == null) {
            CustomToast.makeText(this, "请先选择会员", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mProject == null) {
            CustomToast.makeText(this, "请选择签到项目", Toast.LENGTH_SHORT).show();
            return;
        }
        if (signedToday()) {
            CustomToast.makeText(this, "该会员今天已签到", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("VIP_GID", mMember.getGID());
        params.put("VCH_Card", mMember.getVCH_Card());
        params.put("VIP_Name", mMember.getVIP_Name());
        params.put("VIP_CellPhone", mMember.getVIP_CellPhone());
        params.put("SP_GID", mProject.getGID());
        params.put("SP_Name", mProject.getSP_Name());
        // The points awarded are the chosen project's SP_Integral.
        params.put("MCI_Integral", mProject.getSP_Integral());
        params.put("IsSendSms", cbShortMessage.isChecked() ? 1 : 0);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(MemberSignActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                // Looking the card up again refreshes points and reloads the records, so a second
                // tap today is caught by signedToday.
                searchVipMember(mMember.getVCH_Card());
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(MemberSignActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "签到中...", false);
        HttpHelper.post(this, "MemberSign/AddSign", params, callBack);
    }
}
