/*
 * Builds a new single-column dialog for a type code. The first code gets its own dialog class; the
 * next two get ListDialog instances with fixed titles and item texts.
 */
package com.elrolia.basic.dialog.picker.factory;

import android.view.View;

import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.single.SingleColumnDialogOfcffs;

/**
 * Maps a type to a new single-column dialog: 0 the repeat interval, 1 the daily medicine count,
 * 2 the repeat cycle. Other values give null.
 */
public class SingleDialogFactory {
    public static final int EVENT_SINGLE_DIALOG_CFFS = 0;
    public static final int EVENT_SINGLE_DIALOG_COUNT = 1;
    public static final int EVENT_SINGLE_DIALOG_CYCLE = 2;

    /**
     * Each call returns a fresh dialog, so no selection carries over between uses. Any other type
     * returns null, which callers must check.
     */
    public static BaseSingleColumnDialog getDiaLoig(int type) {
        if (type == EVENT_SINGLE_DIALOG_CFFS) {
            return new SingleColumnDialogOfcffs();
        } else if (type == EVENT_SINGLE_DIALOG_COUNT) {
            return ListDialog.of("每日次数", "1次", "2次", "3次", "4次", "5次", "6次", "7次", "8次");
        } else if (type == EVENT_SINGLE_DIALOG_CYCLE) {
            return ListDialog.of("重复周期", "天", "星期", "月", "年");
        }
        return null;
    }

    /**
     * A fixed list of items under a fixed title.
     */
    public static class ListDialog extends BaseSingleColumnDialog {
        /**
         * Empty defaults keep getArrays and getTitle non-null for a ListDialog made through its
         * public no-argument constructor instead of of().
         */
        private String[] items = new String[0];
        private String head = "";

        /**
         * Package-private, so only this package builds configured lists. The varargs array is
         * stored as given, not copied.
         */
        static ListDialog of(String head, String... items) {
            ListDialog dialog = new ListDialog();
            dialog.head = head;
            dialog.items = items;
            return dialog;
        }

        @Override
        public MyOnWheelScrollListener addScrollingListener() {
            // A fixed list needs no reaction to scrolling, so both callbacks are empty.
            return new MyOnWheelScrollListener() {
                @Override
                public void onScrollingFinished(String t) {
                }

                @Override
                public void onScrollingStarted(String t) {
                }
            };
        }

        @Override
        public String[] getArrays() {
            return items;
        }

        @Override
        public String getTitle() {
            return head;
        }

        @Override
        public View getHeadView() {
            return null;
        }
    }
}
