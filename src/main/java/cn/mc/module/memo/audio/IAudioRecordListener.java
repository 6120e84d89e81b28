package cn.mc.module.memo.audio;

import android.net.Uri;

/**
 * What the hold-to-talk screen shows while AudioRecordManager records: the tip window and its
 * states, the start, the level, and the finished file with its length in seconds.
 */
public interface IAudioRecordListener {
    void initTipView();

    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
