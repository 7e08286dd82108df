/*
 * Robolectric tests of SetSmsSignActivity, opened from home or directly with a SignBean extra.
 * Saving checks the name first and then the licence image, and nothing reaches the server until
 * both pass. A licence is picked from the album, cropped into the file the crop intent names, and
 * uploaded. Its "upload/" path is then saved with the name in the single smssigns record. That
 * record is reloaded when the screen is reopened, and a later save updates it in place. Saving an
 * edited bean also sets result code 989 and returns the bean.
 */
package com.calvalio.android.yunpu.sms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.entity.SignBean;
import com.calvalio.android.yunpu.sms.activity.SetSmsSignActivity;
import com.hjq.permissions.Permission;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 短信签名：要名称和营业执照；改过的签名存回替身，并交还给打开它的界面（结果码 989）。 */
@RunWith(RobolectricTestRunner.class)
public class SetSmsSignTest {
    /**
     * Started once for the class and shared by every test, so each test clears smssigns itself.
     */
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Test
    public void aNewSignatureNeedsANameAndALicense() {
        s.records("smssigns").clear();
        SetSmsSignActivity a = fromHome("短信签名", SetSmsSignActivity.class);
        a.findViewById(R.id.tv_sgin_save).performClick();
        // An empty name has 0 characters, below the 3 the rule allows, so the name check fails
        // before the licence is looked at.
        assertEquals("签名只能是由3-8个汉字、数字、字母构成", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_sms_sign_name)).setText("一号店");
        a.findViewById(R.id.tv_sgin_save).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // No record exists after either refusal, so neither failed save reached the server.
        assertEquals(0, s.records("smssigns").size());
    }

    @Test
    public void aLicensePhotoPickedFromTheAlbumIsSavedAndTheSignReopensFromHomeToBeRenamed() throws Exception {
        // The camera and storage permissions are granted up front, so the picking path does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        s.records("smssigns").clear();
        SetSmsSignActivity a = fromHome("短信签名", SetSmsSignActivity.class);
        a.findViewById(R.id.add_sign_img).performClick();
        tapInPopup(R.id.tv_popwindow_select);
        Intent album = shadowOf(a).getNextStartedActivity();
        // The album intent's output URI must use the app's file provider authority, not a plain
        // file URI.
        assertEquals("com.zx.android.yuncashier.fileprovider", ((Uri) album.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registering a stream for the picked URI lets the activity read the image when the album
        // result comes back.
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.zx.android.yuncashier.fileprovider", crop.getData().getAuthority());
        // The crop does not run here, so the test writes the cropped file itself at the path the
        // crop intent asks for.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        // The dialog shown right after the crop result is the upload progress; its closing marks
        // the upload as finished.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());
        ((EditText) a.findViewById(R.id.et_sms_sign_name)).setText("一号店");
        a.findViewById(R.id.tv_sgin_save).performClick();
        // A successful save finishes the activity, which is the signal that the save reply has
        // been handled.
        waitUntil(a::isFinishing);
        // The newest pictures record is the licence just uploaded, and its GID prefixed with
        // "upload/" is what the signature must store.
        String license = "upload/" + s.records("pictures").get(s.records("pictures").size() - 1).get("GID");
        assertEquals(license, s.records("smssigns").get(0).get("SM_BusinessLicense"));

        // Reopening from home must load the saved signature and fill in its name.
        SetSmsSignActivity again = fromHome("短信签名", SetSmsSignActivity.class);
        EditText name = again.findViewById(R.id.et_sms_sign_name);
        assertEquals("一号店", name.getText().toString());
        name.setText("云铺小店");
        again.findViewById(R.id.tv_sgin_save).performClick();
        waitUntil(again::isFinishing);
        // The rename leaves one record: the second save updated the first record and did not add
        // another.
        assertEquals(1, s.records("smssigns").size());
        assertEquals("云铺小店", s.records("smssigns").get(0).get("SM_Name"));
        assertEquals(license, s.records("smssigns").get(0).get("SM_BusinessLicense"));
    }

    @Test
    public void anEditedSignatureIsSavedAndHandedBack() throws Exception {
        s.records("smssigns").clear();
        // The stored record's GID matches the bean's, so the save updates it; the licence path is
        // kept exactly as given.
        s.put("smssigns", record("GID", "sign-1", "SM_Name", "旧店名", "SM_BusinessLicense", "Upload/license.png"));
        SignBean bean = new SignBean();
        bean.setData(new SignBean.Data());
        bean.getData().setGID("sign-1");
        bean.getData().setSM_Name("旧店名");
        bean.getData().setSM_BusinessLicense("Upload/license.png");
        // The bean goes in under the "bean" extra, which the screen reads to fill in its fields.
        SetSmsSignActivity a = Robolectric.buildActivity(SetSmsSignActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        EditText name = a.findViewById(R.id.et_sms_sign_name);
        assertEquals("旧店名", name.getText().toString());
        name.setText("新店名");
        a.findViewById(R.id.tv_sgin_save).performClick();
        waitUntil(a::isFinishing);

        Map<String, Object> sign = s.records("smssigns").get(0);
        assertEquals(1, s.records("smssigns").size());
        assertEquals("新店名", sign.get("SM_Name"));
        assertEquals("Upload/license.png", sign.get("SM_BusinessLicense"));
        // Besides saving, the screen sets result code 989 and puts the edited bean back under
        // "bean".
        assertEquals(989, shadowOf(a).getResultCode());
        SignBean back = (SignBean) shadowOf(a).getResultIntent().getSerializableExtra("bean");
        assertEquals("新店名", back.getData().getSM_Name());
    }
}
