/*
 * Drives the password settings screen, the gesture password screen and the units screen, using
 * SettingsSupport's shared store. Before each test, "switches" and "meterings" are cleared. The
 * gesture tests first write the saved pattern into shared preferences under
 * GesturePasswordSettingActivity.KEY. They then draw with the draw helper, which clicks dots on a
 * three-by-three pad and presses done, and read the hint and state texts.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.setting.gesture.GesturePasswordSettingActivity;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.click;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The password settings (cancel password, gesture password) and the goods units. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndUnitsTest extends SettingsSupport {
    @Before
    public void emptyStore() {
        clear("switches", "meterings");
    }

    @After
    public void noCancelPassword() {
        // The cancel-password test turns this static flag on; without the reset, it would carry
        // into later tests run in the same process.
        MyApplication.IS_CANCEL_ORDER = false;
    }

    /** Taps the gesture dots in this order and ends the drawing. */
    private static void draw(GesturePasswordSettingActivity g, int... dots) {
        LinearLayout pad = g.findViewById(R.id.ll_gesture_pad);
        // Dots are numbered 1 to 9 row by row: dot n is child (n-1)%3 of row (n-1)/3. For example,
        // 6 is row 1, column 2, and 9 is row 2, column 2.
        for (int n : dots) {
            ((ViewGroup) pad.getChildAt((n - 1) / 3)).getChildAt((n - 1) % 3).performClick();
        }
        g.findViewById(R.id.tv_gesture_done).performClick();
    }

    private static String hint(GesturePasswordSettingActivity g) {
        return ((TextView) g.findViewById(R.id.tv_gesture_hint)).getText().toString();
    }

    @Test
    public void passwordSettingSavesTheCancelPasswordThatUndoingAsksFor() throws Exception {
        final PasswordSettingActivity a = fromHome("密码设置", PasswordSettingActivity.class);
        a.cbCancelPaw.setChecked(true);
        settle();
        a.etCanselPaw.setText("6666");
        click(a.imgSave);
        // Waits for both the stored switch with SS_Code "215" and a SweetAlertDialog. The value is
        // already stored before that dialog is confirmed, and the test then waits for CANCEL_PAW
        // to change.
        waitUntil(() -> stored(s, "switches", "SS_Code", "215") != null && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("6666", stored(s, "switches", "SS_Code", "215").get("SS_Value"));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitUntil(() -> "6666".equals(MyApplication.CANCEL_PAW));
        assertTrue(MyApplication.IS_CANCEL_ORDER);
    }

    @Test
    public void gesturePasswordIsSavedWhenDrawnTwiceAlike() throws Exception {
        // An empty KEY means no pattern is set, which the screen shows as "未设置".
        uSharedPreferencesUtiles.put(RuntimeEnvironment.getApplication(), GesturePasswordSettingActivity.KEY, "");
        PasswordSettingActivity a = fromHome("密码设置", PasswordSettingActivity.class);
        a.rlGesturePassword.performClick();
        GesturePasswordSettingActivity g = next(a, GesturePasswordSettingActivity.class);
        assertEquals("未设置", ((TextView) g.findViewById(R.id.tv_gesture_state)).getText().toString());
        // The first drawing only asks for a repeat; the second, identical one saves the dots
        // joined as "12369" and closes the screen.
        draw(g, 1, 2, 3, 6, 9);
        assertEquals("请再次绘制手势密码", hint(g));
        draw(g, 1, 2, 3, 6, 9);
        assertTrue(g.isFinishing());
        assertEquals("12369", uSharedPreferencesUtiles.get(g, GesturePasswordSettingActivity.KEY, ""));
    }

    @Test
    public void gesturePasswordRefusesShortOrDifferentDrawingsAndCanBeTurnedOff() throws Exception {
        uSharedPreferencesUtiles.put(RuntimeEnvironment.getApplication(), GesturePasswordSettingActivity.KEY, "1478");
        PasswordSettingActivity a = fromHome("密码设置", PasswordSettingActivity.class);
        a.rlGesturePassword.performClick();
        GesturePasswordSettingActivity g = next(a, GesturePasswordSettingActivity.class);
        assertEquals("已设置", ((TextView) g.findViewById(R.id.tv_gesture_state)).getText().toString());
        // Four taps are refused as too few points: with the repeated 2 counted once, only 3 points
        // remain, below the 4 required.
        draw(g, 1, 2, 2, 3);
        assertEquals("至少连接4个点，请重新绘制", hint(g));
        // Two different drawings in a row are refused, and the old pattern "1478" stays saved.
        draw(g, 1, 5, 9, 8);
        draw(g, 1, 5, 9, 7);
        assertEquals("与上次绘制不一致，请重新绘制", hint(g));
        assertEquals("1478", uSharedPreferencesUtiles.get(g, GesturePasswordSettingActivity.KEY, ""));
        // Closing clears the saved pattern to empty and resets the state text.
        g.findViewById(R.id.tv_gesture_close).performClick();
        assertEquals("", uSharedPreferencesUtiles.get(g, GesturePasswordSettingActivity.KEY, ""));
        assertEquals("未设置", ((TextView) g.findViewById(R.id.tv_gesture_state)).getText().toString());
    }

    @Test
    public void unitsScreenAddsAUnitAndShowsIt() throws Exception {
        final JldwManagerActivity a = fromHome("计量单位", JldwManagerActivity.class);
        // The flow layout has one child even with "meterings" cleared; tapping it opens a popup
        // where the new unit is typed.
        waitUntil(() -> a.addedFlowLayout.getChildCount() == 1);
        a.addedFlowLayout.getChildAt(0).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.te_choise_parent_type)).setText("箱");
        popup.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> s.records("meterings").size() == 1);
        assertEquals("箱", s.records("meterings").get(0).get("Name"));
        // After saving, the new unit joins the layout as a second child.
        waitUntil(() -> a.addedFlowLayout.getChildCount() == 2);
    }
}
