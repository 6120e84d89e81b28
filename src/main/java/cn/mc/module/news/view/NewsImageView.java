/*
 * Image view with a fixed aspect ratio: it keeps the width its parent offers and sets its height
 * to 0.65 of it, ignoring the height spec and the image's proportions.
 */
package cn.mc.module.news.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class NewsImageView extends ImageView {
    public NewsImageView(Context context) {
        super(context);
    }

    public NewsImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // A 400 px width yields (int)(400*0.65) = 260 px of height.
        double pro = 0.65;
        int height = (int) (width*pro);
        setMeasuredDimension(width, height);
    }
}
