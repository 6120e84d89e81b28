package cn.mc.module.theme.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** A bar from clear to black: the picked colour is the shade laid over the theme colour. */
public class ColorTransPicker extends ColorPicker {

    public ColorTransPicker(Context context) {
        super(context);
    }

    public ColorTransPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int max() {
        return 255;
    }

    @Override
    protected int colorAt(int progress) {
        return Color.argb(progress, 0, 0, 0);
    }
}
