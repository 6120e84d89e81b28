package cn.mc.module.news.video.video;

import cn.mc.module.news.video.widget.VideoPlayerView;

/**
 * Keeps the one list player that played last, so a list can pause, resume or move it.
 */
public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private ManualPlayer videoPlayer;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    void setCurrentVideoPlayer(ManualPlayer player) {
        if (videoPlayer != null && videoPlayer != player) videoPlayer.reset();
        videoPlayer = player;
    }

    public ManualPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void onResume() {
        if (videoPlayer != null) videoPlayer.onResume();
    }

    /** Pauses the current player; with isReset it also goes back to its cover. */
    public void onPause(boolean isReset) {
        if (videoPlayer == null) return;
        videoPlayer.onPause();
        if (isReset) {
            videoPlayer.reset();
            videoPlayer = null;
        }
    }

    public void onDestroy() {
        if (videoPlayer != null) videoPlayer.onDestroy();
        videoPlayer = null;
    }

    public void switchTargetView(ManualPlayer player, VideoPlayerView target, boolean isPlay) {
        player.switchTargetView(target);
        if (isPlay) player.startPlayer();
    }
}
