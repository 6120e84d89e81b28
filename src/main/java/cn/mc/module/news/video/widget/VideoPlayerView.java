/*
 * Inflates news_video_player_view into this FrameLayout and hands its parts out through getters
 * for ManualPlayer to wire. showCover switches between the cover and the video, and
 * setLoadingPercent drives the loading text. setCustomeProgressListener builds a repeating task
 * that onPlayingChanged starts, and that task moves a ProgressBar along with playback.
 */
package cn.mc.module.news.video.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.video.video.ManualPlayer;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The player's view: ExoPlayer's PlayerView with a cover (preview picture, play button, title,
 * size and the data-use hint), a replay view, the drag-to-seek hint and a full-screen button.
 */
public class VideoPlayerView extends FrameLayout {

    /** PlayerView that hands out its control view. */
    public static class ExoPlayerView extends PlayerView {
        public ExoPlayerView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Looks up the controller by its id inside this PlayerView; it is null if the layout has
         * no view with that id.
         */
        public View getControllerView() {
            return findViewById(R.id.exo_controller);
        }
    }

    private final ExoPlayerView playerView;
    private final View cover, replayLayout, gestureLayout, playHintLayout;
    private final ImageView fullscreen;
    private final TextView loading;
    /**
     * Null until setCustomeProgressListener runs; before that, onPlayingChanged does nothing.
     */
    private Runnable progressTick;
    private boolean openLock;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as root, so the lookups below search the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.news_video_player_view, this);
        playerView = findViewById(R.id.news_player_view);
        cover = findViewById(R.id.news_video_cover);
        replayLayout = findViewById(R.id.costom_play_replay);
        gestureLayout = findViewById(R.id.news_video_gesture);
        playHintLayout = findViewById(R.id.news_video_hint);
        fullscreen = findViewById(R.id.news_video_fullscreen);
        loading = findViewById(R.id.news_video_loading);
    }

    public ExoPlayerView getPlayerView() {
        return playerView;
    }

    public ImageView getPreviewImage() {
        // Looked up on each call rather than kept in a field like the views above.
        return findViewById(R.id.exo_preview_image);
    }

    public View getPreviewPlay() {
        return findViewById(R.id.exo_preview_play);
    }

    public View getReplayLayout() {
        return replayLayout;
    }

    public View getGestureProgressLayout() {
        return gestureLayout;
    }

    public View getPlayHintLayout() {
        return playHintLayout;
    }

    public View getFullscreenView() {
        return fullscreen;
    }

    public void setFullscreenStyle(int drawable) {
        fullscreen.setImageResource(drawable);
    }

    /** This view has no lock control: only "no lock" is asked for. */
    public void setOpenLock(boolean openLock) {
        this.openLock = openLock;
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.exo_controls_title1)).setText(title);
    }

    /** Cover shown: playback stopped; hidden: the video shows. */
    public void showCover(boolean show) {
        // Every call hides the replay view, and hiding the cover also hides the drag hint.
        cover.setVisibility(show ? VISIBLE : GONE);
        replayLayout.setVisibility(GONE);
        if (!show) gestureLayout.setVisibility(GONE);
    }

    public void setLoadingPercent(boolean isLoading, int percent) {
        // The text shows only while loading and below 100: a value of 42 shows "42%", while 100 or
        // not loading hides it. The text is set either way.
        loading.setVisibility(isLoading && percent < 100 ? VISIBLE : GONE);
        loading.setText(percent + "%");
    }

    /** The bar under the video follows playback while the player plays. */
    public void setCustomeProgressListener(final ProgressBar bar, final ManualPlayer player) {
        progressTick = new Runnable() {
            @Override
            public void run() {
                // Removing any pending run first keeps at most one tick queued, however often
                // onPlayingChanged runs it.
                removeCallbacks(this);
                // Scales the position to the bar's max in long arithmetic: 30000 ms of a 120000 ms
                // video with max 100 gives 25. A duration that is not positive leaves the bar
                // unchanged.
                if (player.getDuration() > 0) bar.setProgress((int) (player.getCurrentPosition() * bar.getMax() / player.getDuration()));
                // Schedules itself again every 500 ms only while playing, so a pause stops the
                // loop until the next onPlayingChanged.
                if (player.isPlaying()) postDelayed(this, 500);
            }
        };
    }

    public void onPlayingChanged() {
        if (progressTick != null) progressTick.run();
    }
}
