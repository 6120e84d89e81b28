/*
 * Sets a BaseActivity or BaseFragment as the click listener of each given view, but only when that
 * object implements View.OnClickListener; otherwise the call does nothing.
 */
package com.elrolia.basic.utils;

import android.view.View;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseFragment;

/**
 *
 * <View 事件帮助类/>
 */
public class EventHelper {

    public static void setClickListener(BaseActivity clickListener, View... views)
    {
        if (!(clickListener instanceof View.OnClickListener))
        {
            return;
        }
        // A null or empty varargs array leaves every view unchanged.
        if (views != null && views.length != 0)
        {
            for (View view : views)
            {
                view.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Applies the same rules as the activity overload to fragments.
     */
    public static void setClickListener(BaseFragment clickListener, View... views)
    {
        if (!(clickListener instanceof View.OnClickListener))
        {
            return;
        }
        if (views != null && views.length != 0)
        {
            for (View view : views)
            {
                view.setOnClickListener(clickListener);
            }
        }
    }
}
