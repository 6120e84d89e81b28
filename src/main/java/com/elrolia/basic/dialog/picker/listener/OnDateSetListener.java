package com.elrolia.basic.dialog.picker.listener;

/**
 * Date callback of the pickers' builders; no picker calls it.
 */
public interface OnDateSetListener {
}
