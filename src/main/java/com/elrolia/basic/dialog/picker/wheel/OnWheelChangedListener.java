/*
 * WheelView calls this each time its current index changes, passing the old and new index.
 */
package com.elrolia.basic.dialog.picker.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
