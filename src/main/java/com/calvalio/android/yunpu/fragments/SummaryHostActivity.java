/*
 * Hosts SummaryFragmentNew under the title 报表 by overriding the two hooks of FragmentHostActivity.
 */
package com.calvalio.android.yunpu.fragments;

import androidx.fragment.app.Fragment;

/** 报表页（SummaryFragmentNew）。 */
public class SummaryHostActivity extends FragmentHostActivity {
    @Override
    protected Fragment newFragment() {
        return new SummaryFragmentNew();
    }

    @Override
    protected String title() {
        return "报表";
    }
}
