/*
 * Reads the system switches from the server and writes them back for the setting screens. load
 * posts to PRE_LOAD and turns a missing reply, data or list into an empty list. It then passes the
 * list to remember, which caches it and sets MyApplication.IS_CANCEL_ORDER and CANCEL_PAW from
 * switch 215, and only after that calls the listener. find, isOn and value look a switch up by
 * SS_Code. save turns a list of SystemParamsSetBean into indexed listSwitch form fields and posts
 * them.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.SystemParamsSetBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统开关的读和写，供各设置界面共用：读是 SetSwitch/PreLoad，写是 SetSwitch/EditSysSwitch
 * （listSwitch[i][SS_Name/SS_Code/SS_State/SS_Value]）。每次读到都写回 "switch" 缓存并更新
 * MyApplication 里由开关决定的标志，别的界面读到的就是这里保存的。
 */
public class SwitchSettings {

    /** 撤单密码：开启时撤单要输入 SS_Value。 */
    public static final String CANCEL_ORDER = "215";

    public interface Listener {
        void onLoaded(ReportMessageBean.DataBean data);

        void onFailure(String msg);
    }

    /** 读开关和打印设置，缓存开关并更新标志。 */
    public static void load(Context context, final Listener listener) {
        HttpHelper.post(context, HttpAPI.API().PRE_LOAD, new RequestParams(), new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean bean = CommonFun.JsonToObj(responseString, ReportMessageBean.class);
                // A null bean or null data becomes an empty DataBean, and the check below fills in
                // a null list, so onLoaded never receives null data or a null switch list.
                ReportMessageBean.DataBean data = bean == null || bean.getData() == null ? new ReportMessageBean.DataBean() : bean.getData();
                if (data.getGetSysSwitchList() == null) {
                    data.setGetSysSwitchList(new ArrayList<ReportMessageBean.DataBean.GetSysSwitchListBean>());
                }
                // remember runs before onLoaded, so the cache and the cancel-order flags are
                // already updated when the screen redraws.
                remember(data.getGetSysSwitchList());
                listener.onLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        });
    }

    /** 缓存开关列表，并按它设置 MyApplication 的撤单标志和撤单密码。 */
    public static void remember(List<ReportMessageBean.DataBean.GetSysSwitchListBean> switches) {
        CacheData.saveObject("switch", switches);
        ReportMessageBean.DataBean.GetSysSwitchListBean cancel = find(switches, CANCEL_ORDER);
        // The flag is on only when switch 215 exists and its SS_State is exactly 1; a missing
        // switch or state 0 turns it off.
        MyApplication.IS_CANCEL_ORDER = cancel != null && cancel.getSS_State() == 1;
        // The password is kept only while the flag is on, and short-circuiting keeps cancel from
        // being dereferenced when it is null. For example, state 1 with value "888" gives "888",
        // and state 0 gives "".
        MyApplication.CANCEL_PAW = MyApplication.IS_CANCEL_ORDER && cancel.getSS_Value() != null ? cancel.getSS_Value() : "";
    }

    /**
     * Returns the first switch whose SS_Code equals code, or null if the list is null or nothing
     * matches. code must not be null; a switch with a null SS_Code never matches.
     */
    public static ReportMessageBean.DataBean.GetSysSwitchListBean find(List<ReportMessageBean.DataBean.GetSysSwitchListBean> switches, String code) {
        if (switches != null) {
            for (ReportMessageBean.DataBean.GetSysSwitchListBean s : switches) {
                if (code.equals(s.getSS_Code())) {
                    return s;
                }
            }
        }
        return null;
    }

    /** 该开关是否开启；列表里没有时为 false。 */
    public static boolean isOn(List<ReportMessageBean.DataBean.GetSysSwitchListBean> switches, String code) {
        ReportMessageBean.DataBean.GetSysSwitchListBean s = find(switches, code);
        return s != null && s.getSS_State() == 1;
    }

    /** 该开关的值；没有时为 ""。 */
    public static String value(List<ReportMessageBean.DataBean.GetSysSwitchListBean> switches, String code) {
        ReportMessageBean.DataBean.GetSysSwitchListBean s = find(switches, code);
        return s == null || s.getSS_Value() == null ? "" : s.getSS_Value();
    }

    /** 提交开关；SS_Value 为 null 的不提交值。 */
    public static void save(Context context, List<SystemParamsSetBean> list, CallBack callBack) {
        RequestParams params = new RequestParams();
        // Indices start at 0 and follow list order, so the second bean is sent as
        // listSwitch[1][SS_Name], listSwitch[1][SS_Code] and so on.
        for (int i = 0; i < list.size(); i++) {
            params.put("listSwitch[" + i + "][SS_Name]", list.get(i).getSS_Name());
            params.put("listSwitch[" + i + "][SS_Code]", list.get(i).getSS_Code());
            params.put("listSwitch[" + i + "][SS_State]", list.get(i).getSS_State());
            // When SS_Value is null, only that key is left out; the name, code and state are still
            // sent.
            if (list.get(i).getSS_Value() != null) {
                params.put("listSwitch[" + i + "][SS_Value]", list.get(i).getSS_Value());
            }
        }
        HttpHelper.post(context, "SetSwitch/EditSysSwitch", params, callBack);
    }
}
