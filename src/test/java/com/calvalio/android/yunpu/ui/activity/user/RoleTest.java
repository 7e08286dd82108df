package com.calvalio.android.yunpu.ui.activity.user;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 新增角色 saves the ticked menus; 编辑角色 opens from 新增用户 with the chosen role's ticked menus and saves them back. */
@RunWith(RobolectricTestRunner.class)
public class RoleTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "appmenus", "roles");
        s.put("appmenus", record("GID", "am-vip", "AM_Name", "会员管理", "AM_Code", "100", "AM_ParentID", ""));
        s.put("appmenus", record("GID", "am-vip-add", "AM_Name", "新增会员", "AM_Code", "101", "AM_ParentID", "am-vip"));
        s.put("appmenus", record("GID", "am-vip-pay", "AM_Name", "会员充值", "AM_Code", "102", "AM_ParentID", "am-vip"));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    /** 新增角色 from Home, once its top menus have loaded. */
    private static AddRoleNewActivity addRole() throws Exception {
        AddRoleNewActivity add = fromHome("新增角色", AddRoleNewActivity.class);
        ListView tops = add.findViewById(R.id.lv_user_role);
        waitUntil(() -> tops.getAdapter() != null && tops.getAdapter().getCount() == 1);
        return add;
    }

    /** Taps the role screen's top menu and lays out the grid of its menus. */
    private static RecyclerView menus(Activity roleScreen) {
        ((ListView) roleScreen.findViewById(R.id.lv_user_role)).performItemClick(null, 0, 0);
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
        assertEquals(2, grid.getAdapter().getItemCount());
        CheckBox pay = grid.getChildAt(1).findViewById(R.id.cb_role_menu);
        assertFalse(pay.isChecked());
        pay.performClick();
        save(add, "前台");

        assertEquals(Arrays.asList("am-vip-pay", "0000"), (List<Object>) stored(s, "roles", "RM_Name", "前台").get("AM_GIDList"));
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
        assertEquals(1, tops.getAdapter().getCount());

        RecyclerView grid = menus(edit);
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.cb_role_menu)).isChecked());
        grid.getChildAt(1).findViewById(R.id.cb_role_menu).performClick();
        name.setText("收银组长");
        edit.findViewById(R.id.tv_add_role_save).performClick();
        confirmDialog();

        Map<String, Object> role = stored(s, "roles", "RM_Name", "收银组长");
        assertEquals("收银组长", role.get("RM_Name"));
        assertEquals(Arrays.asList("am-vip-add", "am-vip-pay", "0000"), role.get("AM_GIDList"));
    }
}
