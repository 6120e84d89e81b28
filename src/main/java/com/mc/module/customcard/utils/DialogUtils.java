/*
 * Shows a confirm dialog with an optional title, a description and sure and cancel buttons, and
 * reports the choice through the OnClickYesListener and OnClickNoListener callbacks. One shared
 * instance holds the inflated view in myView while a dialog is open. The buttons, the dismiss
 * helper and the dialog's dismiss listener all clear it through setNull, so the singleton does not
 * keep the view, and through it the context, after the dialog closes.
 */
package com.mc.module.customcard.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mc.module.customcard.R;

public class DialogUtils implements DialogInterface {
    /**
     * Lazily created without synchronization, so two threads calling getInstance at once may each
     * create an instance.
     */
    public static DialogUtils instance;

    public static DialogUtils getInstance() {
        if (null == instance) {
            instance = new DialogUtils();
        }

        return instance;
    }

    private View myView;

    public void showClearCacheDialog(final Context context, String title, String describe, final OnClickYesListener onClickYesListener, final OnClickNoListener onClickNoListener, Boolean StatusTitle) {
        // Clears any view left from an earlier dialog before inflating a new one.
        setNull();
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.mydialog)
                .setCancelable(true)
                .create();
        myView = View.inflate(context, R.layout.dialog_clear_notes, null);
        TextView mDescribe = (TextView) myView.findViewById(R.id.txt_description);
        TextView mTxtTile = (TextView) myView.findViewById(R.id.txt_title);
        if (StatusTitle) {
            mTxtTile.setVisibility(View.VISIBLE);
            // An empty title leaves whatever text the layout defines, while a false StatusTitle
            // hides the title view entirely.
            if (!TextUtils.isEmpty(title)) {
                mTxtTile.setText(title);
            }
        } else {
            mTxtTile.setVisibility(View.GONE);
        }
        mDescribe.setText(describe);

        myView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before the dialog is dismissed, and null listeners are
                // allowed.
                if (null != onClickYesListener) {
                    onClickYesListener.onClickYes();
                }

                dismiss(context, dialog);
            }
        });

        myView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onClickNoListener) {
                    onClickNoListener.onClickNo();
                }

                dismiss(context, dialog);
            }
        });

        dialog.setView(myView);
        // Covers dismissals not made by the buttons, such as cancelling with back since the dialog
        // is cancelable, so myView is released either way.
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                setNull();
            }
        });
        dialog.show();
    }


    public void setNull() {
        myView = null;
    }

    public void dismiss(Context context, Dialog dialog) {

        if (dialog != null) {
            dialog.dismiss();
        }
        setNull();
    }
}
