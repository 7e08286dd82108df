package com.calvalio.android.yunpu.analysis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.ui.activity.Screens;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The analysis tests' start: an empty store of the collections they read, an account with every
 * analysis feature signed in on the login screen, and the screens they open closed after each test.
 */
public abstract class AnalysisSupport {
    static final String[] COLLECTIONS = {"goods", "orders", "returns", "stockins", "stockouts", "commissions",
            "members", "recharges", "timesrecharges", "timesorders", "chargeaccounts", "shops", "departments"};

    /** Screens opened from home, closed after each test so their pages leave the shared EventBus. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Before
    public void signInAnalyst() throws Exception {
        clear(s);
        signIn(s);
    }

    @After
    public void closeAll() {
        for (ActivityController<?> c : OPEN) {
            c.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Empties the collections these tests read (the stand-in is shared by every test class). */
    static void clear(StubServer s) {
        for (String c : COLLECTIONS) {
            s.records(c).clear();
        }
    }

    static void signIn(StubServer s) throws Exception {
        signIn(s, "analyst", 1, "商品销售统计", "商品退货统计", "商品入库统计", "商品出库统计", "商品销售排行",
                "剩余库存统计", "员工提成", "会员分析");
    }

    /**
     * Signs in an account (stored on first use; UM_IsAmin admin) whose role's menus are the given
     * features.
     */
    static void signIn(StubServer s, final String account, int admin, String... features) throws Exception {
        if (s.records("accounts").stream().noneMatch(a -> account.equals(a.get("UserAcount")))) {
            List<Object> menus = new ArrayList<>();
            for (String m : features) {
                menus.add(stored(s, "appmenus", "AM_Name", m).get("GID"));
            }
            Object role = s.put("roles", record("RM_Name", account, "AM_GIDList", menus)).get("GID");
            s.put("accounts", record("UserAcount", account, "UserPwd", "pw", "SM_Name", "一号店", "ShopID", "shop-1",
                    "UM_IsAmin", admin, "RoleID", role));
        }
        YSLLoginActivity a = logIn(account, "pw");
        waitUntil(a::isFinishing);
    }

    /** Today at the given time, as the stored records write it. */
    static String today(String time) {
        return DateTimeUtil.getNowDate() + " " + time;
    }

    /** Opens a screen from its entry on the home screen, to be closed after the test. */
    static <T extends Activity> T fromHome(String entry, Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls, Screens.homeEntry(entry)).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Opens a pager screen from its entry on the home screen and turns its pager to the given tab. */
    static <T extends Activity> T fromHome(String entry, Class<T> cls, int pager, int tab) {
        T a = fromHome(entry, cls);
        ((ViewPager) a.findViewById(pager)).setCurrentItem(tab);
        return a;
    }

    /** The page of the given class in a pager screen, once created. */
    static <F extends Fragment> F page(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** The view of the page of the given class once its list has been filled from the stand-in. */
    static View loaded(final FragmentActivity a, final Class<? extends Fragment> cls) throws Exception {
        waitUntil(() -> {
            Fragment f = page(a, cls);
            View list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.list_view);
            return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter() != null
                    : list != null && ((android.widget.AdapterView<?>) list).getAdapter() != null;
        });
        return page(a, cls).getView();
    }

    /** The text of view id in row i of the page's list (a list, the groups of an expandable list, a recycler). */
    @SuppressWarnings("unchecked")
    static String row(View page, int i, int id) {
        View list = page.findViewById(R.id.list_view);
        View row;
        if (list instanceof RecyclerView) {
            row = Screens.row((RecyclerView) list, i);
        } else if (list instanceof ExpandableListView) {
            ExpandableListView e = (ExpandableListView) list;
            row = e.getExpandableListAdapter().getGroupView(i, false, null, e);
        } else {
            ListAdapter adapter = ((ListView) list).getAdapter();
            row = adapter.getView(i, null, (ListView) list);
        }
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Clicks the view that shows the given text (a choice on a filter screen). */
    static boolean pick(View root, String label) {
        TextView choice = Screens.viewWithText(root, label);
        if (choice != null) {
            choice.performClick();
        }
        return choice != null;
    }

    /** Taps the screen's filter button and opens the filter screen it asks for. */
    static Activity openFilter(Activity host) {
        host.findViewById(R.id.tv_sx).performClick();
        Intent request = shadowOf(host).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(request.getComponent().getClassName())
                    .asSubclass(Activity.class), request).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Confirms the filter screen and hands its result back to the screen that opened it. */
    static Intent confirm(Activity host, Activity filter) {
        filter.findViewById(R.id.tv_report_screen_confirm).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        shadowOf(host).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), result);
        return result;
    }
}
