/*
 * Opens the industry-version detail screen for a food-service version and checks which terms are
 * listed and what order choosing one writes to the server's mallorders table. openTheFoodVersion
 * runs before each test. It signs in, adds the soft-food version with three terms if it is
 * missing, finds it in the GetSoftList reply and passes it as the reportBean extra. One test
 * orders a term through the pay dialog; the other shows that ordering without a term is refused.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.login.activity.ShopingPayDialog;
import com.calvalio.android.yunpu.ui.bean.GetSoftListBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 行业版本详情：免费的时长不列出，选一个时长下单（Type 0401）。 */
@RunWith(RobolectricTestRunner.class)
public class IndustryVersionDetailActivityTest {
    private StubServer s;
    private IndustryVersionDetailActivity a;

    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Before
    public void openTheFoodVersion() throws Exception {
        s = MallTestSupport.signIn();
        // Guarded by GID, so the version is put only once on the shared server.
        if (s.records("softwares").stream().noneMatch(r -> "soft-food".equals(r.get("GID")))) {
            // The first term has OP_Value2 "0", which makes it the free one; only the two paid
            // terms are expected in the list.
            s.put("softwares", record("GID", "soft-food", "CP_Name", "餐饮版", "CP_VersionName", "餐饮版", "OperParams", Arrays.asList(
                    record("CP_GID", "soft-food", "OP_Name", "15天免费体验", "OP_Value2", "0", "OP_Value3", "0"),
                    record("CP_GID", "soft-food", "OP_Name", "1年", "OP_Value2", "980", "OP_Value3", "¥980"),
                    record("CP_GID", "soft-food", "OP_Name", "终生版", "OP_Value2", "2980", "OP_Value3", "¥2980"))));
        }
        GetSoftListBean.Data.DataList food = null;
        for (GetSoftListBean.Data.DataList v : MallTestSupport.reply(s, "ShopMall/GetSoftList", GetSoftListBean.class).getData().getDataList()) {
            if ("soft-food".equals(v.getGID())) food = v;
        }
        a = Robolectric.buildActivity(IndustryVersionDetailActivity.class, new Intent().putExtra("reportBean", food)).setup().get();
        MallTestSupport.waitLoaded();
    }

    @Test
    public void aChosenTermIsOrdered() throws Exception {
        assertEquals("餐饮版", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("有效期至 2099-01-01", ((TextView) a.findViewById(R.id.tv_txt)).getText().toString());
        RecyclerView terms = a.findViewById(R.id.re_vip_level);
        // Three terms minus the free one leave two rows.
        assertEquals(2, terms.getAdapter().getItemCount());
        // Measuring and laying out the RecyclerView creates its row views; without it,
        // getChildAt(0) would have no row to return.
        terms.measure(0, 0);
        terms.layout(0, 0, 480, 800);
        terms.getChildAt(0).findViewById(R.id.cb_week_item).performClick();
        a.findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShopingPayDialog);
        // Closing the dialog first is fine, because the order was already written by the time the
        // dialog appeared.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        Map<String, Object> order = MallTestSupport.lastOrder(s);
        // The order names the version by GID and carries Type 0401 and a Num of 1 for the chosen
        // term.
        assertEquals("0401", order.get("Type"));
        assertEquals("soft-food", order.get("GID"));
        assertEquals("1", order.get("Num"));
    }

    @Test
    public void nothingIsOrderedBeforeATermIsChosen() {
        int orders = s.records("mallorders").size();
        a.findViewById(R.id.tv_btn).performClick();
        // Read right after the click with no wait, so the refusal happens within the click itself.
        assertEquals("请选择购买时长", ShadowToast.getTextOfLatestToast());
        // No order reaches the server, and no pay dialog opens.
        assertEquals(orders, s.records("mallorders").size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShopingPayDialog);
    }
}
