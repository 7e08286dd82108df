package com.calvalio.android.yunpu.ui.activity.user;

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
import static org.junit.Assert.assertTrue;

/** 编辑角色：新增用户时选好角色（在新增角色里建的）后打开，勾着它已有的菜单，改名和勾选后保存回去。 */
@RunWith(RobolectricTestRunner.class)
public class EditRoleTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "appmenus", "roles");
        s.put("appmenus", record("GID", "am-goods", "AM_Name", "商品管理", "AM_Code", "200", "AM_ParentID", ""));
        s.put("appmenus", record("GID", "am-goods-add", "AM_Name", "新增商品", "AM_Code", "201", "AM_ParentID", "am-goods"));
        s.put("appmenus", record("GID", "am-goods-del", "AM_Name", "删除商品", "AM_Code", "202", "AM_ParentID", "am-goods"));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    /** A role made on 新增角色 is chosen for a new user and opened on 编辑角色 with its ticked menus and saved back. */
    @Test
    public void aRoleMadeInTheAppIsEditedWithItsMenus() throws Exception {
        signedIn();
        AddRoleNewActivity add = fromHome("新增角色", AddRoleNewActivity.class);
        ListView addTops = add.findViewById(R.id.lv_user_role);
        waitUntil(() -> addTops.getAdapter() != null && addTops.getAdapter().getCount() == 1);
        addTops.performItemClick(null, 0, 0);
        RecyclerView addGrid = add.findViewById(R.id.rv_role_menu);
        addGrid.measure(0, 0);
        addGrid.layout(0, 0, 1000, 1000);
        addGrid.getChildAt(0).findViewById(R.id.cb_role_menu).performClick();
        ((EditText) add.findViewById(R.id.et_add_role_name)).setText("收银员");
        add.findViewById(R.id.tv_add_role_save).performClick();
        waitUntil(add::isFinishing);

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

        tops.performItemClick(null, 0, 0);
        RecyclerView grid = edit.findViewById(R.id.rv_role_menu);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.cb_role_menu)).isChecked());
        grid.getChildAt(1).findViewById(R.id.cb_role_menu).performClick();
        name.setText("收银组长");
        edit.findViewById(R.id.tv_add_role_save).performClick();
        confirmDialog();

        Map<String, Object> role = s.records("roles").get(0);
        assertEquals("收银组长", role.get("RM_Name"));
        assertEquals(Arrays.asList("am-goods-add", "am-goods-del", "0000"), role.get("AM_GIDList"));
    }
}
