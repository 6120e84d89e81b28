package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;

import com.elrolia.basic.custome.DelayedViewPager;

/**
 * The DelayedViewPager under the name the weather layouts use.
 */
public class CustomViewPager extends DelayedViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
