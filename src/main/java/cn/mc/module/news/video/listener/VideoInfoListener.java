package cn.mc.module.news.video.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Playback events of a ManualPlayer, delivered on the main thread.
 */
public interface VideoInfoListener {
    void onPlayStart();

    void onLoadingChanged();

    void onPlayerError(ExoPlaybackException error);

    void onPlayEnd();

    void isPlaying(boolean playWhenReady);
}
