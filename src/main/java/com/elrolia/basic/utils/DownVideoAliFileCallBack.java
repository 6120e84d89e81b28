/*
 * Handles the callbacks of an OSS object download for a video. onSuccess writes the object content
 * into a timestamped .mp4 file under the mctx/video directory. onProgress updates the round
 * progress bar and the listener on the current activity's UI thread. When the download completes,
 * onProgress records the file path on the tab and saves the tab through the cascade database
 * instance. onFailure shows the play icon again and hides the progress bar.
 */
package com.elrolia.basic.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.elrolia.basic.alioss.AliFileCallBack;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.db.DBManager;

import java.io.File;
import java.io.InputStream;

public class DownVideoAliFileCallBack implements AliFileCallBack {
    private TabShortHand tab;
    private ImageView ivPlay;
    private RoundProgressBar rpPlay;
    private String localPath;
    private String name;

    public DownVideoAliFileCallBack(TabShortHand tab, ImageView ivPlay, RoundProgressBar rpPlay) {
        this.tab = tab;
        this.ivPlay = ivPlay;
        this.rpPlay = rpPlay;
        // The directory is resolved once, when the callback is built; the generated file name is
        // appended to it later to form the stored path.
        localPath = FileConstant.getDir("mctx/video");
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        InputStream inputStream = ((GetObjectResult) result)
                .getObjectContent();
        // The millisecond timestamp gives each download its own file name; the completion branch
        // of onProgress reads this field to build the saved path.
        name = "video_" + System.currentTimeMillis() + ".mp4";
        FileUtils.inputstreamtofile(inputStream, new File(localPath),
                name);
        Log.e("", "");
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        ivPlay.setVisibility(View.VISIBLE);
        rpPlay.setVisibility(View.GONE);
        ToastUtils.showShort("视频下载失败");
    }

    @Override
    public void onProgress(Object request, final long currentSize, final long totalSize) {
        // Gives a truncated whole percent, so 512 of 2048 bytes is 100 / 2048 * 512 = 25. If
        // totalSize is 0, the float result is NaN and the int cast turns it into 0.
        final int progress = (int) ((float) 100 / totalSize * currentSize);
        AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("progress", progress + "");
                // Both sizes are longs, so this is true only when currentSize equals totalSize.
                if (Math.abs(currentSize - totalSize) < 1) {
                    rpPlay.setProgress(100);
                    tab.videoFile.localPath = localPath + name;
                    // The handler is created inside the UI-thread runnable, so it binds to the
                    // main looper; the listener gets the final path 150 ms after the views are
                    // updated.
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (progressListener != null){
                                progressListener.pro(tab.videoFile.localPath, 100);
                            }
                        }
                    }.sendEmptyMessageDelayed(0, 150);
                    ivPlay.setVisibility(View.GONE);
                    rpPlay.setVisibility(View.GONE);
                    Log.e("tab_localFile", tab.videoFile.localPath);
                    // Stores the new local path so the tab can later find the downloaded file.
                    DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.update(tab);
                } else {
                    // While the download runs, the listener gets an empty path and the current
                    // percent.
                    if (progressListener != null){
                        progressListener.pro("",progress);
                    }
                    rpPlay.setVisibility(View.VISIBLE);
                    rpPlay.setProgress(progress);
                }
            }
        });
    }
    ProgressListener progressListener;
    public void setProgressListener(ProgressListener progressListener){
        this.progressListener = progressListener;
    }
    /**
     * pro receives an empty string with each running percent, then the saved file path with 100
     * once the download is complete.
     */
    public interface ProgressListener{
        public void pro(String name,int progress);
    }
}
