/*
 * Robolectric tests of the QR pay application screens, run against a StubServer started once for
 * the class. The screens pass the application between steps through the static
 * QrPayOneActivity.qrPayRequestBean. The first test fills step one through its views, and the
 * later tests set that bean directly so they can start at step two or step four. Step two's image
 * is picked and cropped by handing results back to the activity, and its upload is awaited by
 * polling. Step four's submission is checked in the server's merchants records.
 */
package com.calvalio.android.yunpu.qrpay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.type;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The QR pay application: step one to step two, step two's checks, step four's submission. */
@RunWith(RobolectricTestRunner.class)
public class QrPayTest {
    /**
     * Shared by every test in the class, so pictures and merchants from one test stay visible to
     * the next.
     */
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
    }

    @Test
    public void stepOneFilledOpensStepTwo() {
        QrPayOneActivity one = Robolectric.buildActivity(QrPayOneActivity.class).setup().get();
        ((RadioButton) one.findViewById(R.id.rb_goods_3)).setChecked(true);
        type(one, R.id.et_shop_name, "一号店");
        type(one, R.id.et_shop_name_short, "一号");
        type(one, R.id.et_contacts_address, "人民路1号");
        one.findViewById(R.id.tv_save).performClick();
        // The save button's success shows up as the next started activity, which must be step two.
        assertEquals(QrPayTwoActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", QrPayOneActivity.qrPayRequestBean.getRb_goods());
        assertEquals("一号店", QrPayOneActivity.qrPayRequestBean.getEt_shop_name());
    }

    @Test
    public void stepTwoAsksForTheDocumentItsTypeNeedsAndUploadsTheOnePicked() throws Exception {
        // A fresh bean replaces whatever step one left behind, so step two sees only type "1" and
        // no images.
        QrPayOneActivity.qrPayRequestBean = new QrPayRequestBean();
        QrPayOneActivity.qrPayRequestBean.setRb_goods("1");
        QrPayTwoActivity two = Robolectric.buildActivity(QrPayTwoActivity.class).setup().get();
        // Saving with no business licence image is refused with a toast and does not move on.
        two.findViewById(R.id.tv_save).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        two.findViewById(R.id.iv_yyzz).performClick();
        // Tapping the image opens a popup; its select entry sends the album intent, which is then
        // taken from the shadow.
        tapInPopup(R.id.tv_popwindow_select);
        Intent album = shadowOf(two).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/8");
        // The picked URI gets a byte stream registered, so the activity can read the image from
        // the content resolver once the album result arrives.
        shadowOf(two.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(two).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(two).getNextStartedActivity();
        // No crop activity runs under Robolectric, so the file the crop would have written is
        // created at the EXTRA_OUTPUT path; mkdirs covers a missing parent directory.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        shadowOf(two).receiveResult(crop, Activity.RESULT_OK, null);
        // The upload runs asynchronously, so the test polls until the bean's licence path is set.
        waitUntil(() -> QrPayOneActivity.qrPayRequestBean.getImgYyzz() != null);
        // The newest pictures record is the one this upload created, and its GID prefixed with
        // "upload/" is the path the bean keeps.
        assertEquals("upload/" + stub.records("pictures").get(stub.records("pictures").size() - 1).get("GID"), QrPayOneActivity.qrPayRequestBean.getImgYyzz());
        two.findViewById(R.id.tv_cksl).performClick();
        // tv_cksl only needs to show a dialog; its content is not checked.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void stepFourShowsAndSubmitsTheApplication() throws Exception {
        QrPayRequestBean bean = new QrPayRequestBean();
        // Type "2" is what makes step four show 个体工商户 in tv_shlx.
        bean.setRb_goods("2");
        bean.setEt_shop_name("二号店");
        bean.setEt_shop_name_short("二号");
        bean.setEt_account_name("张三");
        bean.setEt_account_num("6222000011112222");
        bean.setEt_contacts_phone("13800000000");
        QrPayOneActivity.qrPayRequestBean = bean;
        QrPayFourActivity four = Robolectric.buildActivity(QrPayFourActivity.class).setup().get();
        assertEquals("个体工商户", ((TextView) four.findViewById(R.id.tv_shlx)).getText().toString());
        four.findViewById(R.id.tv_save).performClick();
        // The merchant is saved asynchronously, so the test polls until a record with this
        // merchant_name appears.
        waitUntil(() -> stored(stub, "merchants", "merchant_name", "二号店") != null);
        Map<String, Object> saved = stored(stub, "merchants", "merchant_name", "二号店");
        assertEquals("6222000011112222", saved.get("account_no"));
        // The stored record carries account_type "1" for this bean, and account_no is the account
        // number passed through unchanged.
        assertEquals("1", saved.get("account_type"));
    }
}
