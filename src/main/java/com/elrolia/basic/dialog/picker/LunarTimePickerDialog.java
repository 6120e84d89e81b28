/*
 * Shows a bottom-anchored dialog in which a date is picked either on a set of time wheels
 * (TimeWheel2) or on a set of lunar wheels (OptionsWheel2), with two header tabs switching between
 * them and a switch that shows or hides the year column. The Builder fills one PickerConfig, and
 * build() hands that object to a new dialog, which the wheels then read and write. The base dialog
 * asks for inflateContentView, which creates both wheel sets, and getHeadView, which uses them to
 * wire the tabs and the switch, so the content has to be inflated before the header. Switching
 * tabs turns the current selection into a Calendar and loads it into the other wheel set, so both
 * views keep the same day. Confirming reads the date from whichever container is visible.
 */
package com.elrolia.basic.dialog.picker;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.Type;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.listener.OnDateSetListener;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.wheel.OptionsWheel2;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LunarTimePickerDialog extends BaseEventDialog {
    /**
     * Set only through initialize; a null value in onCreate means the dialog was recreated without
     * going through the Builder.
     */
    PickerConfig mPickerConfig;
    private long mCurrentMillSeconds;
    /**
     * Handed to TimeWheel2, and hidden while the lunar tab is active.
     */
    public TextView tv_year_tag, tv_month_tag, tv_day_tag;
    private WheelView year;
    private LinearLayout llayout_year_tag;
    private TextView tv_year_line;
    private TimeWheel2 mTimeWheel;
    private OptionsWheel2 mOptionsWheel;
    private View mLunarContainer;
    private View mTimeContainer;
    private SwitchButton sb_isShowYear;
    private RelativeLayout rlayout_isShowYear;
    /**
     * Decides which wheel set showYear changes; set by the tab handlers and by the initial mode in
     * getHeadView.
     */
    private boolean isSelectLunar = false;
    private boolean isShowWeek = true;//是否显示星期

    /**
     * Only Builder.build reaches this, passing the Builder's own PickerConfig, so the dialog and
     * the Builder share one config object.
     */
    private static LunarTimePickerDialog newIntance(PickerConfig pickerConfig) {
        LunarTimePickerDialog dialog = new LunarTimePickerDialog();
        dialog.initialize(pickerConfig);
        return dialog;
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
        // Keeps the soft keyboard hidden for the host activity's window while the picker is up.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume, when the dialog window exists, to stretch it to full width and wrap
        // its height at the bottom of the screen.
        Window window = getDialog().getWindow();
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public View inflateContentView() {
        View rootView = initView();
        return rootView;
    }


    @Override
    public View getHeadView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_date_head, null);
        View ll_lunar_container = view.findViewById(R.id.ll_lunar_container);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        mTvGongli = (TextView) view.findViewById(R.id.lunar_gongli);
        mTvNongli = (TextView) view.findViewById(R.id.lunar_nongli);
        rlayout_isShowYear =  (RelativeLayout) view.findViewById(R.id.rlayout_isShowYear);
        sb_isShowYear = (SwitchButton) view.findViewById(R.id.sb_isShowYear);
        if (mPickerConfig.isShowLunarContainer) {
            ll_lunar_container.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        } else {
            ll_lunar_container.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(mPickerConfig.title);
        }
        // The mTvGongli tab starts selected; the isLunar branch below may flip this.
        mTvGongli.setSelected(true);
        mTvNongli = (TextView) view.findViewById(R.id.lunar_nongli);
        mTvGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the tags that the mTvNongli handler hid, and rewrites the year and
                // month tag texts.
                tv_year_tag.setVisibility(View.VISIBLE);
                tv_month_tag.setVisibility(View.VISIBLE);
                tv_day_tag.setVisibility(View.VISIBLE);
                tv_year_tag.setText("年");
                tv_month_tag.setText("月");
                mTvGongli.setSelected(true);
                mTvNongli.setSelected(false);

                // Converts the lunar wheel selection into a Calendar so the time wheels open on
                // the same day.
                Calendar calendar = mOptionsWheel.getLunarTimeToCalendar(false);
                mTimeWheel.setNewDate(calendar);
                mLunarContainer.setVisibility(View.GONE);
                mTimeContainer.setVisibility(View.VISIBLE);
                isSelectLunar = false;
                // Week and year visibility are applied again because, while the lunar tab was
                // active, showYear only changed the lunar wheels.
                mTimeWheel.initWeek(isShowWeek);
                showYear(sb_isShowYear.isChecked());
            }
        });

        mTvNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectLunar = true;
                tv_year_tag.setVisibility(View.GONE);
                tv_month_tag.setVisibility(View.GONE);
                tv_day_tag.setVisibility(View.GONE);
                mTvNongli.setSelected(true);
                mTvGongli.setSelected(false);

                // Reverse of the mTvGongli handler: the time wheels' date seeds the lunar wheels.
                Calendar calendar = mTimeWheel.getDate();
                mOptionsWheel.setNewDate(calendar);
                mTimeContainer.setVisibility(View.GONE);
                mLunarContainer.setVisibility(View.VISIBLE);//显示农历日期
                mOptionsWheel.setGanzhi();
                // Now that isSelectLunar is true, this routes the year visibility to OptionsWheel2
                // instead of the time wheel year column.
                showYear(sb_isShowYear.isChecked());
            }
        });
        // 阳历和阴历转换
        if (mPickerConfig.isLunar) {
            // The starting mode comes from the config; only the active wheel set receives
            // mCurrentCalendar here.
            isSelectLunar = true;
            mOptionsWheel.setGanzhi();
            mTvNongli.setSelected(true);
            mTvGongli.setSelected(false);

            mOptionsWheel.setNewDate(mPickerConfig.mCurrentCalendar.getCalendar());
            mTimeContainer.setVisibility(View.GONE);
            mLunarContainer.setVisibility(View.VISIBLE);//显示农历日期
        } else {
            isSelectLunar = false;
            mTimeWheel.initWeek(isShowWeek);
            mTvGongli.setSelected(true);
            mTvNongli.setSelected(false);
            Calendar calendar = mPickerConfig.mCurrentCalendar.getCalendar();
            mTimeWheel.setNewDate(calendar);
            mLunarContainer.setVisibility(View.GONE);
            mTimeContainer.setVisibility(View.VISIBLE);
        }
        // The year switch row is shown only when the caller enabled it through showYearLayout.
        if (mPickerConfig.isControlShowYear) {
            rlayout_isShowYear.setVisibility(View.VISIBLE);
        } else {
            rlayout_isShowYear.setVisibility(View.GONE);
        }
        // Checked before the listener is attached, so setting the initial state does not reach
        // showYear through the listener.
        sb_isShowYear.setChecked(mPickerConfig.isHideYear);
        sb_isShowYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showYear(isChecked);
            }
        });
        return view;
    }

    /**
     * The ids are looked up here but not inflated in this class, so they come from the base
     * dialog's own layout.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            right();
        }
    }


    @Override
    public void right() {
        sureClicked();
        dismiss();

    }

    @Override
    public String getTitle() {
        return null;
    }

    private void initialize(PickerConfig pickerConfig) {
        this.mPickerConfig = pickerConfig;
    }

    /**
     * Builds the content view and both wheel sets; the header handlers depend on the fields set
     * here.
     */
    View initView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.lunar_layout, null);
        tv_year_tag = (TextView) contentView.findViewById(R.id.tv_year_tag);
        llayout_year_tag = (LinearLayout) contentView.findViewById(R.id.llayout_year_tag);
        tv_year_line = (TextView) contentView.findViewById(R.id.tv_year_line);
        year = (WheelView) contentView.findViewById(R.id.year);
        tv_month_tag = (TextView) contentView.findViewById(R.id.tv_month_tag);
        tv_day_tag = (TextView) contentView.findViewById(R.id.tv_day_tag);
        mLunarContainer = contentView.findViewById(R.id.linear_wheel2);
        mTimeContainer = contentView.findViewById(R.id.linear_wheel);
        mTimeWheel = new TimeWheel2(contentView, mPickerConfig, tv_year_tag, tv_month_tag, tv_day_tag);
        // Stores a new list of three zeros in the config before OptionsWheel2 is built from it,
        // replacing any list left from an earlier show.
        ArrayList<Integer> alPositions = new ArrayList<>();
        alPositions.add(0);
        alPositions.add(0);
        alPositions.add(0);
        mPickerConfig.mAlPositions = alPositions;
        mOptionsWheel = new OptionsWheel2(contentView, mPickerConfig);
        // At this point getHeadView has not run, so isSelectLunar is still false and the time
        // wheel branch of showYear is taken.
        showYear(mPickerConfig.isHideYear);
        return contentView;
    }

    /**
     * True shows the year. On the time wheels the year column, its tag and its divider are toggled
     * together, and isShowWeek follows the same value so the week display appears only with the
     * year. On the lunar wheels the change goes to OptionsWheel2.
     */
    private void showYear(boolean isChecked) {
        if (isChecked) {//显示年份
            if (isSelectLunar == false) {
                isShowWeek = true;
                mTimeWheel.initWeek(isShowWeek);
                llayout_year_tag.setVisibility(View.VISIBLE);
                tv_year_line.setVisibility(View.VISIBLE);
                year.setVisibility(View.VISIBLE);
            } else {//阴历显示年份
                mOptionsWheel.setYearVisiable(true);
            }

        } else {//隐藏年份
            if (isSelectLunar == false) {//阳历不显示星期
                isShowWeek = false;
                mTimeWheel.initWeek(isShowWeek);
                llayout_year_tag.setVisibility(View.GONE);
                tv_year_line.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
            } else {
                mOptionsWheel.setYearVisiable(false);

            }
        }
    }

    void sureClicked() {
        Date currentDate = new Date();
        // The source of the date is the visible container, not isSelectLunar, so it matches what
        // the user sees even if the flag and the view disagree.
        if (mLunarContainer.getVisibility() == View.VISIBLE) {
            Calendar calendar = mOptionsWheel.getLunarTimeToCalendar(false);
            currentDate.setTime(calendar.getTimeInMillis());
        } else {
            currentDate.setTime(mTimeWheel.getDate().getTimeInMillis());
        }
        OnLunarDateSetListener lunarCallBack = mPickerConfig.mLunarCallBack;
        dismiss();
    }


    public void setLunarCallBack(OnLunarDateSetListener lunarCallBack) {

    }

    /**
     * Each setter writes one PickerConfig field with no checks and returns this for chaining.
     * Values are read when the dialog builds its views, not when build() is called.
     */
    public static class Builder {
        PickerConfig mPickerConfig = new PickerConfig();

        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            mPickerConfig.mThemeColor = themeColor;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            mPickerConfig.mCancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            mPickerConfig.mSureString = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mPickerConfig.mTitleString = title;
            return this;
        }

        public Builder setToolBarTextColor(int mToolBarTVColor) {
            mPickerConfig.mToolBarTVColor = mToolBarTVColor;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int mWheelTVNormalColor) {
            mPickerConfig.mWheelTVNormalColor = mWheelTVNormalColor;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int mWheelTVSelectorColor) {
            mPickerConfig.mWheelTVSelectorColor = mWheelTVSelectorColor;
            return this;
        }

        public Builder setWheelItemTextSize(int wheelItemTextSizeInSp) {
            mPickerConfig.mWheelTVSize = wheelItemTextSizeInSp;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        /**
         * Each of these three setters wraps the milliseconds in a new WheelCalendar, and a later
         * call replaces the earlier one.
         */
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

        public Builder setCallBack(OnDateSetListener callBack) {
            mPickerConfig.mCallBack = callBack;
            return this;
        }

        public Builder setLunar(boolean isLunar) {
            mPickerConfig.isLunar = isLunar;
            return this;
        }

        public Builder setLunarCallBack(OnLunarDateSetListener lunarCallBack) {

            return this;
        }

        public Builder showLunarContainer(boolean isShowLunarContainer) {
            mPickerConfig.isShowLunarContainer = isShowLunarContainer;
            return this;
        }

        public Builder title(String title) {
            mPickerConfig.title = title;
            return this;
        }

        public Builder showYearLayout(boolean isIsControlShowYear) {
            mPickerConfig.isControlShowYear = isIsControlShowYear;
            return this;
        }

        /**
         * The value is stored as isHideYear, but true makes the year visible: initView passes it
         * to showYear, and getHeadView uses it as the switch's checked state.
         */
        public Builder showYear(boolean isHideYear) {
            mPickerConfig.isHideYear = isHideYear;
            return this;
        }

        /**
         * Returns a dialog that shares this Builder's config, so setter calls after build() still
         * change that dialog's settings.
         */
        public LunarTimePickerDialog build() {
            return LunarTimePickerDialog.newIntance(mPickerConfig);
        }

    }


    /**
     * Header tabs assigned in getHeadView; their click handlers switch the wheel sets and keep the
     * two tabs' selected states opposite.
     */
    private TextView mTvGongli;
    private TextView mTvNongli;
}
