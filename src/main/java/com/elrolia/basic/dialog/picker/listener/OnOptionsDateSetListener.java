/*
 * Receives the options picker's result as a list of selected positions.
 */
package com.elrolia.basic.dialog.picker.listener;

import com.elrolia.basic.dialog.picker.OptionsPickerDialog;

import java.util.List;

public interface OnOptionsDateSetListener {
    void onDateSet(OptionsPickerDialog dialog, List<Integer> positions);
}
