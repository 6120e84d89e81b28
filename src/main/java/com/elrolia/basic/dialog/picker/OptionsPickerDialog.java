/*
 * Shows a bottom-anchored dialog of option wheels built from string lists, then reports the
 * selected positions. The nested Builder fills one PickerConfig with the contents, starting
 * positions, texts and colors, and build() passes it to a new fragment. initView sets up the
 * toolbar and creates an OptionsWheel from that config. The confirm button reads the wheel's
 * selected positions, sends them to the options callback and closes the dialog.
 */
package com.elrolia.basic.dialog.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.Type;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.listener.OnOptionsDateSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for selecting options.
 */

public class OptionsPickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the contents, positions, texts and the options callback; it is set only by
     * initialize() and must be non-null for onCreate to continue.
     */
    PickerConfig mPickerConfig;
    private OptionsWheel mOptionsWheel;
    private long mCurrentMillSeconds;

    /**
     * Kept private so that instances come from Builder.build() with the config already attached.
     */
    private static OptionsPickerDialog newIntance(PickerConfig mPickerConfig) {
        OptionsPickerDialog mDialog = new OptionsPickerDialog();
        mDialog.initialize(mPickerConfig);
        return mDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a rotation or restore, the picker has lost its config and listeners, so
        // it closes before any dialog is built.
        if (mPickerConfig == null) {
            setShowsDialog(false);
            dismiss();
            return;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Writes into the shared config, so it needs an instance from build() and must be called
     * before the view is built for OptionsWheel to receive the lists.
     */
    public void setAlString(List<List<String>> mAlContents) {
        mPickerConfig.mAlContents = mAlContents;
    }

    /**
     * Like setAlString, this replaces the starting positions in the shared config before the wheel
     * is constructed from it.
     */
    public void setAlints(ArrayList<Integer> mAlPositions) {
        mPickerConfig.mAlPositions = mAlPositions;
    }

    //设置整个Dialog的显示宽度和位置
    @Override
    public void onResume() {
        super.onResume();
        // Unlike the lunar dialog, the height here is fixed by the picker_height dimension rather
        // than wrapping the content.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }


    private void initialize(PickerConfig mPickerConfig) {
        this.mPickerConfig = mPickerConfig;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cancelling by tapping outside or by back simply closes the dialog; the callback is not
        // called.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(initView());
        return mDialog;
    }

    /**
     * 界面初始化
     */
    View initView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.optionspicker_layout, null);
        TextView mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mCancel.setOnClickListener(this);

        TextView mSure = (TextView) view.findViewById(R.id.tv_sure);
        mSure.setOnClickListener(this);

        TextView mTitle = (TextView) view.findViewById(R.id.tv_title);

        View mToolbar = view.findViewById(R.id.toolbar);

        // The toolbar texts and background color come straight from the config set through the
        // Builder.
        mTitle.setText(mPickerConfig.mTitleString);
        mCancel.setText(mPickerConfig.mCancelString);
        mSure.setText(mPickerConfig.mSureString);
        mToolbar.setBackgroundColor(mPickerConfig.mThemeColor);

        // The wheel is built from the same config object that holds the contents and positions.
        mOptionsWheel = new OptionsWheel(view, mPickerConfig, false);

        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            sureClicked();
        }
    }

    /**
     * A stored value of zero is treated as unset, and in that case the current system time is
     * returned.
     */
    public long getCurrentMillSeconds() {
        if (mCurrentMillSeconds == 0) {
            return System.currentTimeMillis();
        }
        return mCurrentMillSeconds;
    }

    /**
     * The selected positions come from the wheel at the moment of the click; the dialog is
     * dismissed whether or not a callback is set.
     */
    void sureClicked() {
        if (mPickerConfig.mOptionsCallBack != null) {
            mPickerConfig.mOptionsCallBack.onDateSet(this, mOptionsWheel.getPositionSelect());
        }
        dismiss();
    }


    /**
     * Each setter writes one PickerConfig field and returns this. setAlString and setAlints
     * provide what the wheel shows and its starting selection.
     */
    public static class Builder {

        PickerConfig mPickerConfig;

        public Builder() {
            mPickerConfig = new PickerConfig();
        }

        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            mPickerConfig.mThemeColor = themeColor;
            return this;
        }

        public Builder setCancelStringId(String cancelString) {
            mPickerConfig.mCancelString = cancelString;
            return this;
        }

        public Builder setSureStringId(String sureString) {
            mPickerConfig.mSureString = sureString;
            return this;
        }

        public Builder setTitleStringId(String titleString) {
            mPickerConfig.mTitleString = titleString;
            return this;
        }

        public Builder setAlString(List<List<String>> slist) {
            mPickerConfig.mAlContents = slist;
            return this;
        }

        public Builder setAlints(ArrayList<Integer> ilist) {
            mPickerConfig.mAlPositions = ilist;
            return this;
        }

        public Builder setToolBarTextColor(int toolBarTVColor) {
            mPickerConfig.mToolBarTVColor = toolBarTVColor;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int wheelItemTextNormalColor) {
            mPickerConfig.mWheelTVNormalColor = wheelItemTextNormalColor;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int wheelItemTextSelectorColor) {
            mPickerConfig.mWheelTVSelectorColor = wheelItemTextSelectorColor;
            return this;
        }

        public Builder setWheelItemTextSize(int wheelItemTextSize) {
            mPickerConfig.mWheelTVSize = wheelItemTextSize;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mPickerConfig.mMinCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mPickerConfig.mCurrentCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setYearText(String year) {
            mPickerConfig.mYear = year;
            return this;
        }

        public Builder setMonthText(String month) {
            mPickerConfig.mMonth = month;
            return this;
        }

        public Builder setDayText(String day) {
            mPickerConfig.mDay = day;
            return this;
        }

        public Builder setHourText(String hour) {
            mPickerConfig.mHour = hour;
            return this;
        }

        public Builder setMinuteText(String minute) {
            mPickerConfig.mMinute = minute;
            return this;
        }

        /**
         * This is the callback that sureClicked calls with the wheel's selected positions.
         */
        public Builder setCallBack(OnOptionsDateSetListener listener) {
            mPickerConfig.mOptionsCallBack = listener;
            return this;
        }

        /**
         * The new dialog keeps a reference to this same config object rather than a separate copy.
         */
        public OptionsPickerDialog build() {
            return OptionsPickerDialog.newIntance(mPickerConfig);
        }

    }
}
