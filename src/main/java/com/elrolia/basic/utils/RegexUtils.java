/*
 * Tells whether text looks like an e-mail address with a dotted domain.
 */
package com.elrolia.basic.utils;

public class RegexUtils {
    public static boolean isEmail(CharSequence input) {
        return input != null && input.toString().matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
