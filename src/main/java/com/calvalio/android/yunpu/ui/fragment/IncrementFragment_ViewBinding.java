/*
 * Binds the fragment's list view by id into mListView and clears it on unbind. IncrementFragment
 * passes its inflated view as the source, and unbinding a second time throws.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class IncrementFragment_ViewBinding implements Unbinder {
    private IncrementFragment target;

    public IncrementFragment_ViewBinding(IncrementFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_message_fragment, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        IncrementFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
    }
}
