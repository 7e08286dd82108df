/*
 * Subclass of PopupWindow that keeps the Context it is built with and holds a ListView field; its
 * constructor calls init once the context is stored.
 */
package com.calvalio.android.yunpu.member.add.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;

public class SpinerPopWindow extends PopupWindow {
    private ListView mListView;
    private Context mContext;

    public SpinerPopWindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        init();
    }

    private void init() {

    }
}
