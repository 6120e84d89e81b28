/*
 * One hourly entry: a res value defaulting to -1, a temperature, plus tempPoint and windyBoxRect
 * geometry.
 */
package cn.mc.module.weather.beans;

import android.graphics.Point;
import android.graphics.Rect;

public class HourItem {
    public int res= -1;
    public int temperature;
    public Point tempPoint;
    public Rect windyBoxRect;
}
