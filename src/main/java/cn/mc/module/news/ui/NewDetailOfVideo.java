/*
 * Plays a news video with a custom ExoPlayer-based controller and shows its title and source.
 * onCreate reads a ResultBean.DataBean from the "newInfo" extra and a start position. initPlayer
 * then wires a WholeMediaSource and a ManualPlayer to the VideoPlayerView. Listeners on the
 * manager handle replay, drag-to-seek gestures, errors and the end of playback. Lifecycle events,
 * configuration changes and back presses are forwarded to the manager.
 */
package cn.mc.module.news.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.bean.ResultBean;
import cn.mc.module.news.video.data.DataSource;
import cn.mc.module.news.video.listener.LoadModelType;
import cn.mc.module.news.video.listener.OnGestureProgressListener;
import cn.mc.module.news.video.listener.VideoInfoListener;
import cn.mc.module.news.video.video.ManualPlayer;
import cn.mc.module.news.video.whols.WholeMediaSource;
import cn.mc.module.news.video.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.dialog.UmengShareDialog;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

public final class NewDetailOfVideo extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "OfficeDetailedActivity";
    public static final String VIEW_NAME_HEADER_IMAGE = "123";
    private ManualPlayer exoPlayerManager;
    private VideoPlayerView videoPlayerView;

    private long currPosition = 0;
    private long currentPosition;
    private ProgressBar progressVideo;
    private Thread thread;

    ImageView exo_video_dialog_pro_img;
    TextView exo_video_dialog_pro_text;
    private View payBtn;
    private ImageView videoAudioImg;
    private ImageView videoBrightnessImg;
    private ProgressBar videoAudioPro;
    private ProgressBar videoBrightnessPro;
    TextView tvTitle;
    TextView tvNewsSource;

    private String url = "";
    private String title = "";
    private String source = "";
    private String coverimage ="";

    private UmengShareDialog umengShareDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_new_detail_of_video);
        // Start position in the video, 0 when the extra is absent; initPlayer hands it to the
        // player.
        currPosition = getIntent().getLongExtra("currPosition", 0);
        // The "newInfo" extra must be present and carry a video entry, since its video URL and
        // cover are read from it directly.
        ResultBean.DataBean serializableExtra = (ResultBean.DataBean) this.getIntent().getSerializableExtra("newInfo");
        url = serializableExtra.getNewsContentVideo().getFileUrl();
        coverimage=serializableExtra.getNewsContentVideo().getCoverImage();
        title = serializableExtra.getTitle();
        source = serializableExtra.getNewsSource();

        videoPlayerView = (VideoPlayerView) findViewById(R.id.exo_play_context_id);
        progressVideo = (ProgressBar) findViewById(R.id.progress_video);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvNewsSource = (TextView) findViewById(R.id.tv_news_source);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);

        videoPlayerView.setFullscreenStyle(R.drawable.check_box_selector);
        // The gesture overlay views are looked up here so the seek listener in initPlayer can
        // write to them.
        exo_video_dialog_pro_text = (TextView) findViewById(R.id.exo_video_dialog_pro_text);
        exo_video_dialog_pro_img = (ImageView) findViewById(R.id.exo_video_dialog_pro_img);

        tvTitle.setText(title);
        tvNewsSource.setText(source);

        initPlayer();
    }

    private void initPlayer() {

        // The media source is created first because ManualPlayer takes it together with the view.
        // The URI is set only after the start position and load mode are configured.
        wholeMediaSource = new WholeMediaSource(this, new DataSource(getApplication()));
        exoPlayerManager = new ManualPlayer(this, wholeMediaSource, videoPlayerView);
        videoPlayerView.setCustomeProgressListener(progressVideo, exoPlayerManager);
        videoPlayerView.setOpenLock(false);

        // 当前播放位置
        exoPlayerManager.setPosition(currPosition);
        // 加载模式 按资源百分比
        exoPlayerManager.setLoadModel(LoadModelType.PERCENR);

        wholeMediaSource.setMediaUri(Uri.parse(url));

        exoPlayerManager.setOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exoPlayerManager.startPlayer();
            }
        });

        // Loads the cover image into the player's preview image view.
        ImageGlideUtils.showNoneImage(this, coverimage, videoPlayerView.getPreviewImage());
        PlayerView playerView = videoPlayerView.getPlayerView();
        playerView.findViewById(R.id.costom_play_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("costom_play_replay", "costom_play_replay");
            }
        });
        payBtn = videoPlayerView.getPlayerView().getControllerView().findViewById(R.id.exo_play);
        exoPlayerManager.showSeekBar();

        // Replay rewinds to 0, shows the progress bar reset to 0 and starts the player again. The
        // reset matters because onPlayEnd released the media source and filled the bar.
        videoPlayerView.getReplayLayout().findViewById(R.id.exo_player_replay_btn_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = 0;
                progressVideo.setVisibility(View.VISIBLE);
                progressVideo.setProgress(0);
                exoPlayerManager.setPosition(currentPosition);
                exoPlayerManager.startPlayer();
            }
        });

        exoPlayerManager.setOnGestureProgressListener(new OnGestureProgressListener() {
            @Override
            public void showProgressDialog(long seek, long duration, String seekTime, String totalTime) {
                // While dragging, shows the target and total time as "seekTime/totalTime" in red
                // in the gesture overlay.
                videoPlayerView.getGestureProgressLayout().setVisibility(View.VISIBLE);
                exo_video_dialog_pro_text.setTextColor(Color.RED);
                exo_video_dialog_pro_text.setText(seekTime + "/" + totalTime);
                Log.e("currentPosition", "currentPosition =====" + exoPlayerManager.getCurrentPosition());
            }

            @Override
            public void endGestureProgress(long duration) {
                // When the gesture ends, the player seeks to the position the manager passes in
                // this argument.
                exoPlayerManager.getPlayer().seekTo(duration);
            }
        });

        exoPlayerManager.setVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayStart() {
                currentPosition = 0;
                Log.e("onPlayStart", "onPlayStart");
                refreshProgress();
            }

            @Override
            public void onLoadingChanged() {
                Log.e("onLoadingChanged", "onLoadingChanged");
                //加载
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.e("onPlayerError", "onPlayerError");
                // A playback error only shows a toast; the player is left as it is.
                ToastUtils.showShort(R.string.error_plarey);
            }

            @Override
            public void onPlayEnd() {
                Log.e("onPlayEnd", "onPlayEnd");
                // At the end the bar is filled, the media source is released and the bar stays
                // visible until replay resets it.
                progressVideo.setProgress(progressVideo.getMax());
                wholeMediaSource.release();
                progressVideo.setVisibility(View.VISIBLE);
            }

            @Override
            public void isPlaying(boolean isPlaying) {
                Log.e("isPlaying", "isPlaying");
            }
        });
    }

    public void refreshProgress() {

    }

    WholeMediaSource wholeMediaSource;

    @Override
    public void onResume() {
        super.onResume();
        // The player follows the activity lifecycle: it resumes after super.onResume, pauses after
        // super.onPause and is destroyed before super.onDestroy, while the activity is still
        // alive.
        exoPlayerManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        exoPlayerManager.onPause();
    }

    @Override
    protected void onDestroy() {
        exoPlayerManager.onDestroy();
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The manager gets the new configuration before super handles it.
        exoPlayerManager.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The manager handles the press first. The activity finishes only when it returns true;
        // otherwise the press is left to the player.
        if (exoPlayerManager.onBackPressed()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finishActivity();
        } else if (id == R.id.iv_share) {
            // Each tap builds a new share dialog that shares the video file URL.
            umengShareDialog=new UmengShareDialog(this);
            umengShareDialog.setUrl(url);
            umengShareDialog.show();
        }
    }
}
