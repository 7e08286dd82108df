/*
 * Holds one membership grade as String fields named like the server's form keys, together with the
 * network calls for grades. list and load unwrap the reply's data field through the private One
 * and Many holders. save runs check and stops at its message; otherwise it posts every non-null
 * public field to the add or edit endpoint, depending on GID. delete posts only the GID. on, flag
 * and text are the shared "1"/"0" and null helpers that the rise/fall screens also use.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.user.SaveCallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个会员等级：名称、编号、开卡金额，储值、折扣、积分、计次、限时几项权益和它们的参数，以及升降级。
 * 开关类字段是 "1"/"0"。读写经 VipGrade/GetVipGradeList、GetVipGrade、AddVipGrade、EditVipGrade、
 * DelVipGrade；新增、修改等级的各个界面共用这里的检查（{@link #check()}）。
 */
public class VipGradeBean implements Serializable {
    /**
     * save treats a null or empty GID as a new grade and posts to ADD_API; any other value goes to
     * EDIT_API.
     */
    public String GID;
    public String VG_Name;
    public String VG_Code;
    /** 开卡金额。 */
    public String VG_CardAmount;
    /** 储值（开卡时的初始金额）。 */
    public String VG_IsAccount;
    public String VG_InitialAmount;
    /** 折扣：快速消费折扣、商品统一折扣（1-100，100 为不打折）。 */
    public String VG_IsDiscount;
    public String VG_FastDiscount;
    public String VG_GoodsDiscount;
    /** 积分：初始积分和每消费 / 充值 1 元得的积分。 */
    public String VG_IsIntegral;
    public String VG_InitialIntegral;
    public String VG_FastIntegral;
    public String VG_GoodsIntegral;
    public String VG_RechargeIntegral;
    public String VG_OilIntegral;
    /** 计次和它的规则。 */
    public String VG_IsCount;
    public String VG_CountRule;
    /** 限时：按次数（VG_LimitTimes）或按时长（VG_LimitTime + VG_LimitUnit），可有起止日期。 */
    public String VG_IsTime;
    public String VG_LimitTimes;
    public String VG_LimitTime;
    public String VG_LimitUnit;
    public String VG_StartTime;
    public String VG_EndTime;
    /** 开卡赠券。 */
    public String VG_IsGiveCoupon;
    /** 自动升级、降级和升级条件（累计消费金额）。 */
    public String VG_Upgrade;
    public String VG_Downgrade;
    public String VG_Condition;
    public String VG_Remark;

    static final String LIST_API = "VipGrade/GetVipGradeList";
    static final String GET_API = "VipGrade/GetVipGrade";
    static final String ADD_API = "VipGrade/AddVipGrade";
    static final String EDIT_API = "VipGrade/EditVipGrade";
    static final String DEL_API = "VipGrade/DelVipGrade";

    public interface Listener<T> {
        void onLoaded(T data);

        void onFailure(String msg);
    }

    /**
     * One and Many match a reply of the form {"data": ...}, holding a single grade and a list
     * respectively, for CommonFun.JsonToObj.
     */
    private static class One {
        VipGradeBean data;
    }

    private static class Many {
        List<VipGradeBean> data;
    }

    static boolean on(String flag) {
        // Only the exact string "1" counts as on; null, "0" and any other text count as off.
        return "1".equals(flag);
    }

    static String flag(boolean on) {
        return on ? "1" : "0";
    }

    static String text(String s) {
        return s == null ? "" : s;
    }

    private static boolean number(String s) {
        // Accepts digits with an optional fractional part. "12" and "12.5" pass; "-1", ".5", "12."
        // and null fail.
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    /** 不能保存时的提示，可以保存时为 null。 */
    public String check() {
        if (TextUtils.isEmpty(VG_Name)) {
            return "请输入等级名称";
        }
        // An empty card amount is allowed; only text that is not a number is rejected.
        if (!TextUtils.isEmpty(VG_CardAmount) && !number(VG_CardAmount)) {
            return "开卡金额格式不正确";
        }
        if (on(VG_IsDiscount)) {
            for (String d : new String[]{VG_FastDiscount, VG_GoodsDiscount}) {
                // Parsing is safe because number is checked first. "0.5" fails as below 1, "100"
                // passes and "100.5" fails.
                if (!TextUtils.isEmpty(d) && (!number(d) || Double.parseDouble(d) < 1 || Double.parseDouble(d) > 100)) {
                    return "折扣请输入1-100";
                }
            }
        }
        // The integral fields are checked only when integral is on; with it off, their content is
        // not checked.
        if (on(VG_IsIntegral)) {
            for (String i : new String[]{VG_InitialIntegral, VG_FastIntegral, VG_GoodsIntegral, VG_RechargeIntegral, VG_OilIntegral}) {
                if (!TextUtils.isEmpty(i) && !number(i)) {
                    return "积分比例格式不正确";
                }
            }
        }
        // A time-limited grade needs at least one of a count, a duration or an end date; the start
        // date alone does not count.
        if (on(VG_IsTime) && TextUtils.isEmpty(VG_LimitTimes) && TextUtils.isEmpty(VG_LimitTime)
                && TextUtils.isEmpty(VG_EndTime)) {
            return "请设置限时的次数或有效期";
        }
        // The dates are compared as strings, character by character, not parsed, and only when
        // both are set.
        if (!TextUtils.isEmpty(VG_StartTime) && !TextUtils.isEmpty(VG_EndTime) && VG_StartTime.compareTo(VG_EndTime) > 0) {
            return "开始时间不能大于结束时间";
        }
        // When upgrade is on, a null or empty condition fails because number(null) is false.
        if (on(VG_Upgrade) && !number(VG_Condition)) {
            return "请输入升级条件";
        }
        return null;
    }

    /** 提交的字段：每个非空字段各一项。 */
    RequestParams params() {
        RequestParams params = new RequestParams();
        // getFields returns the public fields; the endpoint constants are not public, so only the
        // grade's String fields are sent. Null fields are left out, but empty strings are sent as
        // empty values.
        for (Field f : VipGradeBean.class.getFields()) {
            try {
                Object v = f.get(this);
                if (v != null) {
                    params.put(f.getName(), v.toString());
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return params;
    }

    static void list(Context context, final Listener<List<VipGradeBean>> listener) {
        HttpHelper.post(context, HttpAPI.API().GETVIPGRADELIST, new RequestParams(), new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                Many many = CommonFun.JsonToObj(responseString, Many.class);
                // A reply without data produces an empty list rather than null.
                listener.onLoaded(many == null || many.data == null ? new ArrayList<VipGradeBean>() : many.data);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        });
    }

    static void load(Context context, String gid, final Listener<VipGradeBean> listener) {
        RequestParams params = new RequestParams();
        params.put("GID", gid);
        HttpHelper.post(context, GET_API, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                One one = CommonFun.JsonToObj(responseString, One.class);
                // A reply without a grade is reported through onFailure with a fixed message, so
                // onLoaded never receives null.
                if (one == null || one.data == null) {
                    listener.onFailure("等级不存在");
                } else {
                    listener.onLoaded(one.data);
                }
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        });
    }

    /** 没有 GID 时新增，有时修改。 */
    /** 有错时提示第一个错；否则保存（新增或修改），成功时提示后运行 onSaved，失败时提示服务器的话。 */
    void save(final Activity activity, final Runnable onSaved) {
        String error = check();
        if (error != null) {
            CustomToast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            return;
        }
        CallBack callBack = new SaveCallBack(activity, "保存中...") {
            @Override
            protected void saved() {
                // onSaved is run without a null check, so callers must pass one.
                onSaved.run();
            }
        };
        // TextUtils.isEmpty treats both null and "" as no GID, so both create a new grade.
        HttpHelper.post(activity, TextUtils.isEmpty(GID) ? ADD_API : EDIT_API, params(), callBack);
    }

    static void delete(Context context, String gid, CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("GID", gid);
        HttpHelper.post(context, DEL_API, params, callBack);
    }
}
