/*
 * Read-only view of one member grade, with links to the edit, add and delete paths. onCreate hides
 * the sections this screen does not use, turns the save button into an edit button, and wires the
 * header, edit and menu clicks. onResume reloads the grade list every time the screen comes back,
 * so changes made on the screens opened from here show up. mGid names the grade on display and is
 * shared by load, the picker, the menu and delete. load keeps mGid if that grade still exists,
 * falls back to the first grade otherwise, and sets it to null when there are none.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 会员等级详情：显示一个等级（打开时的 "GID"，没有时是第一个等级），点标题换一个等级。
 * 修改按钮打开 {@link YSLVipLevelEdit}；菜单里可新增（{@link YSLAddNewVipLevelActivity}、
 * 简版 {@link AddGradeActivity}）、简版修改（{@link EditGradeActivity}）和删除。回到这里时重新读。
 */
public class GradeDetailActivity extends BaseActivity {

    TextView tvBackActivity;
    ImageView ivGradeDetailMenu;
    RelativeLayout rlGradeDetailHead;
    TextView etName;
    EditText etGradeDetailCode;
    TextView etMoney;
    TextView tvChunzhi;
    SwitchButton switchButtonChuzhi;
    RelativeLayout rChunzhiSet;
    TextView etContent;
    LinearLayout llChunzi;
    TextView tvZhekou;
    SwitchButton switchButtonZhekou;
    RelativeLayout rZhekouSet;
    TextView etFastShop;
    TextView etUnifiedSet;
    TextView etUnifiedSet_;
    LinearLayout llYoupinDiscount;
    LinearLayout llZk;
    TextView tvJifen;
    SwitchButton switchButtonJifen;
    RelativeLayout rJifenSet;
    TextView etOriginIntergal;
    TextView etOnekeyOil;
    RelativeLayout llOil;
    View vOil;
    TextView etJfFastShop;
    TextView etVipRechange;
    TextView etJfUnifiedSet;
    TextView etJfUnifiedSet_;
    LinearLayout llYpjf;
    LinearLayout llJifen;
    TextView tvJici;
    SwitchButton switchButtonJici;
    RelativeLayout rJiciSet;
    TextView tvJc;
    TextView teJcChoise;
    ImageView imgJc;
    RelativeLayout rJcChoise;
    LinearLayout llJc;
    TextView tvXianshi;
    SwitchButton switchButtonXianshi;
    RelativeLayout rXianshiSet;
    TextView tvXianshiNum;
    SwitchButton cbCishu;
    RelativeLayout rXianshiNumSet;
    TextView edCishu;
    TextView tvSj;
    TextView edShijian;
    TextView teYxsjChoise;
    RelativeLayout rYxsjChoise;
    LinearLayout llXianshi;
    TextView tv_save;
    SwitchButton switch_button_zengquan;
    TextView te_zq_choise;
    LinearLayout ll_zq;
    RecyclerView recyclerView;
    LinearLayout llConsumeYp;
    LinearLayout ll_kxbl;

    /**
     * menu(which) dispatches on these positions, so reordering or inserting items needs the same
     * change there.
     */
    static final String[] MENU = {"新增等级", "简版新增", "简版修改", "删除等级"};

    /**
     * Last list returned by load(); chooseGrade indexes it by picker position, so it must stay in
     * step with the names built from it.
     */
    private List<VipGradeBean> mGrades = new ArrayList<>();
    /**
     * GID of the grade on display; null when none is shown or right after a delete.
     */
    private String mGid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // May be null, in which case load() shows the first grade.
        mGid = getIntent().getStringExtra("GID");
        etGradeDetailCode.setEnabled(false);
        // The oil-points row and its divider appear only when MyApplication.isOneKey is set; the
        // divider copies the row's visibility.
        llOil.setVisibility(MyApplication.isOneKey ? View.VISIBLE : View.GONE);
        vOil.setVisibility(llOil.getVisibility());
        // The goods discount, goods points, goods consume and ll_kxbl sections are hidden on this
        // screen.
        llYoupinDiscount.setVisibility(View.GONE);
        llYpjf.setVisibility(View.GONE);
        llConsumeYp.setVisibility(View.GONE);
        ll_kxbl.setVisibility(View.GONE);
        // The bottom button opens the full edit screen instead of saving, hence its label.
        tv_save.setText("修改");
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlGradeDetailHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseGrade();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until load has picked a grade.
                if (mGid != null) {
                    startActivity(new Intent(GradeDetailActivity.this, YSLVipLevelEdit.class).putExtra("GID", mGid));
                }
            }
        });
        ivGradeDetailMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(GradeDetailActivity.this).setItems(MENU, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        menu(which);
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first show after onCreate, so there is no separate initial load.
        load();
    }

    /**
     * Positions follow MENU. Items 0 and 1 open add screens and need no grade. Items 2 (simple
     * edit) and 3 (delete) need mGid, so with no grade shown both only toast. Example: which=3
     * with mGid set asks for confirmation naming the shown grade, then calls delete().
     */
    void menu(int which) {
        if (which == 0) {
            startActivity(new Intent(this, YSLAddNewVipLevelActivity.class));
        } else if (which == 1) {
            startActivity(new Intent(this, AddGradeActivity.class));
        } else if (mGid == null) {
            CustomToast.makeText(this, "暂无会员等级", Toast.LENGTH_SHORT).show();
        } else if (which == 2) {
            startActivity(new Intent(this, EditGradeActivity.class).putExtra("GID", mGid));
        } else {
            new AlertDialog.Builder(this).setMessage("确定删除等级“" + etName.getText() + "”？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int w) {
                            delete();
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * Deletes the grade in mGid. On success it clears mGid so load() falls back to the first
     * remaining grade instead of searching for the deleted one.
     */
    private void delete() {
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(GradeDetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                mGid = null;
                load();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GradeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        VipGradeBean.delete(this, mGid, callBack);
    }

    /**
     * Fetches all grades, remembers them for the picker, and picks which one to show; failures
     * only toast and leave the screen as it was.
     */
    private void load() {
        VipGradeBean.list(this, new VipGradeBean.Listener<List<VipGradeBean>>() {
            @Override
            public void onLoaded(List<VipGradeBean> data) {
                mGrades = data;
                VipGradeBean shown = null;
                // Scans the whole list; if several entries share the GID, the last one wins.
                for (VipGradeBean g : data) {
                    if (g.GID != null && g.GID.equals(mGid)) {
                        shown = g;
                    }
                }
                // Used when mGid is null or no longer in the list.
                if (shown == null && !data.isEmpty()) {
                    shown = data.get(0);
                }
                // Empty list: mGid becomes null and only the name field is set to the placeholder
                // text.
                if (shown == null) {
                    mGid = null;
                    etName.setText("暂无会员等级");
                    return;
                }
                mGid = shown.GID;
                show(shown);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GradeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lets the user switch grades from the last loaded list without another request. Names pass
     * through the same VipGradeBean.text conversion as show(), so the currently shown name can be
     * found in the list. indexOf gives -1 when it is absent, for example for the placeholder, and
     * max turns that into 0, the first row.
     */
    private void chooseGrade() {
        if (mGrades.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (VipGradeBean g : mGrades) {
            names.add(VipGradeBean.text(g.VG_Name));
        }
        new DataPickerDialog.Builder(this).setData(names).setSelection(Math.max(0, names.indexOf(etName.getText().toString())))
                .setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        // position indexes mGrades directly, which holds because names was built
                        // from it in the same order.
                        mGid = mGrades.get(position).GID;
                        show(mGrades.get(position));
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }

    /**
     * Fills every field from the grade; each toggle-controlled block gets its switch state and
     * visibility from section().
     */
    void show(VipGradeBean g) {
        etName.setText(VipGradeBean.text(g.VG_Name));
        etGradeDetailCode.setText(VipGradeBean.text(g.VG_Code));
        etMoney.setText(VipGradeBean.text(g.VG_CardAmount));
        section(switchButtonChuzhi, llChunzi, g.VG_IsAccount);
        etContent.setText(VipGradeBean.text(g.VG_InitialAmount));
        section(switchButtonZhekou, llZk, g.VG_IsDiscount);
        etFastShop.setText(VipGradeBean.text(g.VG_FastDiscount));
        etUnifiedSet.setText(VipGradeBean.text(g.VG_GoodsDiscount));
        section(switchButtonJifen, llJifen, g.VG_IsIntegral);
        etOriginIntergal.setText(VipGradeBean.text(g.VG_InitialIntegral));
        etOnekeyOil.setText(VipGradeBean.text(g.VG_OilIntegral));
        etJfFastShop.setText(VipGradeBean.text(g.VG_FastIntegral));
        etVipRechange.setText(VipGradeBean.text(g.VG_RechargeIntegral));
        etJfUnifiedSet.setText(VipGradeBean.text(g.VG_GoodsIntegral));
        section(switchButtonJici, llJc, g.VG_IsCount);
        teJcChoise.setText(VipGradeBean.text(g.VG_CountRule));
        section(switchButtonXianshi, llXianshi, g.VG_IsTime);
        // The times-limit switch has no flag of its own: it is on exactly when VG_LimitTimes is
        // non-empty.
        cbCishu.setChecked(!TextUtils.isEmpty(g.VG_LimitTimes));
        edCishu.setText(VipGradeBean.text(g.VG_LimitTimes));
        edShijian.setText(VipGradeBean.text(g.VG_LimitTime));
        teYxsjChoise.setText(VipGradeBean.text(g.VG_LimitUnit));
        section(switch_button_zengquan, ll_zq, g.VG_IsGiveCoupon);
    }

    /**
     * The switch state and the body's visibility both come from VipGradeBean.on(flag), so they
     * always agree.
     */
    private static void section(SwitchButton on, View body, String flag) {
        on.setChecked(VipGradeBean.on(flag));
        body.setVisibility(VipGradeBean.on(flag) ? View.VISIBLE : View.GONE);
    }
}
