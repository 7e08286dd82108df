/*
 * Runs the app's login screen under Robolectric against the shared stub server and prints the
 * visible text of each screen it reaches. When an account is given as a system property, it stores
 * a shop and an admin account for it, fills in the login form and taps the button. It then waits
 * until the login screen finishes or shows a toast, builds whichever activity was started next and
 * prints that too. Printing walks the view tree depth first, indenting by nesting.
 */
package com.calvalio.android.yunpu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): starts the server stand-in, runs the launcher under Robolectric and prints
 * what the screen shows. With -Dstart.account and -Dstart.password it puts that account (the
 * owner of a shop, 我的店) in the stand-in's store, signs in with it and prints the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * server() clears the store and sets the yunpu.server property here, before Robolectric
     * creates the application, which reads the setting then.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("server stand-in: " + server().url());
    }

    @Test
    public void start() throws Exception {
        String account = System.getProperty("start.account", "");
        String password = System.getProperty("start.password", "");
        if (!account.isEmpty()) {
            // Calling server() again empties the shared store, so the shop and account below go
            // into a fresh one.
            StubServer s = server();
            s.put("shops", record("GID", "shop-1", "SM_Name", "我的店"));
            // ShopID links the account to the shop record above, and UM_IsAmin 1 marks it as an
            // admin.
            s.put("accounts", record("UserAcount", account, "UserPwd", password, "ShopID", "shop-1", "UM_IsAmin", 1));
        }
        final Activity login = Robolectric.buildActivity(YSLLoginActivity.class).setup().get();
        print(login);
        // Without an account, only the login screen is printed.
        if (account.isEmpty()) return;
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Either outcome ends the wait: finishing means the login opened a next screen, and a
        // toast means it was refused. After 30 seconds waitUntil fails the test.
        waitUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // No started activity means the login did not move on, and the latest toast holds the
        // reason.
        if (next == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // The class is resolved from the intent's component name, so whatever screen the login
        // opens is built with that same intent.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(home);
    }

    static void print(Activity a) {
        System.out.println("=== " + a.getClass().getSimpleName());
        print(a.getWindow().getDecorView(), "");
    }

    private static void print(View v, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Empty text falls back to the hint in parentheses; with neither, nothing is printed
            // for the view.
            String text = t.getText().length() > 0 ? t.getText().toString() : (t.getHint() != null ? "(" + t.getHint() + ")" : "");
            if (!text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + ": " + text);
        }
        // A list prints each adapter item's toString and returns, so its child views are not
        // walked as well.
        if (v instanceof AbsListView) {
            AbsListView list = (AbsListView) v;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                System.out.println(indent + "- " + list.getAdapter().getItem(i));
            }
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
