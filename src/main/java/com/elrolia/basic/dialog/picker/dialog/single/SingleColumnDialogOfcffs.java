/*
 * Offers the numbers 1 to maxValue on the single wheel and rewrites the dialog header as a "每…"
 * interval phrase whenever scrolling stops, using unit for the period word.
 */
package com.elrolia.basic.dialog.picker.dialog.single;

import android.util.Log;
import android.view.View;

import com.elrolia.basic.utils.ParseUtil;

import java.util.ArrayList;

public class SingleColumnDialogOfcffs extends BaseSingleColumnDialog {

	@Override
	public MyOnWheelScrollListener addScrollingListener() {
		return new BaseSingleColumnDialog.MyOnWheelScrollListener() {

			@Override
			public void onScrollingStarted(String t) {
				Log.e("onScrollingStarted", t);
			}

			@Override
			public void onScrollingFinished(String t) {
				Log.e("onScrollingFinished", t);

				// For t="3", unit "月" gives "每3个月" and unit "天" gives "每3天"; for t="1" the number
				// is dropped, giving "每天".
				if (ParseUtil.parseInt(t) > 1) {
					if ("星期".equals(unit) || "月".equals(unit)) {
						defHead.setText("每" + t + "个" + unit);
					} else {
						defHead.setText("每" + t + unit);
					}
				} else {
					defHead.setText("每" + unit);
				}
			}
		};
	}

	private String unit = "天";

	public void setUnit(String unit) {
		this.unit = unit;
	}

	@Override
	public View getHeadView() {
		return null;
	}

	@Override
	public String getTitle() {
		// Applies the same numbering rule to current, but without the "个" inserted for 星期 and 月.
		return "每" + (ParseUtil.parseInt(current) > 1 ? current : "") + unit;
	}

	private int maxValue = 99;

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public String[] getArrays() {

		// The array is sized exactly maxValue, so toArray fills it in place; maxValue 99 yields
		// "1" through "99".
		String[] clockIn = new String[maxValue];
		ArrayList<String> local = new ArrayList<>();
		for (int i = 1; i < maxValue + 1; i++) {
			local.add(i + "");
		}
		return local.toArray(clockIn);
	}
}
