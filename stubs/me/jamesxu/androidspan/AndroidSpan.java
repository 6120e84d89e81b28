// Stand-in for AndroidSpan: appends text pieces, each in its own foreground colour, into one spanned text.
package me.jamesxu.androidspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class AndroidSpan {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public AndroidSpan drawForegroundColor(String text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder getSpanText() {
        return builder;
    }
}
