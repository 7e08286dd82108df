/*
 * Checks the user agreement and privacy screens. Each screen shows its own title in the shared
 * title view and loads its page into the same WebView id. The user agreement URL is checked only
 * by its ending. The privacy page is a bundled asset that must exist and not be empty, and the
 * back button closes the screen.
 */
package com.calvalio.android.yunpu.login.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 用户协议和隐私政策：各自的标题和页面（隐私政策是随 App 带的页面）。 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    @Test
    public void eachAgreementShowsItsPage() throws Exception {
        UserAgreementActivity user = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.tv_title_memberrechargeactivity)).getText().toString());
        // Only the end of the URL is asserted, so the host may vary.
        assertTrue(shadowOf((WebView) user.findViewById(R.id.wv_about_us)).getLastLoadedUrl().endsWith("/UserAgreeMent.html"));

        PrivacyAgreementActivity privacy = Robolectric.buildActivity(PrivacyAgreementActivity.class).setup().get();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title_memberrechargeactivity)).getText().toString());
        String page = shadowOf((WebView) privacy.findViewById(R.id.wv_about_us)).getLastLoadedUrl();
        assertEquals("file:///android_asset/ImplicitPolicy.html", page);
        // read() returns -1 on an empty stream, so a value above 0 shows the asset has content.
        assertTrue(privacy.getAssets().open("ImplicitPolicy.html").read() > 0);
        privacy.findViewById(R.id.tv_member_recharge_back).performClick();
        assertTrue(privacy.isFinishing());
    }
}
