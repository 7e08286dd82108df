/*
 * Exercises points exchange and gift editing against the stub server s inherited from
 * AppTestSupport. Its gifts, members and exchanges records supply what the screens show and
 * receive what they save. exchangeScreen waits until the gift list matches the stored gifts, then
 * searches a member card and waits for the member name. row then uses a gift's position in the
 * stored list as its list row. Records persist across tests, and gift codes come from a static
 * counter.
 */
package com.calvalio.android.yunpu.gift;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.gift.activity.GiftsDetailActivity;
import com.calvalio.android.yunpu.gift.activity.GiftsModificationActivity;
import com.calvalio.android.yunpu.member.consume.activity.IntegralExchangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftTest extends AppTestSupport {
    /**
     * Each gift() call pre-increments this, so the first code is LP501 and the codes keep counting
     * up across tests.
     */
    private static int next = 500;

    private static Map<String, Object> gift(String name, double integral, double stock) {
        // The returned map is kept, and later reads of its points and stock show the server's
        // updates.
        return s.put("gifts", record("GM_Name", name, "GM_Code", "LP" + (++next), "GM_Integral", integral, "GM_Stock", stock, "GM_Unit", "个"));
    }

    private static IntegralExchangeActivity exchangeScreen(String card) throws Exception {
        final IntegralExchangeActivity a = Robolectric.buildActivity(IntegralExchangeActivity.class).setup().get();
        final ListView list = a.findViewById(R.id.lv_exchange_gift);
        // Waiting for every stored gift keeps list positions aligned with the stored record order.
        waitUntil(() -> list.getAdapter().getCount() == s.records("gifts").size());
        EditText et = a.findViewById(R.id.et_membercard_memberrechargeactivity);
        et.setText(card);
        // The search action starts the member lookup; the name field filling shows that it
        // finished.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !((TextView) a.findViewById(R.id.tv_member_info_name)).getText().toString().isEmpty());
        return a;
    }

    private static int row(List<Map<String, Object>> gifts, Map<String, Object> g) {
        // The gift's index in the stored list serves as its list row.
        return gifts.indexOf(g);
    }

    /** Points exchange as the marketing menu opens it: points and stock go down by the gift times the number. */
    @Test
    public void exchangeTakesPointsFromTheMemberAndStockFromTheGift() throws Exception {
        final Map<String, Object> m = s.put("members", record("VCH_Card", "LPHY01", "VIP_Name", "兑换会员", "MA_AvailableIntegral", 100));
        final Map<String, Object> g = gift("保温杯", 30, 5);
        final IntegralExchangeActivity a = exchangeScreen("LPHY01");
        shadowOf((ListView) a.findViewById(R.id.lv_exchange_gift)).performItemClick(row(s.records("gifts"), g));
        assertEquals("保温杯", ((TextView) a.findViewById(R.id.tv_exchange_gift)).getText().toString());
        ((EditText) a.findViewById(R.id.et_exchange_num)).setText("2");
        a.findViewById(R.id.tv_exchange_confirm).performClick();
        // Two gifts at 30 take 60 of 100 points, leaving 40.00, and stock drops from 5 to 3.
        waitUntil(() -> "40.00".equals(((TextView) a.findViewById(R.id.tv_member_info_integral)).getText().toString()));
        assertEquals(40.0, Double.parseDouble(String.valueOf(m.get("MA_AvailableIntegral"))), 0.001);
        assertEquals(3.0, Double.parseDouble(String.valueOf(g.get("GM_Stock"))), 0.001);
        Map<String, Object> ex = s.records("exchanges").get(s.records("exchanges").size() - 1);
        // The exchange record keeps the score as the text "60.0" and the gift name in its first
        // GiftsDetail entry.
        assertEquals("60.0", ex.get("IEG_Score"));
        assertEquals("保温杯", ((Map<?, ?>) ((List<?>) ex.get("GiftsDetail")).get(0)).get("GM_Name"));
    }

    @Test
    public void tooFewPointsOrTooLittleStockIsRefused() throws Exception {
        s.put("members", record("VCH_Card", "LPHY02", "VIP_Name", "积分少", "MA_AvailableIntegral", 50));
        Map<String, Object> cheap = gift("钥匙扣", 10, 1);
        Map<String, Object> dear = gift("电饭煲", 60, 9);
        IntegralExchangeActivity a = exchangeScreen("LPHY02");
        // Confirming before any gift is picked is refused with a toast.
        a.findViewById(R.id.tv_exchange_confirm).performClick();
        assertEquals("请选择礼品", ShadowToast.getTextOfLatestToast());
        ListView list = a.findViewById(R.id.lv_exchange_gift);
        shadowOf(list).performItemClick(row(s.records("gifts"), cheap));
        ((EditText) a.findViewById(R.id.et_exchange_num)).setText("2");
        // Two of a gift with a stock of 1 is refused for stock.
        a.findViewById(R.id.tv_exchange_confirm).performClick();
        assertEquals("礼品库存不足", ShadowToast.getTextOfLatestToast());
        shadowOf(list).performItemClick(row(s.records("gifts"), dear));
        ((EditText) a.findViewById(R.id.et_exchange_num)).setText("1");
        // One gift at 60 points against a balance of 50 is refused for points, and its stock stays
        // at 9.
        a.findViewById(R.id.tv_exchange_confirm).performClick();
        assertEquals("会员积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(9.0, Double.parseDouble(String.valueOf(dear.get("GM_Stock"))), 0.001);
    }

    /** Long-press opens the gift's detail; "more" edits it, and the detail shows the saved values on return. */
    @Test
    public void detailOpensTheEditAndShowsWhatWasSaved() throws Exception {
        s.put("members", record("VCH_Card", "LPHY03", "VIP_Name", "看详情"));
        final Map<String, Object> g = gift("雨伞", 20, 4);
        IntegralExchangeActivity a = exchangeScreen("LPHY03");
        ListView list = a.findViewById(R.id.lv_exchange_gift);
        // The long-click listener is called directly with the gift's row and a null view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(s.records("gifts"), g), 0);
        Intent toDetail = shadowOf(a).getNextStartedActivity();
        ActivityController<GiftsDetailActivity> dc = Robolectric.buildActivity(GiftsDetailActivity.class, toDetail).setup();
        final GiftsDetailActivity detail = dc.get();
        assertEquals("雨伞", ((TextView) detail.findViewById(R.id.tv_gift_detail_name)).getText().toString());
        // The price shows the points with two decimals and a suffix: 20 becomes 20.00 followed by
        // the suffix.
        assertEquals("20.00积分", ((TextView) detail.findViewById(R.id.tv_gift_detail_price)).getText().toString());

        detail.findViewById(R.id.iv_gift_detail_more).performClick();
        final GiftsModificationActivity edit = Robolectric.buildActivity(GiftsModificationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The edit screen opens with the gift's 20 points filled in.
        assertEquals("20", ((EditText) edit.findViewById(R.id.et_modify_gift_need_integral)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_modify_gift_need_integral)).setText("25");
        ((EditText) edit.findViewById(R.id.et_modify_gift_brand)).setText("好天气");
        edit.findViewById(R.id.tv_modify_gift_save).performClick();
        waitUntil(edit::isFinishing);
        // The server stores the new points as the text "25.0".
        assertEquals("25.0", g.get("GM_Integral"));

        // Cycling the detail through pause, stop, restart, start and resume makes it show the
        // saved values on return; the poll waits for the new brand.
        dc.pause().stop().restart().start().resume();
        waitUntil(() -> "好天气".equals(((TextView) detail.findViewById(R.id.tv_gift_detail_brand)).getText().toString()));
        assertEquals("25.00积分", ((TextView) detail.findViewById(R.id.tv_gift_detail_price)).getText().toString());
    }

    @Test
    public void newGiftNeedsNameAndPointsAndAFreeCode() throws Exception {
        Map<String, Object> old = gift("旧礼品", 5, 1);
        int before = s.records("gifts").size();
        final GiftsModificationActivity a = Robolectric.buildActivity(GiftsModificationActivity.class).setup().get();
        // Saves are refused in order: first for the missing name, then for the missing points.
        a.findViewById(R.id.tv_modify_gift_save).performClick();
        assertEquals("请输入礼品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_modify_gift_name)).setText("新礼品");
        a.findViewById(R.id.tv_modify_gift_save).performClick();
        assertEquals("请输入兑换所需积分", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_modify_gift_need_integral)).setText("8");
        ((EditText) a.findViewById(R.id.et_modify_gift_code)).setText((String) old.get("GM_Code"));
        // A code that already exists is refused with a message naming it, and the screen stays
        // open.
        a.findViewById(R.id.tv_modify_gift_save).performClick();
        waitUntil(() -> (old.get("GM_Code") + " 已存在").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_modify_gift_code)).setText("LPNEW");
        a.findViewById(R.id.tv_modify_gift_save).performClick();
        // A free code saves and closes the screen, and the new gift is appended at index before.
        waitUntil(a::isFinishing);
        assertEquals(before + 1, s.records("gifts").size());
        assertEquals("新礼品", s.records("gifts").get(before).get("GM_Name"));
    }
}
