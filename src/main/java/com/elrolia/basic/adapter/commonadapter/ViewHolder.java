/*
 * Caches child views of a RecyclerView item by id so repeated binds skip findViewById. setText
 * builds on that cache and returns the holder for chaining.
 */
package com.elrolia.basic.adapter.commonadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A RecyclerView holder that finds views by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The view with viewId must be a TextView, or this assignment throws ClassCastException.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
