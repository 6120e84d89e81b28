/*
 * Plays voice clips from URLs on ImageViews whose drawables are AnimationDrawables. Each instance
 * owns one MediaPlayer, created on its first play. The static mediaPlayers list records each view
 * that has played, and each view's tag holds its MediaPlayer, so static closeVoice can stop
 * players and reset icons across all instances; clearVoiceCache also empties the list.
 */
package com.elrolia.basic.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.elrolia.basic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音播放控制，统一处理
 */

public class PlayVoiceUtils {

    private MediaPlayer mediaPlayer;

    // View whose voice this instance last started
    private ImageView playingVoice;

    //语音释放总集
    public static List<ImageView> mediaPlayers = new ArrayList<>();

    /**
     * 播放语音
     */
    public void play(ImageView ivVoice, String voiceUrl) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            // Both listeners are bound to the first view passed, so completion or error while
            // playing on a later view resets that first view's icon.
            mediaPlayer.setOnCompletionListener(new MyOnCompletionListener(ivVoice));
            mediaPlayer.setOnErrorListener(new MyOnErrorListener(ivVoice));
        }

        //判断是否正在播放
        try {
            // A tap on the playing view only stops playback and resets the icon, with no new audio.
            // Exceptions here are swallowed and fall through to playback.
            if (mediaPlayer.isPlaying() && playingVoice == ivVoice) {
                //再次点播放会走这块，停止音频。
                mediaPlayer.reset();
                AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
                ivVoice.setImageResource(R.drawable.sh_animlist_play);
                // The drawable is read before setImageResource, so the old, running animation is
                // the one stopped.
                animationDrawable.stop();
                return;
            }
        } catch (Exception e) {
        }

        // closeVoice is static and stops every recorded player, including this one, and resets
        // every recorded icon.
        this.closeVoice(); //每次点击播放前，关闭其余所有语音动画。
        //播放音频
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(voiceUrl);
            // prepare() is synchronous, so a network URL blocks the calling thread until the
            // player is ready; failures are only printed and the view is still recorded below.
            mediaPlayer.prepare();
            mediaPlayer.start();
            playingVoice = ivVoice;
            AnimationDrawable animationDrawable = (AnimationDrawable) ivVoice.getDrawable();
            //记录(后续释放为播放动画使用)
            ivVoice.setTag(mediaPlayer);
            if (animationDrawable != null) {
                animationDrawable.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The contains check keeps a view from being listed twice.
        if (!mediaPlayers.contains(ivVoice)) {
            mediaPlayers.add(ivVoice);
        }
    }

    /**
     * 语音播放完成的监听
     */
    public class MyOnCompletionListener implements MediaPlayer.OnCompletionListener {

        private ImageView ivVoice;

        public MyOnCompletionListener(ImageView ivVoice) {
            this.ivVoice = ivVoice;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            //播放完毕的时候，停止动画
            AnimationDrawable animationDrawable1 = (AnimationDrawable) ivVoice.getDrawable();
            if (animationDrawable1 != null) {
                animationDrawable1.stop();
            }
            ivVoice.setImageResource(R.drawable.sh_animlist_play);
        }
    }

    /**
     * 语音播放错误的监听
     */
    public class MyOnErrorListener implements MediaPlayer.OnErrorListener {
        private ImageView ivVoice;

        public MyOnErrorListener(ImageView ivVoice) {
            this.ivVoice = ivVoice;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            AnimationDrawable animationDrawable1 = (AnimationDrawable) ivVoice.getDrawable();
            if (animationDrawable1 != null) {
                animationDrawable1.stop();
            }
            ivVoice.setImageResource(R.drawable.sh_animlist_play);
            // Returning false makes MediaPlayer also call the completion listener.
            return false;
        }
    }


    /**
     * 关闭所有语音及其动画
     */
    public static void closeVoice() {
        for (ImageView imageView : mediaPlayers) {
            // A view whose tag is not a MediaPlayer throws ClassCastException here; a null tag
            // fails inside the try and is ignored.
            MediaPlayer player = (MediaPlayer) imageView.getTag();
            try {
                if (player.isPlaying()) {
                    player.reset();
                }
            } catch (Exception e) {
            }
            AnimationDrawable animationDrawable1 = (AnimationDrawable) imageView.getDrawable();
            imageView.setImageResource(R.drawable.sh_animlist_play);
            // The drawable is fetched before the icon is replaced, so stop acts on the old
            // animation.
            animationDrawable1.stop();
        }
    }

    /**
     * 语音缓存清除
     */
    public static void clearVoiceCache() {
        closeVoice();
        // The list is emptied only after closeVoice, so every listed player is stopped first.
        mediaPlayers.clear();
    }
}
