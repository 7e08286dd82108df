package com.calvalio.android.yunpu.home;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.activity.MoreActivity;
import com.calvalio.android.yunpu.ui.activity.Screens;

import static org.robolectric.Shadows.shadowOf;

/** The way to a screen from the start: Home, its "更多" entry, then the tool of that name. */
public final class MoreNav {
    private static final int[] GRIDS = {R.id.gv_home_util, R.id.gv_xfsy, R.id.gv_hygl, R.id.gv_hyyx, R.id.gv_spgl};

    private MoreNav() {
    }

    public static MoreActivity more() {
        return Screens.fromHome("更多", MoreActivity.class);
    }

    /** Taps the tool of that name in the given grid; false when the grid has no such tool. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean tap(MoreActivity more, int grid, String tool) {
        RecyclerView rv = more.findViewById(grid);
        RecyclerView.Adapter a = rv.getAdapter();
        for (int pos = 0; pos < a.getItemCount(); pos++) {
            TextView name = Screens.row(rv, pos).findViewById(R.id.tv_more_tool_name);
            if (tool.equals(name.getText().toString())) {
                name.performClick();
                return true;
            }
        }
        return false;
    }

    /** The intent that the tool of that name (in any group) starts. */
    public static Intent open(String tool) {
        MoreActivity more = more();
        for (int grid : GRIDS) {
            if (tap(more, grid, tool)) return shadowOf(more).getNextStartedActivity();
        }
        throw new AssertionError("no tool " + tool);
    }
}
