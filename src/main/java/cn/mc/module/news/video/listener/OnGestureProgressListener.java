package cn.mc.module.news.video.listener;

/**
 * A horizontal drag over the player: progress while dragging, the target position at the end.
 */
public interface OnGestureProgressListener {
    void showProgressDialog(long delta, long position, String text, String duration);

    void endGestureProgress(long newPosition);
}
