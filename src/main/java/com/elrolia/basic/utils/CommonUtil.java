/*
 * Turns a comma list of "type:number" pairs into text, each number followed by a unit string
 * chosen by type. Entries that share a type are joined with "，" and a change of type starts a new
 * line.
 */
package com.elrolia.basic.utils;

import android.content.Context;

import com.elrolia.basic.R;

public class CommonUtil {
    /**
     * 将“类型:数值”的列表（逗号分隔）转换为文字，类型变化时换行
     */
    public static String nowBeginToString(String trueString, Context context) {
        String afterString = "";
        // Three characters or fewer can only be one entry with single-digit parts, such as "3:7";
        // longer single entries go through the loop and give the same result.
        if (trueString.length() <= 3) {
            String[] brt = trueString.split(":");
            afterString += timeIntToChinese2(Integer.parseInt(brt[0]), Integer.parseInt(brt[1]), context);
        } else {
            String[] timeIn = trueString.split(",");
            //判断是否输出换行符
            for (int i = 0; i < timeIn.length; i++) {
                String[] brtC = timeIn[i].split(":");
                if (i == 0) {
                    afterString += timeIntToChinese2(Integer.parseInt(brtC[0]), Integer.parseInt(brtC[1]), context) + "，";
                } else {
                    // Compares only the type of the previous entry, so types that come back later
                    // start another line rather than joining an earlier one.
                    if (timeIn[i - 1].split(":")[0].equals(brtC[0])) {
                        afterString += timeIntToChinese2(Integer.parseInt(brtC[0]), Integer.parseInt(brtC[1]), context) + "，";
                    } else {
                        // The separator left by the previous entry is removed before the line
                        // break, so no line ends with "，".
                        if (afterString.endsWith("，")) {
                            afterString = afterString.substring(0, afterString.length() - 1);
                        }
                        afterString += "\n" + timeIntToChinese2(Integer.parseInt(brtC[0]), Integer.parseInt(brtC[1]), context) + "，";
                    }
                }
            }
        }
        // Removes the separator after the last entry.
        if (afterString.substring(afterString.length() - 1).equals("，")) {
            afterString = afterString.substring(0, afterString.length() - 1);
        }
        return afterString;
    }

    public static String timeIntToChinese2(int type, int number, Context context) {
        String afterChenaes = "";
        // Types 1 to 6 map to minute, hour, day, week, month and year strings; any other type
        // gives an empty string, not even the number.
        switch (type) {
            case 1:
                afterChenaes = number + context.getResources().getString(R.string.minute2);
                break;
            case 2:
                afterChenaes = number + context.getResources().getString(R.string.hour2);
                break;
            case 3:
                afterChenaes = number + context.getResources().getString(R.string.day2);
                break;
            case 4:
                afterChenaes = number + context.getResources().getString(R.string.week2);
                break;
            case 5:
                afterChenaes = number + context.getResources().getString(R.string.month2);
                break;
            case 6:
                afterChenaes = number + context.getResources().getString(R.string.year2);
                break;
        }

        return afterChenaes;
    }
}
