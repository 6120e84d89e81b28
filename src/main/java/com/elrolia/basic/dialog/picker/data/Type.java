package com.elrolia.basic.dialog.picker.data;

/**
 * Which wheels a picker shows.
 */
public enum Type {
    ALL
}
