/*
 * Tests the payment-success dialogs and the image preview without the shared test base. The stub
 * server is taken directly and seeded once with member m-77, who has two count accounts. Each
 * dialog is built on a bare Activity, shown, then filled from JSON that Gson parses into the print
 * beans.
 */
package com.calvalio.android.yunpu.myview;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.custom.PreviewActivity;
import com.calvalio.android.yunpu.print.bean.JCXF_Success_Bean;
import com.calvalio.android.yunpu.print.bean.SPXF_Success_Bean;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay-success dialogs and the image preview. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer s = server();
        // m-77 holds 4 uses of 洗车 and 0 uses of 打蜡, which the times test reads back through the
        // dialog.
        s.put("members", record("GID", "m-77", "VCH_Card", "7777", "ChargeAccountList",
                java.util.Arrays.asList(record("SG_Name", "洗车", "MCA_HowMany", 4), record("SG_Name", "打蜡", "MCA_HowMany", 0))));
    }

    private static Activity host() {
        // A plain Activity is enough as the dialog's context.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void goodsPaymentShowsItsWay() {
        PaySuccessDialog d = new PaySuccessDialog(host());
        d.show();
        d.setPayTitleText("支付成功").setPayCountText("88.00")
                .setPayEntity(new Gson().fromJson("{data:{CO_WayCode:'YEZF',CO_Integral:8,CO_DisAmount:2}}", SPXF_Success_Bean.class));
        assertEquals("余额支付", ((TextView) d.findViewById(R.id.tv_zhifufangshi)).getText().toString());
        assertEquals("88.00", ((TextView) d.findViewById(R.id.pay_success_count)).getText().toString());
        // Runs the main looper's pending tasks before the tap on keep-consuming, which should
        // dismiss the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.keep_consume).performClick();
        assertTrue(!d.isShowing());
    }

    @Test
    public void timesPaymentListsItsItemsAndWhatIsLeft() throws Exception {
        JiciPaySuccessDialog d = new JiciPaySuccessDialog(host());
        d.show();
        // The bean names the member and one used item; the used list is filled from it at once,
        // while the remaining-uses list depends on looking up m-77.
        d.setPayBean(new Gson().fromJson("{data:{VIP_GID:'m-77',WouldOrderDetail:[{SG_Name:'洗车',WOD_UseNumber:1}]}}", JCXF_Success_Bean.class));
        RecyclerView used = d.findViewById(R.id.rec);
        assertEquals(1, used.getAdapter().getItemCount());
        final RecyclerView left = d.findViewById(R.id.rcv_sycs);
        // left has no adapter until that lookup returns.
        waitUntil(() -> left.getAdapter() != null);
        // Only one of m-77's two accounts is listed.
        assertEquals(1, left.getAdapter().getItemCount());
    }

    @Test
    public void previewOpensWithoutTitleAndReadsNoMissingFile() {
        PreviewActivity a = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // A path with no file gives null rather than an exception.
        assertNull(a.getBitmapByUrl("/no/such/file.png"));
    }
}
