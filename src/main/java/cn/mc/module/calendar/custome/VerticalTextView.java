package cn.mc.module.calendar.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Text read top to bottom, one character a line (the 时辰 column of the day detail).
 */
public class VerticalTextView extends TextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setText(String text) {
        super.setText(text == null ? "" : text.replaceAll("(?<=.)(?=.)", "\n"));
    }
}
