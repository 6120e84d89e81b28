/*
 * One shared instance holds the recorder state; a non-null recorder means a take is in progress,
 * and startRecord and stopRecord both return early on the wrong state. startRecord opens a fresh
 * timestamped file, sets up MediaRecorder on it and starts the tick runnable on the main-thread
 * handler. tick measures time from startTime, drives the level or countdown view and calls
 * stopRecord at the limit. willCancelRecord and continueRecord only toggle the cancel flag and the
 * tip, which stopRecord reads to decide the file's fate. release is the one place that stops the
 * ticks and closes recorder and stream.
 */
package cn.mc.module.memo.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hold-to-talk recording through Android's MediaRecorder (AMR files in the save path). While
 * recording it reports the level every 150 ms and, in the last 10 s, the seconds left; at the
 * limit it stops by itself. Under one second the file is dropped as too short; a cancelled
 * recording is dropped too.
 */
public class AudioRecordManager {
    private static final int TICK = 150, COUNTDOWN = 10;
    private static AudioRecordManager instance;
    /**
     * Bound to the main looper, so tick and hideTip, and the listener calls they make, run on the
     * main thread whatever thread started the take.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAudioRecordListener listener;
    /**
     * Default limit of 60 seconds; tick reads it each time, so a change takes effect even during a
     * take.
     */
    private int maxSeconds = 60;
    private String savePath;
    private MediaRecorder recorder;
    private FileOutputStream out;
    private File file;
    private long startTime;
    /**
     * While true, ticks keep running but skip the level and countdown views, and stopRecord
     * deletes the file.
     */
    private boolean cancel;

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    public void setMaxVoiceDuration(int seconds) {
        maxSeconds = seconds;
    }

    public void setAudioSavePath(String path) {
        savePath = path;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        // Drops a pending hideTip from an earlier too-short take, which would otherwise close this
        // new take's tip view about a second later.
        handler.removeCallbacks(hideTip);
        cancel = false;
        listener.initTipView();
        // The name carries the current time in milliseconds, so takes started in different
        // milliseconds get different files in savePath.
        file = new File(savePath, "voice_" + System.currentTimeMillis() + ".amr");
        try {
            out = new FileOutputStream(file);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(out.getFD());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            file.delete();
            listener.destroyTipView();
            return;
        }
        // startTime is taken only after start() succeeded, so setup time does not count toward the
        // length.
        startTime = SystemClock.elapsedRealtime();
        listener.onStartRecord();
        listener.setRecordingTipView();
        handler.postDelayed(tick, TICK);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds left, with elapsed time rounded down: at a 60 s limit, 50.9 s elapsed
            // gives 50, so left is 10 and the countdown starts; at 60.0 s left is 0 and the take
            // stops. Ticks come every 150 ms, so the stop can land about that much past the limit.
            int left = maxSeconds - (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
            if (left <= 0) {
                stopRecord();
                return;
            }
            if (!cancel) {
                if (left <= COUNTDOWN) {
                    listener.setTimeoutTipView(left);
                } else {
                    // Amplitude scaled into 0..39 by integer division: 32767 × 40 / 32768 gives
                    // 39, 16384 gives 20. No level is sent during the last 10 seconds, when the
                    // countdown shows instead.
                    listener.onAudioDBChanged(recorder.getMaxAmplitude() * 40 / 32768);
                }
            }
            // Reposting itself keeps the tick going until release removes it or the limit is
            // reached.
            handler.postDelayed(this, TICK);
        }
    };

    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            listener.destroyTipView();
        }
    };

    public void willCancelRecord() {
        if (recorder != null && !cancel) {
            cancel = true;
            listener.setCancelTipView();
        }
    }

    public void continueRecord() {
        if (recorder != null && cancel) {
            cancel = false;
            listener.setRecordingTipView();
        }
    }

    /** Ends a recording: hands the file on, or drops it when cancelled or shorter than a second. */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Capped at the limit because the last tick can fire late: with 60 s, 60.12 s measured
        // counts as 60000 ms.
        long millis = Math.min(SystemClock.elapsedRealtime() - startTime, maxSeconds * 1000L);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            millis = 0; // stop() fails when no audio was taken
        }
        release();
        // Cancel wins over length: a cancelled take is dropped however long it is, and no
        // too-short tip is shown.
        if (cancel) {
            file.delete();
            listener.destroyTipView();
        } else if (millis < 1000) {
            file.delete();
            listener.setAudioShortTipView();
            // The too-short tip stays for one second before hideTip closes it, unless a new
            // startRecord removes that callback first.
            handler.postDelayed(hideTip, 1000);
        } else {
            listener.destroyTipView();
            // Length is rounded to the nearest second: 1499 ms gives 1, 1500 ms gives 2; here it
            // is at least 1 since millis is 1000 or more.
            listener.onFinish(Uri.fromFile(file), Math.round(millis / 1000f));
        }
    }

    public void destroyRecord() {
        // Stops ticks and frees recorder and stream without calling stop(), deleting the file or
        // telling the listener.
        release();
    }

    private void release() {
        handler.removeCallbacks(tick);
        // The null checks let release run twice, as after a failed setup followed by
        // destroyRecord.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }
}
