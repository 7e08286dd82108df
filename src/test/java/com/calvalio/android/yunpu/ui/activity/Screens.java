package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.utils.CacheData;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opens the management screens the way the app does: from Home, or with the opener's Intent. */
public final class Screens {
    private Screens() {
    }

    /** Taps the Home entry with this name and starts the screen it opens. */
    public static <T extends Activity> T fromHome(String name, Class<T> type) {
        return Robolectric.buildActivity(type, homeEntry(name)).setup().get();
    }

    /** Taps the Home entry with this name and returns the Intent it starts (once it has, as 短信签名 first loads the sign). */
    public static Intent homeEntry(String name) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(com.calvalio.android.yunpu.R.id.lv_home_entries);
        for (int i = 0; i < HomeActivity.ENTRIES.length; i++) {
            if (HomeActivity.ENTRIES[i][0].equals(name)) {
                list.performItemClick(null, i, i);
                try {
                    if (shadowOf(home).peekNextStartedActivity() == null) {
                        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
                    }
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                Intent intent = shadowOf(home).getNextStartedActivity();
                assertNotNull("nothing started", intent);
                return intent;
            }
        }
        throw new AssertionError("no Home entry " + name);
    }

    /** Starts the screen that `from` last started, with the Intent it sent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the text into the screen's field. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The first text view under root showing this text. */
    public static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root of this type. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view the list's adapter makes for a position (as the list would show it). */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The row the recycler's adapter makes for a position. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The signed-in user the screens read from the cache ("LG"), as a sign-in leaves it. */
    public static void signedIn() {
        LoginUpbean bean = new Gson().fromJson("{\"data\":{\"GID\":\"user-boss\",\"SM_Name\":\"一号店\","
                + "\"ShopID\":\"shop-1\",\"RoleID\":\"role-admin\",\"UM_IsAmin\":1}}", LoginUpbean.class);
        CacheData.saveObject("LG", bean);
    }

    /** Taps a view in the popup window shown last. */
    public static void tapInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        popup.getContentView().findViewById(id).performClick();
    }

    /** Taps the confirm button of the SweetAlertDialog shown last. */
    public static void confirmDialog() throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Starts the screen that `from` last started for a result. */
    public static <T extends Activity> T chooser(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result `chooser` set back to the screen that started it. */
    public static void returnResult(Activity from, Activity chooser) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Taps these rows of the list in the AlertDialog shown last. */
    public static void tapInDialogList(int... positions) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int p : positions) {
            list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        }
    }

    /** Taps the positive button of the AlertDialog shown last. */
    public static void okDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog runs the button's listener from its handler
    }

    /** Waits for the list dialog a tap opened and taps the row that starts with this text. */
    public static void choose(String text) throws Exception {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(text)) {
                tapInDialogList(i);
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    /**
     * The records of these collections as they are now. The tests share one store: a test class
     * takes a snapshot before it seeds and restores it after, so others see what they expect.
     */
    public static Map<String, List<Map<String, Object>>> snapshot(StubServer s, String... collections) {
        Map<String, List<Map<String, Object>>> copy = new LinkedHashMap<>();
        for (String c : collections) {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> r : s.records(c)) {
                records.add(new LinkedHashMap<>(r));
            }
            copy.put(c, records);
        }
        return copy;
    }

    public static void restore(StubServer s, Map<String, List<Map<String, Object>>> snapshot) {
        for (Map.Entry<String, List<Map<String, Object>>> c : snapshot.entrySet()) {
            s.records(c.getKey()).clear();
            s.records(c.getKey()).addAll(c.getValue());
        }
    }
}
