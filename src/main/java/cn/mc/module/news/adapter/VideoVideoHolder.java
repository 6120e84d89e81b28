/*
 * Row holder for video items that, when constructed, builds one ManualPlayer around the row's
 * VideoPlayerView and wires its listeners. The player is stored as the VideoPlayerView's tag, and
 * the adapter reads it back to know which player a tap belongs to. A gesture seek shows a progress
 * overlay while dragging and then seeks the underlying player. The replay and play clicks make the
 * progress bar visible and start playback, and replay first rewinds to position 0. The url field
 * is written by the adapter on each bind.
 */
package cn.mc.module.news.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.video.listener.LoadModelType;
import cn.mc.module.news.video.listener.OnGestureProgressListener;
import cn.mc.module.news.video.video.ManualPlayer;
import cn.mc.module.news.video.widget.VideoPlayerView;

import com.chad.library.adapter.base.BaseViewHolder;

public class VideoVideoHolder extends BaseViewHolder {

    public TextView tvNewsSource;
    public ManualPlayer userPlayer;
    private Activity context;
    public  VideoPlayerView playerView;
    public ProgressBar progressVideo;
    /**
     * Holds the URL of the last video bound to this row; the adapter's authorisation callback
     * compares against it to drop stale responses.
     */
    public String url;
    TextView exo_video_dialog_pro_text;
    ImageView exo_video_dialog_pro_img;
    public VideoVideoHolder(Activity context ,View view) {
        super(view);
        this.context = context;
        playerView = view.findViewById(R.id.exo_play_context_id);
        tvNewsSource = view.findViewById(R.id.tv_news_source);
        progressVideo = view.findViewById(R.id.progress_video);
        exo_video_dialog_pro_text = view.findViewById(R.id.exo_video_dialog_pro_text);
        exo_video_dialog_pro_img = view.findViewById(R.id.exo_video_dialog_pro_img);

        // One player is created per holder and reused across every item the row is later bound to.
        userPlayer = new ManualPlayer(this.context, playerView);
        playerView.setTag(userPlayer);
        userPlayer.setLoadModel(LoadModelType.PERCENR);
        playerView.setFullscreenStyle(R.drawable.check_box_selector);
        // Links the row's progress bar to this player so that playback progress is shown on it.
        playerView.setCustomeProgressListener(progressVideo,userPlayer);
        userPlayer.setOnGestureProgressListener(new OnGestureProgressListener() {
            @Override
            public void showProgressDialog(long delta, long position, String text, String duration) {
                // The overlay text joins the two strings with a slash, so "01:10" and "03:00" give
                // "01:10/03:00".
                playerView.getGestureProgressLayout().setVisibility(View.VISIBLE);
                exo_video_dialog_pro_text.setTextColor(Color.RED);
                exo_video_dialog_pro_text.setText(text+"/"+duration);
            }

            @Override
            public void endGestureProgress(long mNewPosition) {

               // When the gesture ends, the underlying player seeks to the position that the
               // gesture computed.
               userPlayer.getPlayer().seekTo(mNewPosition);
            }
        });

        this.playerView.findViewById(R.id.costom_play_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("costom_play_replay", "costom_play_replay");
            }
        });

        this.playerView.getPlayerView().getControllerView().findViewById(R.id.exo_play);
        View replayLayout = this.playerView.getReplayLayout().findViewById(R.id.exo_player_replay_btn_id);

        // Replay resets both the progress bar and the player position to 0 before starting, so
        // playback restarts from the beginning.
        replayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressVideo.setProgress(0);
                progressVideo.setVisibility(View.VISIBLE);
                userPlayer.setPosition(0L);
                userPlayer.startPlayer();
            }
        });

        userPlayer.setOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is shown again before playback starts, because the replay path
                // can leave it hidden.
                progressVideo.setVisibility(View.VISIBLE);
                userPlayer.startPlayer();
            }
        });

    }

}
