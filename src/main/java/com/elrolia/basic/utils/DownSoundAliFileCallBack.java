/*
 * Handles an object download for one shorthand record's audio. Construction shows a spinner. On
 * success the stream is written to a timestamped .wav file, the path is stored on the record and
 * saved with a cascade update, and then the optional listener is notified or the file is played.
 * Progress hides the spinner near the end, and failure hides it with a toast. UI changes go
 * through the current activity from AppManager.
 */
package com.elrolia.basic.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.elrolia.basic.alioss.AliFileCallBack;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.db.DBManager;

import java.io.File;
import java.io.InputStream;

/**
 * 音频下载的具体实现
 */

public class DownSoundAliFileCallBack implements AliFileCallBack {

    private TabShortHand tab;
    private ImageView ivVoice;
    private ProgressBar pbSound;
    private String localPath;
    private String name;
    ChangeListener changeListener;

    public interface ChangeListener {
        void onSuccess();
    }

    /**
     * The file name is fixed here with the current millisecond, so each callback instance writes
     * its own file. Showing the spinner is posted to the UI thread.
     */
    public DownSoundAliFileCallBack(TabShortHand tab, ImageView ivVoice, ProgressBar pbSound) {
        this.tab = tab;
        this.ivVoice = ivVoice;
        this.pbSound = pbSound;
        this.localPath = FileConstant.getDir("mctx/audio");
        this.name = "sound_" + System.currentTimeMillis() + ".wav";
        AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbSound.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same as above, but a non-null listener replaces automatic playback on success.
     */
    public DownSoundAliFileCallBack(TabShortHand tab, ImageView ivVoice, ProgressBar pbSound, ChangeListener changeListener) {
        this.changeListener = changeListener;
        this.tab = tab;
        this.ivVoice = ivVoice;
        this.pbSound = pbSound;
        this.localPath = FileConstant.getDir("mctx/audio");
        this.name = "sound_" + System.currentTimeMillis() + ".wav";
        AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbSound.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        // The cast requires the result to come from a get-object request.
        GetObjectResult getObjectResult = (GetObjectResult) result;
        InputStream objectContent = getObjectResult.getObjectContent();
        // The write finishes on the callback thread before the UI post, so the saved path points
        // to a complete file.
        FileUtils.inputstreamtofile(objectContent, new File(localPath), name);
        AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pbSound.setVisibility(View.GONE);
                // The record keeps the local path, and the update below persists it so later
                // playback can use the file.
                tab.soundFile.localPath = localPath + name;
                DBManager.getCascadeInstance(Utils.getContext()).liteOrmCascadeInstance.update(tab);
                if (changeListener != null) {
                    changeListener.onSuccess();
                } else {
                    new PlayVoiceUtils().play(ivVoice, tab.soundFile.localPath);
                }
            }
        });
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // The record's path stays unchanged, so a later attempt downloads again.
        ToastUtils.showShort("音频下载失败");
        pbSound.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        // Float math before truncating: 990 of 1000 bytes gives 99. With totalSize 0 and any bytes
        // read, the result is infinity, which casts to Integer.MAX_VALUE.
        int progress = (int) (100.0F / totalSize * currentSize);
        AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Above 98 percent the spinner is hidden, so it can disappear before onSuccess
                // runs.
                if (progress > 98) {
                    AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pbSound.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
}
