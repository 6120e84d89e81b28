/*
 * A ViewPager in which each position is one month: position = (year - 1901) * 12 + month - 1, so
 * monthAt and positionOf undo each other. The single selected date is kept here. Each new page
 * gets it when created, and select pushes every change to all live pages and then to the listener.
 * pages holds a page only between instantiateItem and destroyItem, so updates reach only the pages
 * the pager currently holds. A tap inside the month shown selects in place; a tap on a greyed day
 * goes through go, which also scrolls.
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

import cn.mc.module.calendar.listener.OnClickMonthViewListener;
import cn.mc.module.calendar.listener.OnMonthCalendarChangedListener;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Month pages from 1901-01 to 2099-12. One day is selected; a tap, a swipe (same day of month,
 * clamped), setDate and toToday select a day and report it, and so does the first layout.
 */
public class MonthCalendar extends ViewPager implements OnClickMonthViewListener {
    /**
     * (2099 - 1901 + 1) * 12 gives 2388 pages, at positions 0 to 2387.
     */
    static final int FIRST_YEAR = 1901, LAST_YEAR = 2099;
    /**
     * The live pages by position, used to push a new selection to every page on screen or cached.
     */
    private final SparseArray<DayGridView> pages = new SparseArray<>();
    private LocalDate selected = LocalDate.now();
    private OnMonthCalendarChangedListener listener;
    /**
     * Ensures onLayout posts the first report only once.
     */
    private boolean laidOut;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (LAST_YEAR - FIRST_YEAR + 1) * 12;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                DayGridView page = new DayGridView(getContext(), 6);
                page.setOnClickMonthViewListener(MonthCalendar.this);
                LocalDate firstOfMonth = monthAt(position);
                // Each grid starts on the Sunday on or before the 1st. Joda's getDayOfWeek runs
                // from 1 for Monday to 7 for Sunday, so % 7 gives 0 for Sunday. For example, a 1st
                // on a Wednesday (3) starts 3 days earlier.
                page.setDays(firstOfMonth.minusDays(firstOfMonth.getDayOfWeek() % 7), firstOfMonth.getMonthOfYear(), selected);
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
        // Opens on the month of today. The page listener is added afterwards, so this jump does
        // not select or report anything.
        setCurrentItem(positionOf(selected), false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LocalDate month = monthAt(position);
                // go sets selected before it scrolls, so the page change that follows returns here
                // instead of reporting a second time.
                if (month.getYear() == selected.getYear() && month.getMonthOfYear() == selected.getMonthOfYear()) return;
                // Keeps the day of the month, capped at the new month's length. For example,
                // swiping from 31 January to February 2025 selects 28 February.
                select(month.withDayOfMonth(Math.min(selected.getDayOfMonth(), month.dayOfMonth().getMaximumValue())));
            }
        });
    }

    static LocalDate monthAt(int position) {
        // The reverse of positionOf. For example, position 1475 gives year 1901 + 122 = 2023 and
        // month 11 + 1 = 12.
        return new LocalDate(FIRST_YEAR + position / 12, position % 12 + 1, 1);
    }

    static int positionOf(LocalDate date) {
        return (date.getYear() - FIRST_YEAR) * 12 + date.getMonthOfYear() - 1;
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** Selects a day given as yyyy-M-d or yyyy-MM-dd. */
    public void setDate(String date) {
        // Joda accepts zero-padded fields with this pattern, so both forms parse. A malformed
        // string makes the parser throw IllegalArgumentException, and a null string throws when
        // trim is called.
        go(DateTimeFormat.forPattern("yyyy-M-d").parseLocalDate(date.trim()), false);
    }

    public void toToday() {
        go(LocalDate.now(), true);
    }

    private void go(LocalDate date, boolean smooth) {
        // Setting selected first lets onPageSelected see that the target month is already
        // selected, so the day is not replaced.
        selected = date;
        setCurrentItem(positionOf(date), smooth);
        select(date);
    }

    private void select(LocalDate date) {
        selected = date;
        for (int i = 0; i < pages.size(); i++) pages.valueAt(i).setSelected(date);
        if (listener != null) listener.onMonthCalendarChanged(date.toDateTimeAtStartOfDay());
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
            // Posted so that the first report comes after layout completes, giving the listener a
            // starting date even if nothing was tapped.
            post(new Runnable() {
                @Override
                public void run() {
                    select(selected);
                }
            });
        }
    }

    @Override
    public void onClickCurrentMonth(DateTime current) {
        select(current.toLocalDate());
    }

    @Override
    public void onClickLastMonth(DateTime last) {
        // A tap on a greyed day of the previous or next month scrolls there smoothly and selects
        // that exact day.
        go(last.toLocalDate(), true);
    }

    @Override
    public void onClickNextMonth(DateTime next) {
        go(next.toLocalDate(), true);
    }
}
