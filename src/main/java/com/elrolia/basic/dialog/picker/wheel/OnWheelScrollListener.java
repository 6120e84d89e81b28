/*
 * WheelView calls these on touch down, and on touch up or cancel.
 */
package com.elrolia.basic.dialog.picker.wheel;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
