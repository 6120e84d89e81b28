/*
 * Turns MultiItemTypeAdapter into a single-layout adapter by registering one delegate that accepts
 * every item. Each item therefore gets view type 0 and layoutId, and binding is forwarded to the
 * subclass's convert.
 */
package com.elrolia.basic.adapter.commonadapter;

import android.content.Context;

import java.util.List;

/**
 * A MultiItemTypeAdapter with one item layout for every item.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // Qualified with CommonAdapter.this because an unqualified call would reach this
                // delegate's own convert and recurse without end.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    public List<T> getDataList() {
        return mDatas;
    }
}
