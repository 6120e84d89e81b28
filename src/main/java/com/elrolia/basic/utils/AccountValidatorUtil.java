package com.elrolia.basic.utils;

public class AccountValidatorUtil {
    /** A phone number as dialled digits: spaces, dashes and a leading +86 / 86 removed. */
    public static String trimTelNum(String tel) {
        if (tel == null) return "";
        String digits = tel.replaceAll("[\\s\\-()]", "");
        if (digits.startsWith("+86")) digits = digits.substring(3);
        else if (digits.startsWith("86") && digits.length() == 13) digits = digits.substring(2);
        return digits;
    }
}
