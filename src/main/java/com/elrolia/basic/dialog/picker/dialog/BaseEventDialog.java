/*
 * Builds a full-width dialog fragment anchored to the bottom, whose body and header come from
 * subclasses. onCreateDialog inflates a shared layout and adds the subclass content view. It then
 * either inserts a custom head view at the top or shows the default title text. The cancel and
 * confirm buttons go through onClick, either to dismiss or to the subclass's right(). Window size
 * and gravity are set in onResume.
 */
package com.elrolia.basic.dialog.picker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

public abstract class BaseEventDialog extends DialogFragment implements View.OnClickListener {

    /**
     * This is assigned only in onCreateDialog, so setDefaultTitle must not be called before the
     * dialog has been created.
     */
    public TextView defHead;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_base_event, null);
        LinearLayout content = root.findViewById(R.id.content_layout);
        defHead = root.findViewById(R.id.defHead);

        // When inflateContentView returns null, the content area stays empty.
        if (inflateContentView() != null) {
            content.addView(inflateContentView());
        }

        View headView = getHeadView();

        if (headView != null) {
            // Index 0 puts the custom head above every other child of the root layout. The default
            // title is hidden in its place.
            root.addView(headView, 0);
            defHead.setVisibility(View.GONE);
        } else {
            defHead.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns a null title into the text "null" instead
            // of throwing.
            defHead.setText(getTitle() + "");
        }

        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
        root.findViewById(R.id.tv_sure).setOnClickListener(this);

        dialog.setContentView(root);
        return dialog;
    }

    public abstract View getHeadView();

    public abstract View inflateContentView();

    public abstract String getTitle();

    public void setDefaultTitle(String str) {
        defHead.setText(str);
    }

    /**
     * 点击确定
     */
    public abstract void right();


    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Set here, once the dialog's window exists, so that the dialog spans the screen width and
        // sits at the bottom.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);// Apply WindowManager.LayoutParams
        window.setGravity(Gravity.BOTTOM);
    }

    @SuppressWarnings("all")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            //点击取消，让对话框消失
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            // The confirm button does not dismiss the dialog by itself. Closing is left to the
            // subclass's right().
            right();
        }
    }
}
