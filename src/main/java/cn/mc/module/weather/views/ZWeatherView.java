/*
 * Draws a multi-day forecast as columns. Each column is the screen width divided by columnNumber,
 * so the measured width grows with the list and goes past the screen when there are more days than
 * columns. In each column, text rows and the day icon sit above a 120dp chart band, the day and
 * night temperatures are plotted in that band on one scale set by the list's overall maximum and
 * minimum, and the night icon and further text sit below it. Setters that change the size call
 * requestLayout, and those that only change appearance call invalidate.
 */
package cn.mc.module.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Forecast chart: one column per day (week, date, day weather and icon, the day and night
 * temperature lines, night icon and weather, wind, air), columnNumber columns per screen width.
 */
public class ZWeatherView extends View {
    private List<WeatherModel> list = new ArrayList<>();
    /**
     * By default there are six columns per screen width, and both lines are opaque white.
     */
    private int lineType, columnNumber = 6, dayColor = 0xffffffff, nightColor = 0xffffffff;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG), line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZWeatherView(Context context) {
        this(context, null);
    }

    public ZWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setColor(0xffffffff);
        text.setTextSize(SizeUtils.sp2px(12));
        text.setTextAlign(Paint.Align.CENTER);
        line.setStyle(Paint.Style.STROKE);
    }

    /**
     * requestLayout is needed because the measured width depends on the list size. The list must
     * not be null, since onMeasure and onDraw call size and isEmpty on it.
     */
    public void setList(List<WeatherModel> list) {
        this.list = list;
        requestLayout();
        invalidate();
    }

    /** 0: straight lines between the days, otherwise curves. */
    public void setLineType(int lineType) {
        this.lineType = lineType;
        invalidate();
    }

    public void setLineWidth(int dp) {
        line.setStrokeWidth(SizeUtils.dp2px(dp));
        invalidate();
    }

    /**
     * Zero and negative values are rejected because columnWidth divides by this number.
     */
    public void setColumnNumber(int columnNumber) throws Exception {
        if (columnNumber <= 0) throw new Exception("columnNumber must be positive");
        this.columnNumber = columnNumber;
        requestLayout();
    }

    public void setDayAndNightLineColor(int dayColor, int nightColor) {
        this.dayColor = dayColor;
        this.nightColor = nightColor;
        invalidate();
    }

    private int columnWidth() {
        // The column width comes from the display width, not the view's own width: a 1080 px
        // screen with 6 columns gives 180 px per column whatever the parent is.
        return getResources().getDisplayMetrics().widthPixels / columnNumber;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int row = SizeUtils.dp2px(22), icon = SizeUtils.dp2px(24), chart = SizeUtils.dp2px(120);
        // The height requested is ten 22dp rows, two 24dp icons and the 120dp band, 388dp in
        // total, which resolveSize fits to the parent's limit. The width ignores the spec.
        setMeasuredDimension(columnWidth() * list.size(), resolveSize(row * 10 + icon * 2 + chart, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty list draws nothing, which also keeps max and min from staying at their sentinel
        // values.
        if (list.isEmpty()) return;
        int w = columnWidth(), row = SizeUtils.dp2px(22), icon = SizeUtils.dp2px(24);
        // Both series are scanned together so the day and night lines share one vertical scale.
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        for (WeatherModel m : list) {
            max = Math.max(max, Math.max(m.dayTemp, m.nightTemp));
            min = Math.min(min, Math.min(m.dayTemp, m.nightTemp));
        }
        // The band starts below the first four text rows and the day icon, and bottom marks where
        // the night-side content begins.
        int top = row * 4 + icon, chart = SizeUtils.dp2px(120), bottom = top + chart;
        float[] dayY = new float[list.size()], nightY = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            WeatherModel m = list.get(i);
            // This is the column centre: with w = 180, column 2 is centred at 450.
            float x = w * i + w / 2f;
            canvas.drawText(m.week, x, row, text);
            canvas.drawText(m.date, x, row * 2, text);
            canvas.drawText(m.dayWeather, x, row * 3, text);
            drawIcon(canvas, m.dayPic, x, row * 3 + SizeUtils.dp2px(6), icon);
            dayY[i] = y(m.dayTemp, max, min, top, chart);
            nightY[i] = y(m.nightTemp, max, min, top, chart);
            // The day label goes 6dp above its point and the night label a row below its point,
            // keeping both clear of the lines when day is warmer.
            canvas.drawText(m.dayTemp + "°", x, dayY[i] - SizeUtils.dp2px(6), text);
            canvas.drawText(m.nightTemp + "°", x, nightY[i] + row, text);
            drawIcon(canvas, m.nightPic, x, bottom + row, icon);
            canvas.drawText(m.nightWeather, x, bottom + row * 2 + icon, text);
            canvas.drawText(m.windOrientation, x, bottom + row * 3 + icon, text);
            canvas.drawText(m.windLevel, x, bottom + row * 4 + icon, text);
            canvas.drawText(m.airLevel, x, bottom + row * 5 + icon, text);
        }
        // The lines are drawn after all the text, so they paint over it where they cross.
        drawLine(canvas, dayY, w, dayColor);
        drawLine(canvas, nightY, w, nightColor);
    }

    private float y(int temp, int max, int min, int top, int chart) {
        // Hotter values sit higher: max maps to top and min to top + chart. For example, max 30,
        // min 10, temp 20 and a 300 px band give top + 150. Equal temperatures go to mid-band,
        // which also avoids dividing by zero.
        return max == min ? top + chart / 2f : top + chart * (max - temp) / (float) (max - min);
    }

    private void drawLine(Canvas canvas, float[] ys, int w, int color) {
        // Both lines share one Paint that is recoloured on each call, so each path is drawn before
        // the next call changes the colour.
        line.setColor(color);
        Path path = new Path();
        for (int i = 0; i < ys.length; i++) {
            float x = w * i + w / 2f;
            // The first point starts the path. Later points join by straight segments when
            // lineType is 0; otherwise a cubic curve is used whose two control points sit halfway
            // between the columns, one at the previous height and one at the current height, so
            // the curve leaves and enters each point level.
            if (i == 0) path.moveTo(x, ys[i]);
            else if (lineType == 0) path.lineTo(x, ys[i]);
            else path.cubicTo(x - w / 2f, ys[i - 1], x - w / 2f, ys[i], x, ys[i]);
        }
        canvas.drawPath(path, line);
        // The dots use the text paint, so they stay white whatever the line colour is.
        for (int i = 0; i < ys.length; i++) canvas.drawCircle(w * i + w / 2f, ys[i], SizeUtils.dp2px(3), text);
    }

    private void drawIcon(Canvas canvas, String pic, float x, int y, int size) {
        // The icon name has its extension removed and gets a d_ prefix, so cloudy.png looks up
        // d_cloudy. Names with no dot are skipped.
        if (pic == null || pic.lastIndexOf('.') < 0) return;
        int id = ResourcesUtils.getDrableId(getContext(), "d_" + pic.substring(0, pic.lastIndexOf('.')));
        // An id of 0 is treated as no matching icon, and nothing is drawn.
        if (id == 0) return;
        android.graphics.drawable.Drawable d = getResources().getDrawable(id);
        // The icon is a size-by-size square, centred horizontally on x, with y as its top edge.
        d.setBounds((int) x - size / 2, y, (int) x + size / 2, y + size);
        d.draw(canvas);
    }
}
