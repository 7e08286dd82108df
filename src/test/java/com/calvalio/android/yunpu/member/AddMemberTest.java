/*
 * Drives the add-member screen and the label chooser it opens, using the shared server from
 * AppTestSupport. Chosen labels travel back as a result intent: the chooser finishes with result
 * code 666 and a "sign" extra listing the labels. The test hands that result to AddMemberActivity
 * with receiveResult before saving. The label list is shared among tests, so waits compare the
 * chip count with the current number of stored labels plus one chip for adding.
 */
package com.calvalio.android.yunpu.member;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.activity.AddMemberActivity;
import com.calvalio.android.yunpu.member.manager.activity.LabelChooseActivity;
import com.calvalio.android.yunpu.member.manager.bean.LabelBean;
import com.calvalio.android.yunpu.ui.view.AddedFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddMemberTest extends AppTestSupport {
    /**
     * Builds a fresh AddMemberActivity on each call and types card, name and phone; an empty
     * string leaves that field blank for the rule checks.
     */
    private static AddMemberActivity fill(String card, String name, String phone) {
        AddMemberActivity a = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_add_member_card)).setText(card);
        ((EditText) a.findViewById(R.id.et_add_member_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_add_member_phone)).setText(phone);
        return a;
    }

    /** The label screen lists the stored labels; the chosen ones come back to the new member. */
    @Test
    public void newMemberIsSavedWithTheLabelsChosen() throws Exception {
        s.put("memberlabels", record("ML_Name", "会员日常客"));
        // newCard gives a card no other test has used, so stored can later find this member by
        // card alone.
        String card = MemberData.newCard();
        final AddMemberActivity a = fill(card, "新会员", "13800001111");
        a.findViewById(R.id.tv_add_member_label).performClick();
        Intent toLabels = shadowOf(a).getNextStartedActivity();
        assertEquals(LabelChooseActivity.class.getName(), toLabels.getComponent().getClassName());

        final LabelChooseActivity labels = Robolectric.buildActivity(LabelChooseActivity.class, toLabels).setup().get();
        final AddedFlowLayout flow = labels.findViewById(R.id.added_flow_layout);
        // the "add" chip and one chip per stored label
        waitUntil(() -> flow.getChildCount() == 1 + s.records("memberlabels").size());
        // Starts at 1 to skip the add chip at position 0, and clicks only the chip whose text
        // matches.
        for (int i = 1; i < flow.getChildCount(); i++) {
            if ("会员日常客".equals(((TextView) flow.getChildAt(i)).getText().toString())) flow.getChildAt(i).performClick();
        }
        labels.findViewById(R.id.tv_update_label).performClick();
        assertTrue(labels.isFinishing());
        Intent chosen = shadowOf(labels).getResultIntent();
        // The test passes this same result code to receiveResult below.
        assertEquals(666, shadowOf(labels).getResultCode());
        assertEquals("会员日常客", ((List<LabelBean>) chosen.getSerializableExtra("sign")).get(0).getItemName());

        // Feeds the chooser's result back as if returning from it, after which the label field
        // shows the chosen name.
        shadowOf(a).receiveResult(toLabels, 666, chosen);
        assertEquals("会员日常客", ((TextView) a.findViewById(R.id.tv_add_member_label)).getText().toString());
        a.findViewById(R.id.tv_add_member_save).performClick();
        waitUntil(a::isFinishing);
        Map<String, Object> saved = stored(s, "members", "VCH_Card", card);
        assertEquals("新会员", saved.get("VIP_Name"));
        assertEquals("会员日常客", saved.get("VIP_Label"));
        // A new member starts with a zero balance, stored as the string "0".
        assertEquals("0", saved.get("MA_AvailableBalance"));
    }

    @Test
    public void cardIsRequiredPhoneMustHaveElevenDigitsAndACardIsTakenOnce() throws Exception {
        int before = s.records("members").size();
        // With both card and phone empty, the card message wins. The duplicate case below saves
        // with an empty phone, so only a non-empty phone must have 11 digits.
        fill("", "无卡", "").findViewById(R.id.tv_add_member_save).performClick();
        assertEquals("请输入会员卡号", ShadowToast.getTextOfLatestToast());
        fill(MemberData.newCard(), "短号", "12345").findViewById(R.id.tv_add_member_save).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server.
        assertEquals(before, s.records("members").size());

        Map<String, Object> old = MemberData.member(s, "老会员", 0, "");
        final AddMemberActivity a = fill((String) old.get("VCH_Card"), "重卡", "");
        a.findViewById(R.id.tv_add_member_save).performClick();
        waitUntil(() -> (old.get("VCH_Card") + " 已存在").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // The only new record is the one MemberData.member added itself; the duplicate save added
        // none.
        assertEquals(before + 1, s.records("members").size());
    }

    /**
     * A label is added on the label screen itself; a new label is posted with an empty GID. Chosen
     * there, 删除 deletes it.
     */
    @Test
    public void labelScreenAddsALabelAndDeletesTheChosenOne() throws Exception {
        ActivityController<LabelChooseActivity> c = Robolectric.buildActivity(LabelChooseActivity.class).setup();
        final LabelChooseActivity labels = c.get();
        final AddedFlowLayout flow = labels.findViewById(R.id.added_flow_layout);
        waitUntil(() -> flow.getChildCount() == 1 + s.records("memberlabels").size());
        final int before = s.records("memberlabels").size();
        // Child 0 is the add chip; clicking it opens a popup window holding the name field and a
        // save button.
        flow.getChildAt(0).performClick();
        android.widget.PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) window.getContentView().findViewById(R.id.te_choise_parent_type)).setText("周末客");
        window.getContentView().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> s.records("memberlabels").size() == before + 1);
        Map<String, Object> added = s.records("memberlabels").get(before);
        assertEquals("周末客", added.get("ML_Name"));
        // The stored label must end up with a non-empty GID even though the client posts an empty
        // one.
        assertFalse("".equals(added.get("GID")));

        waitUntil(() -> flow.getChildCount() == 1 + s.records("memberlabels").size());
        for (int i = 1; i < flow.getChildCount(); i++) {
            if ("周末客".equals(((TextView) flow.getChildAt(i)).getText().toString())) flow.getChildAt(i).performClick();
        }
        // 删除 opens a confirmation popup, and its save button carries out the delete.
        labels.findViewById(R.id.tv_del_label).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save).performClick();
        // Waits until no stored label has this name, i.e. until the server has dropped it.
        waitUntil(() -> stored(s, "memberlabels", "ML_Name", "周末客") == null);
    }
}
