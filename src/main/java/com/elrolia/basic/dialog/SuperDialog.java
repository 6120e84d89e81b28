/*
 * Wraps Android's dismiss callback so callers can react to a dismiss without receiving the
 * DialogInterface argument.
 */
package com.elrolia.basic.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A Dialog whose dismiss listener takes no arguments.
 */
public class SuperDialog extends Dialog {
    public interface OnDismissListener {
        void onDismiss();
    }

    public SuperDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Needs a non-null listener, because it is invoked directly when the dialog is dismissed;
     * replaces any dismiss listener set earlier.
     */
    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }
}
