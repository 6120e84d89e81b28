/*
 * Draws a 270-degree track, a coloured arc covering progress / max of it, and a thumb dot at the
 * arc's end. Every setter calls invalidate, so the next onDraw shows the change.
 */
package cn.mc.module.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elrolia.basic.utils.SizeUtils;

/** An open arc (270 degrees from the lower left) filled to progress / max, with a thumb at its end. */
public class SeekArc extends View {
    private int max = 100, progress;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG), arc = new Paint(Paint.ANTI_ALIAS_FLAG), thumb = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekArc(Context context) {
        this(context, null);
    }

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(SizeUtils.dp2px(4));
        track.setColor(0x4dffffff);
        // The arc paint copies the track's stroke style and 4dp width, then only its colour is
        // replaced.
        arc.set(track);
        arc.setColor(0xff33e27e);
        thumb.setColor(0xff33e27e);
    }

    public void setProgressColor(int color) {
        arc.setColor(color);
        invalidate();
    }

    public void setThumbColor(int color) {
        thumb.setColor(color);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc lives in a square of the smaller view side, inset by 8dp on each side so the
        // thumb and stroke are not clipped.
        float pad = SizeUtils.dp2px(8), size = Math.min(getWidth(), getHeight()) - pad * 2;
        RectF oval = new RectF(pad, pad, pad + size, pad + size);
        // The sweep scales progress onto 270 degrees: 50 of 100 gives 135. A max of zero or less
        // draws no fill and avoids dividing by zero.
        float sweep = max <= 0 ? 0 : 270f * progress / max;
        // Android angles run clockwise from three o'clock, so starting at 135 puts the gap at the
        // bottom, from lower left to lower right.
        canvas.drawArc(oval, 135, 270, false, track);
        canvas.drawArc(oval, 135, sweep, false, arc);
        double end = Math.toRadians(135 + sweep);
        // The thumb sits on the circle at the end angle. At progress 0 the angle is 135, so cos is
        // about -0.71 and sin about +0.71, and because y grows downward the thumb lands at the
        // lower left.
        canvas.drawCircle(oval.centerX() + (float) (size / 2 * Math.cos(end)), oval.centerY() + (float) (size / 2 * Math.sin(end)), SizeUtils.dp2px(5), thumb);
    }
}
