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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

    @Test
    public void newRoleGetsTheTickedMenus() throws Exception {
        AddRoleNewActivity add = fromHome("新增角色", AddRoleNewActivity.class);
        ListView tops = add.findViewById(R.id.lv_user_role);
        waitUntil(() -> tops.getAdapter() != null && tops.getAdapter().getCount() == 1);
        add.findViewById(R.id.tv_add_role_save).performClick();
        assertEquals("角色名称不能为空！", ShadowToast.getTextOfLatestToast());

        tops.performItemClick(null, 0, 0);
        RecyclerView grid = add.findViewById(R.id.rv_role_menu);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(2, grid.getAdapter().getItemCount());
        CheckBox pay = grid.getChildAt(1).findViewById(R.id.cb_role_menu);
        assertFalse(pay.isChecked());
        pay.performClick();
        ((EditText) add.findViewById(R.id.et_add_role_name)).setText("前台");
        add.findViewById(R.id.tv_add_role_save).performClick();
        waitUntil(add::isFinishing);

        Map<String, Object> role = null;
        for (Map<String, Object> r : s.records("roles")) {
            if ("前台".equals(r.get("RM_Name"))) role = r;
        }
        assertEquals(java.util.Arrays.asList("am-vip-pay", "0000"), (List<Object>) role.get("AM_GIDList"));
    }
}
