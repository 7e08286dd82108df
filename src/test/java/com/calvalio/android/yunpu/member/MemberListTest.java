/*
 * Drives the member list opened through the home screen's more menu, against the member records
 * shared with other tests. The list loads asynchronously, so tests wait until the adapter count
 * matches the store, or the expected search result, before touching rows. Rows are found by GID
 * rather than position, because other tests' members share the store.
 */
package com.calvalio.android.yunpu.member;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.MoreNav;
import com.calvalio.android.yunpu.member.manager.activity.AddMemberActivity;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.member.manager.activity.MemberListActivity;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberListTest extends AppTestSupport {
    private static MemberListActivity openFromHome() {
        // Starts the screen with the intent MoreNav.open returns for the 会员管理 entry.
        return Robolectric.buildActivity(MemberListActivity.class, MoreNav.open("会员管理")).setup().get();
    }

    private static ListView list(MemberListActivity a) {
        return a.findViewById(R.id.lv_member_list);
    }

    @Test
    public void listsMembersAndOpensTheOneTapped() throws Exception {
        Map<String, Object> m = MemberData.member(s, "列表张三", 50, "");
        final MemberListActivity a = openFromHome();
        waitUntil(() -> list(a).getAdapter().getCount() == s.records("members").size());
        // Finds the row holding this member's GID; it stays -1 if the member is absent, and the
        // click below then targets no row.
        int row = -1;
        for (int i = 0; i < list(a).getAdapter().getCount(); i++) {
            if (m.get("GID").equals(((AllMemberListBean.DataBean.DataListBean) list(a).getAdapter().getItem(i)).getGID())) row = i;
        }
        shadowOf(list(a)).performItemClick(row);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(VipBaseMessage.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the member's GID as VIP_GID.
        assertEquals(m.get("GID"), detail.getStringExtra("VIP_GID"));
        a.findViewById(R.id.tv_member_list_add).performClick();
        assertEquals(AddMemberActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsByPhoneAndLongPressDeletesAfterConfirming() throws Exception {
        Map<String, Object> m = MemberData.member(s, "删除李四", 0, "");
        MemberData.member(s, "留下王五", 0, "");
        final MemberListActivity a = openFromHome();
        EditText search = a.findViewById(R.id.et_member_list_search);
        search.setText(String.valueOf(m.get("VIP_CellPhone")));
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list(a).getAdapter().getCount() == 1);
        // A unique phone must bring the count label to exactly one member.
        assertEquals("共1位会员", ((TextView) a.findViewById(R.id.tv_member_list_count)).getText().toString());
        // Clearing the search and searching again restores the full list; the member is then
        // searched once more before deletion.
        search.setText("");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list(a).getAdapter().getCount() == s.records("members").size());
        search.setText(String.valueOf(m.get("VIP_CellPhone")));
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list(a).getAdapter().getCount() == 1);

        // Calls the long-click listener directly for row 0, the only search result, which opens
        // the confirmation dialog.
        list(a).getOnItemLongClickListener().onItemLongClick(list(a), null, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.no).performClick();
        // Answering no leaves the member stored.
        assertTrue(s.records("members").contains(m));

        list(a).getOnItemLongClickListener().onItemLongClick(list(a), null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitUntil(() -> list(a).getAdapter().getCount() == 0);
        // After confirming, the list empties and the server holds no record with that GID.
        assertNull(stored(s, "members", "GID", (String) m.get("GID")));
    }
}
