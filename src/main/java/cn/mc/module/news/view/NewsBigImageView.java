/*
 * Image view with a fixed aspect ratio: its height is always 0.56 of the width the parent offers,
 * whatever the height spec or the image's own shape.
 */
package cn.mc.module.news.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class NewsBigImageView extends AppCompatImageView {
    public NewsBigImageView(Context context) {
        super(context);
    }

    public NewsBigImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsBigImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: an offered width of 1000 px gives (int)(560.0) = 560 px tall; the cast drops
        // any fraction.
        double pro = 0.56;
        int height = (int) (width*pro);
        setMeasuredDimension(width, height);
    }
}
