/*
 * Adds nothing to RecyclerView; the two standard constructors let it be created in code or
 * inflated from layout XML.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView whose rows are SwipeItemLayoutCustomer rows.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
