/*
 * Counts down on a TextView given through setView, and with no view set every callback returns
 * without doing anything.
 */
package cn.mc.module.personal.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import cn.mc.module.personal.R;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束或停止后恢复
 */
public class SendCodeTimer extends CountDownTimer {
    private TextView mView;

    public SendCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setView(TextView view) {
        this.mView = view;
    }

    /**
     * cancel() alone does not call onFinish, so onFinish is called directly to re-enable the view
     * and restore its text at once.
     */
    public void stop() {
        cancel();
        onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mView == null) return;
        mView.setEnabled(false);
        // Whole seconds are truncated, so 4999 ms left shows as 4.
        mView.setText(mView.getContext().getString(R.string.send_code_again, (int) (millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        if (mView == null) return;
        mView.setEnabled(true);
        mView.setText(R.string.send_code);
    }
}
