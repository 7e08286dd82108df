/*
 * Helpers the mall screen tests share. signIn seeds the stub with a shop account and an address
 * when they are missing, logs in, and then clears the recorded dialogs. After that a test opens
 * its screen, calls waitLoaded, and reads what the stub answered or recorded.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.app.Dialog;

import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.google.gson.Gson;

import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;

/** 商城界面的测试共用：店铺账号登录、从替身取列表、等加载框关掉。 */
final class MallTestSupport {
    private MallTestSupport() {
    }

    /** 用一个有店铺（到期日 2099-01-01）和收货地址的账号从登录界面登录，商城界面读它的登录信息。 */
    static StubServer signIn() throws Exception {
        StubServer s = server();
        // Seeding is keyed on the account name, so calling signIn again before each test adds no
        // second shop or account.
        if (s.records("accounts").stream().noneMatch(r -> "mall".equals(r.get("UserAcount")))) {
            s.put("shops", record("GID", "shop-mall", "SM_Name", "商城店", "SM_EndTime", "2099-01-01"));
            s.put("accounts", record("UserAcount", "mall", "UserPwd", "pw", "ShopID", "shop-mall"));
        }
        if (s.records("addresses").isEmpty()) {
            s.put("addresses", record("RA_City", "杭州市", "RA_Area", "西湖区", "RA_AddreDetail", "文三路1号", "RA_Receiver", "张三", "RA_Phone", "13700000000"));
        }
        YSLLoginActivity login = logIn("mall", "pw");
        waitUntil(login::isFinishing);
        // Drops the login screen's dialogs so that getLatestDialog in waitLoaded only sees dialogs
        // opened afterwards.
        ShadowDialog.reset();
        return s;
    }

    /** 替身对 path 的答复，按 App 的方式解析成 type。 */
    static <T> T reply(StubServer s, String path, Class<T> type) {
        // The stub's answer goes to JSON with Gson and back through CommonFun.JsonToObj, with no
        // parameters and a null body, so the test holds the object shape the app would parse.
        return CommonFun.JsonToObj(new Gson().toJson(s.handle(path, Collections.<String, String>emptyMap(), null)), type);
    }

    /** 等界面打开时的请求答复完（它的加载框关掉）。 */
    static void waitLoaded() throws Exception {
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // No dialog at all since the reset counts as loaded too.
            return d == null || !d.isShowing();
        });
    }

    static Map<String, Object> lastOrder(StubServer s) {
        List<Map<String, Object>> orders = s.records("mallorders");
        // The newest order is the last record; with none recorded, get(-1) throws.
        return orders.get(orders.size() - 1);
    }
}
