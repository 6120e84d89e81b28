package com.elrolia.basic.constants;

public class PlatStatusConstants {
    /** Set once a WeChat authorisation answer has been handled, so it is passed on only once. */
    public static boolean isWeChatSuccess = false;
}
