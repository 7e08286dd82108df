/*
 * A FragmentHostActivity that shows FindFragment under the title 帮助. It has no save buttons,
 * because hasSave keeps its false default.
 */
package com.calvalio.android.yunpu.fragments;

import androidx.fragment.app.Fragment;

/** 帮助视频（FindFragment）。 */
public class FindHostActivity extends FragmentHostActivity {
    @Override
    protected Fragment newFragment() {
        return new FindFragment();
    }

    @Override
    protected String title() {
        return "帮助";
    }
}
