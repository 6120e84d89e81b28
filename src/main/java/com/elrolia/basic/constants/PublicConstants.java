/*
 * Holds the SMS verification-code purpose codes as the strings "1" to "6". It also holds two
 * mutable static fields, toEvent (starting false) and eventType (starting 0), which act as
 * process-wide shared state: any code can change them, and readers see whatever was last written.
 */
package com.elrolia.basic.constants;

public class PublicConstants {
    /**
     * 注册验证码
     */
    public static final String SMS_REGISTER = "1";

    /**
     * 登录验证码
     */
    public static final String SMS_LOGIN = "2";

    /**
     * 找回密码验证码
     */
    public static final String SMS_BACK_PASSWORD = "3";

    /**
     * 绑定手机号验证码
     */
    public static final String SMS_BIND_MOBILE = "4";

    /**
     * 更改手机号验证码
     */
    public static final String SMS_SET_NOBILE = "5";

    /**
     * 提醒手机号验证码
     */
    public static final String SMS_NOTICE_MOBILE = "6";

    /**
     * 发布到home,true 为发布，false为未发布
     */
    public static boolean toEvent = false;

    /**
     * 发布到home的类型
     */
    public static int eventType = 0;

}
