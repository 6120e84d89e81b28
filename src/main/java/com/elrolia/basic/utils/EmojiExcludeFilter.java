package com.elrolia.basic.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Drops emoji and other symbol characters from typed text. */
public class EmojiExcludeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int type = Character.getType(cp);
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || Character.isSupplementaryCodePoint(cp)) {
                changed = true;
            } else {
                kept.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return changed ? kept.toString() : null;
    }
}
