// Stand-in for EasyPopup's BaseCustomPopup: a PopupWindow built on first show from initAttributes' settings.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BaseCustomPopup {
    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int animationStyle = -1;
    private PopupWindow.OnDismissListener onDismissListener;

    protected BaseCustomPopup(Context context) {
        this.context = context;
    }

    /** Sets content view, size and animation; runs once, when the popup is first built. */
    protected abstract void initAttributes();

    /** Runs once after the popup is built, with its content view. */
    protected abstract void initViews(View view);

    public BaseCustomPopup createPopup() {
        if (popupWindow == null) {
            initAttributes();
            popupWindow = new PopupWindow(contentView, width, height, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setOnDismissListener(onDismissListener);
            initViews(contentView);
        }
        return this;
    }

    public Context getContext() {
        return context;
    }

    public BaseCustomPopup setContentView(View contentView) {
        this.contentView = contentView;
        if (popupWindow != null) {
            popupWindow.setContentView(contentView);
        }
        return this;
    }

    public BaseCustomPopup setWidth(int width) {
        this.width = width;
        if (popupWindow != null) {
            popupWindow.setWidth(width);
        }
        return this;
    }

    public BaseCustomPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        return this;
    }

    public BaseCustomPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(listener);
        }
        return this;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        createPopup();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
