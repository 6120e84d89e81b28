package cn.mc.module.news.video.data;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Where the player reads media from: HTTP(S), files and content URIs.
 */
public class DataSource {
    private final Context context;

    public DataSource(Context context) {
        this.context = context.getApplicationContext();
    }

    public com.google.android.exoplayer2.upstream.DataSource.Factory getDataSourceFactory() {
        return new DefaultDataSourceFactory(context);
    }
}
