// Stand-in for PictureSelector's PictureVideoPlayActivity: plays the "video_path" file or URL full screen with controls.
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.Serializable;

public class PictureVideoPlayActivity extends PictureBaseActivity {
    private VideoView videoView;

    /** The memo entry (a TabShortHand) rides along in the intent; playing needs only its video URL. */
    public static void start(Context context, String url, Serializable tabShortHand) {
        Intent intent = new Intent(context, PictureVideoPlayActivity.class);
        intent.putExtra("video_path", url);
        intent.putExtra("tabShortHand", tabShortHand);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        setContentView(root);
        immersionBar.statusBarColor(android.R.color.black).fullScreen(true).init();
        String path = getIntent().getStringExtra("video_path");
        if (path != null) {
            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
            videoView.setVideoURI(Uri.parse(path));
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
