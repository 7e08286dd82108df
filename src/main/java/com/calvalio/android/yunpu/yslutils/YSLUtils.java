package com.calvalio.android.yunpu.yslutils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.utils.CacheData;

import java.util.List;

/**
 * 杂项工具：功能权限、防连点、屏幕宽度、窗口变暗、手机号打码。
 */
public class YSLUtils {

    /**
     * Minimum gap between two accepted clicks, in milliseconds.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * Whether the signed-in user has the function named menuName: true only when the menu list
     * of the cached login (key "LG", else "login") holds an entry whose MM_Name equals it
     * exactly. No cached login, or no such entry, gives false.
     */
    public static boolean isOpenActivon(String menuName) {
        if (TextUtils.isEmpty(menuName)) {
            return false;
        }
        LoginUpbean login = cachedLogin("LG");
        if (login == null) {
            login = cachedLogin("login");
        }
        if (login == null || login.getData() == null) {
            return false;
        }
        List<LoginUpbean.DataBean.MenuInfoListBean> menus = login.getData().getMenuInfoList();
        if (menus == null) {
            return false;
        }
        for (LoginUpbean.DataBean.MenuInfoListBean menu : menus) {
            if (menu != null && menuName.equals(menu.getMM_Name())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Guards against double taps: true when at least one second has passed since the last call
     * that returned true (the action may run), false for a repeat within that second.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME || now < lastClickTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * Screen width in pixels.
     */
    public static int getPhoneWidth() {
        Context c = MyApplication.getmContext();
        if (c == null) {
            return 0;
        }
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Sets the alpha of the activity window behind a popup: 0.5f dims it, 1.0f restores it.
     * A context that is not (or does not wrap) an Activity is ignored.
     */
    public static void setBackgroundAlpha(float bgAlpha, Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    /**
     * Masks the middle four digits of an 11-digit mobile number inside a card number:
     * "13812345678" gives "138****5678". Text shorter than 11 characters is returned unchanged,
     * and null gives "".
     */
    public static String setCell(String cell) {
        if (cell == null) {
            return "";
        }
        if (cell.length() < 11) {
            return cell;
        }
        int start = cell.length() - 8;
        return cell.substring(0, start) + "****" + cell.substring(start + 4);
    }

    private static LoginUpbean cachedLogin(String key) {
        Object o = CacheData.restoreObject(key);
        return o instanceof LoginUpbean ? (LoginUpbean) o : null;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (c instanceof ContextWrapper) {
                Context base = ((ContextWrapper) c).getBaseContext();
                if (base == c) {
                    break;
                }
                c = base;
            } else {
                break;
            }
        }
        return null;
    }
}
