package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The description text of the basic dialogs; Android's own line breaking splits its Chinese text
 * at any character.
 */
public class AutoSplitTextView extends TextView {
    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
