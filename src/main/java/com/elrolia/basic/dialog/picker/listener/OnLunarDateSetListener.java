/*
 * Callback for date pickers: onDateSet must be implemented, while onDateSetBirthday is a no-op
 * hook with extra text values.
 */
package com.elrolia.basic.dialog.picker.listener;

import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;

import java.util.Date;

public abstract class OnLunarDateSetListener {

	public abstract void onDateSet(EventDialogOfcsrq dialog, Date date,
			boolean isLeap, boolean isBlefore1582, boolean isDisplayHord);

	/**
	 * The empty body lets subclasses override this only when they use the birthday variant.
	 */
	public void onDateSetBirthday(EventDialogOfcsrq dialog, Date date,
			boolean isLeap, boolean isBlefore1582, boolean isDisplayHord,
			String... text) {

	}
}
