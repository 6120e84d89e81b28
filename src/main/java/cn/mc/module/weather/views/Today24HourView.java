/*
 * Draws a scrollable 24-slot hourly temperature chart: a smoothed white curve through one point
 * per hour, a translucent band under each segment, and a marker showing a dot, temperature text
 * and weather icon at the current scroll position. init sets a fixed size and builds one HourItem
 * per hour from TEMP and WEATHER_RES. It then creates the paints. setData swaps in new data and
 * reruns init. A scrolling host must call setScrollOffset with its current and maximum offset;
 * that converts the offset to an x position, picks currentItemIndex and redraws.
 */
package cn.mc.module.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.mc.module.weather.beans.HourItem;

import com.elrolia.basic.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class Today24HourView extends View {

    private static final String TAG = "Today24HourView";
    /**
     * Number of hourly slots; initHourItems reads TEMP and WEATHER_RES at indices 0..23, so both
     * arrays need at least this many entries.
     */
    private static final int ITEM_SIZE = 24;
    private static final int ITEM_WIDTH = SizeUtils.dp2px(40);
    private static final int MARGIN_LEFT_ITEM = 1;
    private static final int MARGIN_RIGHT_ITEM = SizeUtils.dp2px(60);
    /**
     * Static, so the arrays assigned by setData are shared by every instance of the view; these
     * values are used until setData runs.
     */
    private static int[] TEMP = {12, 16, 17, 19, 21, 22, 23, 23, 23, 22, 21, 21, 22, 21, 19, 22, 24, 24, 29, 25, 25, 26, 24, 21};
    /**
     * -1 marks an hour with no icon of its own; findCurrentRes then falls back to an earlier hour.
     */
    private static int[] WEATHER_RES = {-1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1};
    private Paint bgPaint;
    private Paint pointPaint;
    private Paint linePaint;
    private Paint bitmapPaint;
    private TextPaint textPaint;
    private List<HourItem> listItems;
    private int tempBaseTop;
    private int tempBaseBottom;
    private int mHeight;
    private int mWidth;
    private Path dst;
    private Path path2;
    private int maxScrollOffset = 0;
    private int scrollOffset = 0;
    private int currentItemIndex = 0;
    private int currentWeatherRes = -1;
    /**
     * maxTemp and minTemp bound the vertical scale and must differ, because calculateTempPoint
     * divides by their difference.
     */
    private int maxTemp = 29;
    private int minTemp = 12;
    /**
     * Outer left edge of the first slot and outer right edge of the last slot, recorded by
     * initHourItems.
     */
    int left1 = 0;
    int right2 = 0;

    public Today24HourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    /**
     * Both arrays need at least ITEM_SIZE entries; requestLayout and invalidate follow init so the
     * rebuilt points are measured and drawn.
     */
    public void setData(int maxTemp, int minTemp, int[] temp, int[] weatherRes) {
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        // Writes the static field through the instance, so the new data replaces the data of all
        // instances.
        this.TEMP = temp;
        this.WEATHER_RES = weatherRes;

        init();
        requestLayout();
        invalidate();
    }

    public Today24HourView(Context context) {
        this(context, null);
    }

    public Today24HourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // Fixed content width: one pixel, plus 24 slots, plus the right margin. At density 2 that
        // is 1 + 24*80 + 120 = 2041 px.
        mWidth = 1 + 24 * ITEM_WIDTH + MARGIN_RIGHT_ITEM;
        mHeight = SizeUtils.dp2px(158);
        // At density 2, mHeight is 316, so tempBaseTop is 79 + 120 = 199 px and tempBaseBottom is
        // 316 px.
        tempBaseTop = mHeight / 4 + 120;
        tempBaseBottom = mHeight;

        dst = new Path();
        path2 = new Path();
        // Must run after the vertical bounds above are set, because calculateTempPoint reads them.
        initHourItems();

        initPaint();
    }

    private void initPaint() {
        pointPaint = new Paint();
        pointPaint.setColor(Color.WHITE);
        pointPaint.setAntiAlias(true);
        pointPaint.setTextSize(SizeUtils.dp2px(2));

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);

        bgPaint = new Paint();

        bgPaint.setColor(Color.parseColor("#33ffffff"));
        bgPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
    }


    private void initHourItems() {
        listItems = new ArrayList<>();
        for (int i = 0; i < ITEM_SIZE; i++) {
            // Slot i spans 1 + i*W through (i+1)*W, where W is ITEM_WIDTH. With W = 80, slot 0 is
            // 1..80 and slot 1 is 81..160.
            int left = MARGIN_LEFT_ITEM + i * ITEM_WIDTH;
            int right = left + ITEM_WIDTH - MARGIN_LEFT_ITEM;

            if (i == 0) {
                left1 = left;
            }
            if (i == ITEM_SIZE - 1) {
                right2 = right;
            }

            Rect rect = new Rect(left, tempBaseTop, right, mHeight);

            Point point = calculateTempPoint(left, right, TEMP[i]);

            HourItem item = new HourItem();
            item.windyBoxRect = rect;
            item.windyBoxRect = rect;
            item.temperature = TEMP[i];
            item.tempPoint = point;
            item.res = WEATHER_RES[i];
            listItems.add(item);
        }
    }


    /**
     * Centers x in the slot and maps temperature linearly, with minTemp at tempBaseBottom and
     * maxTemp at tempBaseTop, then halves y. With the defaults at density 2, 21° gives 316 -
     * 9/17*117 ≈ 254, which halves to 127.
     */
    private Point calculateTempPoint(int left, int right, int temperature) {
        int x = (left + right) / 2;
        double y = tempBaseBottom - (temperature - minTemp) * 1.0 / (maxTemp - minTemp) * (tempBaseBottom - tempBaseTop);

        return new Point(x, (int) y / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the incoming specs, so the view is always mWidth by mHeight and a parent must
        // scroll it.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        dst.reset();
        // Both paths start at the first point; listItems always holds 24 items after init, so
        // index 0 exists.
        dst.moveTo(listItems.get(0).tempPoint.x, listItems.get(0).tempPoint.y);
        path2.reset();
        path2.moveTo(listItems.get(0).tempPoint.x, listItems.get(0).tempPoint.y);

        // 临时点
        float x = Float.NaN;
        float lastX = Float.NaN;
        float lastLastX = Float.NaN;
        float y = Float.NaN;
        float lastY = Float.NaN;
        float lastLastY = Float.NaN;

        // Keeps a sliding window of points: lastLast, last, current (x, y) and next. The shift at
        // the end of each pass makes this pass's next point the current point of the following
        // pass.
        for (int i = 0; i < listItems.size(); i++) {

            // 设置临时点
            if (Float.isNaN(x)) {
                Point point = listItems.get(i).tempPoint;
                x = point.x;
                y = point.y;
            }

            // 设置前一个点
            if (Float.isNaN(lastX)) {
                if (i > 0) {
                    Point lastPoint = listItems.get(Math.max(i - 1, 0)).tempPoint;
                    // 前一个点
                    lastX = lastPoint.x;
                    lastY = lastPoint.y;

                } else {
                    lastX = x;
                    lastY = y;
                }
            }

            // 设置前二个点
            if (Float.isNaN(lastLastX)) {
                if (i > 1) {
                    Point lastLastPoint = listItems.get(Math.max(i - 2, 0)).tempPoint;
                    // 前二个点
                    lastLastX = lastLastPoint.x;
                    lastLastY = lastLastPoint.y;
                } else {
                    lastLastX = lastX;
                    lastLastY = lastY;
                }
            }

            // 设置后一个点
            float nextX;
            float nextY;
            // At the last point, next equals current, which flattens the end tangent.
            if (i < listItems.size() - 1) {
                Point nextPoint = listItems.get(Math.min(listItems.size() - 1, i + 1)).tempPoint;
                nextX = nextPoint.x;
                nextY = nextPoint.y;
            } else {
                nextX = x;
                nextY = y;
            }

            // 是否是第一个点
            if (i == 0) {
                dst.moveTo(x, y);
            } else {
                // The first control point is the previous point pushed 0.16 of the way along
                // (current - lastLast). The second control point is the current point pulled back
                // 0.16 of (next - previous). This gives a smooth curve through every point.
                dst.cubicTo((x - lastLastX) * .16f + lastX, (y - lastLastY) * .16f + lastY,
                        x - (nextX - lastX) * .16f, y - (nextY - lastY) * .16f, x, y);
            }

            Point currPoint = listItems.get(i).tempPoint;
            // 是否是第一个点
            if (i != 0) {
                // Each segment becomes its own subpath: a curve from the previous point to the
                // current point, then straight lines down to a fixed baseline 50dp above
                // tempBaseBottom and back. bgPaint's default fill style shades the enclosed band.
                Point previousPoint = listItems.get(i - 1).tempPoint;
                path2.moveTo(previousPoint.x, previousPoint.y);
                path2.cubicTo((previousPoint.x + currPoint.x) / 2, (previousPoint.y + currPoint.y) / 2,
                        currPoint.x, currPoint.y,
                        currPoint.x, currPoint.y);

                path2.lineTo(currPoint.x, tempBaseBottom - SizeUtils.dp2px(50));
                path2.lineTo(previousPoint.x, tempBaseBottom - SizeUtils.dp2px(50));
            }

            lastLastX = lastX;
            lastLastY = lastY;
            lastX = x;
            lastY = y;
            x = nextX;
            y = nextY;
        }

        // The line is drawn first, so the translucent fill is painted over it.
        canvas.drawPath(dst, linePaint);
        canvas.drawPath(path2, bgPaint);

        for (int i = 0; i < listItems.size(); i++) {
            Rect rect = listItems.get(i).windyBoxRect;
            onDrawTemp(canvas, i);
        }

    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    /**
     * 绘制当前位置的圆点、天气图标和温度
     */
    private void onDrawTemp(Canvas canvas, int i) {
        // Only the slot matching currentItemIndex draws anything. The dot's x follows the scroll
        // position continuously, not the slot center, and its y is interpolated by getTempBarY.
        if (currentItemIndex == i) {
            int centerY = getTempBarY();
            HourItem item = listItems.get(currentItemIndex);

            canvas.drawCircle(getScrollBarX() + ITEM_WIDTH / 2, centerY
                    , SizeUtils.dp2px(2), pointPaint);


            int res = findCurrentRes(i);
            // Both 0 and -1 are treated as no icon.
            if (res != -1 && res != 0) {
                Drawable dra = ContextCompat.getDrawable(getContext(), res);
                dra.setBounds(getScrollBarX() + ITEM_WIDTH - SizeUtils.dp2px(28),
                        centerY - SizeUtils.dp2px(35 + 7), getScrollBarX() + ITEM_WIDTH - SizeUtils.dp2px(10), centerY - SizeUtils.dp2px(18 + 7));
                dra.draw(canvas);
            }

            // The text box is half a slot wide when an icon shares the space, and a full slot wide
            // when findCurrentRes found no icon at all.
            int tw = ITEM_WIDTH / 2;
            if (res == -1)
                tw = ITEM_WIDTH;

            Rect clrRect = new Rect(getScrollBarX() + SizeUtils.dp2px(12), centerY - SizeUtils.dp2px(24),
                    getScrollBarX() + tw + SizeUtils.dp2px(12), centerY - SizeUtils.dp2px(4));

            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Centers the text vertically in clrRect by offsetting the rectangle's midpoint by
            // half the font's top-plus-bottom metrics.
            int baseline = (clrRect.bottom + clrRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(item.temperature + "°", clrRect.centerX(), baseline, textPaint);

        }

    }

    /**
     * Returns the hour's own icon or the nearest earlier hour's icon. It returns -1 when no hour
     * at or before i has an icon.
     */
    private int findCurrentRes(int i) {
        int res = -1;
        if (listItems.get(i).res != -1)
            return listItems.get(i).res;

        for (int j = i; j >= 0; j--) {
            if (listItems.get(j).res != -1)
                return listItems.get(j).res;
        }

        return res;
    }

    private void onDrawLine(Canvas canvas, int i) {
        Point currPoint = listItems.get(i).tempPoint;
    }

    /**
     * Draws the max label near tempBaseTop and the min label 30dp above tempBaseBottom, both 10dp
     * right of offsetX.
     */
    public void drawLeftTempText(Canvas canvas, Rect drawRect, int offsetX) {
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        canvas.drawText(maxTemp + "°", offsetX + SizeUtils.dp2px(10), tempBaseTop - 60, textPaint);
        canvas.drawText(minTemp + "°", offsetX + SizeUtils.dp2px(10),
                tempBaseBottom - SizeUtils.dp2px(30), textPaint);
    }

    /**
     * current x -> corresponding temperature
     *
     * @param currentScrollStartX : offset
     * @param maxScrollXOffset    : max
     */
    public void setScrollOffset(int currentScrollStartX, int maxScrollXOffset) {
        maxScrollOffset = maxScrollXOffset;
        scrollOffset = currentScrollStartX;

        // Computed before invalidate so the next onDraw marks the new slot.
        currentItemIndex = calculateItemIndex();

        invalidate();
    }

    /**
     * Slot boundaries are shifted left by half a slot, so the index changes when x passes a slot's
     * midpoint. With W = 80, x = 120 is below the second boundary (121), giving index 1.
     */
    private int calculateItemIndex() {
        int x = getScrollBarX();
        int preSum = MARGIN_LEFT_ITEM - ITEM_WIDTH / 2;
        for (int i = 0; i < ITEM_SIZE; i++) {
            preSum += ITEM_WIDTH;
            if (x < preSum) {
                return i;
            }
        }
        return ITEM_SIZE - 1;
    }

    private int getScrollBarX() {
        int x = 0;
        try {
            // Maps scrollOffset in [0, maxScrollOffset] onto [0, 23*W]. With W = 80 and an offset
            // of 500 of 1000, this gives 920, and then 921 after the margin. If maxScrollOffset is
            // 0, the ArithmeticException is caught and x stays 0.
            x = (ITEM_SIZE - 1) * ITEM_WIDTH * scrollOffset / (maxScrollOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        x += MARGIN_LEFT_ITEM;
        return x;
    }

    /**
     * Finds the unshifted slot containing the scroll x and interpolates y between that slot's
     * point and the next one. With W = 80 and x = 921, the slot is 11 (left edge 881), so y lies
     * halfway between points 11 and 12. For the last slot, or x past every slot, it returns the
     * last point's y.
     */
    private int getTempBarY() {
        int x = getScrollBarX();
        Point currPoint = null;

        Point nextPoint = null;
        int currentIndex = -1;

        int preSum = MARGIN_LEFT_ITEM;
        for (int i = 0; i < ITEM_SIZE; i++) {
            preSum += ITEM_WIDTH;
            if (x < preSum) {
                currentIndex = i;
                currPoint = listItems.get(i).tempPoint;
                break;
            }
        }

        // 24 here equals ITEM_SIZE and keeps currentIndex + 1 inside listItems.
        if (currentIndex + 1 < 24 && currPoint != null) {
            nextPoint = listItems.get(currentIndex + 1).tempPoint;
            Rect nextRect = listItems.get(currentIndex).windyBoxRect;
            int tmpY = (int) (currPoint.y + (x - nextRect.left) * 1.0 /
                    ITEM_WIDTH * (nextPoint.y - currPoint.y));
            return tmpY;
        } else {
            return listItems.get(ITEM_SIZE - 1).tempPoint.y;
        }
    }
}
