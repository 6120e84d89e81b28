/*
 * Drives four wheels for lunar date and time entry: a combined year-and-month wheel, a day wheel,
 * hour and minute wheels. The constructor fills year-month labels for lunar years 1900–2050 and
 * 0–23 / 0–59 numeric wheels. setNongli converts a solar Calendar to lunar and positions the
 * wheels; getLunarTimeToCalendar reverses the mapping. The scroll listener rebuilds the day list
 * whenever the year-month wheel settles, so the day wheel's length always tracks the selected
 * month.
 */
package com.elrolia.basic.dialog.picker.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.ArrayWheelAdapter;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class InitLunar {
	private final Context mContext;
	private final WheelView day1;
	private final WheelView hour1;
	private final WheelView minute1;
	private ArrayList<String> lunarDays;
	private final ArrayList<String> yearAndMonthArray;
	private final WheelView yearAndMonth1;

	private Calendar nongli;

	public InitLunar(View view, TimeRepository mTime, PickerConfig config) {
		this.mContext = view.getContext();
		this.yearAndMonth1 = (WheelView) view.findViewById(R.id.yearAnd_month1);

		this.day1 = (WheelView) view.findViewById(R.id.day1);
		this.hour1 = (WheelView) view.findViewById(R.id.hour1);
		this.minute1 = (WheelView) view.findViewById(R.id.minute1);

		// getNumber strips the non-digit text from each year label so the digits can be parsed and
		// reused as the prefix of every "YYYY年month" entry.
		final ArrayList<String> years = ChinaDate.getYears(1900, 2050);

		this.yearAndMonthArray = new ArrayList<String>();
		lunarDays = new ArrayList<String>();

		for (int i = 0; i < years.size(); i++) {
			String year = Utils.getNumber(years.get(i));
			ArrayList<String> months = ChinaDate.getMonths(Integer.parseInt(year));
			for (String m : months) {
				yearAndMonthArray.add(year + "年" + m);
			}
		}
		this.yearAndMonth1.setViewAdapter(new ArrayWheelAdapter<String>(this.mContext, this.yearAndMonthArray));
		yearAndMonth1.addScrollingListener(yearAndMonthListener);

		// Until setNongli or a scroll changes it, the day wheel shows the day count of month 1 of
		// 1900.
		this.lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(1900, 1));
		this.day1.setViewAdapter(new ArrayWheelAdapter<String>(this.mContext, this.lunarDays));

		NumericWheelAdapter mNumericWheelAdapter1 = new NumericWheelAdapter(
				this.mContext, 0, 23, "", config.mHour);
		mNumericWheelAdapter1.setConfig(config);
		this.hour1.setViewAdapter(mNumericWheelAdapter1);

		NumericWheelAdapter minuteWheelAdapter = new NumericWheelAdapter(
				mContext, 0, 59, "", config.mMinute);
		minuteWheelAdapter.setConfig(config);
		this.minute1.setViewAdapter(minuteWheelAdapter);

	}

	public void setNongli(Calendar nongli) {
		int year = nongli.get(Calendar.YEAR);
		int month = nongli.get(Calendar.MONTH);
		int day = nongli.get(Calendar.DAY_OF_MONTH);
		int hour = nongli.get(Calendar.HOUR_OF_DAY);
		int minute = nongli.get(Calendar.MINUTE);

		// The result is read as index 0 = lunar year, 1 = month, 2 = day of month, 3 = leap flag
		// (1 means leap).
		int[] lunarCalendar = LunarCalendar.solarToLunarDeprecated(year, month + 1, day);

		String yearAndmonth = lunarCalendar[0] + "年";
		// The lookup key is year+"年闰" for a leap month, otherwise year+"年"+month label+"月";
		// indexOf gives -1 when no entry equals the key.
		if (lunarCalendar[3] == 1) {
			yearAndmonth += "闰";
		} else {
			yearAndmonth += ChinaDate.nStr1[lunarCalendar[1]] + "月";
		}
		int indexOf = this.yearAndMonthArray.indexOf(yearAndmonth);
		this.yearAndMonth1.setCurrentItem(indexOf);
		// A leap month takes its length from leapDays(year); an ordinary month takes it from
		// monthDays(year, month).
		if (lunarCalendar[3] != 1) {// 不是闰月
			this.lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(lunarCalendar[0], lunarCalendar[1]));
		} else {
			this.lunarDays = ChinaDate.getLunarDays(ChinaDate.leapDays(lunarCalendar[0]));
		}

		int lunarDayOfMonth = lunarCalendar[2];
		this.day1.setViewAdapter(new ArrayWheelAdapter<String>(this.mContext, this.lunarDays));
		// Wheel items are zero-based and lunar days one-based, so lunar day 15 selects index 14.
		this.day1.setCurrentItem(lunarDayOfMonth - 1);

		this.hour1.setCurrentItem(hour);
		this.minute1.setCurrentItem(minute);
	}

	public Calendar getLunarTimeToCalendar() {
		StringBuffer buff = new StringBuffer();

		String yearAndMonth = this.yearAndMonthArray.get(this.yearAndMonth1.getCurrentItem());

		// The label must start with a four-digit year, and index 4 holds "年", so substring(5) is
		// the month label; for "1984年…", year is 1984.
		int year = Integer.parseInt(yearAndMonth.substring(0, 4));
		String monthStr = yearAndMonth.substring(5);

		ArrayList<String> months = ChinaDate.getMonths(year);
		int monthNum = months.indexOf(monthStr);

		boolean isLeapMonth = false;
		// The index is converted back to a month number, where L = leapMonth(year). Indices 0..L-1
		// become month index+1. Index L is the leap month and keeps the value L. Later indices
		// keep their index because the leap entry takes one slot. With L=4: index 3 → 4, index 4 →
		// leap 4, index 5 → 5.
		if (ChinaDate.leapMonth(year) == 0) {// 该年没有闰月
			monthNum = monthNum + 1;

		} else {
			// 闰月及其之后的月份在列表中多占一位，因此不再加一
			if (monthNum + 1 - ChinaDate.leapMonth(year) <= 0) {
				monthNum = monthNum + 1;
			} else if (monthNum + 1 - ChinaDate.leapMonth(year) == 1) {
				isLeapMonth = true;
			}
		}

		// Converts the zero-based wheel index back to a one-based lunar day.
		int dayNum = day1.getCurrentItem() + 1;

		Log.w("woRNMMP", "year" + year + "monthNum" + monthNum + "dayNum" + dayNum
				+ "isLeapMonth" + isLeapMonth + "  ChinaDate.leapMonth(year) == " + ChinaDate.leapMonth(year));

		// The result is read as solar year, 1-based month and day; Calendar months are 0-based,
		// hence the -1 below.
		int[] calendar = LunarCalendar.lunarToSolar(year, monthNum, dayNum, isLeapMonth);

		Calendar calendar2 = Calendar.getInstance();
		// clear() zeroes seconds and milliseconds, so the result carries only the picked date,
		// hour and minute.
		calendar2.clear();
		calendar2.set(Calendar.YEAR, calendar[0]);
		calendar2.set(Calendar.MONTH, calendar[1] - 1);
		calendar2.set(Calendar.DAY_OF_MONTH, calendar[2]);

		calendar2.set(Calendar.HOUR_OF_DAY, this.hour1.getCurrentItem());
		calendar2.set(Calendar.MINUTE, this.minute1.getCurrentItem());

		return calendar2;

	}

	OnWheelScrollListener yearAndMonthListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			int i = wheel.getCurrentItem();
			String yearAndMonth = yearAndMonthArray.get(i);

			int year = Integer.parseInt(yearAndMonth.substring(0, 4));
			String monthStr = yearAndMonth.substring(5);

			if (ChinaDate.leapMonth(year) == 0) {// 该年没有闰月
				// In a year without a leap month, the month number is recovered from its label
				// instead of from the list position.
				int mont = ChinaDate.getReverseChinaDate(monthStr);

				lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(year, mont));

			} else {
				int monthNum = ChinaDate.getMonths(year).indexOf(monthStr);
				// The list index equal to leapMonth(year) is the leap month itself, whose length
				// comes from leapDays.
				if (monthNum == ChinaDate.leapMonth(year)) {
					lunarDays = ChinaDate.getLunarDays(ChinaDate.leapDays(year));
				} else {
					// The same index shift as in getLunarTimeToCalendar applies: with L=4, index 2
					// → month 3 and index 5 → month 5.
					int mont = monthNum < ChinaDate.leapMonth(year) ? monthNum + 1 : monthNum;
					lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(year, mont));
				}
			}

			int currentItem = day1.getCurrentItem();
			day1.setViewAdapter(new ArrayWheelAdapter<String>(mContext, lunarDays));

			// Keeps the previous day if it still exists, otherwise clamps to the last day; index
			// 29 (day 30) becomes 28 in a 29-day month.
			currentItem = currentItem > lunarDays.size() - 1 ? lunarDays.size() - 1 : currentItem;

			day1.setCurrentItem(currentItem);
		}
	};

}
