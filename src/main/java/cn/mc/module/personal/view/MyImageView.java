/*
 * ImageView subclass that adds no behaviour; its two constructors allow creation from code or from
 * a layout.
 */
package cn.mc.module.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 封面列表的图片
 */
public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
