/*
 * Counts down a fixed duration, showing the remaining time as minutes:seconds in a TextView, and
 * hides the view when the countdown ends.
 */
package cn.mc.module.memo.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Description: 时间倒计时
 */
public class TimeCount extends CountDownTimer {

    private TextView tv_time;//计时控件
    private SimpleDateFormat simpleDateFormat;

    //millisInFuture 倒计时的总长度
    //countDownInterval 间隔时间
    public TimeCount(long millisInFuture, long countDownInterval, TextView tv_time) {
        super(millisInFuture, countDownInterval);
        this.tv_time = tv_time;
        simpleDateFormat = new SimpleDateFormat("mm:ss");
        // 剩余时长按 UTC 格式化，避免时区偏移影响分钟数
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    //计时结束
    @Override
    public void onFinish() {
        tv_time.setVisibility(View.GONE);
    }

    //计时时
    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining milliseconds are formatted as a UTC time, so 125000 shows 02:05. Hours are
        // dropped, so 3725000 also shows 02:05.
        String time = simpleDateFormat.format(new Date(millisUntilFinished));
        tv_time.setText(time);
    }

}
