/*
 * Plain AppCompatEditText subclass with no added behaviour. Its three constructors forward
 * unchanged, so layouts can inflate it with or without attributes and a default style.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框（规格组名、规格名的输入）。
 */
public class CustomEdittextt extends AppCompatEditText {

    public CustomEdittextt(Context context) {
        super(context);
    }

    public CustomEdittextt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEdittextt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
