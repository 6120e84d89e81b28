/*
 * Drives one ExoPlayer behind a VideoPlayerView. startPlayer creates the player on first use, adds
 * the shared listener and plays the WholeMediaSource from the stored position; reset releases it
 * and saves where playback stood, so the next start resumes there. The listener turns player
 * events into view changes (replay view, loading percent, progress tick) and into
 * VideoInfoListener calls. bind wires the full-screen button and a horizontal drag-to-seek gesture
 * on the current view, and switchTargetView moves the player to another view and binds that one.
 * List players register with VideoPlayerManager on first start, which resets a different player
 * registered before.
 */
package cn.mc.module.news.video.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.mc.module.news.video.data.DataSource;
import cn.mc.module.news.video.listener.LoadModelType;
import cn.mc.module.news.video.listener.OnGestureProgressListener;
import cn.mc.module.news.video.listener.VideoInfoListener;
import cn.mc.module.news.video.whols.WholeMediaSource;
import cn.mc.module.news.video.widget.VideoPlayerView;

import com.elrolia.basic.utils.TimeUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Plays one URI in a VideoPlayerView with ExoPlayer, started by hand (the play button), with
 * drag-to-seek, a replay view at the end and landscape full screen.
 */
public class ManualPlayer {
    private final Activity activity;
    private final WholeMediaSource mediaSource;
    /**
     * True only when built through the two-argument constructor; it decides whether startPlayer
     * registers this player with VideoPlayerManager.
     */
    private final boolean inList;
    /**
     * Replaced by switchTargetView; the listener callbacks read this field, so they act on
     * whichever view is current.
     */
    private VideoPlayerView playerView;
    /**
     * Null until the first startPlayer and again after reset; getPlayer can therefore return null.
     */
    private SimpleExoPlayer player;
    /**
     * Start point in milliseconds for the next startPlayer: set by setPosition, saved by reset,
     * and set to 0 when playback ends.
     */
    private long position;
    /**
     * Cleared by each startPlayer, so onPlayStart fires once per start, at the first switch to
     * playing.
     */
    private boolean started;
    private Object tag;
    private LoadModelType loadModel;
    private VideoInfoListener videoInfoListener;
    private OnGestureProgressListener gestureProgressListener;
    /**
     * Height the view had before going landscape; 0 means no height has been saved yet.
     */
    private int portraitHeight;

    /** A list row's player: VideoPlayerManager keeps the one that played last. */
    public ManualPlayer(Activity activity, VideoPlayerView playerView) {
        // Builds a media source from the activity, so each list-row player has its own source.
        this(activity, new WholeMediaSource(activity, new DataSource(activity)), playerView, true);
    }

    public ManualPlayer(Activity activity, WholeMediaSource mediaSource, VideoPlayerView playerView) {
        this(activity, mediaSource, playerView, false);
    }

    private ManualPlayer(Activity activity, WholeMediaSource mediaSource, VideoPlayerView playerView, boolean inList) {
        this.activity = activity;
        this.mediaSource = mediaSource;
        this.inList = inList;
        this.playerView = playerView;
        // Wires the full-screen button and the drag gesture now; the player itself is created only
        // by startPlayer.
        bind(playerView);
    }

    /**
     * Added by startPlayer to each new player, so one listener object serves every player this
     * instance creates.
     */
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // Only the ended state is handled: the replay view appears and position drops to 0, so
            // a later start plays from the beginning.
            if (state != Player.STATE_ENDED) return;
            playerView.getReplayLayout().setVisibility(View.VISIBLE);
            position = 0;
            if (videoInfoListener != null) videoInfoListener.onPlayEnd();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // The started flag keeps pauses and resumes after the first play from being reported
            // as a new start.
            if (isPlaying && !started) {
                started = true;
                if (videoInfoListener != null) videoInfoListener.onPlayStart();
            }
            // Runs the view's progress tick, which schedules itself again only while the player is
            // playing.
            playerView.onPlayingChanged();
            if (videoInfoListener != null) videoInfoListener.isPlaying(isPlaying);
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            // In PERCENR mode the view gets the loading flag and the buffered percentage; with any
            // other mode or none, no percent is shown.
            if (loadModel == LoadModelType.PERCENR && player != null) playerView.setLoadingPercent(isLoading, player.getBufferedPercentage());
            if (videoInfoListener != null) videoInfoListener.onLoadingChanged();
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (videoInfoListener != null) videoInfoListener.onPlayerError(error);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void bind(final VideoPlayerView view) {
        view.getFullscreenView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the orientation opposite to the current one; onConfigurationChanged
                // does the layout change when it is called with the new configuration.
                activity.setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        // These fields last across the events of one gesture: downX is where the finger went down,
        // and target is the seek position, or -1 while no drag has passed the threshold.
        view.getPlayerView().setOnTouchListener(new View.OnTouchListener() {
            float downX;
            long target = -1;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // Without a player, a gesture listener or a positive duration, the touch is not
                // consumed and goes on to the view.
                if (player == null || gestureProgressListener == null || player.getDuration() <= 0) return false;
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    target = -1;
                } else if (e.getAction() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > 20) {
                    long duration = player.getDuration();
                    // The drag's share of the view width becomes the same share of the duration,
                    // added to the current position and clamped to 0..duration. For example, a 250
                    // px drag on a 1000 px view of a 200000 ms video gives a delta of 50000, so
                    // from 30000 the target is 80000.
                    long delta = (long) ((e.getX() - downX) / v.getWidth() * duration);
                    target = Math.max(0, Math.min(duration, player.getCurrentPosition() + delta));
                    gestureProgressListener.showProgressDialog(delta, target, TimeUtils.vidroPlareyDuration(target / 1000), TimeUtils.vidroPlareyDuration(duration / 1000));
                    return true;
                } else if (e.getAction() == MotionEvent.ACTION_UP && target >= 0) {
                    view.getGestureProgressLayout().setVisibility(View.GONE);
                    gestureProgressListener.endGestureProgress(target);
                    target = -1;
                    return true;
                }
                return false;
            }
        });
    }

    public void setPlayUri(String uri) {
        // WholeMediaSource drops its built source when the URI changes, so the next startPlayer
        // loads the new address.
        mediaSource.setMediaUri(Uri.parse(uri));
    }

    public void setTitle(String title) {
        playerView.setTitle(title);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setLoadModel(LoadModelType loadModel) {
        this.loadModel = loadModel;
    }

    public void setVideoInfoListener(VideoInfoListener videoInfoListener) {
        this.videoInfoListener = videoInfoListener;
    }

    public void setOnGestureProgressListener(OnGestureProgressListener listener) {
        this.gestureProgressListener = listener;
    }

    /** The play button on the cover. */
    public void setOnPlayClickListener(View.OnClickListener listener) {
        playerView.getPreviewPlay().setOnClickListener(listener);
    }

    /** Starts (or restarts) playback of the URI from the set position. */
    public void startPlayer() {
        // Only on the first start: build the player, attach the listener and the view. A list
        // player also becomes VideoPlayerManager's current player.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(activity).build();
            player.addListener(listener);
            playerView.getPlayerView().setPlayer(player);
            if (inList) VideoPlayerManager.getInstance().setCurrentVideoPlayer(this);
        }
        // Each call re-arms onPlayStart, hides the cover and replay view, and reloads the source
        // at position, so calling it again restarts from the stored point, not from where playback
        // is now.
        started = false;
        playerView.showCover(false);
        player.setMediaSource(mediaSource.getMediaSource(), position);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPosition(long position) {
        this.position = position;
        // With a live player the seek happens at once; otherwise the value waits for the next
        // startPlayer.
        if (player != null) player.seekTo(position);
    }

    public long getCurrentPosition() {
        return player == null ? position : player.getCurrentPosition();
    }

    public long getDuration() {
        // Returns 0 without a player. The touch code and the progress bar treat any value that is
        // not positive as unknown.
        return player == null ? 0 : player.getDuration();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void showSeekBar() {
        playerView.getPlayerView().setUseController(true);
        playerView.getPlayerView().showController();
    }

    public void onResume() {
        // Only sets play-when-ready; it neither creates a player nor restarts one that reset has
        // released.
        if (player != null) player.setPlayWhenReady(true);
    }

    public void onPause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    public void onDestroy() {
        reset();
    }

    /** Stops and releases the player and shows the cover again. */
    void reset() {
        if (player == null) return;
        // Reads the resume point before release: 0 if the video had ended, otherwise the current
        // position.
        position = player.getPlaybackState() == Player.STATE_ENDED ? 0 : player.getCurrentPosition();
        player.release();
        player = null;
        // With the view detached and the cover shown, the next startPlayer builds and attaches a
        // new player.
        playerView.getPlayerView().setPlayer(null);
        playerView.showCover(true);
    }

    void switchTargetView(VideoPlayerView target) {
        // Moves the video output from the old PlayerView to the new one. The old view gets its
        // cover back, and the new view shows its cover only when there is no player.
        if (player != null) com.google.android.exoplayer2.ui.PlayerView.switchTargetView(player, playerView.getPlayerView(), target.getPlayerView());
        playerView.showCover(true);
        playerView = target;
        bind(target);
        target.showCover(player == null);
    }

    /** Landscape fills the screen with the player; portrait gives back its height. */
    public void onConfigurationChanged(Configuration newConfig) {
        ViewGroup.LayoutParams lp = playerView.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Saves the portrait height before switching to MATCH_PARENT. Going back to portrait
            // restores it only if one was saved; for example, a 600 px player fills the screen in
            // landscape and gets 600 back.
            portraitHeight = lp.height;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (portraitHeight != 0) {
            lp.height = portraitHeight;
        }
        playerView.setLayoutParams(lp);
        playerView.getFullscreenView().setSelected(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /** Leaves full screen first; true when the screen may close. */
    public boolean onBackPressed() {
        // In landscape, back only requests portrait and returns false.
        if (isLandscape()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return true;
    }

    private boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
