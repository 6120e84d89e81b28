/*
 * Switches a FrameLayout's children between the inflated content and three overlay views it builds
 * itself: a progress bar, an empty notice and an error notice. The overlays are created in the
 * constructor but only attached by addStates. addStates runs when inflation finishes and again
 * before every show call, so a layout built in code also gets them on its first show. show hides
 * every child except the chosen overlay; with null, it hides just the overlays and shows the rest.
 * The setters return this for chaining.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a screen's content and shows one of four states: the content, a loading spinner, an empty
 * notice or an error notice (a tap on the error notice calls the retry listener).
 */
public class LoadingLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final TextView emptyView;
    private final TextView errorView;
    /**
     * Read when the error notice is tapped, not when the click listener was built, so
     * setRetryListener may be called before or after inflation. A null listener makes the tap do
     * nothing.
     */
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = notice("暂无数据");
        errorView = notice("加载失败，点击重试");
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) retryListener.onClick(v);
            }
        });
    }

    private TextView notice(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF808080);
        view.setCompoundDrawablePadding(16);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addStates();
        showContent();
    }

    private void addStates() {
        // The progress bar's parent shows whether the overlays were already added. This guard
        // keeps onFinishInflate and every show call from adding them twice, which addView refuses
        // for a view that already has a parent.
        if (loadingView.getParent() != null) return;
        // The overlays are added after the inflated children, so they draw above the content. The
        // spinner is centred at its own size, while the notices fill the layout and centre their
        // text.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void show(View state) {
        addStates();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            // With null, content children become VISIBLE and overlays GONE. Otherwise only the
            // chosen overlay is VISIBLE and the content goes GONE as well. For example,
            // showLoading on a layout with one content child leaves that child and both notices
            // GONE.
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public LoadingLayout setEmptyImage(int resId) {
        // Places the drawable in the top slot, above the text; a resource id of 0 clears it.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyView.setText(text);
        return this;
    }

    public LoadingLayout setErrorImage(int resId) {
        errorView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorView.setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        return this;
    }
}
