package com.calvalio.android.yunpu.listener;

import android.text.TextWatcher;

/**
 * TextWatcher whose beforeTextChanged and onTextChanged do nothing. Subclasses act in afterTextChanged.
 */
public abstract class TextChanges implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
