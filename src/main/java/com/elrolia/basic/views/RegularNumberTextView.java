package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose digits all take the same width, so a running timer does not jitter.
 */
public class RegularNumberTextView extends TextView {
    public RegularNumberTextView(Context context) {
        this(context, null);
    }

    public RegularNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
    }
}
