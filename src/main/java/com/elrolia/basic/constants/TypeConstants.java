/*
 * Groups three sets of shared values as interface constants: integer item types 1 to 5,
 * alert-sound labels with their ASCII identifiers, and string markers for lunar-date conflicts by
 * repeat interval.
 */
package com.elrolia.basic.constants;

/**
 * Fields of an interface are implicitly public, static and final, so a class that implements it
 * can use these names unqualified.
 */
public interface TypeConstants {
    int TYPE_BIRTHDAY = 1;//生日纪念日
    int TYPE_JINIANRI = 2;//纪念日

    int TYPE_EVENT = 4;//事件
    int TYPE_NOTHING = 5;//重要日列表没有内容

    /**
     * TYPE_MEDICINE is declared after 4 and 5 but takes the free value 3, which keeps the five
     * type codes 1 to 5 distinct.
     */
    int TYPE_MEDICINE = 3;//吃药并且带日历的


    /**
     * The 24 display labels run BOY, GIRL, then CUSTOM1 to CUSTOM22. Each one matches the
     * e-prefixed identifier with the same suffix below, for example CUSTOM7 "提示音7" with eCUSTOM7
     * "custom7".
     */
    String BOY = "男声";
    String GIRL = "女声";
    String CUSTOM1 = "提示音1";
    String CUSTOM2 = "提示音2";
    String CUSTOM3 = "提示音3";
    String CUSTOM4 = "提示音4";
    String CUSTOM5 = "提示音5";
    String CUSTOM6 = "提示音6";
    String CUSTOM7 = "提示音7";
    String CUSTOM8 = "提示音8";
    String CUSTOM9 = "提示音9";
    String CUSTOM10 = "提示音10";
    String CUSTOM11 = "提示音11";
    String CUSTOM12 = "提示音12";
    String CUSTOM13 = "提示音13";
    String CUSTOM14 = "提示音14";
    String CUSTOM15 = "提示音15";
    String CUSTOM16 = "提示音16";
    String CUSTOM17 = "提示音17";
    String CUSTOM18 = "提示音18";
    String CUSTOM19 = "提示音19";
    String CUSTOM20 = "提示音20";
    String CUSTOM21 = "提示音21";
    String CUSTOM22 = "提示音22";

    String eBOY = "boy";
    String eGIRL = "girl";
    String eCUSTOM1 = "custom1";
    String eCUSTOM2 = "custom2";
    String eCUSTOM3 = "custom3";
    String eCUSTOM4 = "custom4";
    String eCUSTOM5 = "custom5";
    String eCUSTOM6 = "custom6";
    String eCUSTOM7 = "custom7";
    String eCUSTOM8 = "custom8";
    String eCUSTOM9 = "custom9";
    String eCUSTOM10 = "custom10";
    String eCUSTOM11 = "custom11";
    String eCUSTOM12 = "custom12";
    String eCUSTOM13 = "custom13";
    String eCUSTOM14 = "custom14";
    String eCUSTOM15 = "custom15";
    String eCUSTOM16 = "custom16";
    String eCUSTOM17 = "custom17";
    String eCUSTOM18 = "custom18";
    String eCUSTOM19 = "custom19";
    String eCUSTOM20 = "custom20";
    String eCUSTOM21 = "custom21";
    String eCUSTOM22 = "custom22";

    /**
     * 农历冲突标记
     */
    // 不重复
    String NOREPEAT_CONFLICT = "noRepeatConflict";
    // 每年
    String YEAR_CONFLICT = "yearConflict";
    // 每月
    String MONTH_CONFLICT = "monthConflict";
    // 每天
    String DAY_CONFLICT = "dayConflict";
    // 每小时
    String HOUR_CONFLICT = "hourConflict";
    // 每分钟
    String MINUTE_CONFLICT = "minuteConflict";

}
