/*
 * Drives the member-label screen through adding, renaming and deleting labels, against a stub
 * server whose label table is emptied and then seeded with two entries. The flow layout shows
 * those two labels plus a first tile that opens the add popup, so its child count runs one above
 * the stored count. Every popup is reached through the latest popup window Robolectric saw, and
 * the label table is restored after the class.
 */
package com.calvalio.android.yunpu.ui.activity.label;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.view.AddedFlowLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabelManagerTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "memberlabels");
        // Cleared so the counts below depend only on the two labels seeded here.
        s.records("memberlabels").clear();
        s.put("memberlabels", record("GID", "ml-vip", "ML_Name", "老客户"));
        s.put("memberlabels", record("GID", "ml-old", "ML_Name", "过期"));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    /**
     * Returns the newest popup's content each time, so it must be called again after every tap
     * that opens a fresh popup.
     */
    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    @Test
    public void labelsAreAddedRenamedAndDeleted() throws Exception {
        LabelManagerActivity a = fromHome("会员标签", LabelManagerActivity.class);
        AddedFlowLayout flow = a.findViewById(R.id.added_flow_layout);
        // 2 labels + the add tile = 3 children once the labels have loaded.
        waitUntil(() -> flow.getChildCount() == 3);
        // The selection bar stays hidden while no label is selected.
        assertEquals(View.GONE, a.findViewById(R.id.bottom_view).getVisibility());

        flow.getChildAt(0).performClick();
        popup().findViewById(R.id.tv_save).performClick();
        // Saving an empty name is refused with a toast, and nothing is stored.
        assertEquals("标签名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.te_choise_parent_type)).setText("生日会员");
        popup().findViewById(R.id.tv_save).performClick();
        // The new label is appended: 3 stored and 4 tiles, leaving tiles 1 and 2 as 老客户 and 过期.
        waitUntil(() -> s.records("memberlabels").size() == 3 && flow.getChildCount() == 4);

        flow.getChildAt(1).performClick();
        assertEquals("已选择1个标签", ((TextView) a.findViewById(R.id.tv_sel_title)).getText().toString());
        a.findViewById(R.id.tv_update_label).performClick();
        ((EditText) popup().findViewById(R.id.te_choise_parent_type)).setText("老朋友");
        popup().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "老朋友".contentEquals(((TextView) flow.getChildAt(1)).getText()));
        flow.getChildAt(2).performClick();
        a.findViewById(R.id.tv_del_label).performClick();
        // The delete confirmation uses the same save button in its own popup.
        popup().findViewById(R.id.tv_save).performClick();
        // Tile 2 was 过期 (ml-old), so that record must disappear from the store.
        waitUntil(() -> stored(s, "memberlabels", "GID", "ml-old") == null);
    }
}
