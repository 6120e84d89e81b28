package com.elrolia.basic.utils.calendar;

import com.elrolia.basic.utils.lunar.LunarUtil;

/** Chinese texts of lunar years, months and days. */
public class ChinaDate {
    /** Month names by month number: N_STR1[1] = "正". */
    public static final String[] N_STR1 = com.elrolia.basic.dialog.picker.utils.ChinaDate.nStr1;
    private static final String DIGITS = "〇一二三四五六七八九";

    /** Ganzhi name of a lunar year, "甲辰年" for 2024. */
    public static String getLunarYearText(int lunarYear) {
        return LunarUtil.ganZhi(lunarYear - 4) + "年";
    }

    /** Each digit as a Chinese numeral: "4721" gives "四七二一". */
    public static String toChinese(String number) {
        StringBuilder sb = new StringBuilder();
        for (char c : number.toCharArray()) sb.append(Character.isDigit(c) ? DIGITS.charAt(c - '0') : c);
        return sb.toString();
    }

    public static String getChinaDay(int day) {
        return LunarUtil.DAY[day];
    }
}
