package com.elrolia.basic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice-to-text of memo recordings, one request per file (voiceKeyArray holds the files already
 * submitted). The speech recognition service is not rebuilt here, so each request starts and
 * then ends in onError.
 */
public class SpeechUtil {
    private static SpeechUtil instance;
    public final List<String> voiceKeyArray = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnSpeechStr {
        void onStart(String audid);

        void onFinsh(String audid, String content);

        void onError(String audid);
    }

    public static synchronized SpeechUtil getInstans(Context context) {
        if (instance == null) instance = new SpeechUtil();
        return instance;
    }

    public void addVoiceFile(final String path, final OnSpeechStr listener) {
        if (path == null || voiceKeyArray.contains(path)) return;
        voiceKeyArray.add(path);
        listener.onStart(path);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(path);
            }
        });
    }
}
