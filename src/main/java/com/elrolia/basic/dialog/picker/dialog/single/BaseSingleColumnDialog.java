/*
 * Shows a one-wheel picker dialog whose items come from the subclass's getArrays().
 * inflateContentView builds the item list, backs the wheel's adapter with it, and forwards the
 * wheel's scroll start and finish events to the subclass listener as the selected string. It then
 * preselects the entry equal to current. right() reports the string under the wheel to
 * rightListener and closes the dialog. Because arrays and wheelView are only assigned during
 * inflation, setCurrent and setTitle must be called before the view is inflated, and right() only
 * works after it.
 */
package com.elrolia.basic.dialog.picker.dialog.single;

import android.view.LayoutInflater;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.Arrays;
import java.util.List;

public abstract class BaseSingleColumnDialog extends BaseEventDialog {
	public interface MyOnWheelScrollListener {
		void onScrollingFinished(String t);

		void onScrollingStarted(String t);
	}

	public interface RightListener {
		void right(String t);
	}

	public abstract MyOnWheelScrollListener addScrollingListener();

	private View content;

	private List<String> arrays = null;

	public abstract String[] getArrays();

	public RightListener rightListener;

	public void setRightListener(RightListener rightListener) {
		this.rightListener = rightListener;
	}

	@Override
	public void right() {
		// Looks up the selected text by the wheel's current index in the list built during
		// inflation; rightListener must already be set through setRightListener.
		this.rightListener.right(this.arrays.get(this.wheelView.getCurrentItem()));
		dismiss();
	}

	private WheelView wheelView;

	@Override
	public View inflateContentView() {
		this.content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_single_column, null);
		this.wheelView = (WheelView) this.content.findViewById(R.id.wheelView1);
		// Arrays.asList gives a fixed-size list view over the subclass array; the adapter and
		// scroll callbacks below all index into this same list.
		this.arrays = Arrays.asList(getArrays());
		this.defHead.setText(this.title);
		if (this.arrays != null) {
			this.wheelView.setViewAdapter(new AbstractWheelTextAdapter(getActivity()) {

				@Override
				protected CharSequence getItemText(int index) {

					return arrays.get(index);
				}

				@Override
				public int getItemsCount() {
					return arrays.size();
				}
			});

			// The subclass listener is created once per inflation and cached, so both wheel
			// callbacks below report to the same instance.
			this.myOnWheelScrollListener = this.addScrollingListener();
			this.wheelView.addScrollingListener(new OnWheelScrollListener() {
				@Override
				public void onScrollingStarted(WheelView wheel) {

					BaseSingleColumnDialog.this.myOnWheelScrollListener
							.onScrollingStarted(BaseSingleColumnDialog.this.arrays.get(wheel.getCurrentItem()));
				}

				@Override
				public void onScrollingFinished(WheelView wheel) {
					BaseSingleColumnDialog.this.myOnWheelScrollListener
							.onScrollingFinished(BaseSingleColumnDialog.this.arrays.get(wheel.getCurrentItem()));
				}
			});

			// Falls back to index 0 when current is not among the items; with items "1".."99" and
			// current "5", the wheel starts at index 4.
			this.wheelView.setCurrentItem(this.arrays.indexOf(current) == -1 ? 0 : this.arrays.indexOf(current));
		}
		return this.content;
	}

	/**
	 * The default "1" matches the first item of a numeric list such as the one
	 * SingleColumnDialogOfcffs builds.
	 */
	public String current = "1";

	public void setCurrent(String current) {
		this.current = current;
	}

	private MyOnWheelScrollListener myOnWheelScrollListener;

	private String title;

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The header text comes from the title field, which inflateContentView writes into defHead,
	 * not from this method.
	 */
	@Override
	public String getTitle() {
		return "";
	}
}
