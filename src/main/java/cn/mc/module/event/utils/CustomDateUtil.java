/*
 * Builds the option rows for the repeat and advance-reminder pickers as WeekSelectBean lists, and
 * turns picked labels back into the codes sent to the server. It also renders a stored custom
 * repeat rule as a readable phrase. Every method is static and shares only the constant label
 * arrays, whose order defines the codes: a label's index plus one is its number. Label lookups
 * return an empty string for unknown text, while calcRepeat parses numbers and indexes arrays, so
 * malformed rule strings throw.
 */
package cn.mc.module.event.utils;

import android.text.TextUtils;

import cn.mc.module.event.bean.WeekSelectBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 重复规则与预提醒的选项、标签与编码互转。星期编号同 WeekEnum（1 为星期日）；
 * 预提醒编码为 "类型:数值"，类型 1 分钟、2 小时、3 天、4 星期、5 月。
 */
public class CustomDateUtil {
    /**
     * Starts on Monday, so an index maps to week numbers through WeekMonthFormat and weekName
     * rather than directly.
     */
    private static final String[] WEEKS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] WEEK_NUMBERS = {"第一个", "第二个", "第三个", "第四个", "最后一个"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] PER_MINUTES = {"5分钟前", "10分钟前", "15分钟前", "30分钟前"};
    private static final String[] PER_HOURS = {"1小时前", "2小时前", "3小时前", "6小时前"};
    private static final String[] PER_DAYS = {"1天前", "2天前", "3天前", "1个星期前", "2个星期前", "1个月前"};
    /**
     * Day counts matched by position to PER_DAYS, so 1个星期前 is 7 and 1个月前 is 30. JudeStartPerTime
     * relies on both this pairing and the rising order.
     */
    private static final int[] PER_DAY_SPAN = {1, 2, 3, 7, 14, 30};
    /**
     * The one-based position of each unit is the type in "type:value". TimeFormat tests the units
     * in this order with endsWith.
     */
    private static final String[] PER_UNITS = {"分钟", "小时", "天", "个星期", "个月"};

    /**
     * Creates one row per label, in order. With firstSelected only row 0 starts selected, so the
     * week, date and month pickers open with their first entry chosen and the advance-reminder
     * lists open with none.
     */
    private static List<WeekSelectBean> array(String[] labels, boolean firstSelected) {
        List<WeekSelectBean> list = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) list.add(new WeekSelectBean(firstSelected && i == 0, labels[i]));
        return list;
    }

    public static List<WeekSelectBean> getWeekArray() {
        return array(WEEKS, true);
    }

    public static List<WeekSelectBean> getSolarDateArray() {
        // Always offers days 1 to 31, whatever the month.
        String[] days = new String[31];
        for (int i = 0; i < 31; i++) days[i] = String.valueOf(i + 1);
        return array(days, true);
    }

    public static List<WeekSelectBean> getSolarMonthArray() {
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) months[i] = (i + 1) + "月";
        return array(months, true);
    }

    public static List<WeekSelectBean> getLunarDateArray() {
        return array(LUNAR_DAYS, true);
    }

    public static List<WeekSelectBean> getLunarMonthArray() {
        return array(LUNAR_MONTHS, true);
    }

    public static List<WeekSelectBean> getPerMinuteArray() {
        return array(PER_MINUTES, false);
    }

    public static List<WeekSelectBean> getPerHourArray() {
        return array(PER_HOURS, false);
    }

    public static List<WeekSelectBean> getPerDayArray() {
        return array(PER_DAYS, false);
    }

    /** 距事件还有 days 天时可选的天级预提醒个数。 */
    public static int JudeStartPerTime(int days) {
        // Counts the leading spans that do not exceed days and stops at the first larger one. For
        // example, days 10 passes 1, 2, 3 and 7, stops at 14 and gives 4. Days 0 gives 0, and 30
        // or more gives 6.
        int count = 0;
        while (count < PER_DAY_SPAN.length && PER_DAY_SPAN[count] <= days) count++;
        return count;
    }

    /** 天级预提醒的前 count 项。 */
    public static List<WeekSelectBean> getStartPerTime(int count) {
        // count is clamped to 0 to 6, so a negative count gives an empty list and a count over 6
        // gives the full day list.
        return array(Arrays.copyOf(PER_DAYS, Math.max(0, Math.min(count, PER_DAYS.length))), false);
    }

    /** "5分钟前" 或 "5分钟" 转为编码 "1:5"。 */
    public static String TimeFormat(String label) {
        // Removes every 前, then takes the first unit the remaining text ends with, giving its
        // one-based position and the text before it. For example, 2个星期前 becomes 2个星期, matches the
        // fourth unit and gives "4:2". Text with no known unit gives an empty string, and the
        // number part is never checked.
        String s = label.replace("前", "");
        for (int i = 0; i < PER_UNITS.length; i++) {
            if (s.endsWith(PER_UNITS[i])) return (i + 1) + ":" + s.substring(0, s.length() - PER_UNITS[i].length());
        }
        return "";
    }

    /** 预提醒标签转为编码，逗号分隔并以逗号结尾。 */
    public static StringBuilder getPerRemindArray(String[] labels) {
        StringBuilder sb = new StringBuilder();
        for (String label : labels) {
            String code = TimeFormat(label);
            // Unreadable labels are dropped rather than leaving empty entries. For example, 5分钟前
            // and 1天前 give "1:5,3:1,".
            if (!code.isEmpty()) sb.append(code).append(",");
        }
        return sb;
    }

    /** "星期一" 转为星期编号 "2"（星期日为 "1"）。 */
    public static String WeekMonthFormat(String week) {
        int i = Arrays.asList(WEEKS).indexOf(week);
        // Converts the Monday-first index to Sunday-first numbering: index 6, 星期日, gives 7 % 7 + 1
        // = 1, and index 5, 星期六, gives 7.
        return i < 0 ? "" : String.valueOf((i + 1) % 7 + 1);
    }

    /** "第二个" 转为 "2"，"最后一个" 为 "5"。 */
    public static String WeekNumberFormat(String week) {
        int i = Arrays.asList(WEEK_NUMBERS).indexOf(week);
        return i < 0 ? "" : String.valueOf(i + 1);
    }

    /** "初十" 转为 "10"。 */
    public static String LunarDateFormat(String day) {
        int i = Arrays.asList(LUNAR_DAYS).indexOf(day);
        return i < 0 ? "" : String.valueOf(i + 1);
    }

    /** "腊月" 转为 "12"。 */
    public static String LunarMonthYearFormat(String month) {
        int i = Arrays.asList(LUNAR_MONTHS).indexOf(month);
        return i < 0 ? "" : String.valueOf(i + 1);
    }

    /** "3月" 转为 "3"。 */
    public static String SolarMonthYearFormat(String month) {
        // Only removes 月 and does not check that a number remains; text without 月 is returned as
        // is.
        return month.replace("月", "");
    }

    private static String weekName(int number) {
        // Inverse of WeekMonthFormat: number 1 gives index (1 + 5) % 7 = 6, which is 星期日, and 2
        // gives index 0, 星期一. Values above 7 wrap, so 8 also gives 星期日.
        return WEEKS[(number + 5) % 7];
    }

    /**
     * Skips empty pieces and joins the rest with 、. Lunar day numbers 1 to 30 are looked up in
     * LUNAR_DAYS; solar ones stay as digits and get a final 日. For example, solar "1,15" gives
     * 1、15日, and lunar "1_15" with separator _ gives 初一、十五.
     */
    private static String dates(String days, String separator, boolean lunar) {
        StringBuilder sb = new StringBuilder();
        for (String d : days.split(separator)) {
            if (d.isEmpty()) continue;
            sb.append("、").append(lunar ? LUNAR_DAYS[Integer.parseInt(d) - 1] : d);
        }
        // substring(1) drops the 、 added before the first item. With no items the result is empty,
        // with no stray 日.
        return sb.length() == 0 ? "" : sb.substring(1) + (lunar ? "" : "日");
    }

    /** "0:1,15" 或 "1:2,3" 这类一个月内的选择。 */
    private static String dayPart(String part, String separator, boolean lunar) {
        String[] kv = part.split(":");
        // A part without a colon leaves value empty, so the date branch then renders nothing.
        String value = kv.length > 1 ? kv[1] : "";
        // Kind 1 means a weekday of the month: value "2,3" gives 第二个 plus weekName(3), which is
        // 第二个星期二. Any other kind is read as a list of day numbers.
        if ("1".equals(kv[0])) {
            String[] ww = value.split(",");
            return WEEK_NUMBERS[Integer.parseInt(ww[0]) - 1] + weekName(Integer.parseInt(ww[1]));
        }
        return dates(value, separator, lunar);
    }

    /**
     * 自定义重复规则的文字，如 "每2星期一、三"、"每月1、15日"、"每月第二个星期二"、"每年3月、5月的1日"。
     */
    public static String calcRepeat(int frequency, int per, String times, int lunar) {
        // per 0 or 1 gives a bare 每; only per above 1 is written out, as in 每2星期.
        String every = "每" + (per > 1 ? String.valueOf(per) : "");
        boolean isLunar = lunar == 1;
        // Frequencies 1 to 6 are minute, hour, day, week, month and year; any other value gives
        // 不重复. The lunar flag only affects months and years.
        switch (frequency) {
            case 1:
                // Minutes and hours always show a count of at least 1, so per 0 gives 每1分钟.
                return "每" + Math.max(per, 1) + "分钟";
            case 2:
                return "每" + Math.max(per, 1) + "小时";
            case 3:
                return every + "天";
            case 4:
                if (TextUtils.isEmpty(times)) return every + "星期";
                // Seven comma-separated entries with per 0 or 1 become 每天. With per 2 the same
                // entries still render as 每2星期 followed by the days.
                if (times.split(",").length == 7 && per <= 1) return "每天";
                return every + "星期" + WeekUtils.replaceNumberByStr(times);
            case 5:
                if (TextUtils.isEmpty(times)) return every + "月";
                return every + "月" + dayPart(times, ",", isLunar);
            case 6: {
                if (TextUtils.isEmpty(times)) return every + "年";
                StringBuilder months = new StringBuilder();
                String day = "";
                // Splits only at a comma followed by digits and a dash, so commas inside one
                // month's day part stay with it. For example, "3-1:2,3,5-0:1" splits into
                // "3-1:2,3" and "5-0:1".
                for (String item : times.split(",(?=\\d+-)")) {
                    int dash = item.indexOf('-');
                    int month = Integer.parseInt(item.substring(0, dash));
                    // With lunar set, month 3 shows as 三月; otherwise it shows as 3月.
                    months.append("、").append(isLunar ? LUNAR_MONTHS[month - 1] : month + "月");
                    // Days inside a year item are separated by _, not commas. day is reassigned on
                    // every pass, so the phrase uses the last item's day part.
                    day = dayPart(item.substring(dash + 1), "_", isLunar);
                }
                return every + "年" + months.substring(1) + "的" + day;
            }
            default:
                return "不重复";
        }
    }
}
