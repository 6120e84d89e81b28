/*
 * Maps a type constant to a preconfigured EventDialogOfcsrq. Every branch uses minMill as the
 * lower bound and attaches the caller's listener and starting time. The branches differ in the
 * upper bound (the fixed maxMill or the current clock), the year-or-birthday flag, week display,
 * the head view, the title, and whether build() or build1() finishes the builder. An unrecognised
 * type yields null.
 */
package com.elrolia.basic.dialog.picker.factory;

import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;

public class DateDialogFactory {
	public static final int EVENT_DOUBLE_DIALOG_DATE1 = 0;
	public static final int EVENT_DOUBLE_DIALOG_DATE2 = 1;
	public static final int EVENT_DOUBLE_DIALOG_DATE3 = 2;
	public static final int EVENT_DOUBLE_DIALOG_DATE4 = 3;
	public static final int EVENT_DOUBLE_DIALOG_DATE5 = 4;

	/**
	 * These are epoch-millisecond bounds passed straight to the builder; maxMill is used only by
	 * the types that do not cap at the current time.
	 */
	static long maxMill = 2526445657000L;
	static long minMill = -2206425600000L;

	public static EventDialogOfcsrq getDialog(int type, long currentMillseconds, OnLunarDateSetListener onLunarDateSetListener) {
		// DATE5 and DATE2 cap the range at the clock reading taken when getDialog runs, so later
		// dates cannot be picked; they differ only in the birthday flag.
		if (type == EVENT_DOUBLE_DIALOG_DATE5) {
			return new EventDialogOfcsrq.Builder()
					.setMinMillseconds(minMill)
					.setMaxMillseconds(System.currentTimeMillis())
					.setShowYearOrBorthday(false)
					.setCurrentMillseconds(currentMillseconds)
					.setOnLunarDateSetListener(onLunarDateSetListener).build();
		} else if (type == EVENT_DOUBLE_DIALOG_DATE1) {
			return new EventDialogOfcsrq.Builder()
					.setMinMillseconds(minMill)
					.setMaxMillseconds(maxMill)
					.setShowYearOrBorthday(false)
					.setCurrentMillseconds(currentMillseconds)
					.setOnLunarDateSetListener(onLunarDateSetListener).build();
		} else if (type == EVENT_DOUBLE_DIALOG_DATE2) {
			return new EventDialogOfcsrq.Builder()
					.setMinMillseconds(minMill)
					.setMaxMillseconds(System.currentTimeMillis())
					.setShowYearOrBorthday(true)
					.setOnLunarDateSetListener(onLunarDateSetListener).setCurrentMillseconds(currentMillseconds).build();
		} else if (type == EVENT_DOUBLE_DIALOG_DATE3) {
			// DATE3 leaves the year-or-birthday flag at whatever default the builder has and is
			// the only type that sets a title.
			return new EventDialogOfcsrq.Builder()
					.setMinMillseconds(minMill)
					.setMaxMillseconds(maxMill)
					.setOnLunarDateSetListener(onLunarDateSetListener).title("开始日期").setHeadView(false)
					.setShowWeek(true)
					.setCurrentMillseconds(currentMillseconds).build();
		} else if (type == EVENT_DOUBLE_DIALOG_DATE4) {
			// DATE4 finishes with build1() rather than build(), unlike the other types.
			return new EventDialogOfcsrq.Builder()
					.setMinMillseconds(minMill)
					.setMaxMillseconds(maxMill)
					.setShowYearOrBorthday(false)
					.setOnLunarDateSetListener(onLunarDateSetListener).setCurrentMillseconds(currentMillseconds)
					.setShowWeek(true)
					.setHeadView(true).build1();
		}

		// Callers must null-check, since any type outside 0–4 reaches this return.
		return null;
	}
}
