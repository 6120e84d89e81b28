/*
 * A ViewPager with one position per week counted from FIRST_SUNDAY, so weekAt and positionOf undo
 * each other for weeks starting on Sunday. As in MonthCalendar, the single selected date is kept
 * here: new pages get it when created, and select pushes it to all live pages and then to the
 * listener. Week pages pass month 0 to DayGridView, so no day is greyed out and every tap is
 * reported through onClickCurrentWeek.
 */
package cn.mc.module.calendar.custome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import cn.mc.module.calendar.listener.OnClickWeekViewListener;
import cn.mc.module.calendar.listener.OnWeekCalendarChangedListener;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Week pages (Sunday to Saturday) from 1901 to 2099. A tap, a swipe (same weekday) and toToday
 * select a day and report it, and so does the first layout.
 */
public class WeekCalendar extends ViewPager implements OnClickWeekViewListener {
    /** The Sunday on or before 1901-01-01. */
    static final LocalDate FIRST_SUNDAY = new LocalDate(1900, 12, 30);
    private final SparseArray<DayGridView> pages = new SparseArray<>();
    /**
     * Starts as today, and is reported once after the first layout.
     */
    private LocalDate selected = LocalDate.now();
    private OnWeekCalendarChangedListener listener;
    /**
     * Ensures the first-layout report is posted only once.
     */
    private boolean laidOut;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is the position of the week containing 2099-12-31, plus one, which
                // covers every week up to and including that one.
                return positionOf(new LocalDate(MonthCalendar.LAST_YEAR, 12, 31)) + 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                DayGridView page = new DayGridView(getContext(), 1);
                page.setOnClickWeekViewListener(WeekCalendar.this);
                // Month 0 tells DayGridView not to grey out any day.
                page.setDays(weekAt(position), 0, selected);
                pages.put(position, page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                pages.remove(position);
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Opens on the week of today. The page listener is added afterwards, so this jump reports
        // nothing.
        setCurrentItem(positionOf(selected), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe keeps the same weekday: % 7 gives its offset from the page's Sunday, for
                // example Wednesday (3) becomes Sunday + 3. The position check skips the page
                // change caused by toToday, since selected is already in that week.
                if (positionOf(selected) != position) select(weekAt(position).plusDays(selected.getDayOfWeek() % 7));
            }
        });
    }

    static LocalDate weekAt(int position) {
        return FIRST_SUNDAY.plusWeeks(position);
    }

    static int positionOf(LocalDate date) {
        // Whole weeks since FIRST_SUNDAY. For example, 1901-01-05 is 6 days after it and gives 0,
        // while 1901-01-06 is 7 days after and gives 1.
        return Days.daysBetween(FIRST_SUNDAY, date).getDays() / 7;
    }

    public void setOnWeekCalendarChangedListener(OnWeekCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void toToday() {
        // Setting selected before scrolling makes onPageSelected find the same week and leave the
        // day as it is.
        selected = LocalDate.now();
        setCurrentItem(positionOf(selected), true);
        select(selected);
    }

    private void select(LocalDate date) {
        selected = date;
        for (int i = 0; i < pages.size(); i++) pages.valueAt(i).setSelected(date);
        if (listener != null) listener.onWeekCalendarChanged(date.toDateTimeAtStartOfDay());
    }

    /** Also redraws the pages, e.g. after the holiday lists were filled. */
    @Override
    public void invalidate() {
        super.invalidate();
        // May run from the View constructor, before the fields are set.
        if (pages != null) for (int i = 0; i < pages.size(); i++) pages.valueAt(i).invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            laidOut = true;
            post(new Runnable() {
                @Override
                public void run() {
                    select(selected);
                }
            });
        }
    }

    @Override
    public void onClickCurrentWeek(DateTime dateTime) {
        // A week page only shows its own week, so a tap selects in place without scrolling.
        select(dateTime.toLocalDate());
    }
}
