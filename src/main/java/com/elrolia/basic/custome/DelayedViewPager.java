/*
 * A ViewPager whose swiping a flag can switch off. When it is off, both the intercept and touch
 * handlers return false. MyOnPageChangeListener, once constructed with this pager and added
 * through addOnPageChangeListener, blocks swiping for 300 ms after each page selection. It does
 * this by clearing the flag and posting a delayed message that sets the flag back.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DelayedViewPager extends ViewPager {

    private boolean isCanScroll = true;

    public DelayedViewPager(Context context) {
        super(context);
    }

    public DelayedViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while the flag is false the superclass never sees the event
        // and the pager consumes nothing.
        return isCanScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isCanScroll && super.onTouchEvent(event);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        super.addOnPageChangeListener(listener);
    }

    public static class MyOnPageChangeListener implements OnPageChangeListener {
        private DelayedViewPager delayedViewPager;

        public MyOnPageChangeListener(DelayedViewPager delayedViewPager) {
            this.delayedViewPager = delayedViewPager;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            delayedViewPager.setScanScroll(false);
            // Each selection posts its own message, and the earliest one re-enables swiping.
            // Example: selections at 0 ms and 200 ms post messages due at 300 and 500 ms, so
            // swiping resumes at 300 ms, only 100 ms after the second selection.
            handler.sendEmptyMessageDelayed(0, 300);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * The no-argument Handler binds to the Looper of the thread that constructs the listener,
         * so the listener must be created on a thread that has one, such as the main thread.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                delayedViewPager.setScanScroll(true);
            }
        };
    }
}
