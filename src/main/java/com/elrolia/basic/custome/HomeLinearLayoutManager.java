/*
 * Behaves as a plain vertical LinearLayoutManager and only passes the context to the parent
 * constructor.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The home list's layout manager.
 */
public class HomeLinearLayoutManager extends LinearLayoutManager {
    public HomeLinearLayoutManager(Context context) {
        super(context);
    }
}
