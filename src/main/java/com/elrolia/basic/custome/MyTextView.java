/*
 * A TextView with only the two standard constructors, so it can be built in code or inflated from
 * layout XML, adding no behaviour.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The summary text of the repeat screens.
 */
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
