package cn.mc.module.news.video.whols;

import android.content.Context;
import android.net.Uri;

import cn.mc.module.news.video.data.DataSource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

/**
 * The media a ManualPlayer plays: one URI, built into a progressive source when playback starts.
 */
public class WholeMediaSource {
    private final DataSource dataSource;
    private Uri uri;
    private MediaSource mediaSource;

    public WholeMediaSource(Context context, DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setMediaUri(Uri uri) {
        this.uri = uri;
        mediaSource = null;
    }

    public Uri getMediaUri() {
        return uri;
    }

    public MediaSource getMediaSource() {
        if (mediaSource == null) {
            mediaSource = new ProgressiveMediaSource.Factory(dataSource.getDataSourceFactory()).createMediaSource(MediaItem.fromUri(uri));
        }
        return mediaSource;
    }

    /** Drops the built source; the next start builds a new one from the same URI. */
    public void release() {
        mediaSource = null;
    }
}
