package com.elrolia.basic.dialog.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: a track, orange when on and grey when off (or the back drawable when one is
 * set), with a white thumb at the right or left end. A tap toggles it.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setButtonDrawable(null);
    }

    public void setBackDrawableRes(int backDrawableRes) {
        setBackgroundResource(backDrawableRes);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    /** As setChecked(checked); the second value is the animation time callers pass (no animation here). */
    public void setChecked(boolean checked, int duration) {
        setChecked(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        if (getBackground() == null) {
            paint.setColor(isChecked() ? 0xFFFF8000 : (isEnabled() ? 0xFFCCCCCC : 0xFFEEEEEE));
            rect.set(0, 0, w, h);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, paint);
    }
}
