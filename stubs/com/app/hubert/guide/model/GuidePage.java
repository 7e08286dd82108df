/*
 * Stand-in for GuidePage (com.app.hubert.guide.model), not served by any registry: only the
 * members this app calls. One page of a first-use guide: views to highlight and a layout to show.
 */
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A guide page: the highlighted views and the explanation layout drawn over the dimmed screen. */
public class GuidePage {
    private final List<View> mHighLights = new ArrayList<>();
    private int mLayoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Leaves this view undimmed while the page shows. */
    public GuidePage addHighLight(View view) {
        if (view != null) {
            mHighLights.add(view);
        }
        return this;
    }

    /** Layout inflated over the dimmed screen. */
    public GuidePage setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public List<View> getHighLights() {
        return Collections.unmodifiableList(mHighLights);
    }

    public int getLayoutRes() {
        return mLayoutRes;
    }
}
