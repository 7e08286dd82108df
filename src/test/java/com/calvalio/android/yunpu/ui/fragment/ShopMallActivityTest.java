/*
 * Opens ShopMallActivity after seeding any missing records and checks its four tabs. The first
 * three fill the list lv_message_fragment from the stub's value-added services, hardware and
 * software records. The fourth puts MessageStoreFragment in fl_shop_mall. Because seeding only
 * fills gaps, counts are compared to the stub's current records, not to fixed numbers.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.ShopMallActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static org.junit.Assert.assertEquals;

/** 商城的四个标签：增值服务、硬件设备、行业版本各自从替身取列表，短信商店只有界面。 */
@RunWith(RobolectricTestRunner.class)
public class ShopMallActivityTest {
    private StubServer s;
    private ShopMallActivity a;

    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Before
    public void openTheMall() throws Exception {
        s = MallTestSupport.signIn();
        if (s.records("valueaddedservices").isEmpty()) {
            s.put("valueaddedservices", record("GID", "vas-sms", "Name", "短信群发", "Brief", "会员短信", "Price", 99));
        }
        // Matched by GID, so a hw-printer already in the stub keeps its own fields, whatever its
        // price, and is not doubled.
        if (s.records("hardware").stream().noneMatch(r -> "hw-printer".equals(r.get("GID")))) {
            s.put("hardware", record("GID", "hw-printer", "HM_Name", "小票打印机", "HM_Abstract", "58mm", "HM_Price", 199, "HM_Details", "<p>打印机</p>"));
        }
        if (s.records("softwares").isEmpty()) {
            s.put("softwares", record("GID", "soft-free", "CP_Name", "免费版"));
            // With these two plans the third tab shows one row, 零售版, and the free plan is the one
            // left out.
            s.put("softwares", record("GID", "soft-shop", "CP_Name", "零售版", "CP_ActualPrice", "980"));
        }
        a = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        // The first check reads the first tab without switching, so its load must finish here.
        MallTestSupport.waitLoaded();
    }

    private ListView openTab(int position) throws Exception {
        TabLayout tabs = a.findViewById(R.id.tab_shop_mall);
        // Selecting a tab can send a request, so the wait comes before the list is looked up
        // again.
        tabs.getTabAt(position).select();
        MallTestSupport.waitLoaded();
        return a.findViewById(R.id.lv_message_fragment);
    }

    private static String rowName(ListView list, int row) {
        // Binds the row through the adapter with no recycled view, so the name is read without the
        // list having laid out its rows.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void eachTabShowsItsList() throws Exception {
        ListView list = a.findViewById(R.id.lv_message_fragment);
        assertEquals(s.records("valueaddedservices").size(), list.getAdapter().getCount());
        assertEquals(s.records("valueaddedservices").get(0).get("Name"), rowName(list, 0));
        list = openTab(1);
        assertEquals(s.records("hardware").size(), list.getAdapter().getCount());
        assertEquals(s.records("hardware").get(0).get("HM_Name"), rowName(list, 0));
        // the industry versions leave out the first plan
        list = openTab(2);
        assertEquals(s.records("softwares").size() - 1, list.getAdapter().getCount());
        assertEquals(s.records("softwares").get(1).get("CP_Name"), rowName(list, 0));
        openTab(3);
        // The message store tab has no list to count, so the test checks which fragment fills the
        // container.
        assertEquals(MessageStoreFragment.class, a.getSupportFragmentManager().findFragmentById(R.id.fl_shop_mall).getClass());
    }
}
