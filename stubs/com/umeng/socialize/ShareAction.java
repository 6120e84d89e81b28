// Stand-in for Umeng share's ShareAction: a share cannot reach a platform here; it answers
// "not installed" (no platform app on the device) or "cancelled" to its listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private String text;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * Unlike Umeng's ShareAction, which hands the text and media to the platform app and reports a
     * finished share through onResult, this stub never reads the text or media and never calls
     * onResult.
     */
    public void share() {
        if (listener == null || platform == null) {
            return;
        }
        listener.onStart(platform);
        if (UMShareAPI.isInstalled(activity, platform)) {
            listener.onCancel(platform);
        } else {
            listener.onError(platform, UMShareAPI.notInstalled(platform));
        }
    }
}
