/*
 * Opens SummaryHostActivity after caching, under the "LG" key, a login bean whose menu list holds
 * one named menu. The test then clicks the goods-consume report entry. With a matching menu name
 * GoodConsumeActivity is started, and with any other name nothing starts and a permission toast
 * appears.
 */
package com.calvalio.android.yunpu.fragments;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.utils.CacheData;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.calvalio.android.yunpu.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The report page in its Home host: a report opens only for a user whose menus include it. */
@RunWith(RobolectricTestRunner.class)
public class SummaryFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    private static SummaryHostActivity openWithMenus(String menus) {
        // The JSON yields a LoginUpbean whose data.MenuInfoList holds the given menu objects, and
        // it is cached before the host is built.
        CacheData.saveObject("LG", new Gson().fromJson("{data:{MenuInfoList:[" + menus + "]}}", LoginUpbean.class));
        return Robolectric.buildActivity(SummaryHostActivity.class).setup().get();
    }

    @Test
    public void aReportTheUserMayUseOpens() {
        SummaryHostActivity a = openWithMenus("{MM_Name:'商品消费记录'}");
        a.findViewById(R.id.summary_spxf).performClick();
        assertEquals(GoodConsumeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReportWithoutThePermissionSaysSo() {
        // Only a different menu is listed, so the goods-consume entry has no matching permission.
        SummaryHostActivity a = openWithMenus("{MM_Name:'计次消费记录'}");
        a.findViewById(R.id.summary_spxf).performClick();
        // No started intent means the report was not opened.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("没有收银消费记录功能权限", ShadowToast.getTextOfLatestToast());
    }
}
