/*
 * Drives a countdown's text on a TextView: each tick disables the view and shows the whole seconds
 * left, and the finish enables it again. setView must come before the first tick, or the ticks
 * change nothing.
 */
package com.elrolia.basic.utils;

import android.widget.TextView;

/** Countdown on a "send code" button: disabled with the seconds left, then clickable again. */
public class SendCodeTimer extends CountDownTimer {
    private TextView view;

    public SendCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setView(TextView view) {
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (view == null) return;
        view.setClickable(false);
        view.setEnabled(false);
        // Rounds up: 4001 ms left shows 5, and 1 ms still shows 1 rather than 0.
        view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        if (view == null) return;
        view.setClickable(true);
        view.setEnabled(true);
        view.setText("重新获取");
    }
}
