/*
 * Adds no behaviour to LinearLayout; its two constructors let it be created in code or inflated
 * from XML with attributes.
 */
package com.elrolia.basic.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom panel that takes the keyboard's place.
 */
public class KPSwitchFSPanelLinearLayout extends LinearLayout {
    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
