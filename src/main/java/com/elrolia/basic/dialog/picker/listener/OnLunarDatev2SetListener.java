/*
 * Receives the date picked in the lunar picker, with flags for lunar mode and a hidden year.
 */
package com.elrolia.basic.dialog.picker.listener;

import com.elrolia.basic.dialog.picker.LunarTimev2PickerDialog;

import java.util.Date;

public interface OnLunarDatev2SetListener {
    void onDateSet(LunarTimev2PickerDialog dialog, Date date, boolean isLunar, boolean isHideYear);
}
