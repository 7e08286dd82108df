/*
 * Robolectric tests of SendMsgActivity, opened through MoreNav.open("发送短信") against the app's test
 * server records. The screen loads the shop's SMS signature and the member list in separate
 * replies, so the tests poll for the notice text and for the member row before they act. Without a
 * signature, sending is refused. With a signature and one chosen member, one smsrecords entry is
 * written, holding the member's phone and the content prefixed by the bracketed signature.
 */
package com.calvalio.android.yunpu.sms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.MoreNav;
import com.calvalio.android.yunpu.sms.activity.SendMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SendMsgTest extends AppTestSupport {
    /** No signature yet: the screen says so and sends nothing. */
    @Test
    public void withoutASignatureNothingIsSent() throws Exception {
        // Signatures left by other tests are cleared, so the screen finds none.
        s.records("smssigns").clear();
        final SendMsgActivity a = Robolectric.buildActivity(SendMsgActivity.class, MoreNav.open("发送短信")).setup().get();
        final TextView notice = a.findViewById(R.id.tv_title_notice);
        // The notice is filled in after the signature reply arrives, so the test waits for its
        // text before tapping send.
        waitUntil(() -> notice.getText().toString().startsWith("还没有短信签名"));
        a.findViewById(R.id.tv_send_sms).performClick();
        assertEquals("请先设置短信签名", ShadowToast.getTextOfLatestToast());
    }

    /** With the shop's signature, the members ticked get the message under it. */
    @Test
    public void theMembersChosenGetTheMessage() throws Exception {
        // Clearing first and then adding exactly one signature fixes the name that appears in the
        // notice and in the sent content.
        s.records("smssigns").clear();
        s.put("smssigns", record("SM_Name", "云铺小店"));
        s.put("members", record("VCH_Card", "SMS01", "VIP_Name", "短信甲", "VIP_CellPhone", "13900000001"));
        final SendMsgActivity a = Robolectric.buildActivity(SendMsgActivity.class, MoreNav.open("发送短信")).setup().get();
        final TextView notice = a.findViewById(R.id.tv_title_notice);
        waitUntil(() -> "短信将以【云铺小店】为签名发送".equals(notice.getText().toString()));
        ((EditText) a.findViewById(R.id.et_sms_content)).setText("周末会员日");
        a.findViewById(R.id.tv_send_sms).performClick();
        // Sending with content but no chosen member is refused with a toast before anything is
        // written.
        assertEquals("请选择会员", ShadowToast.getTextOfLatestToast());

        // The member list arrives in its own reply: choose once it is there.
        waitUntil(() -> {
            a.findViewById(R.id.tv_choose_sms_member).performClick();
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            if (memberRow(shown) >= 0) return true;
            shown.dismiss();
            return false;
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        int row = memberRow(d);
        // Clicking the member's row in the dialog's list selects it, and the positive button then
        // confirms the choice.
        d.getListView().performItemClick(null, row, row);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work that updates the chooser label.
        ShadowLooper.idleMainLooper();
        assertEquals("已选择1位会员", ((TextView) a.findViewById(R.id.tv_choose_sms_member)).getText().toString());

        final List<Map<String, Object>> sent = s.records("smsrecords");
        // Other records may already be present, so the new one is found by the size taken before
        // sending.
        final int before = sent.size();
        a.findViewById(R.id.tv_send_sms).performClick();
        waitUntil(() -> sent.size() == before + 1);
        assertEquals("13900000001", sent.get(before).get("Phones"));
        // The content is the signature in 【】 followed by the typed text: 【云铺小店】 + 周末会员日.
        assertEquals("【云铺小店】周末会员日", sent.get(before).get("Content"));
    }

    /**
     * Finds the member by a prefix match on each row's string value, so any text after the name
     * doesn't matter; returns -1 while the member is not listed.
     */
    private static int memberRow(AlertDialog d) {
        for (int i = 0; i < d.getListView().getCount(); i++) {
            if (String.valueOf(d.getListView().getItemAtPosition(i)).startsWith("短信甲")) return i;
        }
        return -1;
    }
}
