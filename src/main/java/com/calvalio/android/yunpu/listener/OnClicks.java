/*
 * A click listener whose onClick body is empty, so a view given it does nothing when tapped.
 */
package com.calvalio.android.yunpu.listener;

import android.view.View;

public class OnClicks implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }
}
