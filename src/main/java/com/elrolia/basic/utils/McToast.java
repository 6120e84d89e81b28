/*
 * Shows messages in a custom layout as a toast pinned to the top of the screen. The String and int
 * overloads forward to the three-argument method with Toast.LENGTH_SHORT.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrolia.basic.R;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;

/**
 * The view, text and Toast are static. The first call builds them with its application context, and later
 * calls reuse them.
 */
public class McToast {

    private static View toastView;
    private static TextView tvMsg;
    private static Toast toast;

    /**
     * 传入string和int类型都行.
     */
    public static void showToast(Context context, Object content, int duration) {
        // A null context or a null content makes the call do nothing.
        if (context == null) {
            return;
        }
        if (content != null) {
            if (toastView == null) {
                // The toast layout is inflated through LvViewHolder with no parent, using the
                // application context.
                LvViewHolder holder = LvViewHolder.getHolder(context.getApplicationContext(), null, null, R.layout.layout_toast, 0);
                toastView = holder.getView(R.id.rootView);
                tvMsg = (TextView) holder.getView(R.id.toast_text);
            }
            if (content instanceof String) {
                tvMsg.setText((String) content);
            } else {
                // Non-String content is unboxed as an int string resource id, and any other type
                // throws ClassCastException.
                tvMsg.setText((int) content);
            }
            // Duration and gravity are set only when the Toast is first built, so the duration
            // passed on later calls is ignored.
            if (toast == null) {
                toast = new Toast(context.getApplicationContext());
                toast.setDuration(duration);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.setView(toastView);
            }
            toast.show();
        }
    }

    public static void showToast(Context context, String content) {
        showToast(context, content, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int content) {
        showToast(context, content, Toast.LENGTH_SHORT);
    }


}
