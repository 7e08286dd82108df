package com.calvalio.android.yunpu.statistics;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvalio.android.yunpu.utils.DateTimeUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

/** Stored records and picker taps shared by the statistics tests. */
final class Reports {
    private Reports() {
    }

    static final String[] COLLECTIONS = {"orders", "timesorders", "exchanges", "limitedorders", "returns", "switches", "shops",
            "members", "chargeaccounts"};

    static void clear(StubServer s) {
        for (String c : COLLECTIONS) s.records(c).clear();
    }

    static String today() {
        return DateTimeUtil.getNowDate() + " 00:00:01";
    }

    /** An order of the given type with one goods line (2 x 6.00, 10.00 after discount). */
    static Map<String, Object> order(String type, String code, double monetary, double paid, String time) {
        return record("CO_TypeCode", type, "CO_OrderCode", code, "CO_UpdateTime", time, "CO_Monetary", monetary,
                "CO_TotalPrice", paid, "CO_ConsumeWay", "现金(" + paid + ")", "CO_WayCode", "XJZF",
                "VIP_Name", "张三", "VIP_Card", "8001", "VIP_Phone", "13800000000", "CO_Integral", 5,
                "ViewGoodsDetail", Collections.singletonList(record("GID", "line-" + code, "CO_GID", "", "PM_Name", "洗车",
                        "PM_Number", 2, "PM_UnitPrice", 6, "DiscountPrice", 10, "GOD_Integral", 5)));
    }

    /** Picks the entry in the open list picker and confirms it. */
    static void pick(String item) {
        Dialog d = getLatestDialog();
        NumberPicker wheel = find(d.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        click(d.getWindow().getDecorView(), "确定");
    }

    static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
