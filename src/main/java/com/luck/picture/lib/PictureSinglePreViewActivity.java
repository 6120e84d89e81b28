/*
 * Previews one item named by the loadPath extra. For picType 1 it loads the image at original size
 * while showing a progress view; for picType 2 it shows a thumbnail and a play button that opens
 * PictureVideoPlayActivity. For images, a ProgressListener keyed on loadPath feeds the loading
 * view and is removed once the image is ready or the activity is destroyed. A long press on an
 * image offers a save item that downloads the file on a worker thread and copies it into
 * DCIM/Camera; a tap on the picture closes the screen.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.progress.ProgressInterceptor;
import com.luck.picture.lib.progress.ProgressListener;
import com.luck.picture.lib.widget.ImageLoadingView;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.dialog.BottomPopupWindow;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.io.File;

/**
 * 单张图片预览界面，包括视频跳转播放
 */
public class PictureSinglePreViewActivity extends BaseActivity {
    private PhotoView iv_preview_pic;
    private ImageLoadingView imageLoadingView;
    private ImageView iv_play;
    private int picType;
    private boolean isNetWorkVideo;
    private String videoThums;
    private String loadPath;
    private FrameLayout rootView;
    private BottomPopupWindow bottomPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_single_preview);
        // initView must run before initData, because initData uses iv_preview_pic,
        // imageLoadingView and iv_play.
        initView();
        initData();
        mImmersionBar.statusBarColor(com.elrolia.basic.R.color.black);
        mImmersionBar.fullScreen(true);
    }

    @Override
    protected void onDestroy() {
        // This checks the same condition as the registration in initData. If the image already
        // loaded, onResourceReady removed this key earlier, so this call matters when the screen
        // closes mid-load.
        if (picType == 1 && !TextUtils.isEmpty(loadPath)) {
            ProgressInterceptor.removeListener(loadPath);
        }
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        loadPath = intent.getStringExtra("loadPath");
        // Defaults to -1 when the extra is absent, which matches neither branch below, so nothing
        // is loaded.
        picType = intent.getIntExtra("picType", -1);
        isNetWorkVideo = intent.getBooleanExtra("isNetWorkVideo", false);
        // videoThums is read only for network videos; for a local video, loadPath itself serves as
        // the thumbnail source.
        if (isNetWorkVideo) {
            videoThums = intent.getStringExtra("videoThums");
        }
        // An empty or missing loadPath skips both branches and leaves the view blank.
        if (!TextUtils.isEmpty(loadPath)) {
            if (picType == 1) {
                // The progress listener is registered under loadPath before the load starts, and
                // is removed in onResourceReady or in onDestroy.
                ProgressInterceptor.addListener(loadPath, new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        Log.e("progress", progress + "");
                        imageLoadingView.setProgress(progress);
                    }
                });
                // With disk caching off, each opening fetches the image again instead of reading a
                // cached copy, and SIZE_ORIGINAL keeps it at full resolution.
                Glide.with(this)
                        .load(loadPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .into(new GlideDrawableImageViewTarget(iv_preview_pic) {
                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                imageLoadingView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                                super.onResourceReady(resource, animation);
                                imageLoadingView.setVisibility(View.GONE);
                                // Only a successful load runs this removal; on any other outcome
                                // the listener stays registered until onDestroy.
                                ProgressInterceptor.removeListener(loadPath);
                            }
                        });
            } else if (picType == 2) {
                iv_play.setVisibility(View.VISIBLE);
                if (isNetWorkVideo) {
                    // An empty thumbnail leaves the picture blank, with only the play button
                    // showing.
                    if (!TextUtils.isEmpty(videoThums)) {
                        ImageGlideUtils.showNoneImage(Utils.getContext(), videoThums, iv_preview_pic);
                    }
                } else {
                    if (!TextUtils.isEmpty(loadPath)) {
                        ImageGlideUtils.showNoneImage(Utils.getContext(), loadPath, iv_preview_pic);
                    }
                }
            }
        }
    }


    private void initView() {
        iv_preview_pic = findViewById(R.id.iv_preview_pic);
        imageLoadingView = findViewById(R.id.loadingview);
        iv_play = findViewById(R.id.iv_play);
        rootView = findViewById(R.id.rootView);
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转视频播放
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // loadPath is passed as video_path for both network and local videos.
                bundle.putString("video_path", loadPath);
                intent.putExtras(bundle);
                intent.setClass(PictureSinglePreViewActivity.this, PictureVideoPlayActivity.class);
                startActivity(intent);
            }
        });
        iv_preview_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_preview_pic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Save is offered only for images. Returning false reports the long press as not
                // consumed.
                if (picType == 1) {
                    showPopup(new String[]{getString(R.string.picture_save)});
                }
                return false;
            }
        });
    }

    public void showPopup(String[] items) {
        Utils.hideSoftInput(this);
        if (bottomPopupWindow == null) {
            bottomPopupWindow = new BottomPopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        bottomPopupWindow.initView(this, items);
        bottomPopupWindow.setOnclickCallBack(callBack);
        bottomPopupWindow.showButtom(rootView);
    }

    BottomPopupWindow.OnclickCallBack callBack = new BottomPopupWindow.OnclickCallBack() {
        @Override
        public void callBack(String content) {
            // Saves the same loadPath this screen displays; the popup is shown only for picType 1.
            if (getString(R.string.picture_save).equals(content)) {
                //保存到本地
                downloadImage(loadPath);
            }
        }
    };

    /**
     * Fetches the original-size file through Glide on a worker thread, since FutureTarget.get()
     * blocks, then copies it into DCIM/Camera as the list preview does.
     */
    public void downloadImage(final String loadPath) {
        //保存到本地
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    FutureTarget<File> f = Glide.with(PictureSinglePreViewActivity.this)
                            .load(loadPath)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    final File imageFile = f.get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The copy result picks the toast text, shown with LENGTH_LONG, unlike
                            // the list preview's short toast.
                            File mFile = new File(FileConstant.getDir("DCIM/Camera"), System.currentTimeMillis() + ".jpg");
                            Toast.makeText(PictureSinglePreViewActivity.this, FileUtils.copyFile(imageFile, mFile) ? "保存成功" : "保存失败", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    // Download failures are printed and reported with a toast.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PictureSinglePreViewActivity.this, "保存失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

}
