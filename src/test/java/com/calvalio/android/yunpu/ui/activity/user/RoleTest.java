package com.calvalio.android.yunpu.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.MemberAnalysisNewActivity;
import com.calvalio.android.yunpu.fragments.SummaryHostActivity;
import com.calvalio.android.yunpu.ui.activity.SummaryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.choose;
import static com.calvalio.android.yunpu.ui.activity.Screens.confirmDialog;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.signedIn;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 新增角色 lists the stand-in's menus and saves the ticked ones, which a user of the role may open; 编辑角色 opens from 新增用户 with the chosen role's ticked menus and saves them back. */
@RunWith(RobolectricTestRunner.class)
public class RoleTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "roles", "shops", "accounts");
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    /** 新增角色 from Home, once the top menus of the stand-in's menu table (seed.json) have loaded. */
    private static AddRoleNewActivity addRole() throws Exception {
        AddRoleNewActivity add = fromHome("新增角色", AddRoleNewActivity.class);
        ListView tops = add.findViewById(R.id.lv_user_role);
        waitUntil(() -> tops.getAdapter() != null && tops.getAdapter().getCount() == 4);
        return add;
    }

    /** Taps the role screen's first top menu (会员管理), or the one at position top, and lays out the grid of its menus. */
    private static RecyclerView menus(Activity roleScreen, int... top) {
        ((ListView) roleScreen.findViewById(R.id.lv_user_role)).performItemClick(null, top.length > 0 ? top[0] : 0, 0);
        RecyclerView grid = roleScreen.findViewById(R.id.rv_role_menu);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid;
    }

    /** Names the role on 新增角色 and saves it. */
    private static void save(AddRoleNewActivity add, String name) throws Exception {
        ((EditText) add.findViewById(R.id.et_add_role_name)).setText(name);
        add.findViewById(R.id.tv_add_role_save).performClick();
        waitUntil(add::isFinishing);
    }

    @Test
    public void newRoleGetsTheTickedMenus() throws Exception {
        AddRoleNewActivity add = addRole();
        add.findViewById(R.id.tv_add_role_save).performClick();
        assertEquals("角色名称不能为空！", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = menus(add);
        assertEquals(3, grid.getAdapter().getItemCount());
        CheckBox pay = grid.getChildAt(1).findViewById(R.id.cb_role_menu);
        assertFalse(pay.isChecked());
        pay.performClick();
        save(add, "前台");

        assertEquals(Arrays.asList("am-102", "0000"), (List<Object>) stored(s, "roles", "RM_Name", "前台").get("AM_GIDList"));
    }

    /** The owner makes a role of two reports (统计分析's first two) and a user of it, in the owner's shop, who opens those two and not a third. */
    @Test
    public void aUserOfARoleOpensItsMenusOnly() throws Exception {
        s.put("shops", record("GID", "shop-1", "SM_Name", "一号店"));
        s.put("accounts", record("UserAcount", "boss", "UserPwd", "secret", "ShopID", "shop-1", "UM_IsAmin", 1));
        home(logIn("boss", "secret"));
        AddRoleNewActivity add = addRole();
        RecyclerView grid = menus(add, 3);
        grid.getChildAt(0).findViewById(R.id.cb_role_menu).performClick();
        grid.getChildAt(1).findViewById(R.id.cb_role_menu).performClick();
        save(add, "店长");

        AddUserActivity user = fromHome("新增用户", AddUserActivity.class);
        type(user, R.id.et_add_user_account, "xiaozhou");
        type(user, R.id.et_add_user_name, "小周");
        type(user, R.id.et_add_user_paw, "654321");
        user.findViewById(R.id.tv_role).performClick();
        choose("店长");
        // no shop chosen: the server gives the user the owner's, which the user's orders then name
        user.findViewById(R.id.tv_add_user_save).performClick();
        waitUntil(user::isFinishing);
        assertEquals("shop-1", stored(s, "accounts", "UserAcount", "xiaozhou").get("ShopID"));

        home(logIn("xiaozhou", "654321"));
        SummaryHostActivity reports = fromHome("报表", SummaryHostActivity.class);
        shadowOf(reports).clearNextStartedActivities();
        assertEquals(SummaryActivity.class.getName(), open(reports, R.id.summary_zh_tj));
        assertEquals(MemberAnalysisNewActivity.class.getName(), open(reports, R.id.summary_hy_fx));
        assertNull(open(reports, R.id.summary_ygtc));
        assertEquals("没有员工提成功能权限", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a tile of the report page: the screen it opens, or null. */
    private static String open(Activity reports, int tile) {
        shadowOf(Looper.getMainLooper()).idle(); // lets the tiles take a click again
        reports.findViewById(tile).performClick();
        Intent next = shadowOf(reports).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A role made on 新增角色 is chosen for a new user and opened on 编辑角色 with its ticked menus and saved back. */
    @Test
    public void aRoleMadeInTheAppIsEditedWithItsMenus() throws Exception {
        signedIn();
        AddRoleNewActivity add = addRole();
        menus(add).getChildAt(0).findViewById(R.id.cb_role_menu).performClick();
        save(add, "收银员");

        AddUserActivity user = fromHome("新增用户", AddUserActivity.class);
        user.findViewById(R.id.tv_edit_role).performClick();
        assertEquals("请先选择角色", ShadowToast.getTextOfLatestToast());
        user.findViewById(R.id.tv_role).performClick();
        choose("收银员");
        user.findViewById(R.id.tv_edit_role).performClick();
        EditRoleNewActivity edit = next(user, EditRoleNewActivity.class);
        EditText name = edit.findViewById(R.id.et_add_role_name);
        waitUntil(() -> "收银员".equals(name.getText().toString()));
        ListView tops = edit.findViewById(R.id.lv_user_role);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the menus loaded after the choice
        assertEquals(4, tops.getAdapter().getCount());

        RecyclerView grid = menus(edit);
        // the role's own menus are ticked once its record has come back too
        waitUntil(() -> ((CheckBox) grid.getChildAt(0).findViewById(R.id.cb_role_menu)).isChecked());
        grid.getChildAt(1).findViewById(R.id.cb_role_menu).performClick();
        name.setText("收银组长");
        edit.findViewById(R.id.tv_add_role_save).performClick();
        confirmDialog();

        Map<String, Object> role = stored(s, "roles", "RM_Name", "收银组长");
        assertEquals("收银组长", role.get("RM_Name"));
        assertEquals(Arrays.asList("am-101", "am-102", "0000"), role.get("AM_GIDList"));
    }
}
