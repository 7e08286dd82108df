package com.calvalio.android.yunpu.ui.adapter;

import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * A two-level list: groups G, each with its children C, found by position (their ids are their
 * positions, not stable). The subclass gives the groups and a group's children and draws the rows.
 */
public abstract class GroupListAdapter<G, C> extends BaseExpandableListAdapter {

    /** The groups, or null for none. */
    protected abstract List<G> groups();

    /** The children of the group at groupPosition. */
    protected abstract List<C> children(int groupPosition);

    @Override
    public int getGroupCount() {
        return groups() == null ? 0 : groups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groups().get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
