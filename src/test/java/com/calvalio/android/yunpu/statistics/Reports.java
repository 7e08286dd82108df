/*
 * Provides the shared server and record builders for the statistics tests. The stub server is
 * obtained before each test class runs. Before each test, every collection listed here is emptied
 * so records from one test do not reach the next. today and order build timestamps and order
 * records in the field layout the reports read.
 */
package com.calvalio.android.yunpu.statistics;

import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.Before;
import org.junit.BeforeClass;

import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;

/** The statistics tests' base: the stand-in, emptied of the records they read before each test; and the records they store. */
public abstract class Reports {
    static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Before
    public void emptyStore() {
        clear(s);
    }

    /**
     * Only these collections are cleared. Any other collection keeps its records across tests.
     */
    static final String[] COLLECTIONS = {"orders", "timesorders", "exchanges", "limitedorders", "returns", "switches", "shops",
            "members", "chargeaccounts"};

    static void clear(StubServer s) {
        for (String c : COLLECTIONS) s.records(c).clear();
    }

    static String today() {
        // Returns one second past midnight, which always gives today's date whatever time the test
        // runs.
        return DateTimeUtil.getNowDate() + " 00:00:01";
    }

    /** An order of the given type with one goods line (2 x 6.00, 10.00 after discount). */
    static Map<String, Object> order(String type, String code, double monetary, double paid, String time) {
        // The consume way builds the paid amount into its text as Java formats a double, so 12
        // becomes 现金(12.0). The goods line stays the same whatever totals are given.
        return record("CO_TypeCode", type, "CO_OrderCode", code, "CO_UpdateTime", time, "CO_Monetary", monetary,
                "CO_TotalPrice", paid, "CO_ConsumeWay", "现金(" + paid + ")", "CO_WayCode", "XJZF",
                "VIP_Name", "张三", "VIP_Card", "8001", "VIP_Phone", "13800000000", "CO_Integral", 5,
                "ViewGoodsDetail", Collections.singletonList(record("GID", "line-" + code, "CO_GID", "", "PM_Name", "洗车",
                        "PM_Number", 2, "PM_UnitPrice", 6, "DiscountPrice", 10, "GOD_Integral", 5)));
    }
}
