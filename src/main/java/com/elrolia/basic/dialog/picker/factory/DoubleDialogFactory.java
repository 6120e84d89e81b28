/*
 * Turns an int type code into a fresh instance of the matching double-column dialog subclass,
 * returned as BaseDoubleColumnDialog; codes without a match give null.
 */
package com.elrolia.basic.dialog.picker.factory;

import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogWeek;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogjgsj;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogjssj;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogjxtx;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogkssj;
import com.elrolia.basic.dialog.picker.dialog.doubles.DoubleColumnDialogtxsj;

public class DoubleDialogFactory {
    /**
     * The codes are consecutive from 0 to 5, and each one selects exactly one branch in
     * getDiaLoig.
     */
    public static final int EVENT_DOUBLE_DIALOG_JGSJ = 0;
    public static final int EVENT_DOUBLE_DIALOG_JXTX = 1;
    public static final int EVENT_DOUBLE_DIALOG_KSSJ = 2;
    public static final int EVENT_DOUBLE_DIALOG_JSSJ = 3;
    public static final int EVENT_DOUBLE_DIALOG_TXSJ = 4;
    public static final int EVENT_DOUBLE_DIALOG_WEEK = 5;

    /**
     * Each call builds a new dialog instance, so callers configure it after retrieval and nothing
     * is shared between calls.
     */
    public static BaseDoubleColumnDialog getDiaLoig(int type) {
        if (type == EVENT_DOUBLE_DIALOG_JGSJ) {
            return new DoubleColumnDialogjgsj();
        } else if (type == EVENT_DOUBLE_DIALOG_JXTX) {
            return new DoubleColumnDialogjxtx();
        } else if (type == EVENT_DOUBLE_DIALOG_KSSJ) {
            return new DoubleColumnDialogkssj();
        } else if (type == EVENT_DOUBLE_DIALOG_JSSJ) {
            return new DoubleColumnDialogjssj();
        } else if (type == EVENT_DOUBLE_DIALOG_TXSJ) {
            return new DoubleColumnDialogtxsj();
        } else if (type == EVENT_DOUBLE_DIALOG_WEEK) {
            return new DoubleColumnDialogWeek();
        }

        // Reached for any code outside 0–5, so callers must handle null before showing the dialog.
        return null;
    }
}
