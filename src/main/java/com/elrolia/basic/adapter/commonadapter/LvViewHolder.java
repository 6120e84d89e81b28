/*
 * Recycles ListView rows: getHolder either reuses the holder stored as the row's tag or inflates a
 * new row, and getView caches child lookups for each row.
 */
package com.elrolia.basic.adapter.commonadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ListView holder: inflates the item layout once and keeps itself as the view's tag.
 */
public class LvViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    public int position;

    private LvViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        // attachToRoot is false so the adapter can hand the row back to the ListView, which adds
        // it itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static LvViewHolder getHolder(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // The tag test also covers a recycled row tagged with something else; that row is not
        // reused, and a fresh row is inflated instead of making a bad cast.
        if (convertView == null || !(convertView.getTag() instanceof LvViewHolder)) {
            return new LvViewHolder(context, parent, layoutId, position);
        }
        LvViewHolder holder = (LvViewHolder) convertView.getTag();
        // A reused holder keeps its cached views but must take the new position.
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
