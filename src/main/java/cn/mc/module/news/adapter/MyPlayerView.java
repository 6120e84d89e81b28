/*
 * Keeps a thin progress bar and a play button in step with a ManualPlayer and with the visibility
 * of the player's control overlay. The constructor registers a VideoInfoListener on the player.
 * When playback starts, the listener resets the recorded position and starts a background polling
 * thread. When playback ends, it fills the bar and marks the video as ended. onVisibilityChange
 * then shows the bar only while the controls are hidden, and once the video has ended it hides the
 * play button shortly after the controls appear.
 */
package cn.mc.module.news.adapter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import cn.mc.module.news.R;
import cn.mc.module.news.video.listener.VideoInfoListener;
import cn.mc.module.news.video.video.ManualPlayer;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.elrolia.basic.utils.ToastUtils;

public class MyPlayerView implements PlayerControlView.VisibilityListener {

    public  ProgressBar progressVideo;
    private long currentPosition;
    private Thread thread;
    public ManualPlayer userPlayer;
    private boolean isEnd;
    private View payBtn;

    public MyPlayerView(ProgressBar progressVideo, View payBtn, ManualPlayer userPlayer) {
        this.payBtn = payBtn;
        this.userPlayer = userPlayer;
        this.progressVideo = progressVideo;
        initP();
    }

    @Override
    public void onVisibilityChange(int visibility) {
        if (visibility == View.GONE) {
            progressVideo.setVisibility(View.VISIBLE);
        } else {
            if (isEnd) {
                // The handler delays the hide by 300 ms and is bound to the looper of the thread
                // running this callback.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        payBtn.setVisibility(View.GONE);
                    }
                };
                handler.sendEmptyMessageDelayed(0, 300);
            }
            progressVideo.setVisibility(View.GONE);
        }
    }


    public void refreshProgress() {
        // Stopping the earlier thread first keeps a single poller writing currentPosition and the
        // bar after a restart.
        if (thread != null) {
            thread.interrupt();
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    // Redraws only when playback has moved more than 100 past the last recorded
                    // position; the bar is set to a percent, e.g. position 30000 of duration
                    // 120000 gives 25.
                    if (userPlayer.getCurrentPosition() - currentPosition > 100) {
                        currentPosition = userPlayer.getCurrentPosition();
                        progressVideo.setProgress((int) (userPlayer.getCurrentPosition() * 100 / userPlayer.getDuration()));
                    }
                }
            }
        });
        thread.start();
    }

    public void initP() {
        userPlayer.setVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayStart() {
                currentPosition = 0;
                refreshProgress();
                isEnd = false;
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                ToastUtils.showShort(R.string.error_plarey);
            }

            @Override
            public void onLoadingChanged() {
            }

            @Override
            public void onPlayEnd() {
                progressVideo.setProgress(progressVideo.getMax());
                progressVideo.setVisibility(View.VISIBLE);
                isEnd = true;
            }

            @Override
            public void isPlaying(boolean isPlayering) {
                Log.e("isPlaying",isPlayering+"");
            }
        });
    }

}
