// Stand-in for gyf ImmersionBar: per-activity status/navigation bar colour, font, hiding, title-bar and keyboard settings.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();

    private final Activity mActivity;
    private final Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private int mNavigationBarColor = Color.BLACK;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFits;
    private boolean mFullScreen;
    private BarHide mBarHide;
    private View mTitleBar;
    private View mFittedTitleBar;
    private View mMarginedTitleBar;
    private boolean mKeyboardEnable;
    private int mKeyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private OnKeyboardListener mKeyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    private int mKeyboardHeight;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentBar() {
        mStatusBarColor = Color.TRANSPARENT;
        mNavigationBarColor = Color.TRANSPARENT;
        mFullScreen = true;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** alpha darkens the bar colour where the system cannot draw dark icons. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = alpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFits = fits;
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    /** The title bar is pushed below the status bar; statusBarFlag false keeps the status bar clear over it. */
    public ImmersionBar titleBar(View view, boolean statusBarFlag) {
        mTitleBar = view;
        if (!statusBarFlag) {
            mStatusBarColor = Color.TRANSPARENT;
        }
        return this;
    }

    /** The view's top margin grows by the status bar height, once. */
    public ImmersionBar titleBarMarginTop(View view) {
        if (view != mMarginedTitleBar && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            mMarginedTitleBar = view;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin += statusBarHeight();
            view.setLayoutParams(lp);
        }
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return keyboardEnable(enable, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        mKeyboardEnable = enable;
        mKeyboardMode = keyboardMode;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        mKeyboardListener = listener;
        return this;
    }

    public void init() {
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = mStatusBarColor;
        if (mDarkFont) {
            // Dark icons come only from the API 23 system flag in this stub, and below that the
            // bar colour is darkened instead; the library also makes vendor-specific dark-font
            // calls on MIUI and Flyme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = blend(color, mDarkFontAlpha);
            }
        }
        if (mFullScreen) {
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            mNavigationBarColor = Color.TRANSPARENT;
        }
        if (mBarHide == BarHide.FLAG_HIDE_BAR) {
            ui |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // Called with no version check in this stub; the library also handles API 19 and 20 by
        // making the bars translucent and adding its own view behind the status bar.
        mWindow.setStatusBarColor(color);
        mWindow.setNavigationBarColor(mNavigationBarColor);
        mWindow.getDecorView().setSystemUiVisibility(ui);
        View content = ((ViewGroup) mWindow.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(mFits);
            content.requestApplyInsets();
        }
        if (mTitleBar != null) {
            fitTitleBar(mTitleBar);
        }
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(mKeyboardMode);
            watchKeyboard();
        }
    }

    private static int blend(int color, float alpha) {
        int a = Color.alpha(color) == 0 ? 255 : Color.alpha(color);
        return Color.argb(Math.max(a, (int) (alpha * 255)), (int) (Color.red(color) * (1 - alpha)),
                (int) (Color.green(color) * (1 - alpha)), (int) (Color.blue(color) * (1 - alpha)));
    }

    private int statusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }

    private void fitTitleBar(View view) {
        if (view == mFittedTitleBar) {
            return;
        }
        mFittedTitleBar = view;
        int height = statusBarHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    private void watchKeyboard() {
        if (mLayoutListener != null) {
            return;
        }
        final View decor = mWindow.getDecorView();
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                int keyboard = decor.getHeight() - frame.bottom;
                if (keyboard < decor.getHeight() / 5) {
                    keyboard = 0;
                }
                if (keyboard != mKeyboardHeight) {
                    mKeyboardHeight = keyboard;
                    if (mKeyboardListener != null) {
                        mKeyboardListener.onKeyboardChange(keyboard > 0, keyboard);
                    }
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void destroy() {
        if (mLayoutListener != null) {
            mWindow.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            mLayoutListener = null;
        }
        BARS.remove(mActivity);
    }
}
