/*
 * Drops clicks that arrive within 1000 ms of the last accepted one. lastClickTime is static, so
 * every instance shares one window, and only accepted clicks reach onMultiClick.
 */
package cn.mc.module.event.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;
    
    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
    
    public abstract void onMultiClick(View v);
}
