/*
 * Shows the almanac details for one day in an inflated layout. refreshData works out lunar-date
 * text, stem-branch labels and almanac entries on a pool thread, then posts a message to handler.
 * The handler writes those values into the text views on the main thread and colors the hour cells
 * through initData. The worker and the handler share the string fields, mDateTime and huangLiBean,
 * and both lock on the view while using them. getShareImg stacks a caller-supplied background
 * view, this view's root and a footer into one bitmap through mergeBitmap_TB.
 */
package cn.mc.module.calendar.custome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.VerticalTextView;
import cn.mc.module.calendar.ui.CalendarDetailActivity;

import com.elrolia.basic.bean.HuangLiBean;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.QRCode;
import com.elrolia.basic.utils.ThreadPoolUtils;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class DayDetailView extends LinearLayout implements View.OnClickListener {
    /**
     * Bound in initView; they stay null under the two constructors that don't call it.
     */
    private TextView huangDi1, lunarDate, tvWx, tvXx, tvCs, tvZs, tvTs, huangDi2, tvGzWeek, tvToday, tvDay, tvTaboo1, tvTaboo2, tvJsyq, tvPzbj1, tvPzbj2, tvXsyj;
    private LinearLayout shichen;
    private CalendarDetailActivity mContext;
    /**
     * Written by the refreshData worker and read by the handler, both inside synchronized
     * (DayDetailView.this), so a refresh never sees a half-updated set.
     */
    private String ganZhiDate, chineseYear, contentDate, wuXing, chongSa, twelvezhiShen, taiShen, xingxiu, pzbj;
    /**
     * One entry per hour cell, each split on '-' into a name part and a quality part by initData.
     */
    private String[] shichenJx;
    private HuangLiBean huangLiBean;
    private View rootView;

    /**
     * Only this constructor sets mContext and inflates the layout, and refreshData, the handler
     * and getShareImg all rely on both.
     */
    public DayDetailView(CalendarDetailActivity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DayDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DayDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.calendar_detail_view, this);
        tvToday = (TextView) view.findViewById(R.id.tv_today);
        rootView = view.findViewById(R.id.rootView);

        tvToday.setOnClickListener(this);
        tvDay = (TextView) view.findViewById(R.id.tv_day);
        lunarDate = (TextView) view.findViewById(R.id.lunar_date);
        tvGzWeek = (TextView) view.findViewById(R.id.tv_gz_week);
        huangDi1 = (TextView) view.findViewById(R.id.huangdi1);
        huangDi2 = (TextView) view.findViewById(R.id.huangdi2);
        tvTaboo1 = (TextView) view.findViewById(R.id.tv_taboo1);
        tvTaboo2 = (TextView) view.findViewById(R.id.tv_taboo2);
        tvWx = (TextView) view.findViewById(R.id.tv_wx);
        tvXx = (TextView) view.findViewById(R.id.tv_xx);
        tvJsyq = (TextView) view.findViewById(R.id.tv_jsyq);
        tvCs = (TextView) view.findViewById(R.id.tv_cs);
        tvPzbj1 = (TextView) view.findViewById(R.id.tv_pzbj1);
        tvPzbj2 = (TextView) view.findViewById(R.id.tv_pzbj2);
        tvZs = (TextView) view.findViewById(R.id.tv_zs);
        tvTs = (TextView) view.findViewById(R.id.tv_ts);
        tvXsyj = (TextView) view.findViewById(R.id.tv_xsyj);
        shichen = (LinearLayout) view.findViewById(R.id.shichen);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/fzsongkebenxiukais_r_gb.otf");
        huangDi2.setTypeface(typeface);
        huangDi1.setTypeface(typeface);
        lunarDate.setTypeface(typeface);

        huangDi1.setText(Html.fromHtml("黄<br>帝<br>纪<br>元"));
    }

    /**
     * Writes entry i into child i of shichen as part0 + 时 + part1, using the highlight color only
     * when part1 equals 吉. shichen needs at least as many VerticalTextView children as there are
     * entries, and an entry without '-' throws on str[1].
     */
    public void initData() {
        for (int i = 0; i < shichenJx.length; i++) {
            VerticalTextView childAt = (VerticalTextView) shichen.getChildAt(i);
            String c = shichenJx[i];
            String[] str = c.split("-");
            if ("吉".equals(str[1])) {
                childAt.setTextColor(mContext.getResources().getColor(R.color.color_00bc98));
                childAt.setText(str[0] + "时" + str[1]);
            } else {
                childAt.setTextColor(mContext.getResources().getColor(R.color.color_222222));
                childAt.setText(str[0] + "时" + str[1]);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("StringFormatMatches")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text = (String) msg.obj;
            synchronized (DayDetailView.this) {
            // Day of month without padding, so 2024-03-05 shows "5".
            tvDay.setText(new SimpleDateFormat("d").format(dateTimeToDate(mDateTime).getTime()));
            lunarDate.setText(contentDate);
            tvGzWeek.setText(ganZhiDate);

            huangDi2.setText(Html.fromHtml(chineseYear));
            tvTaboo1.setText(huangLiBean.getYi());
            tvTaboo2.setText(huangLiBean.getJi());
            tvWx.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx, "五行", wuXing)));
            tvXx.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx, "星宿", xingxiu)));
            tvPzbj1.setText(Html.fromHtml(mContext.getString(R.string.calendar_pzbj, "彭祖", "百忌")));
            tvPzbj2.setText(pzbj.trim());
            tvJsyq.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx, "吉神宜趋", huangLiBean.getJs())));
            tvXsyj.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx, "凶神宜忌", huangLiBean.getXs())));
            tvCs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx, "冲煞", chongSa)));
            tvZs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx, "值神", twelvezhiShen)));
            tvTs.setText(Html.fromHtml(mContext.getString(R.string.calendar_wx, "胎神", taiShen)));

            // Runs last, after shichenJx for the same request has been set by the worker.
            initData();
            }
        }
    };

    private DateTime mDateTime;
    /**
     * Bumped on each refreshData call; volatile so the pool thread reads the newest value when it
     * checks whether it was superseded.
     */
    private volatile int mRequest;

    /**
     * Puts <br> after every character so that Html.fromHtml in the handler shows the year one
     * character per line. For example, "AB年" becomes "A<br>B<br>年<br>". It must run only once per
     * freshly built chineseYear, or the tags are split again.
     */
    public void changeHtml() {
        String htmlString = "";
        char[] chars = chineseYear.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            htmlString = htmlString + chars[i] + "<br>";
        }
        chineseYear = htmlString;
    }

    public void refreshData(String time) {
        // Hides the back-to-today button when the requested date string equals today's date
        // formatted by the same helper.
        if (time.equals(TimeUtils.getDateYYYY_MM_DD(mContext.toDayDateTime.getMillis()))) {
            tvToday.setVisibility(GONE);
        } else {
            tvToday.setVisibility(VISIBLE);
        }
        // Each call takes a new number. A queued worker whose number is no longer current returns
        // at once, so rapid date changes compute only the latest one, though a worker already past
        // the check still finishes.
        final int request = ++mRequest;
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (DayDetailView.this) {
                if (request != mRequest) return;
                mDateTime = CalendarUtils.parseDateTime(time);
                LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mDateTime.getYear(), mDateTime.getMonthOfYear(), mDateTime.getDayOfMonth()));
                LunarCalendar3 ca = new LunarCalendar3(dateTimeToDate(mDateTime).getTime());
                String month = ca.getLunarDateClassObj().getChineseEra_Month();
                String day = ca.getLunarDateClassObj().getChineseEra_Day();
                // Joins the lunar year text, the zodiac in brackets, the month and day names from
                // LunarCalendar3, the week number, and the weekday character. That character is
                // taken from index 2 of the second space-separated token of millis7String.
                ganZhiDate = ChinaDate.getLunarYearText(lunar.lunarYear) + " [" + new Lunar2(lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay).getShengxiao() + "年] " + month + "月  " + day + "日" +
                        " 第" + DateUtil.getWeek(dateTimeToDate(mDateTime)) + "周 周" + TimeUtils.millis7String(dateTimeToDate(mDateTime).getTime()).split(" ")[1].substring(2, 3);
                // Takes the lunar year number minus one, writes it in Chinese numerals and adds 年.
                chineseYear = ChinaDate.toChinese("" + (ca.getLunarDateClassObj().getLunarYearInt_Obj_() - 1)) + "年";
                changeHtml();
                // lunarMonth runs 1 to 12, so it is shifted to index 0 to 11 of calendarMounth,
                // while lunarDay indexes LunarUtil.DAY directly. The prefix 闰 appears only for a
                // leap month.
                contentDate = (lunar.isLeap ? "闰" : "") + DateUtil.calendarMounth[lunar.lunarMonth - 1] + "月" + LunarUtil.DAY[lunar.lunarDay];
                wuXing = TianGanDiZhiUtils.wuXing.get(day);
                // day is treated as a two-character string. Its first character keys taiShentian,
                // and its second keys chongMap, getChongFx, getTwelvezhiShen, taiShendi and
                // getXingxiu.
                chongSa = TianGanDiZhiUtils.chongMap.get(day.substring(1, 2)) + " " + TianGanDiZhiUtils.getChongFx(day.substring(1, 2));

                twelvezhiShen = TianGanDiZhiUtils.getTwelvezhiShen(month.substring(1, 2), day.substring(1, 2));
                taiShen = TianGanDiZhiUtils.taiShentian.get(day.substring(0, 1)) + TianGanDiZhiUtils.taiShendi.get(day.substring(1, 2)) + TianGanDiZhiUtils.gettaiShen(day);

                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based
                calendar.set(mDateTime.getYear(), mDateTime.getMonthOfYear() - 1, mDateTime.getDayOfMonth());
                xingxiu = TianGanDiZhiUtils.getXingxiu(day.substring(1, 2), ParseUtil.parseInt(TianGanDiZhiUtils.getWeekOfDate(calendar)));
                pzbj = TianGanDiZhiUtils.getPzbj(day);
                shichenJx = TianGanDiZhiUtils.getShichenJx(mContext, day);
                // i is the 1-based position of the month's second character in arrDi2, or 0 if it
                // is absent. With i = 3 and a day ending in X, the jianChu key is "3X" and weeknum
                // is "2". A missing map entry becomes the text "null" through String.valueOf.
                int i = Arrays.asList(TianGanDiZhiUtils.arrDi2).indexOf(month.substring(1, 2)) + 1;
                String jianChu = String.valueOf(TianGanDiZhiUtils.jianChu.get(i + day.substring(1)));
                String weeknum = String.valueOf(i - 1);
                String tiandi = String.valueOf(TianGanDiZhiUtils.tiandi.get(day));
                // Two lookups in the same copied database share tiandi. The type-1 row, keyed by
                // jianChu, supplies yi and ji. The type-0 row, keyed by weeknum, only contributes
                // js and xs, which are copied onto the first.
                huangLiBean = CalendarDBManager.getInstance(mContext).query(CopyDb.getInstance(mContext).file1, 1, jianChu, tiandi);
                HuangLiBean huangLiBean1 = CalendarDBManager.getInstance(mContext).query(CopyDb.getInstance(mContext).file1, 0, weeknum, tiandi);
                huangLiBean.js = huangLiBean1.js;
                huangLiBean.xs = huangLiBean1.xs;
                Message msg = Message.obtain();
                msg.obj = time;
                // A zero delay queues the message on the handler's thread. The handler takes the
                // same lock, so it waits until this worker leaves the synchronized block.
                handler.sendMessageDelayed(msg, 0);
                }
            }
        });
    }

    /**
     * Rebuilds a Date at local midnight from the DateTime's year, month and day, for example
     * "2024-3-5" through the pattern yyyy-M-d, and returns null if parsing fails.
     */
    public Date dateTimeToDate(DateTime dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        try {
            return sdf.parse(dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getDayOfMonth());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both views must already be laid out, because createBitmap rejects a zero width or height.
     * RGB_565 has no alpha, so each canvas is filled white before drawing.
     */
    public Bitmap getShareImg(View detailBg) {
        Bitmap bitmap1 = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvasTop = new Canvas(bitmap1);
        canvasTop.drawColor(Color.parseColor("#ffffff"));
        rootView.draw(canvasTop);

        //--------------------------------
        Bitmap bitmap3 = Bitmap.createBitmap(detailBg.getWidth(), detailBg.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvasTop1 = new Canvas(bitmap3);
        canvasTop1.drawColor(Color.parseColor("#ffffff"));
        detailBg.draw(canvasTop1);

        //--------------------------------
        Bitmap bitmap4 = Bitmap.createBitmap(rootView.getWidth(), (int) CalendarUtils.dp2px(mContext, 150), Bitmap.Config.RGB_565);
        Canvas canvasBottom = new Canvas(bitmap4);
        canvasBottom.drawColor(Color.parseColor("#ffffff"));
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_000000));
        paint.setTextSize(40);

        // The two text baselines sit about 60dp and 45dp above the bottom of the 150dp footer,
        // both 30dp from its left edge.
        canvasBottom.drawText("用日历，不忘事", (int) CalendarUtils.dp2px(mContext, 30), bitmap4.getHeight() - (int) CalendarUtils.dp2px(mContext, 45) - CalendarUtils.dp2px(mContext, 15), paint);
        canvasBottom.drawText("www.company.example", (int) CalendarUtils.dp2px(mContext, 30), bitmap4.getHeight() - (int) CalendarUtils.dp2px(mContext, 45), paint);
        Bitmap code = QRCode.create2DCode("http://www.company.example", 400, 400);
        // The 400x400 code is fitted into a rect of its own size, 25dp from the footer's right
        // edge with its bottom 35dp above the footer's bottom.
        canvasBottom.drawBitmap(code, null, new Rect(bitmap4.getWidth() - code.getWidth() - (int) CalendarUtils.dp2px(mContext, 25), bitmap4.getHeight() - (int) CalendarUtils.dp2px(mContext, 35) - code.getHeight(), bitmap4.getWidth() - (int) CalendarUtils.dp2px(mContext, 25), bitmap4.getHeight() - (int) CalendarUtils.dp2px(mContext, 35)), null);
        // Background on top, then this view, then the footer. Passing false makes each merge use
        // the narrower width, scaling the wider image down.
        Bitmap bitmap5 = mergeBitmap_TB(mergeBitmap_TB(bitmap3, bitmap1, false), bitmap4, false);

        return bitmap5;
    }

    /**
     * Stacks two bitmaps vertically at one shared width, returning null if either is null or
     * recycled. The width is the larger of the two when isAdaptBottomWidth is true and the smaller
     * otherwise. Because that width always equals one of the inputs, at most one bitmap is
     * rescaled, keeping its aspect ratio.
     */
    public static Bitmap mergeBitmap_TB(Bitmap topBitmap, Bitmap bottomBitmap, boolean isAdaptBottomWidth) {
        if (topBitmap == null || topBitmap.isRecycled() || bottomBitmap == null || bottomBitmap.isRecycled()) {
            Log.e("mergeBitmap_TB", "topBitmap=" + topBitmap + ";bottomBitmap=" + bottomBitmap);
            return null;
        }
        Bitmap tmp;
        Rect srcRect, dstRect;
        //调整宽度一致
        int width;
        if (isAdaptBottomWidth) {
            width = (topBitmap.getWidth() > bottomBitmap.getWidth()) ? topBitmap.getWidth() : bottomBitmap.getWidth();
        } else {
            width = (topBitmap.getWidth() < bottomBitmap.getWidth()) ? topBitmap.getWidth() : bottomBitmap.getWidth();
        }
        //调整上位图尺寸
        if (topBitmap.getWidth() != width) {
            // For example, a 1080x400 top and a 720x300 bottom with the flag false give width 720.
            // The top is scaled to 720x266, since 400/1080*720 truncates to 266, and the result is
            // 720x566.
            float wh0 = topBitmap.getHeight() * 1.0F / topBitmap.getWidth();
            tmp = Bitmap.createScaledBitmap(topBitmap, width, (int) (wh0 * width), false);
            topBitmap = tmp;
        }
        //调整下位图尺寸
        else if (bottomBitmap.getWidth() != width) {
            float wh1 = bottomBitmap.getHeight() * 1.0F / bottomBitmap.getWidth();
            tmp = Bitmap.createScaledBitmap(bottomBitmap, width, (int) (wh1 * width), false);
            bottomBitmap = tmp;
        }
        int height = topBitmap.getHeight() + bottomBitmap.getHeight();
        Bitmap mergeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.drawColor(Color.parseColor("#ffffff"));
        srcRect = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());
        dstRect = new Rect(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());
        // The bottom image fills the band from the top image's height down to the full height,
        // across the whole width.
        Rect leftRect = new Rect(0, topBitmap.getHeight(), width, height);
        canvas.drawBitmap(topBitmap, srcRect, srcRect, null);
        canvas.drawBitmap(bottomBitmap, dstRect, leftRect, null);

        return mergeBitmap;
    }

    /**
     * Stacks two bitmaps at their natural sizes without scaling. The width is the wider of the
     * two, and any area neither covers keeps the new bitmap's initial fill.
     */
    private Bitmap addBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(bitmap1.getWidth(), bitmap2.getWidth()), bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        // Only the today button is registered with this listener, and tapping it hands control
        // back to the activity's toDay.
        if (v.getId() == R.id.tv_today) {
            mContext.toDay();
        }
    }
}
