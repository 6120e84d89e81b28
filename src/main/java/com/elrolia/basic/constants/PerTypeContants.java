package com.elrolia.basic.constants;

/**
 * 用户行为数据常量类
 */

public class PerTypeContants {

    /**
     * 首页卡片管理
     */
    public static final String TYPE_CARD_PER = "1";

    /**
     * 首页重要日
     */
    public static final String TYPE_IMPORTANT_PER = "2";

    /**
     * 首页生日纪念日
     */
    public static final String TYPE_BIRTHADY_PER = "3";

}
