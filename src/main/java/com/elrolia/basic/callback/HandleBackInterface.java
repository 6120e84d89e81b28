package com.elrolia.basic.callback;

/** A fragment that may take the back key; true means it handled it. */
public interface HandleBackInterface {
    boolean onBackPressed();
}
