/*
 * Draws a single arc inside the view's bounds; its length and start angle live in two fields.
 * During a pull, the caller sets the length through setSwipeDegrees. startAnimator fixes the
 * length at 300 degrees and turns the start angle through a full circle every 800 ms without end.
 * reset cancels the animation and empties the arc. It also runs on detach, so no animator keeps
 * invalidating a removed view.
 */
package com.elrolia.basic.views.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The refresh spinner: an arc that grows with the pull (setSwipeDegrees) and spins while
 * refreshing (startAnimator) until reset.
 */
public class SmartRefreshView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float swipeDegrees;
    private float startDegrees;
    private ValueAnimator animator;

    public SmartRefreshView(Context context) {
        this(context, null);
    }

    public SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFFFF8000);
    }

    /**
     * @param colorRes a colour resource id
     */
    public void setColor(int colorRes) {
        // Resolves the resource id to a colour through the context, replacing the constructor's
        // default, and redraws.
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setSwipeDegrees(float degrees) {
        // Capped at 330, so even a long pull leaves a gap and never closes into a full ring. For
        // example, 400 draws 330.
        swipeDegrees = Math.min(degrees, 330);
        invalidate();
    }

    public void startAnimator() {
        // Cancels any earlier animator first, so two never drive the same fields at once.
        reset();
        swipeDegrees = 300;
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves only the start angle; onDraw reads it, so the arc turns while
                // its 300-degree length stays fixed.
                startDegrees = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        startDegrees = 0;
        swipeDegrees = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the stroke, drawn centred on the oval's edge, is not
        // clipped at the view's bounds.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Subtracting 90 moves angle 0 from the right-hand side, where drawArc starts, to the top,
        // so the arc grows clockwise from twelve o'clock.
        canvas.drawArc(oval, startDegrees - 90, swipeDegrees, false, paint);
    }
}
