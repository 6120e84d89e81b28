/*
 * Gives an ImageView pinch zoom. Once enable() sets the flag, each touch also goes to a
 * ScaleGestureDetector, whose listener turns the accumulated scale into an image matrix.
 */
package com.elrolia.basic.views.browes;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView the user can pinch to zoom once enable() was called; taps and long presses reach
 * the click listeners as usual.
 */
public class PhotoView extends ImageView {
    private boolean zoomEnabled;
    private float scale = 1f;
    private final Matrix baseMatrix = new Matrix();
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The running factor is multiplied by each step and clamped to the range 1 to 3.
                // For example, 2.5 times a 1.5 step gives 3.75, which is kept at 3.
                scale = Math.max(1f, Math.min(3f, scale * d.getScaleFactor()));
                // While the view still uses its original scale type, its fitted image matrix is
                // captured as the base. After the switch to MATRIX below, this is skipped, so
                // every step scales that first matrix and does not compound on earlier steps.
                if (getScaleType() != ScaleType.MATRIX) baseMatrix.set(getImageMatrix());
                Matrix m = new Matrix(baseMatrix);
                // Scales about the view's centre, not the pinch focus, so the middle of the view
                // stays put while zooming.
                m.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(m);
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) detector.onTouchEvent(event);
        // Reports the event as handled whenever zoom is on, so the view keeps receiving the later
        // events of a pinch even when the base class would not claim them.
        return super.onTouchEvent(event) || zoomEnabled;
    }
}
