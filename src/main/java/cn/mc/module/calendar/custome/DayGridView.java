/*
 * Draws a grid of rows × 7 days and turns taps into dates for the pager that owns it. setDays must
 * run before anything appears: until first is set, onDraw draws nothing and taps do nothing.
 * setDays works out one lunar label per cell ahead of time, so onDraw only does date arithmetic,
 * reads labels and looks up marks. setSelected only moves the highlight and does not recompute the
 * labels. A tap goes to the week listener if one is set, otherwise to the month listener, which is
 * chosen by the month the tapped day falls in.
 */
package cn.mc.module.calendar.custome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cn.mc.module.calendar.listener.OnClickMonthViewListener;
import cn.mc.module.calendar.listener.OnClickWeekViewListener;

import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.lunar.LunarUtil;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * One page of MonthCalendar (6 weeks of a month) or WeekCalendar (1 week): per day the solar
 * number, the lunar day (the month name on its first day), 休/班 from CalendarUtils.holidayList and
 * workdayList, a filled circle on the selected day and a ring on today. Weeks start on Sunday.
 */
class DayGridView extends View {
    /**
     * Opaque ARGB colours. COLOR_MAIN both fills the selected day and rings today; COLOR_OTHER
     * greys out days from other months and 班 marks.
     */
    static final int COLOR_MAIN = 0xff00bc98, COLOR_TEXT = 0xff222222, COLOR_OTHER = 0xffbbbbbb, COLOR_HOLIDAY = 0xffe84d3d;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * 6 for a month page and 1 for a week page. It sets the size of lunar and the height of each
     * cell.
     */
    private final int rows;
    LocalDate first;
    private int month;
    private LocalDate selected;
    /**
     * Entry i is the label for the day first + i, filled by setDays and read by onDraw at the same
     * index.
     */
    private final String[] lunar;
    private OnClickMonthViewListener monthListener;
    private OnClickWeekViewListener weekListener;

    DayGridView(Context context, int rows) {
        super(context);
        this.rows = rows;
        density = context.getResources().getDisplayMetrics().density;
        lunar = new String[rows * 7];
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the weeks from first (a Sunday); days outside month (0 = none) are greyed. */
    void setDays(LocalDate first, int month, LocalDate selected) {
        this.first = first;
        this.month = month;
        this.selected = selected;
        for (int i = 0; i < lunar.length; i++) {
            LocalDate d = first.plusDays(i);
            LunarCalendarUtils.Lunar l = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(d.getYear(), d.getMonthOfYear(), d.getDayOfMonth()));
            // On the first day of a lunar month the label is the month name, prefixed with 闰 for a
            // leap month. calendarMounth is indexed by lunarMonth - 1, while DAY is indexed by
            // lunarDay directly.
            lunar[i] = l.lunarDay == 1 ? (l.isLeap ? "闰" : "") + DateUtil.calendarMounth[l.lunarMonth - 1] + "月" : LunarUtil.DAY[l.lunarDay];
        }
        invalidate();
    }

    void setSelected(LocalDate selected) {
        this.selected = selected;
        invalidate();
    }

    void setOnClickMonthViewListener(OnClickMonthViewListener l) {
        monthListener = l;
    }

    void setOnClickWeekViewListener(OnClickWeekViewListener l) {
        weekListener = l;
    }

    /** 休 for a public holiday, 班 for a shifted working day, else null. */
    static String mark(LocalDate d) {
        // The key is zero-padded, for example 2024-05-01, so only list entries in exactly that
        // form match.
        String key = d.toString("yyyy-MM-dd");
        // The holiday list is checked first, so a date that is in both lists shows 休.
        return CalendarUtils.holidayList.contains(key) ? "休" : CalendarUtils.workdayList.contains(key) ? "班" : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (first == null) return;
        // The view is split into 7 columns and rows rows, and r is 42% of the smaller cell side.
        // For example, a 700 × 600 month page gives cw 100, ch 100 and r 42.
        float cw = getWidth() / 7f, ch = getHeight() / (float) rows, r = Math.min(cw, ch) * 0.42f;
        LocalDate today = LocalDate.now();
        for (int i = 0; i < rows * 7; i++) {
            LocalDate d = first.plusDays(i);
            // Cell i is in column i % 7 and row i / 7, and (cx, cy) is its centre. For example, i
            // = 9 is column 2, row 1.
            float cx = cw * (i % 7 + 0.5f), cy = ch * (i / 7 + 0.5f);
            // When month is 0, as on week pages, no day is ever greyed out.
            boolean isSelected = d.equals(selected), other = month != 0 && d.getMonthOfYear() != month;
            if (isSelected) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(COLOR_MAIN);
                canvas.drawCircle(cx, cy, r, paint);
            } else if (d.equals(today)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(COLOR_MAIN);
                canvas.drawCircle(cx, cy, r, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isSelected ? 0xffffffff : other ? COLOR_OTHER : COLOR_TEXT);
            paint.setTextSize(16 * density);
            canvas.drawText(String.valueOf(d.getDayOfMonth()), cx, cy, paint);
            paint.setTextSize(10 * density);
            // The day number's baseline sits at the cell centre, and the lunar label is drawn 13dp
            // below it.
            canvas.drawText(lunar[i], cx, cy + 13 * density, paint);
            String mark = mark(d);
            if (mark != null) {
                paint.setColor(isSelected ? 0xffffffff : "休".equals(mark) ? COLOR_HOLIDAY : COLOR_OTHER);
                // The 休/班 mark is placed to the upper right of the number, offset by fractions of
                // the circle radius.
                canvas.drawText(mark, cx + r * 0.75f, cy - r * 0.55f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN has to be consumed, or Android sends this view no ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || first == null) return false;
        // Math.min pulls a touch on the far right or bottom edge, where x equals the width, back
        // into the last column or row.
        int col = Math.min(6, (int) (event.getX() * 7 / getWidth())), row = Math.min(rows - 1, (int) (event.getY() * rows / getHeight()));
        LocalDate d = first.plusDays(row * 7 + col);
        DateTime time = d.toDateTimeAtStartOfDay();
        if (weekListener != null) {
            weekListener.onClickCurrentWeek(time);
        } else if (monthListener != null) {
            // Months are counted as year * 12 + month. On a month page, first + 6 always falls in
            // the month shown, because the grid starts at most 6 days before the 1st. For example,
            // the January 2025 page starts on 2024-12-29 and first + 6 is 2025-01-04; tapping
            // 12-29 gives diff -1, which reports the last month.
            int diff = (d.getYear() * 12 + d.getMonthOfYear()) - (first.plusDays(6).getYear() * 12 + month);
            if (diff < 0) monthListener.onClickLastMonth(time);
            else if (diff > 0) monthListener.onClickNextMonth(time);
            else monthListener.onClickCurrentMonth(time);
        }
        return true;
    }
}
