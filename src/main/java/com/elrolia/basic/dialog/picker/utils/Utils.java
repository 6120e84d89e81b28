/*
 * String and wheel helpers for the pickers: strip or keep digits, compare a WheelCalendar with a
 * prefix of year, month, day, hour values, and hide views.
 */
package com.elrolia.basic.dialog.picker.utils;

import android.view.View;

import com.elrolia.basic.dialog.picker.data.WheelCalendar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * 获取字符串中的数字
     */
    public static String getNumber(String str) {
        // Removes every non-digit character, so "1984年" becomes "1984"; a string with no digits
        // gives "".
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }
    
    public static String getYMDString(String s) {
    	// Removes each run of digits and keeps the rest, so "1984年3月" becomes "年月".
    	return s.replaceAll("\\d+", "");
	}

    
    public static boolean isTimeEquals(WheelCalendar time2, int... time) {
    	
    	// The number of values passed decides how many fields are compared, in the order year,
    	// month, day, hour; zero values or more than four always return false.
    	switch (time.length) {
		case 1:
			if (time2.year != time[0]) {
				return false;
			}
			return true;
		case 2:
			if (time2.year != time[0] || time2.month != time[1]) {
				return false;
			}
			return true;
		case 3:
			if (time2.year != time[0] || time2.month != time[1] || time2.day != time[2]) {
				return false;
			}
			return true;
		case 4:
			if (time2.year != time[0] || time2.month != time[1] || time2.day != time[2] || time2.hour != time[3]) {
				return false;
			}
			return true;
		default:
			return false;
		}
	}
    
    
    public static void hideViews(View... v) {
		for (int i = 0; i < v.length; i++) {
			// Each argument must be non-null; GONE also frees the layout space the view took.
			v[i].setVisibility(View.GONE);
		}
	}
}
