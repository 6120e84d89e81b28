/*
 * A text view that replaces its typeface with a thin Helvetica Neue font from the app's font
 * assets, obtained through FontCache. Every constructor applies the font, so the view gets it
 * whether it is created in code or inflated from XML with or without a style attribute.
 */
package cn.mc.module.weather.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.elrolia.basic.utils.FontCache;

/**
 * 显示适用于Weather字体
 */
public class WeatherNumberTextView extends AppCompatTextView {

    public WeatherNumberTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public WeatherNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public WeatherNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface typeface = FontCache.getTypeface("fonts/HelveticaNeue-Thin.ttf", context);
        setTypeface(typeface);
    }
}
