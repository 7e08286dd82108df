/*
 * Adds, edits, validates and signs in shop users through the app's screens and checks the accounts
 * table of the StubServer. startServer snapshots the roles, shops and accounts tables, then seeds
 * one role whose only menu is am-201, one shop, and an unlocked account xiaoli. restoreStore hands
 * the snapshot back after the class. addUser fills and saves the new-user form, and three tests
 * each add a differently named account with it, then sign in as that account or read it back. The
 * remaining tests edit xiaoli and run the form's check() on incomplete input.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.fragments.SummaryHostActivity;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.type;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.choose;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "roles", "shops", "accounts");
        // 商品消费记录 of the stand-in's menu table (seed.json)
        s.put("roles", record("GID", "role-cashier", "RM_Name", "收银员", "AM_GIDList", Arrays.asList("am-201")));
        s.put("shops", record("GID", "shop-3", "SM_Name", "三号店"));
        // xiaoli starts unlocked (UM_IsLock 0) with password 123456.
        // chosenUserIsEditedWithoutItsPassword expects the lock to become 1 while the password
        // stays the same.
        s.put("accounts", record("GID", "u-li", "UserAcount", "xiaoli", "UserPwd", "123456", "UM_Name", "小李",
                "RoleID", "role-cashier", "RM_Name", "收银员", "UM_IsLock", 0));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    /** A cashier of 三号店 added through the form, password 654321. */
    private static AddUserActivity addUser(String account, String name, boolean locked) throws Exception {
        AddUserActivity add = fromHome("新增用户", AddUserActivity.class);
        type(add, R.id.et_add_user_account, account);
        type(add, R.id.et_add_user_name, name);
        type(add, R.id.et_add_user_paw, "654321");
        type(add, R.id.et_add_user_phone, "13800000000");
        // choose picks an entry by its shown name, so these names must match the seeded RM_Name
        // and SM_Name.
        add.findViewById(R.id.tv_role).performClick();
        choose("收银员");
        add.findViewById(R.id.tv_shop).performClick();
        choose("三号店");
        // tv_issuoding toggles the lock, and a new form starts unlocked, so one tap saves the user
        // locked.
        if (locked) add.findViewById(R.id.tv_issuoding).performClick();
        add.findViewById(R.id.tv_add_user_save).performClick();
        // Returns only once the form has finished after saving, so callers may read the store
        // straight away.
        waitUntil(add::isFinishing);
        return add;
    }

    @Test
    public void anAddedUserSignsInToItsShopWithItsRolesMenus() throws Exception {
        // Each test adds its own account name, because the records one test adds stay in the
        // shared store until restoreStore runs after the class.
        addUser("xiaozhao", "小赵", false);
        HomeActivity home = home(logIn("xiaozhao", "654321"));
        // The signed-in user's shop name comes from the shop chosen in addUser.
        assertEquals("三号店", ((TextView) home.findViewById(R.id.tv_home_shop_name)).getText().toString());
        SummaryHostActivity reports = fromHome("报表", SummaryHostActivity.class);
        // The tile opens its report screen for this user; in RoleTest, a tile outside the role's
        // menus starts nothing and shows a toast instead.
        reports.findViewById(R.id.summary_spxf).performClick();
        assertEquals(GoodConsumeActivity.class.getName(), shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLockedUserIsRefusedAtSignIn() throws Exception {
        addUser("xiaosun", "小孙", true);
        YSLLoginActivity login = logIn("xiaosun", "654321");
        // The refusal shows as a toast after the sign-in reply, so the test waits for it rather
        // than reading it at once.
        waitUntil(() -> "账号已被停用".equals(ShadowToast.getTextOfLatestToast()));
        // The login screen staying open is what shows that the user was not let in.
        assertFalse(login.isFinishing());
    }

    @Test
    public void newUserIsSavedAndShown() throws Exception {
        AddUserActivity add = addUser("xiaowang", "小王", false);
        // The password is stored as typed, and ShopID holds the GID of the shop that was chosen by
        // its name.
        assertEquals("654321", stored(s, "accounts", "UserAcount", "xiaowang").get("UserPwd"));
        assertEquals("shop-3", stored(s, "accounts", "UserAcount", "xiaowang").get("ShopID"));

        // Saving the form starts the user detail screen, which fills its fields only after loading
        // the record, hence the wait below.
        UserDetailActivity detail = next(add, UserDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_user_detail_name);
        waitUntil(() -> "小王".contentEquals(name.getText()));
        assertEquals("收银员", ((TextView) detail.findViewById(R.id.tv_user_detail_role)).getText().toString());
        assertEquals("未锁定", ((TextView) detail.findViewById(R.id.tv_islock)).getText().toString());
    }

    @Test
    public void chosenUserIsEditedWithoutItsPassword() throws Exception {
        UserDetailActivity detail = fromHome("用户详情", UserDetailActivity.class);
        // The detail screen opens with a chooser; picking 小李 loads that account.
        choose("小李");
        TextView account = detail.findViewById(R.id.tv_user_detail_account);
        waitUntil(() -> "xiaoli".contentEquals(account.getText()));
        detail.findViewById(R.id.iv_user_detail_menu).performClick();
        tapInPopup(R.id.r_edit);
        AddUserActivity edit = next(detail, AddUserActivity.class);
        EditText name = edit.findViewById(R.id.et_add_user_name);
        waitUntil(() -> "小李".contentEquals(name.getText()));
        // One tap on an unlocked user sets the lock.
        edit.findViewById(R.id.tv_issuoding).performClick();
        edit.findViewById(R.id.tv_add_user_save).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("1", stored(s, "accounts", "UserAcount", "xiaoli").get("UM_IsLock"));
        // The edit form sends no new password, so the seeded 123456 is kept.
        assertEquals("123456", stored(s, "accounts", "UserAcount", "xiaoli").get("UserPwd"));
    }

    @Test
    public void formRefusesIncompleteUsers() {
        // check() only validates and saves nothing, so this test needs no waiting.
        AddUserActivity add = fromHome("新增用户", AddUserActivity.class);
        type(add, R.id.et_add_user_account, "a");
        type(add, R.id.et_add_user_name, "甲");
        type(add, R.id.et_add_user_paw, "123");
        // Rules are checked in order: with password 123, the length rule fails before the phone or
        // the role is looked at.
        assertEquals("密码至少6位", add.check());
        type(add, R.id.et_add_user_paw, "123456");
        type(add, R.id.et_add_user_phone, "12345");
        assertEquals("请输入正确的手机号", add.check());
        // An empty phone passes the phone rule, so the next failure is the missing role.
        type(add, R.id.et_add_user_phone, "");
        assertEquals("请选择角色", add.check());
    }
}
