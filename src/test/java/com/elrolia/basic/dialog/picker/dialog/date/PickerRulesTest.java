/*
 * Checks the calendar rules of the date picker from DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE1.
 * Switching between the solar and lunar views keeps the day, a leap day keeps its year, a lunar
 * confirmation reports the solar date with the lunar flag, and the day wheels follow month length.
 * open shows the dialog at a given moment and records the listener's output in picked and
 * pickedLunar. lunarList reads the lunar wheel contents from the dialog's PickerConfig. The final
 * part checks TimeRepository's day and month limits against a configured range directly, without a
 * dialog.
 */
package com.elrolia.basic.dialog.picker.dialog.date;

import static com.elrolia.basic.dialog.picker.PickerTestHost.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.PickerTestHost;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.factory.DateDialogFactory;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerRulesTest {
    private final PickerTestHost host = new PickerTestHost();
    private Date picked;
    private boolean pickedLunar;

    private EventDialogOfcsrq open(long millis) {
        return host.show(DateDialogFactory.getDialog(DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE1, millis, new OnLunarDateSetListener() {
            @Override
            public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isLunar, boolean hideYear, boolean doubleBirthday) {
                picked = date;
                pickedLunar = isLunar;
            }
        }));
    }

    /**
     * Index 1 holds the lunar month names and index 2 the lunar days, as the assertions below read
     * them.
     */
    private List<String> lunarList(EventDialogOfcsrq dialog, int index) {
        return dialog.mPickerConfig.mAlContents.get(index);
    }

    @Test
    public void switchingBetweenSolarAndLunarKeepsTheDayAndShowsTheLeapMonth() {
        // 2020-05-23 is the 1st of the leap 4th lunar month (闰四月), which has 29 days
        EventDialogOfcsrq dialog = open(day(2020, 5, 23));
        host.click(dialog, R.id.lunar_nongli);
        WheelView lunarMonth = dialog.getDialog().findViewById(R.id.month2);
        String month = lunarList(dialog, 1).get(lunarMonth.getCurrentItem());
        assertTrue(month, month.contains("闰"));
        // Thirteen entries means the leap month is listed alongside the twelve regular months; the
        // 29 days belong to the selected leap month.
        assertEquals(13, lunarList(dialog, 1).size());
        assertEquals(29, lunarList(dialog, 2).size());
        // Converting the selected lunar date back must give the same instant the dialog opened on.
        assertEquals(day(2020, 5, 23), dialog.getLunarDate().getTimeInMillis());

        host.click(dialog, R.id.lunar_gongli);
        assertEquals(2020, dialog.getCurrentYear());
        assertEquals(5, dialog.getCurrentMonth());
        assertEquals(23, dialog.getCurrentDay());
        host.click(dialog, R.id.tv_sure);
        // Confirming from the solar view reports the same day with the lunar flag off.
        assertEquals(day(2020, 5, 23), picked.getTime());
        assertFalse(pickedLunar);
    }

    @Test
    public void leapDayKeepsItsYear() {
        host.click(open(day(2020, 2, 29)), R.id.tv_sure);
        assertEquals(day(2020, 2, 29), picked.getTime());
    }

    @Test
    public void lunarConfirmReportsTheSolarDayAndTheLunarFlag() {
        EventDialogOfcsrq dialog = open(day(2021, 2, 12)); // 正月初一
        host.click(dialog, R.id.lunar_nongli);
        // Fourteen items on from the first day of the first lunar month is the fifteenth, which is
        // 26 February 2021 in the solar calendar.
        host.scroll(dialog, R.id.day2, 14); // 正月十五
        host.click(dialog, R.id.tv_sure);
        assertEquals(day(2021, 2, 26), picked.getTime());
        assertTrue(pickedLunar);
    }

    @Test
    public void dayWheelsFollowTheLengthOfEachMonth() {
        EventDialogOfcsrq dialog = open(day(2020, 1, 31));
        // One month on from 31 January clamps the day to 29, the end of February 2020; stepping
        // the year back to 2019 then clamps it to 28.
        host.scroll(dialog, R.id.month, 1);
        assertEquals(2, dialog.getCurrentMonth());
        assertEquals(29, dialog.getCurrentDay());
        host.scroll(dialog, R.id.year, -1);
        assertEquals(2019, dialog.getCurrentYear());
        assertEquals(28, dialog.getCurrentDay());

        // lunar: the regular 4th month of 2020 has 30 days, its leap month 29
        dialog = open(day(2020, 5, 23));
        host.click(dialog, R.id.lunar_nongli);
        // One item back from the leap month selects the regular fourth month before it, whose day
        // list has 30 entries.
        host.scroll(dialog, R.id.month2, -1);
        assertEquals(30, lunarList(dialog, 2).size());

        PickerConfig config = new PickerConfig();
        config.mMinCalendar = new WheelCalendar(day(2000, 3, 10));
        config.mMaxCalendar = new WheelCalendar(day(2030, 6, 15));
        TimeRepository range = new TimeRepository(config);
        // March 2000 is the minimum month, so its days start at 10 but still end at 31; June 2030
        // is the maximum, so its days end at 15; April 2024 lies inside the range and keeps all 30
        // days.
        assertEquals(31, range.getMaxDay(2000, 3));
        assertEquals(10, range.getMinDay(2000, 3));
        assertEquals(30, range.getMaxDay(2024, 4));
        assertEquals(15, range.getMaxDay(2030, 6));
        assertEquals(6, range.getMaxMonth(2030));
        assertEquals(3, range.getMinMonth(2000));
    }
}
