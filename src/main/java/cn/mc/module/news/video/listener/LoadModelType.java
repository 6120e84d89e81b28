package cn.mc.module.news.video.listener;

/**
 * How the player's loading hint counts: PERCENR shows the buffered share in percent.
 */
public enum LoadModelType {
    PERCENR
}
