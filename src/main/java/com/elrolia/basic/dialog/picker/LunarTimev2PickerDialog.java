/*
 * Builds a bottom-anchored date picker dialog that switches between a solar-date wheel
 * (TimeWheel2) and a lunar-date wheel (OptionsWheel2), and reports the chosen date to a listener.
 * The nested Builder fills one PickerConfig, and build() hands that object to a new fragment. When
 * the view is created, the config picks the starting mode, the tab visibility and whether the year
 * is shown. Switching tabs converts the date on the visible wheel and loads it into the other
 * wheel, so the selected day carries across modes. Confirming reads whichever wheel is visible and
 * passes the date, the lunar flag and the year-switch state to the config's lunar listener.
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.Type;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.listener.OnDateSetListener;
import com.elrolia.basic.dialog.picker.listener.OnLunarDatev2SetListener;
import com.elrolia.basic.dialog.picker.wheel.OptionsWheel2;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Dialog For Selecting date.
 */

public class LunarTimev2PickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Shared settings, texts and listeners for this dialog, supplied only through initialize()
     * from Builder.build(); onCreate relies on it being non-null.
     */
    PickerConfig mPickerConfig;
    private OptionsWheel2 mOptionsWheel;   //农历
    private TimeWheel2 mTimeWheel;        //公历日期
    private long mCurrentMillSeconds;
    private SwitchButton sb_isShowYear;
    private LinearLayout rlayout_isShowYear;


    //标志当前日期是否是选择的农历和公历
    private boolean isSelectLunar = false;
    private TextView mTvGongli;
    private TextView mTvNongli;
    private View mLunarContainer;
    public TextView tv_year_tag;
    public TextView tv_month_tag;
    public TextView tv_day_tag;
    private View mTimeContainer;
    private LinearLayout llayout_year_tag;
    private TextView tv_year_line;
    private WheelView year;
    //日历显示星期
    private boolean isShowWeek = true;

    /**
     * Kept private so that instances come from Builder.build(), which ensures the config is stored
     * before the fragment is created and shown.
     */
    private static LunarTimev2PickerDialog newIntance(PickerConfig mPickerConfig) {
        LunarTimev2PickerDialog mDialog = new LunarTimev2PickerDialog();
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

    //设置整个Dialog的显示宽度和位置
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateDialog, so the dialog and its window exist here; the window
        // spans the full screen width, takes its content's height and sits at the bottom edge.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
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
        mDialog.setCancelable(true);
        // Tapping outside the dialog cancels it without calling the listener, in the same way the
        // cancel button does.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(initView());
        return mDialog;
    }

    /**
     * 界面初始化
     */
    View initView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lunar_v2_layout, null);
        TextView mCancel = (TextView) view.findViewById(R.id.tv_cancel);
        mCancel.setOnClickListener(this);

        TextView mSure = (TextView) view.findViewById(R.id.tv_sure);
        mSure.setOnClickListener(this);

        tv_year_tag = view.findViewById(R.id.tv_year_tag);
        llayout_year_tag = view.findViewById(R.id.llayout_year_tag);
        tv_year_line = view.findViewById(R.id.tv_year_line);
        year = view.findViewById(R.id.year);

        tv_month_tag = view.findViewById(R.id.tv_month_tag);
        tv_day_tag = view.findViewById(R.id.tv_day_tag);
        rlayout_isShowYear = (LinearLayout) view.findViewById(R.id.rlayout_isShowYear);
        sb_isShowYear = (SwitchButton) view.findViewById(R.id.sb_isShowYear);

        mCancel.setText(mPickerConfig.mCancelString);
        mSure.setText(mPickerConfig.mSureString);
        //add lunar container
        LinearLayout llLunarContainer = (LinearLayout) view.findViewById(R.id.ll_lunar_container);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // With the container shown, the user can switch between the solar and lunar tabs; without
        // it, the plain title text takes that space instead.
        if (mPickerConfig.isShowLunarContainer) {
            llLunarContainer.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        } else {
            llLunarContainer.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mPickerConfig.title);
        }

        mLunarContainer = view.findViewById(R.id.linear_wheel2);
        mTimeContainer = view.findViewById(R.id.linear_wheel);

        // The wheel receives the three unit tag views, which the tab handlers and the
        // starting-mode branch below also hide or show.
        mTimeWheel = new TimeWheel2(view, mPickerConfig, tv_year_tag, tv_month_tag, tv_day_tag);

        // Seeds the shared config with three zero positions before OptionsWheel2 is constructed
        // from that same config.
        ArrayList<Integer> mAlPositions = new ArrayList<>();
        mAlPositions.add(0);
        mAlPositions.add(0);
        mAlPositions.add(0);
        mPickerConfig.mAlPositions = mAlPositions;
        mOptionsWheel = new OptionsWheel2(view, mPickerConfig);

        mTvGongli = (TextView) view.findViewById(R.id.lunar_gongli);
        // Solar is marked as selected by default; the isLunar branch further down sets the real
        // starting state.
        mTvGongli.setSelected(true);

        mTvNongli = (TextView) view.findViewById(R.id.lunar_nongli);

        // Solar tab: converts the lunar wheel's current selection to a Calendar and loads it into
        // the solar wheel, so the chosen day carries over. isSelectLunar must be set to false
        // before the showYear call at the end, because showYear branches on that flag to decide
        // which wheel's year column to toggle.
        mTvGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_year_tag.setVisibility(View.VISIBLE);
                tv_month_tag.setVisibility(View.VISIBLE);
                tv_day_tag.setVisibility(View.VISIBLE);
                tv_year_tag.setText("年");
                tv_month_tag.setText("月");
                mTvGongli.setSelected(true);
                mTvNongli.setSelected(false);
                Calendar calendar = mOptionsWheel.getLunarTimeToCalendar(true);
                mTimeWheel.setNewDate(calendar);
                mLunarContainer.setVisibility(View.GONE);
                mTimeContainer.setVisibility(View.VISIBLE);
                isSelectLunar = false;
                mTimeWheel.initWeek(isShowWeek);
                showYear(sb_isShowYear.isChecked());
            }
        });

        // Lunar tab: isSelectLunar is set first so that the closing showYear call applies the year
        // switch to the lunar wheel rather than the solar one. The solar wheel's date is then
        // passed over to the lunar wheel.
        mTvNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectLunar = true;
                tv_year_tag.setVisibility(View.GONE);
                tv_month_tag.setVisibility(View.GONE);
                tv_day_tag.setVisibility(View.GONE);
                mTvNongli.setSelected(true);
                mTvGongli.setSelected(false);
                Calendar calendar = mTimeWheel.getDate();
                mOptionsWheel.setNewDate(calendar);//返回当前日期给另一个日历

                mTimeContainer.setVisibility(View.GONE);
                mLunarContainer.setVisibility(View.VISIBLE);
                mOptionsWheel.setGanzhi();
                showYear(sb_isShowYear.isChecked());
            }
        });
        //配置是否是农历，初始化选中日期
        if (mPickerConfig.isLunar) {
            isSelectLunar = true;
            tv_year_tag.setVisibility(View.GONE);
            tv_month_tag.setVisibility(View.GONE);
            tv_day_tag.setVisibility(View.GONE);
            mOptionsWheel.setGanzhi();//农历干支初始化
            mTvNongli.setSelected(true);
            mTvGongli.setSelected(false);
            mOptionsWheel.setNewDate(mPickerConfig.mCurrentCalendar.getCalendar());
            mTimeContainer.setVisibility(View.GONE);
            mLunarContainer.setVisibility(View.VISIBLE);

        } else {
            isSelectLunar = false;
            // Shows the week here with the field's default of true; showYear below then sets it
            // again to match the configured year state.
            mTimeWheel.initWeek(isShowWeek);
            mTvGongli.setSelected(true);
            mTvNongli.setSelected(false);
            Calendar calendar = mPickerConfig.mCurrentCalendar.getCalendar();
            mTimeWheel.setNewDate(calendar);
            mLunarContainer.setVisibility(View.GONE);
            mTimeContainer.setVisibility(View.VISIBLE);
        }

        // This only controls whether the user can see the year switch; its checked state is still
        // applied below either way.
        if (mPickerConfig.isControlShowYear) {
            rlayout_isShowYear.setVisibility(View.VISIBLE);
        } else {
            rlayout_isShowYear.setVisibility(View.GONE);
        }

        // The switch is checked before its listener is attached, so this does not trigger
        // showYear; the explicit call on the next line applies the initial state instead.
        sb_isShowYear.setChecked(mPickerConfig.isHideYear);
        showYear(mPickerConfig.isHideYear);
        sb_isShowYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showYear(isChecked);
            }
        });

        return view;
    }

    /**
     * A checked state means the year is shown. In solar mode this flag also drives the week
     * display, together with the year wheel, its tag row and its divider. For example, with
     * isSelectLunar false and isChecked false, isShowWeek becomes false and those three views are
     * set to GONE. In lunar mode the call is passed to the lunar wheel. Only the current mode is
     * updated, which is why both tab handlers call this again after a switch.
     */
    private void showYear(boolean isChecked) {
        if (isChecked) {
            if (!isSelectLunar) {
                isShowWeek = true;
                mTimeWheel.initWeek(isShowWeek);
                llayout_year_tag.setVisibility(View.VISIBLE);
                tv_year_line.setVisibility(View.VISIBLE);
                year.setVisibility(View.VISIBLE);
            } else {
                mOptionsWheel.setYearVisiable(true);
            }
        } else {
            if (!isSelectLunar) {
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

    @Override
    public void onClick(View view) {
        // Both toolbar buttons share this handler and are told apart by view id; any other id is
        // ignored.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            sureClicked();
        }
    }

    /**
     * The wheel is chosen by the lunar container's visibility. This matches isSelectLunar because
     * both are changed together in every mode switch. The lunar wheel's value is converted by the
     * same getLunarTimeToCalendar(true) call the solar tab uses. The dialog is dismissed even when
     * no listener is set.
     */
    void sureClicked() {
        Date date = new Date();
        if (mLunarContainer.getVisibility() == View.VISIBLE) {
            Calendar calendar = mOptionsWheel.getLunarTimeToCalendar(true);
            date.setTime(calendar.getTimeInMillis());
        } else {
            Calendar calendar = mTimeWheel.getDate();
            date.setTime(calendar.getTimeInMillis());
        }
        if (mPickerConfig.onLunarDatev2SetListener != null) {
            mPickerConfig.onLunarDatev2SetListener.onDateSet(this, date, isSelectLunar, sb_isShowYear.isChecked());
        }
        dismiss();
    }

    /**
     * Writes into the config, so it works only on an instance created by build(); on any other
     * instance mPickerConfig is null.
     */
    public void setLunarCallBack(OnLunarDatev2SetListener listener) {
        mPickerConfig.onLunarDatev2SetListener = listener;
    }

    /**
     * Each setter writes one PickerConfig field and returns this for chaining. The dialog keeps a
     * reference to this same config object, so builder calls made after build() still change that
     * dialog's settings.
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

        /**
         * The minimum and maximum are wrapped in WheelCalendar objects in the same way as the
         * current time below.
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

        public Builder setCallBack(OnDateSetListener listener) {
            mPickerConfig.mCallBack = listener;
            return this;
        }

        /**
         * Chooses the starting tab: true opens on the lunar wheel and false opens on the solar
         * wheel.
         */
        public Builder setLunar(boolean isLunar) {
            mPickerConfig.isLunar = isLunar;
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

        /**
         * Controls only whether the year switch row is visible to the user.
         */
        public Builder showYearLayout(boolean isControlShowYear) {
            mPickerConfig.isControlShowYear = isControlShowYear;
            return this;
        }

        /**
         * Stored as isHideYear but used as the switch's checked state, where checked shows the
         * year.
         */
        public Builder showYear(boolean isChecked) {
            mPickerConfig.isHideYear = isChecked;
            return this;
        }

        /**
         * This is the listener that sureClicked calls; setCallBack stores a different listener
         * that this dialog does not read.
         */
        public Builder setLunarCallBack(OnLunarDatev2SetListener listener) {
            mPickerConfig.onLunarDatev2SetListener = listener;
            return this;
        }

        public LunarTimev2PickerDialog build() {
            return LunarTimev2PickerDialog.newIntance(mPickerConfig);
        }

    }

}
