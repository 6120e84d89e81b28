/*
 * A mutable Builder collects a repeat-rule choice step by step and flattens it into a
 * RepeatCalcUtil holding the frequency index, interval, an encoded selection string and the lunar
 * flag. The setters for frequency, calendar type and date-or-weekday mode clear the dependent
 * selections whenever their value changes. build() encodes only the fields that matter for the
 * chosen frequency, then empties days and months while the other fields carry over.
 */
package cn.mc.module.event.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepeatCalcUtil {
    public int frequency;//重复频率整数型 0：不重复 1：分钟 2：小时 3：日 4：星期 5：月 6：年
    /**
     * build() fills this with the selection encoding for weekly, monthly and yearly rules, and
     * leaves it empty for the other frequencies.
     */
    public String times;//重复频率字符串型
    public int lunar;//0-阳历，1-农历
    public int per;//重复间隔

    public RepeatCalcUtil(int frequency, int per, String times, int lunar) {
        this.frequency = frequency;
        this.per = per;
        this.times = times;
        this.lunar = lunar;
    }

    //建造者模式
    public static class Builder {
        /**
         * These labels are indexed exactly like RepeatCalcUtil.frequency. setFrequency stores the
         * position of the given label, so an unknown label becomes -1; no case in build matches
         * -1, which leaves the encoded string empty.
         */
        private String[] frequencyArray = new String[]{"不重复", "分钟", "小时", "日", "星期", "月", "年"};
        private String[] weekOrDayArray = new String[]{"日期", "星期"};
        /**
         * week and weekOfDay stay null until chosen. addDay sets both to -1 to mark that a date is
         * in use instead of a weekday position.
         */
        private Integer week;
        private Integer weekOfDay;
        private Integer weekOrDay;//0，日期，1星期

        /**
         * Before any setter runs, these defaults describe a daily rule with interval 1.
         */
        private Integer frequency = 3;
        private Integer per = 1;

        private List<Integer> months = new ArrayList<>();
        private Integer lunar = 0;
        private List<Integer> days = new ArrayList<>();

        //设置重复频率
        public Builder setFrequency(String frequency) {
            // Changing the frequency resets everything chosen under the old one, including per
            // back to 1 and lunar back to 0. Passing the same label again keeps the selections.
            if (this.frequency != null) {
                if (Arrays.asList(frequencyArray).indexOf(frequency) != this.frequency) {//重复频率改变
                    this.lunar = 0;
                    this.months.clear();
                    this.days.clear();
                    this.week = null;
                    this.weekOfDay = null;
                    this.per = 1;
                }
            }
            this.frequency = Arrays.asList(frequencyArray).indexOf(frequency);
            return this;
        }

        //设置农历阳历
        public Builder setLunar(int lunar) {
            if (this.lunar != lunar) {//切换农历阳历，重置月份和日期的选择
                this.months.clear();
                this.days.clear();
            }
            this.lunar = lunar;
            return this;
        }

        //设置星期还是几号
        public Builder setWeekOrDay(String weekOrDay) {
            // The first call (weekOrDay still null) only records the mode. Later switches between
            // 日期 (0) and 星期 (1) drop the month, day and week picks, but per and lunar are kept.
            if (this.weekOrDay != null) {
                if (Arrays.asList(weekOrDayArray).indexOf(weekOrDay) != this.weekOrDay) {//星期还是几号改变
                    this.months.clear();
                    this.days.clear();
                    this.week = null;
                    this.weekOfDay = null;
                }
            }
            this.weekOrDay = Arrays.asList(weekOrDayArray).indexOf(weekOrDay);
            return this;
        }

        public Builder setPer(int per) {
            this.per = per;
            return this;
        }

        //选择月份
        public Builder addMonth(int month) {
            // Each call toggles, so adding the same month twice removes it. months keeps the order
            // months were first added, and build writes them in that order.
            if (months.contains(month)) {//已经选过这个月份，删除
                remove(months, month);
            } else {//还没选过这个月份，新增
                months.add(month);
            }
            return this;
        }

        //选择日期
        public Builder addDay(int day) {
            if (days.contains(day)) {//已经选过这个日期，删除
                remove(days, day);
            } else {//还没选过这个日期，新增
                days.add(day);
            }
            // Choosing a date cancels any weekday-position choice, even when this call removed the
            // day. setWeek and setWeekOfDay in turn clear days, so the two ways of picking a
            // monthly day exclude each other.
            week = -1;
            weekOfDay = -1;
            return this;
        }

        //重复频率 每月 选择日期 第几个周几中的第几周
        public Builder setWeek(int week) {
            this.week = week;
            days.clear();
            return this;
        }

        //重复频率 每月 选择日期 第几个周几中的第几个周x
        public Builder setWeekOfDay(int weekOfDay) {
            this.weekOfDay = weekOfDay;
            days.clear();
            return this;
        }

        //删除valueToRemove这个数字
        private void remove(List<Integer> array, int valueToRemove) {
            // Removes every occurrence, stepping i back after each removal so the element shifted
            // into slot i is checked too. The == compares values because array.get(i) is unboxed
            // against the int parameter.
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i) == valueToRemove) {
                    array.remove(i);
                    i--;
                }
            }
        }

        public RepeatCalcUtil build() {
            // Weekly joins days with commas (days 2 and 4 give "2,4"). Monthly writes the mode, a
            // colon, then comma-joined days ("0:1,15") or week,weekOfDay ("1:2,3"). Yearly writes
            // one month-mode:values entry per month, with days joined by underscores: months 1 and
            // 6 with days 5 and 20 give "1-0:5_20,6-0:5_20".
            String dateChooseValue = "";
            String times = "";
            switch (frequency) {
                case 0://不重复
                case 1://分钟
                case 2://小时
                    break;
                case 3://日
                    // Daily rules always store interval 1, overriding any setPer value.
                    per = 1;
                    break;
                case 4://星期
                    for (int i = 0; i < days.size(); i++) {
                        dateChooseValue += "," + days.get(i);
                    }
                    // Every day was prefixed with a comma, so the leading one is dropped; with no
                    // days the string stays empty.
                    if (dateChooseValue.length() > 0) {
                        dateChooseValue = dateChooseValue.substring(1);
                    }
                    break;
                case 5://月
                    if (weekOrDay == 0) {//日期
                        for (int i = 0; i < days.size(); i++) {
                            times += "," + days.get(i);
                        }
                        if (times.length() > 0) {
                            times = times.substring(1);
                        }
                        dateChooseValue = times;
                    } else if (weekOrDay == 1) {//星期
                        dateChooseValue = week + "," + weekOfDay;
                    }
                    dateChooseValue = weekOrDay + ":" + dateChooseValue;
                    break;
                case 6://年
                    StringBuffer valueStringBuffer = new StringBuffer();
                    for (int i = 0; i < months.size(); i++) {
                        String values = "";
                        if (weekOrDay == 0) {
                            //日期
                            String moreDays = "";
                            for (int j = 0; j < days.size(); j++) {
                                moreDays += "_" + days.get(j);
                            }
                            if (moreDays.length() > 0) {
                                values = moreDays.substring(1);
                            }
                        } else if (weekOrDay == 1) {
                            //星期日期
                            values = week + "," + weekOfDay;
                        }
                        // Every month gets the same day or week values, because days and week are
                        // not kept per month.
                        valueStringBuffer.append("," + months.get(i) + "-" + weekOrDay + ":" + values);
                    }
                    if (valueStringBuffer.length() > 0) {
                        dateChooseValue = valueStringBuffer.toString().substring(1);
                    }
                    break;
            }
            // A second build on the same Builder encodes no days or months unless they are added
            // again.
            days.clear();
            months.clear();
            return new RepeatCalcUtil(frequency, per, dateChooseValue, lunar);
        }
    }
}
