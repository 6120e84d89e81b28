package cn.mc.module.theme.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A bar of colours (the hue circle); touching it picks the colour under the finger. */
public class ColorPicker extends View {
    /**
     * Receives the clamped colour together with the progress that produced it. The callback runs
     * for programmatic setProgress calls as well as for touches.
     */
    public interface OnColorSelectListener {
        void onColorSelect(int color, int lastProgress);
    }

    private OnColorSelectListener listener;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is the top of the progress range. Because it is 360, progress can be used directly as a
     * hue in degrees.
     */
    protected int max() {
        return 360;
    }

    protected int colorAt(int progress) {
        return Color.HSVToColor(new float[]{progress, 1f, 1f});
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    /** Moves the thumb and reports the colour there. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max()));
        invalidate();
        if (listener != null) listener.onColorSelect(colorAt(this.progress), this.progress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the finger's x to the range 0 to max: on a 720 px wide view, a touch at x 180 gives
        // 180 * 360 / 720 = 90. setProgress then clamps touches beyond either edge, and the width
        // check skips touches that arrive before layout.
        if (getWidth() > 0) setProgress((int) (event.getX() * max() / getWidth()));
        // Returning true claims the gesture, so move events keep arriving while the finger drags.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (int x = 0; x < w; x++) {
            // Each pixel column is painted with the colour at progress x * max / w, so the bar
            // spans the whole range from left to right.
            paint.setColor(colorAt(x * max() / Math.max(1, w)));
            canvas.drawLine(x, h / 4f, x, h * 3 / 4f, paint);
        }
        paint.setColor(Color.WHITE);
        // The thumb sits at x = progress * w / max: progress 90 on a 720 px bar lands at 180, and
        // it is centred vertically with a radius of a third of the height.
        canvas.drawCircle(progress * w / (float) max(), h / 2f, h / 3f, paint);
    }
}
