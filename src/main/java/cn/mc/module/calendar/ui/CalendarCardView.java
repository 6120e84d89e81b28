/*
 * Shows a calendar card with a week strip, the selected day's lunar date, the yi and ji texts read
 * from a local database, and the day's distance from today, and it also loads holiday data from a
 * server. inflateView adds the body built by getCalendarView, which fills the text for today at
 * once and registers a week-change listener. That listener recomputes the same fields through calc
 * on an IO thread and applies them on the main thread. mDateTime holds the last day picked in the
 * strip and is what the bottom area opens in the detail screen. updateView fills the shared
 * holiday and workday lists in CalendarUtils and then redraws the strip.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.CalendarInfoWeekBean;
import cn.mc.module.calendar.bean.request.BaseHoliday;
import cn.mc.module.calendar.custome.WeekCalendar;
import cn.mc.module.calendar.data.api.CalendarApi;
import cn.mc.module.calendar.listener.OnWeekCalendarChangedListener;

import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.CalendarDBManager;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.calendar.TianGanDiZhiUtils;
import com.elrolia.basic.utils.lunar.LunarUtil;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.joda.time.DateTime;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CalendarCardView extends BaseCardView<Object> implements View.OnClickListener {
    private WeekCalendar weekCalendar;
    private TextView tvToday;
    private LinearLayout bottomLayout;
    private RelativeLayout numberLayout;
    private TextView tvDay;
    private TextView tvLunarDate, tvContent, tvTaboo1, tvTaboo2;
    /**
     * Last date reported by the week strip; it stays null until the change listener has fired, and
     * it is passed as is to the detail screen.
     */
    private DateTime mDateTime;

    @Override
    public void inflateView(ViewGroup layout) {
        // Shows the calendar icon in place of the card image before the calendar body is added.
        calendarIcon.setVisibility(View.VISIBLE);
        ivCard.setVisibility(View.GONE);
        layout.addView(getCalendarView());
        // The settings menu reacts only to a clicked view whose id is 0, which opens the calendar
        // home; any other id does nothing here.
        setSetting(mContext.getResources().getStringArray(R.array.card_calendar_menu_names), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == 0) {
                    JumpUtils.toCalendarIndex(CalendarCardView.this.mContext);
                }
            }
        });
    }

    @Override
    public void jumpDetail() {
        JumpUtils.toCalendarIndex(mContext);
    }

    @Override
    public int getCardTitle() {
        return R.string.card_calendar_title;
    }

    public CalendarCardView(Context context) {
        super(context);
    }

    public View getCalendarView() {
        // Inflated with no parent, so the root's layout params are not applied until inflateView
        // adds the view to the card container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.calendar_card, null);
        weekCalendar = view.findViewById(R.id.weekCalendar);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        view.findViewById(R.id.ll_to_calendar).setOnClickListener(this);
        numberLayout = view.findViewById(R.id.number_layout);
        tvDay = view.findViewById(R.id.tv_day);
        tvLunarDate = view.findViewById(R.id.tv_lunar_date);
        tvContent = view.findViewById(R.id.tv_content);
        tvToday = view.findViewById(R.id.tv_today);
        tvTaboo1 = view.findViewById(R.id.tv_taboo1);
        tvTaboo2 = view.findViewById(R.id.tv_taboo2);
        tvToday.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        weekCalendar.setOnWeekCalendarChangedListener(new OnWeekCalendarChangedListener() {
            @Override
            public void onWeekCalendarChanged(DateTime dateTime) {
                // Stored first so that a click on the bottom area opens the last selected day.
                mDateTime = dateTime;
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-M-d");
                String todayDate = formatter1.format(new Date());//当前日期
                String weekCalendarDate = TimeUtils.millis6String(dateTime.getMillis());
                // The today button is hidden only when both strings match exactly, so the check
                // depends on millis6String giving the same unpadded year-month-day form as
                // formatter1.
                if (todayDate.equals(weekCalendarDate)) {
                    tvToday.setVisibility(View.GONE);
                    SimpleDateFormat formatter2 = new SimpleDateFormat("d");
                    // tvDate is refreshed only when the strip lands on today, while tvDay below
                    // follows every selection.
                    tvDate.setText(formatter2.format(dateTime.getMillis()));
                } else {
                    tvToday.setVisibility(View.VISIBLE);
                }
                SimpleDateFormat formatter4 = new SimpleDateFormat("d");
                tvDay.setText(formatter4.format(dateTime.getMillis()));

                // calc queries the database, so it runs on the IO scheduler and its result is
                // applied on the main thread; every change starts its own stream.
                Flowable.just(dateTime).map(new Function<DateTime, CalendarInfoWeekBean>() {
                    @Override
                    public CalendarInfoWeekBean apply(DateTime dateTime1) throws Exception {

                        return calc(dateTime1);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new FlowableSubscriber<CalendarInfoWeekBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without limit so the single mapped item is delivered.
                        s.request(Long.MAX_VALUE);
                        LogUtils.a("");
                    }

                    @Override
                    public void onNext(CalendarInfoWeekBean data) {
                        tvLunarDate.setText(data.contentDate);
                        tvTaboo1.setText(data.ganzhiYj.getYi());
                        tvTaboo2.setText(data.ganzhiYj.getJi());
                        tvContent.setText(data.distanceDay);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.a("");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.a("");
                    }
                });
            }
        });
        // The first fill for today runs calc synchronously on the calling thread, before any week
        // change, so the card is not blank when it is first shown.
        CalendarInfoWeekBean item = calc(new DateTime(DateUtil.currentFormatDate("yyyy-MM-dd")));
        tvLunarDate.setText(item.contentDate);
        tvTaboo1.setText(item.ganzhiYj.getYi());
        tvTaboo2.setText(item.ganzhiYj.getJi());
        tvContent.setText(item.distanceDay);
        return view;
    }

    /**
     * Builds the display data for one day: the lunar date text, the yi and ji row looked up by two
     * keys, and the line with the week number and the distance from today.
     */
    public CalendarInfoWeekBean calc(DateTime dateTime) {
        LunarCalendarUtils.Solar solar = new LunarCalendarUtils.Solar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(solar);
        LunarCalendar3 lunarCalendar = new LunarCalendar3(dateTime.getMillis());
        CalendarInfoWeekBean item = new CalendarInfoWeekBean();
        // Takes the second space-separated token of millis7String, then the lunar month name
        // indexed by lunarMonth minus one because months start at 1, and the day name indexed
        // directly by lunarDay; a leap month gets the 闰 prefix.
        item.contentDate = TimeUtils.millis7String(dateTime.getMillis()).split(" ")[1] + " 农历" + (lunar.isLeap ? "闰" : "") + DateUtil.calendarMounth[lunar.lunarMonth - 1] + "月"
                + LunarUtil.DAY[lunar.lunarDay];
        // Unpadded year-month-day string; this is the form string4Millis receives below.
        item.date = dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getDayOfMonth();
        String mounDizhi = lunarCalendar.getLunarDateClassObj().getChineseEra_Month();
        String dayTianGan = lunarCalendar.getLunarDateClassObj().getChineseEra_Day();
        // The second character of the month era string is looked up in arrDi2 and shifted to start
        // at 1; an unknown character makes indexOf return -1, so mounth becomes 0.
        int mounth = Arrays.asList(TianGanDiZhiUtils.arrDi2).indexOf(mounDizhi.substring(1, 2)) + 1;
        // The jianChu key joins that number with the day era string minus its first character; for
        // example, mounth 3 and a two-character day era give "3" followed by its second character.
        // A missing key becomes the text "null" through String.valueOf.
        String jianchu = String.valueOf(TianGanDiZhiUtils.jianChu.get(mounth + dayTianGan.substring(1)));
        // tiandi is keyed by the whole day era string; both values, together with the database
        // file from CopyDb, select the yi and ji row.
        String tiandi = String.valueOf(TianGanDiZhiUtils.tiandi.get(dayTianGan));
        item.ganzhiYj = CalendarDBManager.getInstance(mContext).query(CopyDb.getInstance(mContext).file1, 1, jianchu, tiandi);
        // Today is taken at the start of its yyyy-MM-dd date so that both sides of the difference
        // are whole days.
        long today = TimeUtils.string4Millis(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        long oldday = TimeUtils.string4Millis(item.date);
        String apdx = "";
        if (today > oldday) {
            // Whole days come from integer division; a date three days back gives 259200000 /
            // 86400000 = 3 and the suffix " 3天前". A difference under one day truncates to 0 and
            // leaves no suffix.
            long distanceDay2 = (today - oldday) / 86400000;
            if (distanceDay2 != 0) apdx = " " + distanceDay2 + "天前";
        } else {
            long distanceDay1 = (oldday - today) / 86400000;
            if (distanceDay1 != 0) apdx = " " + distanceDay1 + "天后";
        }
        // Joins millis11String of the date, the week number from DateUtil.getWeek wrapped as 第…周,
        // and the suffix, which is empty for today.
        item.distanceDay = TimeUtils.millis11String(dateTime.getMillis()) + " 第" + DateUtil.getWeek(dateTime.toDate()) + "周 " + apdx;
        return item;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The today button asks the strip to move to today, the bottom area opens the detail
        // screen at mDateTime, and the link opens the calendar home.
        if (id == R.id.tv_today) {
            weekCalendar.toToday();
        } else if (id == R.id.bottom_layout) {
            JumpUtils.toCalendarDetail(mContext, mDateTime);
        } else if (id == R.id.ll_to_calendar) {
            JumpUtils.toCalendarIndex(mContext);
        }
    }

    @Override
    public Bitmap getCardBitmap() {
        return null;
    }

    @Override
    public void updateView(Object calendars) {
        // Fetches holidays and appends each date to the static holidayList (status 1) or
        // workdayList (any other status). A date already in a list is not added again, so
        // repeated calls do not grow the lists.
        BaseRequstBean requstBean = new BaseRequstBean();
        // The request is sent on the IO scheduler, but observeOn comes before map, so the list
        // filling below runs on the main thread.
        HttpManager.getHttpApi(mContext).create(CalendarApi.class).findHoliday(requstBean.toJson()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseResultBean<BaseHoliday>, BaseHoliday>() {
            @Override
            public BaseHoliday apply(BaseResultBean<BaseHoliday> baseHolidayBaseResultBean) throws Exception {
                if (baseHolidayBaseResultBean.isSuccess()) {
                    for (int i = 0; i < baseHolidayBaseResultBean.getData().getHoliday().size(); i++) {
                        for (int j = 0; j < baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.size(); j++) {
                            if (baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).status == 1) {
                                String data = baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date;
                                // Each date needs at least three dash-separated parts, or the
                                // split indexing throws and the stream ends in onError. The first
                                // part is kept as received, while the month and day parts go
                                // through DateUtil.getYMD before the entry is built.
                                String tempMouth = data.split("-")[0];
                                String tempMounth = data.split("-")[1];
                                String tempDay = data.split("-")[2];
                                String stringMouth = DateUtil.getYMD(tempMounth);
                                String stringDay = DateUtil.getYMD(tempDay);
                                String monthDatt = tempMouth + "-" + stringMouth + "-" + stringDay;
                                if (!CalendarUtils.holidayList.contains(monthDatt)) CalendarUtils.holidayList.add(monthDatt);
                            } else {
                                String data = baseHolidayBaseResultBean.getData().getHoliday().get(i).holidayCalendarList.get(j).date;
                                String tempMouth = data.split("-")[0];
                                String tempMounth = data.split("-")[1];
                                String tempDay = data.split("-")[2];
                                String stringMouth = DateUtil.getYMD(tempMounth);
                                String stringDay = DateUtil.getYMD(tempDay);
                                String monthDatt = tempMouth + "-" + stringMouth + "-" + stringDay;
                                if (!CalendarUtils.workdayList.contains(monthDatt)) CalendarUtils.workdayList.add(monthDatt);
                            }

                        }
                    }
                    return baseHolidayBaseResultBean.getData();
                } else {
                    // RxJava 2 does not allow null from map, so a failed result becomes an error.
                    // The error reaches onError, which logs it, and the strip is not redrawn.
                    return null;
                }

            }
        }).subscribe(new Subscriber<BaseHoliday>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(BaseHoliday baseHoliday) {
                // Redraws the strip so its days can reflect the updated shared lists.
                weekCalendar.invalidate();
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.a("findHoliday failed: " + t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addEvent() {

    }
}
