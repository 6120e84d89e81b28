package com.elrolia.basic.dialog.picker.config;

import android.graphics.Color;

import com.elrolia.basic.dialog.picker.data.Type;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.listener.OnDateSetListener;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.listener.OnLunarDatev2SetListener;
import com.elrolia.basic.dialog.picker.listener.OnOptionsDateSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : DataPickerDialog 配置类
 */

public class PickerConfig {

    //选择器类型
    public Type mType = DefaultConfig.TYPE;

    /**
     * toolbar
     */
    public int mThemeColor = Color.WHITE;   // picker theme color
    /**
     * All fields are public and read directly, and these defaults come from DefaultConfig.
     */
    public String mCancelString = DefaultConfig.CANCEL;   // cancel button string
    public String mSureString = DefaultConfig.SURE;       // confirm button string
    public String mTitleString = DefaultConfig.TITLE;     // title of datePicker
    public int mToolBarTVColor = DefaultConfig.TOOLBAR_TV_COLOR; // text color of cancel and confirm button


    /**
     * wheel
     */
    public int mWheelTVNormalColor = 0x4D333333;
    public int mWheelTVSelectorColor = 0xFF000000;
    /**
     * In these ARGB values, alpha 0x1A is about 10% opacity and 0x4D about 30%, while 0xFF000000
     * is opaque black.
     */
    public int mWheelTVNormalColor1 = 0x1A333333;
    public int mWheelTVSize = 15;

    public boolean cyclic = false;// can be cyclic

    public String mYear = DefaultConfig.YEAR;     // unit string of year
    public String mMonth = DefaultConfig.MONTH;   // unit string of month
    public String mDay = DefaultConfig.DAY;       // unit string of day
    public String mHour = DefaultConfig.HOUR;     // unit string of hour
    public String mMinute = DefaultConfig.MINUTE; // unit string of minute

    /**
     * Calendar
     */
    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    /**
     * Min and max both start from 0, so the bounds are equal until they are replaced.
     */
    public WheelCalendar mMaxCalendar = new WheelCalendar(0);
    /**
     * This is set when the config is created, not when the picker is shown, so a reused config
     * keeps that moment.
     */
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());


    //callback
    public OnDateSetListener mCallBack;

    //选项
    public OnOptionsDateSetListener mOptionsCallBack;


    //农历
    public OnLunarDateSetListener mLunarCallBack;
    public OnLunarDatev2SetListener onLunarDatev2SetListener;


    /**
     * These lists start empty rather than null, unlike ymd, which stays null until assigned.
     */
    public List<List<String>> mAlContents = new ArrayList<>();//三级联动的内容
    public List<Integer> mAlPositions = new ArrayList<>();

    public String[] ymd;


    /**
     * 是否是阴历
     */
    public boolean isLunar = false;
    /**
     * 是否是排年份的阴历
     */
    public boolean isControlShowYear = false;

    /**
     * 是否是排年份的阳历
     */
    public boolean isHideYear = false;

    public boolean isDoubleBirthday = false;

    public boolean isScrollAble = true;


    public boolean isShowLunarContainer = true;
    public boolean isShowWeek = false;
    public boolean isShowYearOrBirthday = true;

    //dialog
    public boolean isHeadView = true;
    /**
     * The title is empty by default, not null.
     */
    public String title = "";

}
