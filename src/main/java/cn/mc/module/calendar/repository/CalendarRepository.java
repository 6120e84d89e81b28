/*
 * Builds the data for the calendar page. getCalendarInfo turns one date into a CalendarInfoBean of
 * display strings plus the yi/ji rows from the almanac database. findHoliday fetches statutory
 * holidays and statutory workdays. getCalendarInfo does its lunar, ganzhi and database work on an
 * io thread and emits on the main thread. findHoliday writes every returned date into the static
 * CalendarUtils.holidayList or workdayList before emitting, so those lists are state it shares
 * with other code.
 */
package cn.mc.module.calendar.repository;

import android.content.Context;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.CalendarInfoBean;
import cn.mc.module.calendar.bean.request.BaseHoliday;
import cn.mc.module.calendar.data.api.CalendarApi;

import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.CalendarDBManager;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.ChinaDate;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.calendar.TianGanDiZhiUtils;
import com.elrolia.basic.utils.lunar.Lunar2;
import com.elrolia.basic.utils.lunar.LunarUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * 描述:日历
 */

public class CalendarRepository {


    /**
     * The API client, set by injection; only findHoliday uses it.
     */
    private CalendarApi calendarApi;

    @Inject
    public CalendarRepository(CalendarApi calendarApi) {
        this.calendarApi = calendarApi;
    }

    /**
     * Maps the single date through one function on the io scheduler. The context is needed for the
     * string resource and for the database managers.
     */
    public Flowable<CalendarInfoBean> getCalendarInfo(final Context context, final DateTime time) {
        return Flowable.just(time).map(new Function<DateTime, CalendarInfoBean>() {
            @Override
            public CalendarInfoBean apply(DateTime time) throws Exception {
                CalendarInfoBean calendarInfoBean = new CalendarInfoBean();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
                String nowTime = sdf.format(new Date());
                // isToday compares the device date, formatted as yyyy-M-d, with
                // TimeUtils.millis6String of the requested time. So it holds only when that helper
                // yields the same text for the same day.
                if (nowTime.equals(TimeUtils.millis6String(time.getMillis()))) {
                    calendarInfoBean.isToday = true;
                } else {
                    calendarInfoBean.isToday = false;
                }
                // Converts the solar date to a lunar date. Its lunarYear, lunarMonth, lunarDay and
                // isLeap feed the lunar text and the zodiac lookup below.
                LunarCalendarUtils.Lunar Lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(time.getYear(), time.getMonthOfYear(), time.getDayOfMonth()));
                Lunar.toChinese();
                // The weekday is the second space-separated token of millis7String.
                String weekStr = TimeUtils.millis7String(time.getMillis()).split(" ")[1];
                // Month names are indexed by lunarMonth - 1, so lunar month 1 uses index 0, while
                // days are indexed by lunarDay directly. A leap month gets the 闰 prefix.
                String dateLunarStr = " 农历" + (Lunar.isLeap ? "闰" : "") + DateUtil.calendarMounth[Lunar.lunarMonth - 1] + "月" + LunarUtil.DAY[Lunar.lunarDay];
                calendarInfoBean.weekAndLunarAnd = context.getString(R.string.calendar_week_lunar_date, weekStr, dateLunarStr);
                //dateAndweekAndDistanceTodayAndStart
                String dateAndweekAndDistanceTodayAndStart = "";
                // Starts with the millis11String date and the week number from DateUtil.getWeek;
                // for any day other than today, the distance from today is appended.
                dateAndweekAndDistanceTodayAndStart = TimeUtils.millis11String(time.getMillis()) + " 第" + DateUtil.getWeek(time.toDate()) + "周 ";
                if (!calendarInfoBean.isToday) {
                    String todayStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    long aLong = TimeUtils.string4Millis(todayStr);
                    // Both dates go through string4Millis in year-month-day form, so their
                    // difference counts whole days.
                    long bLong = TimeUtils.string4Millis(time.getYear() + "-" + DateUtil.getYMD(time.getMonthOfYear() + "") + "-" + DateUtil.getYMD(time.getDayOfMonth() + ""));
                    String str = "";
                    if (aLong > bLong) {
                        // For example, a date three days back gives 3 × 86400000 ms, so the suffix
                        // is " 3天前". A quotient of zero adds nothing.
                        long day = (aLong - bLong) / 86400000;
                        if (day != 0) {
                            str = " " + day + "天前";
                        }
                    } else {
                        // Future dates use the reverse difference and the 天后 suffix.
                        long day = (bLong - aLong) / 86400000;
                        if (day != 0) {
                            str = " " + day + "天后";
                        }
                    }
                    dateAndweekAndDistanceTodayAndStart += str;
                }
                calendarInfoBean.dateAndweekAndDistanceTodayAndStart = dateAndweekAndDistanceTodayAndStart;

                //ganzhiYYMMDD
                LunarCalendar3 mLunarCalendarObj = new LunarCalendar3(time.getMillis());
                // LunarCalendar3 supplies the ganzhi month and the ganzhi day for this instant.
                String calendarStrMounth = mLunarCalendarObj.getLunarDateClassObj().getChineseEra_Month();
                String star = DateUtil.star(time.getMonthOfYear(), time.getDayOfMonth());
                // The parts are joined in this order: lunar-year text, the zodiac animal in
                // parentheses, the ganzhi month and day, then "-" and the star sign. The activity
                // splits on that last dash.
                String ganzhiYYMMDD = ChinaDate.getLunarYearText(Lunar.lunarYear) + " (" +
                        new Lunar2(Lunar.lunarYear, Lunar.lunarMonth, Lunar.lunarDay).getShengxiao()
                        + "年) " + calendarStrMounth + "月  " + mLunarCalendarObj.getLunarDateClassObj().getChineseEra_Day() + "日-" + star;
                calendarInfoBean.ganzhiYYMMDD = ganzhiYYMMDD;
                // The yi/ji key uses the position of the ganzhi month's second character in
                // TianGanDiZhiUtils.arrDi2, plus one, together with the ganzhi day. A character
                // not found there gives 0. The result is read as two parts joined by '-'.
                String yi_ji = TianGanDiZhiUtils.getJXGZByYiJi((Arrays.asList(TianGanDiZhiUtils.arrDi2).indexOf(calendarStrMounth.substring(1, 2)) + 1), mLunarCalendarObj.getLunarDateClassObj().getChineseEra_Day());
                String[] split = yi_ji.split("-");
                // The database manager is looked up and CopyDb is set up with the context before
                // CopyDb.file1 is queried with 1 and both key parts. The row becomes huangLiBean,
                // whose yi and ji the activity shows.
                CalendarDBManager calendarDBManager = CalendarDBManager.getInstance(context);
                CopyDb.getInstance(context);
                calendarInfoBean.huangLiBean = calendarDBManager.query(CopyDb.file1, 1, split[0], split[1]);
                return calendarInfoBean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }








    /**
     * Sends a new BaseRequstBean as JSON to the holiday API.
     */
    public Flowable<BaseHoliday> findHoliday() {
        BaseRequstBean baseRequestBean = new BaseRequstBean();
        // observeOn comes before filter and map, so the unpacking and the list writes run on the
        // main thread.
        return calendarApi.findHoliday(baseRequestBean.toJson()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResultBean<BaseHoliday>>() {
                    @Override
                    public boolean test(BaseResultBean<BaseHoliday> baseHolidayBaseResultBean) throws Exception {
                        // Failed responses are dropped here, so the map and the observer only see
                        // successful results.
                        return baseHolidayBaseResultBean.isSuccess();
                    }
                })

                .map(new Function<BaseResultBean<BaseHoliday>, BaseHoliday>() {
                    @Override
                    public BaseHoliday apply(BaseResultBean<BaseHoliday> baseHolidayBaseResultBean) throws Exception {
                        if (baseHolidayBaseResultBean.isSuccess()) {

                            // Walks each holiday group and each dated entry in it.
                            for (int i = 0; i < baseHolidayBaseResultBean.getData().getHoliday().size(); i++) {

                                for (int j = 0; j < baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.size(); j++) {
                                    // Status 1 marks a statutory holiday; any other status is
                                    // treated as a statutory workday.
                                    if (baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).status == 1) {
                                        //法定假日
                                        String year = baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[0];
                                        String month = baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[1];
                                        String cday = baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[2];
                                        // The date is split on '-', and the month and day are
                                        // passed through DateUtil.getYMD before rejoining, so both
                                        // lists hold keys built the same way.
                                        String holidayTime = year + "-" + DateUtil.getYMD(month + "") + "-" + DateUtil.getYMD(cday + "");
                                        // The contains check keeps repeated calls from adding
                                        // duplicates.
                                        if (!CalendarUtils.holidayList.contains(holidayTime)) CalendarUtils.holidayList.add(holidayTime);
                                    } else {
                                        //法定工作日
                                        String year = baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[0];
                                        String month = baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[1];
                                        String cday = baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[2];
                                        String holidayTime = year + "-" + DateUtil.getYMD(month + "") + "-" + DateUtil.getYMD(cday + "");
                                        if (!CalendarUtils.workdayList.contains(holidayTime)) CalendarUtils.workdayList.add(holidayTime);                                    }
                                }
                            }

                            // Emits the whole data object; the activity treats its arrival as the
                            // signal to redraw the grid.
                            return baseHolidayBaseResultBean.getData();
                        } else {
                            return null;
                        }
                    }
                });
    }

}
