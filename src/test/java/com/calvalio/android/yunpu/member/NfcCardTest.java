/*
 * Hands a mock NFC tag to the card-reading screen the way the system delivers one, through
 * onNewIntent. It then checks the card field, the global MyApplication.VIP_CARD, the member shown
 * and the intent that the detail link starts.
 */
package com.calvalio.android.yunpu.member;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.home.MoreNav;
import com.calvalio.android.yunpu.member.consume.activity.NFCCard;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NfcCardTest extends AppTestSupport {
    /** A tag handed to the screen as the system does (onNewIntent): its id, padded to 10, finds the member. */
    @Test
    public void aCardOnTheReaderFindsItsMember() throws Exception {
        // The stored card is the tag id written as hex and left-padded with zeros to 10
        // characters; put returns the stored record, whose GID is kept to compare with the detail
        // intent.
        String gid = (String) s.put("members", record("VCH_Card", "00A1B2C3D4", "VIP_Name", "刷卡周八", "MA_AvailableBalance", 9, "MA_AvailableIntegral", 3)).get("GID");
        final NFCCard a = Robolectric.buildActivity(NFCCard.class, MoreNav.open("刷卡查会员")).setup().get();

        // The mock tag carries four id bytes, no technologies, no extras and a zero service
        // handle.
        Tag tag = Tag.createMockTag(new byte[]{(byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4}, new int[0], new Bundle[0], 0L);
        // onNewIntent is called directly, because nothing delivers the intent to the activity in a
        // test.
        a.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        // The card field gets the padded 00A1B2C3D4, while VIP_CARD keeps the unpadded
        // eight-character id.
        assertEquals("00A1B2C3D4", ((EditText) a.findViewById(R.id.et_membercard_memberrechargeactivity)).getText().toString());
        assertEquals("A1B2C3D4", MyApplication.VIP_CARD);
        waitUntil(() -> "刷卡周八".equals(((TextView) a.findViewById(R.id.tv_member_info_name)).getText().toString()));
        assertEquals("9.00", ((TextView) a.findViewById(R.id.tv_member_info_balance)).getText().toString());

        a.findViewById(R.id.tv_nfc_member_detail).performClick();
        // Robolectric records the started intent instead of launching it, so its target class and
        // extras can be checked.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(VipBaseMessage.class.getName(), detail.getComponent().getClassName());
        assertEquals(gid, detail.getStringExtra("VIP_GID"));
    }
}
