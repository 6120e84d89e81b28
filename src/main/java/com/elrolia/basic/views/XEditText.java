/*
 * Adds nothing to EditText: both constructors pass straight to the base class, and the
 * two-argument one serves layout inflation.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the edit screens.
 */
public class XEditText extends EditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
