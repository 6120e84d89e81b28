/*
 * A dialog for viewing and editing one shorthand note (TabShortHand) from the list fragment that
 * opens it. The constructor stores the fragment, the note and the note's colorType, then builds
 * the view. inflateView loads the note's text into the SuperEditText, routes every toolbar button
 * through the shared onClickListener, and appends a voice, image or video block depending on
 * fileType. The OK button writes the edited text and chosen colour back into the note and posts
 * RxEvent.EditShorthand on EventBus, while delete sets isUpload to 1 and posts the note itself;
 * both paths then dismiss the dialog, which also stops voice playback.
 */
package cn.mc.module.memo.custome;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.memo.R;
import cn.mc.module.memo.constants.ShConstants;
import cn.mc.module.memo.ui.FrShorthandList;

import com.luck.picture.lib.PicturePreviewListActivity;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.elrolia.basic.alioss.AliOssManager;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.DownSoundAliFileCallBack;
import com.elrolia.basic.utils.DownVideoAliFileCallBack;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.PlayVoiceUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import org.greenrobot.eventbus.EventBus;

public class XEditTextDialog extends Dialog {


    /**
     * 所属速记列表页
     */
    private FrShorthandList frShorthandList;
    private Context mContext;
    /**
     * 当前速记
     */
    private TabShortHand tabShortHand;

    @SuppressLint("ValidFragment")
    public XEditTextDialog(@NonNull FrShorthandList shFragment, TabShortHand tabShortHand) {
        // Field initializers such as colorType and onClickListener run after this super call and
        // before the statements below, so the listener already exists when inflateView attaches
        // it.
        super(shFragment.getContext(), com.elrolia.basic.R.style.verification_dialog);
        this.frShorthandList = shFragment;
        this.mContext = shFragment.getContext();
        this.tabShortHand = tabShortHand;
        // Must be assigned before inflateView, because selectColorType inside it reads colorType
        // to draw the initial colour indicator.
        this.colorType = tabShortHand.colorType;


        inflateView();
    }

    private RelativeLayout rlContent;
    private TextView tvTime;
    private SuperEditText seEdit;
    private View viewColorType;
    private View line;
    private TextView tvOk;
    private ImageView ivDetele;
    private ImageView ivCheck;
    private ImageView ivCreate;
    private ImageView ivColorTypeWhite;
    private ImageView ivColorTypeRed;
    private ImageView ivColorTypeYellow;
    private ImageView ivColorTypeBlue;
    private ImageView ivColorTypeGreen;
    private RelativeLayout rlRootVideo;
    private ImageView ivShVideoImg;
    private ImageView ivPlay;

    private RoundProgressBar rpPlay;
    private TextView tvLength;

    private ProgressBar pbSound;

    /**
     * Builds and binds the whole content view from the note; the constructor ignores the returned
     * view.
     */
    private View inflateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sh_dialog_xedit_text, null);
        setContentView(view);
        rlContent = view.findViewById(R.id.rl_content);

        tvTime = view.findViewById(R.id.tv_time);
        seEdit = view.findViewById(R.id.se_edit);
        viewColorType = view.findViewById(R.id.view_color_type);
        line = view.findViewById(R.id.line);
        tvOk = view.findViewById(R.id.tv_ok);
        ivDetele = view.findViewById(R.id.iv_detele);
        ivCheck = view.findViewById(R.id.iv_check);
        ivCreate = view.findViewById(R.id.iv_create);
        ivColorTypeWhite = view.findViewById(R.id.iv_color_type_white);
        ivColorTypeRed = view.findViewById(R.id.iv_color_type_red);
        ivColorTypeYellow = view.findViewById(R.id.iv_color_type_yellow);
        ivColorTypeBlue = view.findViewById(R.id.iv_color_type_blue);
        ivColorTypeGreen = view.findViewById(R.id.iv_color_type_green);

        // Loads the note's stored content into the editor; the OK handler later reads it back
        // through seEdit.toString().
        seEdit.setJsonContent(tabShortHand);
        // updateTime is parsed as a long timestamp and shown as hours:minutes only.
        tvTime.setText(DateUtil.timeStampToString(ParseUtil.parseLong(tabShortHand.updateTime), "HH:mm"));
        ivColorTypeWhite.setOnClickListener(onClickListener);

        ivColorTypeRed.setOnClickListener(onClickListener);

        ivColorTypeYellow.setOnClickListener(onClickListener);

        ivColorTypeBlue.setOnClickListener(onClickListener);

        ivColorTypeGreen.setOnClickListener(onClickListener);

        ivCheck.setOnClickListener(onClickListener);

        ivCreate.setOnClickListener(onClickListener);

        ivDetele.setOnClickListener(onClickListener);

        tvOk.setOnClickListener(onClickListener);
        // Draws the colour indicator for the note's starting colorType before any swatch is
        // tapped.
        selectColorType();

        // Check and create are shown by default; the image and video branches switch them to
        // INVISIBLE, which keeps their layout space.
        ivCheck.setVisibility(View.VISIBLE);
        ivCreate.setVisibility(View.VISIBLE);

        // 1 语音 2 图片 3 视频
        if (tabShortHand.fileType == ShConstants.FILE_TYPE_VOICE) {
            // Voice notes keep the check and create buttons and get a tappable voice bar below the
            // text.
            addVoiceView();

        } else if (tabShortHand.fileType == ShConstants.FILE_TYPE_IMAGE) {
            ivCheck.setVisibility(View.INVISIBLE);
            ivCreate.setVisibility(View.INVISIBLE);
            addImageView();

        } else if (tabShortHand.fileType == ShConstants.FILE_TYPE_VIDEO) {
            ivCheck.setVisibility(View.INVISIBLE);
            ivCreate.setVisibility(View.INVISIBLE);
            addVideoView();
        }


        // Playback is closed whenever the dialog goes away, and any exception from closeVoice is
        // swallowed so dismissal still completes.
        setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                try {
                    PlayVoiceUtils.closeVoice();
                } catch (Exception e) {

                }

            }
        });

        return view;
    }


    /**
     * Adds a video thumbnail block sized by aspect ratio, with a play button that downloads the
     * file first when no local copy exists.
     */
    private void addVideoView() {

        View viewInflate = LayoutInflater.from(mContext).inflate(R.layout.sh_item_image_and_video, null);

        seEdit.addView(viewInflate, false);

        rlRootVideo = viewInflate.findViewById(R.id.rl_root_video);
        ivShVideoImg = viewInflate.findViewById(R.id.iv_sh_video_img);

        ivPlay = viewInflate.findViewById(R.id.iv_play);

        rpPlay = viewInflate.findViewById(R.id.rp_play);

        tvLength = viewInflate.findViewById(R.id.tv_length);

        // The thumbnail is loaded from the cover with rounded corners and a placeholder colour.
        ImageGlideUtils.loadCircle(getContext(), tabShortHand.videoFile.getCover(), ivShVideoImg, 6, R.color.color_0D333333);
        int[] iGetSize = {tabShortHand.videoFile.width, tabShortHand.videoFile.height};

        tvLength.setText(TimeUtils.vidroPlareyDuration(tabShortHand.videoFile.time));
        // The cast requires the inflated rl_root_video to sit inside a LinearLayout; any other
        // parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlRootVideo.getLayoutParams();

        // The width minus height picks the box shape: 1920x1080 gives 840, which is landscape at
        // 140x105 dp; 1070x1080 gives -10, under 20 in magnitude, so a 140 dp square; 720x1280
        // gives -560, portrait at 105x140 dp.
        int width = iGetSize[0] - iGetSize[1];
        if (Math.abs(width) < 20) {//宽高差20像素 为正方形
            layoutParams.height = SizeUtils.dp2px(140);
            layoutParams.width = SizeUtils.dp2px(140);
        } else if (width > 0) {//高度小于宽度 则为 横向长方形
            layoutParams.width = SizeUtils.dp2px(140);
            layoutParams.height = SizeUtils.dp2px(105);
        } else {//否则为竖向长方形
            layoutParams.width = SizeUtils.dp2px(105);
            layoutParams.height = SizeUtils.dp2px(140);
        }
        rlRootVideo.setLayoutParams(layoutParams);

        ivPlay.setVisibility(View.VISIBLE);
        // Stores the note on the play button under the iv_sh_img key, so code holding only the
        // view can reach it.
        ivPlay.setTag(R.id.iv_sh_img, tabShortHand);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the video is not on the device, the play icon is swapped for the round
                // progress bar and the download runs on the thread pool; the callback receives
                // both views so it can update them. Otherwise the player opens with the video's
                // URL.
                if (tabShortHand.videoFile != null && !tabShortHand.videoFile.isLocalExists()) {


                    ivPlay.setVisibility(View.GONE);
                    rpPlay.setVisibility(View.VISIBLE);
                    ThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {

                            AliOssManager.getInstance().asyncDownFile(tabShortHand.videoFile.getObjectKey(), new DownVideoAliFileCallBack(tabShortHand, ivPlay, rpPlay));
                        }
                    });

                } else {
                    PictureVideoPlayActivity.start(mContext, tabShortHand.videoFile.getUrl(), tabShortHand);
                }


            }
        });


    }

    /**
     * Shows the note's image with the same aspect-ratio sizing as video, but hides the play icon
     * and duration label.
     */
    private void addImageView() {

        View viewInflate = LayoutInflater.from(mContext).inflate(R.layout.sh_item_image_and_video, null);

        seEdit.addView(viewInflate, false);

        rlRootVideo = viewInflate.findViewById(R.id.rl_root_video);
        ivShVideoImg = viewInflate.findViewById(R.id.iv_sh_video_img);
        ivPlay = viewInflate.findViewById(R.id.iv_play);
        rpPlay = viewInflate.findViewById(R.id.rp_play);
        tvLength = viewInflate.findViewById(R.id.tv_length);
        ivPlay.setVisibility(View.GONE);
        tvLength.setVisibility(View.GONE);
        ImageGlideUtils.loadCircle(getContext(), tabShortHand.imgFile.getUrl(), ivShVideoImg, 6, R.color.color_0D333333);

        int[] iGetSize = {tabShortHand.imgFile.width, tabShortHand.imgFile.height};
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlRootVideo.getLayoutParams();

        // Same rule as video: a width-height gap under 20 px gives a square box, a wider image
        // gives 140x105 dp, a taller one 105x140 dp.
        int width = iGetSize[0] - iGetSize[1];
        if (Math.abs(width) < 20) {//宽高差20像素 为正方形
            layoutParams.height = SizeUtils.dp2px(140);
            layoutParams.width = SizeUtils.dp2px(140);
        } else if (width > 0) {//高度小于宽度 则为 横向长方形
            layoutParams.width = SizeUtils.dp2px(140);
            layoutParams.height = SizeUtils.dp2px(105);
        } else {//否则为竖向长方形
            layoutParams.width = SizeUtils.dp2px(105);
            layoutParams.height = SizeUtils.dp2px(140);
        }
        rlRootVideo.setLayoutParams(layoutParams);


        ivShVideoImg.setTag(R.id.iv_sh_img, tabShortHand);

        ivShVideoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen preview with a one-element URL array starting at index 0.
                PicturePreviewListActivity.start(mContext, new String[]{tabShortHand.imgFile.getUrl()}, 0);
            }
        });

    }


    /**
     * 语音界面
     */
    private void addVoiceView() {
        // Builds the voice bar whose width grows with the recording length; tapping it downloads
        // the audio or plays it.
        View viewInflate = LayoutInflater.from(mContext).inflate(R.layout.sh_item_voice, null);
        seEdit.addView(viewInflate, true);

        // This local rlContent shadows the field of the same name and refers only to the voice
        // bar.
        View rlContent = viewInflate.findViewById(R.id.rl_voice);

        pbSound = viewInflate.findViewById(R.id.pb_sound);
        ImageView ivVoice = viewInflate.findViewById(R.id.iv_voice);
        TextView mTvVoiceMinute = viewInflate.findViewById(R.id.tv_voice_length);

        // Shows the length in seconds followed by a double-quote mark.
        mTvVoiceMinute.setText(tabShortHand.soundFile.time + "\" ");

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
        // Width is 52 dp plus 3 dp for each second after the first: a 1-second clip gives 52 dp, a
        // 10-second clip gives 52 + 27 = 79 dp.
        layoutParams.width = SizeUtils.dp2px(52 + 3 * (tabShortHand.soundFile.time - 1));
        rlContent.setLayoutParams(layoutParams);
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断当前语音文件是否存在 如果不存在则下载

                if (tabShortHand.soundFile != null && !tabShortHand.soundFile.isExists()) {

                    ThreadPoolUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            AliOssManager.getInstance().asyncDownFile(tabShortHand.soundFile.getObjectKey(), new DownSoundAliFileCallBack(tabShortHand, ivVoice, pbSound));
                        }
                    });
                    return;
                }

                // The player is created on first play and reused for later taps in this dialog.
                if (playVoiceUtils == null) {
                    playVoiceUtils = new PlayVoiceUtils();
                }
                playVoiceUtils.play(ivVoice, tabShortHand.soundFile.localPath);

            }
        });
    }

    /**
     * Created lazily by the voice bar's click handler.
     */
    private PlayVoiceUtils playVoiceUtils;

    @Override
    public void show() {
        // Window attributes are applied after super.show(), so they act on the window of the
        // dialog being shown.
        super.show();
        initWindow();
    }

    /**
     * Pins the dialog to the top of the screen at 96.5% of the phone width, with content height,
     * the keyboard hidden at first and the window panning rather than resizing when it opens.
     */
    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // For a 1080 px wide phone this yields 1042 px, as the cast truncates 1042.2.
        lp.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.965f);
        lp.gravity = Gravity.TOP;//顶部
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        window.setAttributes(lp);

    }

    /**
     * Hides the soft keyboard for text and voice notes when the editor has a focused view, using
     * the list fragment's activity, before closing.
     */
    @Override
    public void dismiss() {
        // 0 文字 1 语音 时隐藏软键盘
        if ((tabShortHand.fileType == ShConstants.FILE_TYPE_NONE || tabShortHand.fileType == ShConstants.FILE_TYPE_VOICE) &&
                seEdit.getCurrentFocusedView() != null) {
            Utils.hideKeyboard(frShorthandList.getActivity(), seEdit.getCurrentFocusedView());
        }
        super.dismiss();
    }

    /**
     * 颜色类型 默认白色
     */
    public int colorType = ShConstants.COLOR_WHITE;

    /**
     * One listener for every toolbar button, dispatched by view id: swatches change colorType and
     * redraw, check goes to the editor, and delete, create and OK act on the note.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_check) {
                seEdit.check();
            } else if (id == R.id.iv_color_type_white) {// 白色
                colorType = ShConstants.COLOR_WHITE;
                selectColorType();

            } else if (id == R.id.iv_color_type_red) {// 红色

                colorType = ShConstants.COLOR_RED;
                selectColorType();

            } else if (id == R.id.iv_color_type_yellow) {// 黄色

                colorType = ShConstants.COLOR_YELLOW;
                selectColorType();

            } else if (id == R.id.iv_color_type_blue) {// 蓝色

                colorType = ShConstants.COLOR_BLUE;
                selectColorType();

            } else if (id == R.id.iv_color_type_green) {// 绿色

                colorType = ShConstants.COLOR_GREEN;
                selectColorType();

            } else if (id == R.id.iv_detele) {// 删除速记
                // Asks for confirmation; on yes the note is flagged with isUpload = 1, posted as
                // is on EventBus and the dialog closes, while no does nothing.
                DialogUtils.getInstance().showClearCacheDialog(getContext(), "", "确定要删除当前速记吗？", new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        tabShortHand.isUpload = 1;
                        EventBus.getDefault().post(tabShortHand);
                        dismiss();
                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                }, false, "删除");
            } else if (id == R.id.iv_create) { // 由速记创建提醒
                // The preference create_sj_remind stays -1 until the prompt's yes button stores 1;
                // after that this prompt is skipped and the editor opens straight away.
                if (SPUtils.getInstance().getInt("create_sj_remind", -1) == -1) {
                    DialogUtils.getInstance().showClearCacheDialog(mContext, "创建提醒", mContext.getString(R.string.dialog_create_sj), new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            SPUtils.getInstance().put("create_sj_remind", 1);
                            // Removes the three SuperEditText marker strings and newlines so the
                            // reminder editor receives plain text.
                            String content = seEdit.toString().replace(SuperEditText.kSelectKeyword, "").replace(SuperEditText.kSelectKeywordTrue, "").replace(SuperEditText.kSelectKeywordFalse, "").replace("\n", "");
                            JumpUtils.toImportantEventEditActivity(mContext, content);
                        }
                    }, new DialogInterface.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                            String content = seEdit.toString().replace(SuperEditText.kSelectKeyword, "").replace(SuperEditText.kSelectKeywordTrue, "").replace(SuperEditText.kSelectKeywordFalse, "");
                            JumpUtils.toImportantEventEditActivity(mContext, content);
                        }
                    }, true, "不再显示", "好的", R.color.color_666666 + "");
                } else {
                    // Prompt already acknowledged: the same stripped text goes directly to the
                    // reminder editor.
                    String content = seEdit.toString().replace(SuperEditText.kSelectKeyword, "").replace(SuperEditText.kSelectKeywordTrue, "").replace(SuperEditText.kSelectKeywordFalse, "").replace("\n", "");
                    JumpUtils.toImportantEventEditActivity(mContext, content);
                }

            } else if (id == R.id.tv_ok) {
                // 输入框文字内容
                String contentJson = seEdit.toString();
                //保存速记
                tabShortHand.contentJson = contentJson;
                // contentJson keeps the editor's marker strings for reloading through
                // setJsonContent, while content holds the same text with all three markers
                // removed.
                tabShortHand.content = contentJson.replace(SuperEditText.kSelectKeyword, "").replace(SuperEditText.kSelectKeywordTrue, "").replace(SuperEditText.kSelectKeywordFalse, "");
                LogUtils.e(tabShortHand.contentJson);

                //标记声音文件有无改变
                if (tabShortHand.soundFile != null)
                    tabShortHand.soundFile.changeState = 2;

                //标记文字颜色改变
                tabShortHand.colorType = colorType;
                // Posts the edited note wrapped in RxEvent.EditShorthand, unlike delete, which
                // posts the bare note, and then closes the dialog.
                EventBus.getDefault().post(new RxEvent.EditShorthand(tabShortHand));
                dismiss();
            }
        }
    };

    /**
     * Resets all five swatches to their default images; selectColorType calls it first before
     * drawing the current choice.
     */
    public void clear() {
        ivColorTypeWhite.setImageResource(R.drawable.sh_color_type_white1);
        ivColorTypeRed.setImageResource(R.drawable.sh_color_type_red);
        ivColorTypeYellow.setImageResource(R.drawable.sh_color_type_yellow);
        ivColorTypeBlue.setImageResource(R.drawable.sh_color_type_bule);
        ivColorTypeGreen.setImageResource(R.drawable.sh_color_type_green);
    }

    /**
     * Redraws the colour indicator from colorType. The indicator and white swatch are made visible
     * first so that leaving white restores them; white then hides both, and each other colour sets
     * the matching background shape. A value matching no colour leaves the indicator visible with
     * its previous background.
     */
    private void selectColorType() {
        clear();
        viewColorType.setVisibility(View.VISIBLE);
        ivColorTypeWhite.setVisibility(View.VISIBLE);
        if (colorType == ShConstants.COLOR_WHITE) {
            viewColorType.setVisibility(View.GONE);
            ivColorTypeWhite.setVisibility(View.GONE);
            ivColorTypeWhite.setImageResource(R.drawable.sh_color_type_white1);
        } else if (colorType == ShConstants.COLOR_RED) {
            viewColorType.setBackgroundResource(R.drawable.sh_shape_color_red);
        } else if (colorType == ShConstants.COLOR_YELLOW) {
            viewColorType.setBackgroundResource(R.drawable.sh_shape_color_yellow);
        } else if (colorType == ShConstants.COLOR_BLUE) {
            viewColorType.setBackgroundResource(R.drawable.sh_shape_color_blue);
        } else if (colorType == ShConstants.COLOR_GREEN) {
            viewColorType.setBackgroundResource(R.drawable.sh_shape_color_green);
        }
    }


}
