/*
 * Shows list items on a wheel, using text items as they are and String.valueOf for the rest, so a
 * null element shows as "null".
 */
package com.elrolia.basic.dialog.picker.adapters;

import android.content.Context;

import java.util.List;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        // The list is stored, not copied, so later changes to it alter the wheel.
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = items.get(index);
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
