/*
 * ScrollView subclass that only forwards the two constructors; the one taking attrs is the one
 * layout inflation uses.
 */
package cn.mc.module.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 个人中心可滚动的内容区（头部背景随页面一起滚动）
 */
public class HeadZoomScrollView extends ScrollView {
    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
