/*
 * Checks the member sign-in screen. A sign project worth 5 points is seeded in the shared store
 * once per class, and a member is looked up by card. Signing adds the project's points and a row
 * to the sign list. A second sign on the same day is refused and changes nothing.
 */
package com.calvalio.android.yunpu.member;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.activity.MemberSignActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MemberSignTest extends AppTestSupport {
    @BeforeClass
    public static void signProject() {
        // s outlives a single test, so the project is added only when the store holds none, which
        // avoids duplicates.
        if (s.records("signprojects").isEmpty()) s.put("signprojects", record("SP_Name", "每日签到", "SP_Integral", 5));
    }

    /** The member sign screen as the marketing menu opens it: a member signs once a day and gets the project's points. */
    @Test
    public void signingGivesPointsOnceADay() throws Exception {
        final Map<String, Object> m = MemberData.member(s, "签到吴十", 0, "");
        final MemberSignActivity a = Robolectric.buildActivity(MemberSignActivity.class).setup().get();
        final TextView project = a.findViewById(R.id.tv_sign_project);
        // The project name appears only after the screen has loaded it from the store.
        waitUntil(() -> "每日签到".equals(project.getText().toString()));
        a.findViewById(R.id.btn_ok).performClick();
        // Signing before any member is chosen only shows a toast.
        assertEquals("请先选择会员", ShadowToast.getTextOfLatestToast());

        EditText card = a.findViewById(R.id.et_membercard_memberrechargeactivity);
        card.setText((String) m.get("VCH_Card"));
        card.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A freshly made member shows 10.00 points once the card lookup returns.
        waitUntil(() -> "10.00".equals(((TextView) a.findViewById(R.id.tv_member_info_integral)).getText().toString()));
        a.findViewById(R.id.btn_ok).performClick();
        final ListView signs = a.findViewById(R.id.list_view_sign);
        // The sign list then holds exactly one row, and the stored points are 10 + 5 = 15.
        waitUntil(() -> signs.getAdapter().getCount() == 1);
        assertEquals(15.0, MemberData.number(m.get("MA_AvailableIntegral")), 0.001);
        waitUntil(() -> "15.00".equals(((TextView) a.findViewById(R.id.tv_member_info_integral)).getText().toString()));

        // A second sign on the same day is refused with a toast, and the points stay at 15.
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals("该会员今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(15.0, MemberData.number(m.get("MA_AvailableIntegral")), 0.001);
    }
}
