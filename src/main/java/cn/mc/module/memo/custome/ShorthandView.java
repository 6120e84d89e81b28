/*
 * Renders one shorthand record as a list item. initData fills in the time, the color tag and one
 * of four bodies (text, voice, image or video) chosen by fileType, and queues unsynced records
 * with SynData. For voice notes the view acts as SpeechUtil's callback: on success or failure it
 * writes the new state to the database and queues the record for sync again. Voice, retry, image
 * and video clicks share one listener; image and video clicks are forwarded to
 * browseOnclickListener. Audio that is not on disk is first downloaded from OSS on a pool thread.
 */
package cn.mc.module.memo.custome;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.memo.R;
import cn.mc.module.memo.constants.ShConstants;
import cn.mc.module.memo.utils.SynData;

import com.elrolia.basic.alioss.AliOssManager;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.DownSoundAliFileCallBack;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.PlayVoiceUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.SpeechUtil;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.db.DBManager;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Speech callbacks are keyed by the audio's local path; isBoundTo drops results meant for a record
 * this view no longer holds.
 */
public class ShorthandView extends RelativeLayout implements SpeechUtil.OnSpeechStr {
    /**
     * Set on every initData call; onFinsh and onError use it to save the record, so they rely on
     * initData having run.
     */
    private DBManager cascadeInstance;
    private RelativeLayout rlVoice;

    public static List<ImageView> mediaPlayers = new ArrayList();

    private MediaPlayer mediaPlayer;
    private TabShortHand shortHand;
    private View viewColorType, rlRootImg, rlContent,
            viewMask, viewMask2;

    private View rlRootVoice, rlRootText, rlRootVideo;
    /**
     * Receives image and video taps. It must be set before those views are tapped, because the
     * click handler calls it without a null check.
     */
    public View.OnClickListener browseOnclickListener;

    private TextView tvTime;
    private ProgressBar pbSound;
    private ImageView ivShImgPic, ivShImgVideo;
    private TextView tvLength;
    private ImageView ivVoice, ivPlay;
    private RoundProgressBar rpPlay;
    private SuperEditText tvContentText, tvContentVoice;
    private TextView tvVoiceError;
    private ImageView ivContentStatus, ivContentStatusError;
    private TextView tvVoiceLength;
    /**
     * Created on the first voice tap and reused for later taps on this view.
     */
    private PlayVoiceUtils playVoiceUtils;


    public ShorthandView(Context context) {
        this(context, null);
    }

    public ShorthandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShorthandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.sh_view, this);
        tvTime = (TextView) findViewById(R.id.tv_time);
        viewColorType = findViewById(R.id.view_color_type);
        rlRootImg = findViewById(R.id.rl_root_img);
        rlContent = findViewById(R.id.rl_content);
        viewMask = findViewById(R.id.view_mask);
        viewMask2 = findViewById(R.id.view_mask2);
        rlRootVoice = findViewById(R.id.rl_root_voice);
        rlRootText = findViewById(R.id.rl_root_text);
        rlRootImg = findViewById(R.id.rl_root_img);
        rlRootVideo = findViewById(R.id.rl_root_video);
        ivContentStatus = (ImageView) findViewById(R.id.iv_content_status);
        tvContentText = (SuperEditText) findViewById(R.id.tv_content_text);
        tvContentVoice = (SuperEditText) findViewById(R.id.tv_content_voice_text);
        ivVoice = (ImageView) findViewById(R.id.iv_voice);
        pbSound = (ProgressBar) findViewById(R.id.pb_sound);
        tvVoiceLength = (TextView) findViewById(R.id.tv_voice_length);
        rlVoice = (RelativeLayout) findViewById(R.id.rl_voice);

        tvLength = (TextView) findViewById(R.id.tv_length);
        tvVoiceError = (TextView) findViewById(R.id.tv_voice_error);
        ivContentStatusError = (ImageView) findViewById(R.id.iv_content_status_error);
        ivShImgVideo = (ImageView) findViewById(R.id.iv_sh_video_img);
        ivShImgPic = (ImageView) findViewById(R.id.iv_sh_img);
        ivPlay = (ImageView) findViewById(R.id.iv_play);
        rpPlay = (RoundProgressBar) findViewById(R.id.rp_play);
    }


    /**
     * Both masks are tagged with the record bound at call time, so calling this before initData
     * tags them with null or with the earlier record.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        viewMask.setTag(shortHand);
        viewMask2.setTag(shortHand);
        viewMask.setOnClickListener(l);
        viewMask2.setOnClickListener(l);
        super.setOnClickListener(l);
    }

    /**
     * Binds one record. addQueen runs on every bind while sysState is not 1; the queue holds
     * one entry per record.
     */
    public void initData(TabShortHand sh) {
        // Fetched on every bind; the speech callbacks save through it later.
        cascadeInstance = DBManager.getCascadeInstance(getContext());
        // createTime is parsed as epoch milliseconds, and only hours and minutes are shown.
        tvTime.setText(DateUtil.timeStampToString(ParseUtil.parseLong(sh.createTime), "HH:mm"));
        this.shortHand = sh;
        // A sysState of 1 means synced; the speech callbacks reset it to 0 before queuing again.
        if (sh.sysState != 1) {//未同步的。需要进行同步
            LogUtils.e("开启去同步。。。。。");
            SynData.getInstance().addQueen(sh);
        }
        // A white code (0) or any unknown code falls through to a transparent background.
        if (sh.colorType == ShConstants.COLOR_RED) {
            viewColorType.setBackgroundResource(R.drawable.sh_shape_color_red);
        } else if (sh.colorType == ShConstants.COLOR_GREEN) {
            viewColorType.setBackgroundResource(R.drawable.sh_shape_color_green);
        } else if (sh.colorType == ShConstants.COLOR_BLUE) {
            viewColorType.setBackgroundResource(R.drawable.sh_shape_color_blue);
        } else if (sh.colorType == ShConstants.COLOR_YELLOW) {
            viewColorType.setBackgroundResource(R.drawable.sh_shape_color_yellow);
        } else {
            viewColorType.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        // Exactly one body is left visible. A fileType outside 0..3 changes no visibility and no
        // content, so the previous bind's layout stays on screen.
        if (sh.fileType == ShConstants.FILE_TYPE_IMAGE) {
            rlRootImg.setVisibility(View.VISIBLE);
            rlRootVoice.setVisibility(View.GONE);
            rlRootText.setVisibility(View.GONE);
            rlRootVideo.setVisibility(View.GONE);
            loadImageView();
        } else if (sh.fileType == ShConstants.FILE_TYPE_VIDEO) {
            rlRootVideo.setVisibility(View.VISIBLE);
            rlRootImg.setVisibility(View.GONE);
            rlRootVoice.setVisibility(View.GONE);
            rlRootText.setVisibility(View.GONE);
            loadVideoView();
        } else if (sh.fileType == ShConstants.FILE_TYPE_VOICE) {
            rlRootVideo.setVisibility(View.GONE);
            rlRootImg.setVisibility(View.GONE);
            rlRootVoice.setVisibility(View.VISIBLE);
            rlRootText.setVisibility(View.GONE);
            loadSoundView();
        } else if (sh.fileType == ShConstants.FILE_TYPE_NONE) {
            rlRootVideo.setVisibility(View.GONE);
            rlRootImg.setVisibility(View.GONE);
            rlRootVoice.setVisibility(View.GONE);
            rlRootText.setVisibility(View.VISIBLE);
            // Plain text records also go through loadSoundView, whose FILE_TYPE_NONE branch only
            // fills the text body.
            loadSoundView();
        }

    }

    /**
     * Fills the text body for plain notes. For voice notes it fills the duration label, the bubble
     * width and the transcription state; that path reads soundFile, so voice records need it to be
     * non-null.
     */
    public void loadSoundView() {
        ivContentStatusError.setOnClickListener(onClickListener);
        if (shortHand.fileType == ShConstants.FILE_TYPE_NONE) {
            tvContentText.setJsonContent(shortHand);
        } else {
            tvContentVoice.setVisibility(VISIBLE);
            tvVoiceError.setVisibility(View.GONE);
            ivContentStatusError.setVisibility(View.GONE);
            rlVoice.setOnClickListener(onClickListener);
            // Duration in seconds followed by a quote mark, for example 7" .
            tvVoiceLength.setText(shortHand.soundFile.time + "\" ");
            LayoutParams layoutParams = (LayoutParams) rlVoice.getLayoutParams();
            // The bubble grows 3 dp for each second after the first, from a 52 dp base. A 1 s note
            // is 52 dp wide and a 10 s note is (10-1)*3+52 = 79 dp. There is no upper bound, so a
            // 60 s note is 229 dp.
            layoutParams.width = SizeUtils.dp2px((shortHand.soundFile.time - 1) * 3 + 52);
            rlVoice.setLayoutParams(layoutParams);
            // Clears text left over from a previous bind before the state decides what to show.
            tvContentVoice.clearAllData();

            if (shortHand.soundFile.changeState == ShConstants.VOICE_CHANGE_NONE) {//还没有进行转文字的操作进行转文字操作
                // Registers this view as the callback, so onStart and then onFinsh or onError
                // follow for this path.
                SpeechUtil.getInstans(getContext()).addVoiceFile(shortHand.soundFile.localPath, this);
            } else if (shortHand.soundFile.changeState == ShConstants.VOICE_CHANGE_FAIL) {//转文字失败。
                tvContentVoice.setVisibility(GONE);
                ivContentStatusError.setVisibility(VISIBLE);
                tvVoiceError.setVisibility(VISIBLE);
                tvVoiceError.setText(Html.fromHtml(getContext().getString(R.string.html_sh_reset)));
                tvVoiceError.setOnClickListener(onClickListener);
            } else {//转文字成功
                // A successful conversion with empty contentJson hides the text instead of showing
                // a blank line.
                if (TextUtils.isEmpty(shortHand.contentJson)) {
                    tvContentVoice.setVisibility(GONE);
                } else {
                    tvContentVoice.setJsonContent(shortHand);
                }
            }
        }
    }


    /**
     * One listener for every clickable child, dispatched by view id.
     */
    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_voice_error || id == R.id.iv_content_status_error) {
                // If the audio is not on disk, it is downloaded on a pool thread, and
                // speech-to-text starts only from the download's onSuccess callback.
                if (shortHand.soundFile != null && !shortHand.soundFile.isExists()) {
                    ThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            AliOssManager.getInstance().asyncDownFile(shortHand.soundFile.getObjectKey(), new DownSoundAliFileCallBack(shortHand, ivVoice, pbSound,
                                    new DownSoundAliFileCallBack.ChangeListener() {
                                        @Override
                                        public void onSuccess() {
                                            SpeechUtil.getInstans(getContext()).addVoiceFile(shortHand.soundFile.localPath, ShorthandView.this);
                                        }
                                    }));
                        }
                    });
                } else {
                    // The path is removed from SpeechUtil's voiceKeyArray before being added
                    // again.
                    SpeechUtil.getInstans(getContext()).voiceKeyArray.remove(shortHand.soundFile.localPath);
                    SpeechUtil.getInstans(getContext()).addVoiceFile(shortHand.soundFile.localPath, ShorthandView.this);
                }
            } else if (id == R.id.iv_sh_img) {
                browseOnclickListener.onClick(v);
            } else if (id == R.id.iv_sh_video_img) {
                // Forwards ivPlay instead of the thumbnail, so the receiver gets the same view and
                // tag as when the play icon is tapped.
                browseOnclickListener.onClick(ivPlay);
            } else if (id == R.id.iv_play) {
                browseOnclickListener.onClick(v);
            } else if (id == R.id.rl_voice) {
                // When the file is missing, this tap only starts the download; playback happens on
                // a later tap, once the file exists.
                if (shortHand.soundFile != null && !shortHand.soundFile.isExists()) {
                    ThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            AliOssManager.getInstance().asyncDownFile(shortHand.soundFile.getObjectKey(), new DownSoundAliFileCallBack(shortHand, ivVoice, pbSound));
                        }
                    });
                } else {
                    if (playVoiceUtils == null) {
                        playVoiceUtils = new PlayVoiceUtils();
                    }
                    playVoiceUtils.play(ivVoice, shortHand.soundFile.localPath);
                }
            }
        }
    };

    public void setBrowseOnclickListener(OnClickListener browseOnclickListener) {
        this.browseOnclickListener = browseOnclickListener;
    }

    private void loadImageView() {
        // Loads the image with a 6 px corner radius and a placeholder color, then sizes the frame
        // from the stored pixel dimensions.
        ImageGlideUtils.loadCircle(getContext(), shortHand.imgFile.getUrl(), ivShImgPic, 6, R.color.color_0D333333);
        int[] size = {shortHand.imgFile.width, shortHand.imgFile.height};
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlRootImg.getLayoutParams();
        // Width and height within 20 px of each other count as square and get 180x180 dp. This
        // also covers both being 0, so the ratios below never divide by zero.
        if (Math.abs(size[0] - size[1]) < 20) {
            layoutParams.height = SizeUtils.dp2px(180);
            layoutParams.width = SizeUtils.dp2px(180);
        } else if (size[0] - size[1] > 0
                ) {

            // Landscape: the width is fixed at 180 dp and the height is scaled by height/width,
            // with a floor of 80 dp. For 1200x600 the ratio 0.5 gives 90 dp. For 2000x400 the
            // ratio 0.2 gives 36 dp, which is raised to 80 dp.
            float tem = ParseUtil.parseFloat(size[1] + "") / ParseUtil.parseFloat(size[0] + "");
            layoutParams.width = SizeUtils.dp2px(180);
            int tempHeight = (int) (SizeUtils.dp2px(180) * tem);
            layoutParams.height = tempHeight < SizeUtils.dp2px(80) ? SizeUtils.dp2px(80) : tempHeight;
        } else {
            // Portrait mirrors the landscape rule: the height is fixed at 180 dp and the width is
            // scaled by width/height, with a floor of 80 dp.
            float tem = ParseUtil.parseFloat(size[0] + "") / ParseUtil.parseFloat(size[1] + "");
            int temWidth = (int) (SizeUtils.dp2px(180) * tem);
            layoutParams.width = temWidth < SizeUtils.dp2px(80) ? SizeUtils.dp2px(80) : temWidth;
            layoutParams.height = SizeUtils.dp2px(180);
        }
        rlRootImg.setLayoutParams(layoutParams);
        // The record is stored under the key R.id.iv_sh_img so the browse listener can read it
        // from the clicked view.
        ivShImgPic.setTag(R.id.iv_sh_img, shortHand);
        ivShImgPic.setOnClickListener(onClickListener);
    }

    /**
     * Video frames take one of three fixed shapes rather than being scaled the way images are.
     */
    private void loadVideoView() {
        ImageGlideUtils.loadCircle(getContext(), shortHand.videoFile.getCover(), ivShImgVideo, 6, R.color.color_0D333333);
        int[] size = {shortHand.videoFile.width, shortHand.videoFile.height};
        tvLength.setText(TimeUtils.vidroPlareyDuration(shortHand.videoFile.time));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlRootVideo.getLayoutParams();
        int dis = size[0] - size[1];
        // The threshold here is 10 px. Square gives 180x180 dp, landscape 180x135 and portrait
        // 135x180; for example, 1920x1080 gets 180x135.
        if (Math.abs(dis) < 10) {
            layoutParams.height = SizeUtils.dp2px(180);
            layoutParams.width = SizeUtils.dp2px(180);
        } else if (dis > 0) {
            layoutParams.width = SizeUtils.dp2px(180);
            layoutParams.height = SizeUtils.dp2px(135);
        } else {
            layoutParams.width = SizeUtils.dp2px(135);
            layoutParams.height = SizeUtils.dp2px(180);
        }
        rlRootVideo.setLayoutParams(layoutParams);
        // Only the play icon is tagged with the record; thumbnail clicks forward ivPlay, so the
        // receiver always sees a tagged view.
        ivPlay.setTag(R.id.iv_sh_img, shortHand);
        ivPlay.setOnClickListener(onClickListener);
        ivShImgVideo.setOnClickListener(onClickListener);
    }


    public boolean isContent() {
        return false;
    }

    /**
     * True only when the bound record has a sound file whose local path equals the callback id.
     * TextUtils.equals also treats two nulls as equal.
     */
    private boolean isBoundTo(String audid) {
        return shortHand != null && shortHand.soundFile != null
                && TextUtils.equals(audid, shortHand.soundFile.localPath);
    }


    @Override
    public void onStart(String audid) {
        ivContentStatusError.setVisibility(GONE);
        ivContentStatus.setVisibility(VISIBLE);
        tvContentVoice.setVisibility(GONE);
        tvVoiceError.setVisibility(VISIBLE);
        tvVoiceError.setText("正在转语音为文字");
        AnimationDrawable ad = (AnimationDrawable) ivContentStatus.getDrawable();
        if (ad != null) {
            ad.start();
        }
    }

    @Override
    public void onFinsh(final String audid, final String content) {
        // Checked now and again after the 500 ms delay, because initData may rebind this view to
        // another record in between.
        if (!isBoundTo(audid)) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // thread that has one.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!isBoundTo(audid)) {
                    return;
                }
                // The text is written to both contentJson and content before the body is redrawn
                // from it.
                shortHand.contentJson = content;
                shortHand.content = content;
                tvContentVoice.setVisibility(VISIBLE);
                tvVoiceError.setVisibility(GONE);
                tvContentVoice.setJsonContent(shortHand);
                shortHand.updateTime = System.currentTimeMillis() + "";
                if (shortHand.soundFile != null) {
                    shortHand.soundFile.changeState = ShConstants.VOICE_CHANGE_SUCCESS;
                }
                // A sysState of 0 marks the record unsynced; it is then saved and queued, so
                // SynData uploads the transcription.
                shortHand.sysState = 0;
                cascadeInstance.liteOrmCascadeInstance.update(shortHand);
                SynData.getInstance().addQueen(shortHand);
                AnimationDrawable ad = (AnimationDrawable) ivContentStatus.getDrawable();
                if (ad != null) {
                    ad.stop();
                }
                // Resets the icon to the animation list so a later onStart can animate it again.
                ivContentStatus.setImageResource(R.drawable.sh_animlist_change);
                ivContentStatusError.setVisibility(GONE);
                ivContentStatus.setVisibility(GONE);

            }
        }.sendEmptyMessageDelayed(0, 500);

    }

    @Override
    public void onError(String audid) {
        // Unlike onFinsh, this updates the view immediately, without a delay.
        if (!isBoundTo(audid)) {
            return;
        }
        tvContentVoice.setVisibility(GONE);
        tvVoiceError.setVisibility(VISIBLE);
        tvVoiceError.setText(Html.fromHtml(getContext().getString(R.string.html_sh_reset)));

        SynData.getInstance().addQueen(shortHand);
        tvVoiceError.setOnClickListener(onClickListener);
        shortHand.updateTime = System.currentTimeMillis() + "";
        // Safe to dereference, because isBoundTo has already proved soundFile non-null. Saving
        // FAIL makes a later bind show the retry text through loadSoundView's FAIL branch.
        shortHand.soundFile.changeState = ShConstants.VOICE_CHANGE_FAIL;
        shortHand.sysState = 0;
        cascadeInstance.liteOrmCascadeInstance.update(shortHand);
        SynData.getInstance().addQueen(shortHand);
        AnimationDrawable ad = (AnimationDrawable) ivContentStatus.getDrawable();
        if (ad != null) {
            ad.stop();
        }
        ivContentStatus.setImageResource(R.drawable.sh_animlist_change);
        ivContentStatusError.setVisibility(VISIBLE);
        ivContentStatus.setVisibility(GONE);
    }
}
