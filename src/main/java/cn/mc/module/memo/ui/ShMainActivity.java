/*
 * Hosts the shorthand memo list fragment together with a bottom input bar that turns typed text,
 * held-to-talk voice, album picks and camera captures into new memo entries. create() binds the
 * views, places the title bar below the status bar, starts in voice mode, attaches the
 * FrShorthandList fragment, configures the shared AudioRecordManager and wires the listeners.
 * Every input path ends by building a TabShortHand with a type code (0 text, 1 sound, 2 image, 3
 * video) and passing it, or a batch of them, to frShorthandList.createSh. The fragment, mPanelRoot
 * and the paired visibility of mBtnAudio and mEtContent are shared by these paths. Recording
 * follows a fixed order: permission check and startRecord on press, then stopRecord and
 * destroyRecord on release, with the manager's callbacks driving the tip popup.
 */
package cn.mc.module.memo.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.memo.R;
import cn.mc.module.memo.audio.AudioRecordManager;
import cn.mc.module.memo.audio.IAudioRecordListener;
import cn.mc.module.memo.viewmodel.MemoMainViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OnKeyboardListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PicJumpUtils;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.ThemeManager;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.kpswitch.util.KPSwitchConflictUtil;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.table.TabShortHandImage;
import com.elrolia.basic.table.TabShortHandSound;
import com.elrolia.basic.table.TabShortHandVideo;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.RegularNumberTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The MemoMainViewModel type argument is the view model the base activity is built around.
 */
public class ShMainActivity extends BaseAacActivity<MemoMainViewModel> {

    /**
     * Passed to AudioRecordManager.setMaxVoiceDuration in initAudioRecordManager as the longest
     * allowed recording, in seconds.
     */
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 60;
    /**
     * Resolved once when the class loads; initAudioRecordManager creates the directory if it is
     * absent before handing its path to the recorder.
     */
    public static final String AUDIO_SAVE_DIR = FileConstant.getDir("mctx/audio");

    public static final int WRITEREAD_EXTERNAL_STORAGE = 210;
    /**
     * Request code for the storage plus microphone check made on each press of mBtnAudio;
     * onRequestPermissionsResult shows a settings dialog when the first result is denied.
     */
    public static final int RECORDAUDIO_EXTERNAL_STORAGE = 200;
    public static final int CAMERA_PERMISSION = 211;
    /**
     * Request code for PicturePermissionTipsActivity; a RESULT_OK reply for it opens the camera
     * from onActivityResult.
     */
    public static final int REQUESTCAMERPERMISSION = 212;
    /**
     * Request code for the album's storage check; when granted in onRequestPermissionsResult the
     * album opens right away.
     */
    public static final int REQUESTPICTUREPERMISSION = 100;

    private ImmersionBar immersionBar;
    private FrameLayout flEmotionView;
    private EditText mEtContent;
    private ImageView ivMore;
    private Button mBtnAudio;
    private LinearLayout mLlMore;
    private ImageView mIvAudio;
    private LinearLayout llContent;
    private RelativeLayout mLlRoot;
    private FrameLayout fragment_container;
    private FrShorthandList frShorthandList;
    private LinearLayout ll_keyboard;
    private PopupWindow mPopupWindow;
    /**
     * The panel under the input bar that ivMore opens; the keyboard listener, back key handling
     * and onNoDoubleClick all hide it.
     */
    public KPSwitchFSPanelLinearLayout mPanelRoot;
    /**
     * Parallel to memoColorType: showPopupWindow uses the same index i for the icon and the label,
     * so the names array must not be longer than these five icons.
     */
    private int[] resids = {R.drawable.memo_type_red, R.drawable.memo_type_orange, R.drawable.memo_type_blue, R.drawable.memo_type_green, R.drawable.memo_type_all};
    /**
     * Read at field initialisation through the application context, so the menu labels are fixed
     * for the life of this activity.
     */
    private String[] memoColorType = Utils.getContext().getResources().getStringArray(R.array.memo_menu_names);
    /**
     * Menu rows get their index as view id in showPopupWindow, so rows 0 to 3 search color types 1
     * to 4 and row 4, the last icon, searches type 0. Tapping the third row (id 2), for example,
     * calls searchByColorType(3). The popup is dismissed before the search.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopupWindow.dismiss();
            switch (v.getId()) {
                case 0:
                    frShorthandList.searchByColorType(1);
                    break;
                case 1:
                    frShorthandList.searchByColorType(2);
                    break;
                case 2:
                    frShorthandList.searchByColorType(3);
                    break;
                case 3:
                    frShorthandList.searchByColorType(4);
                    break;
                case 4:
                    frShorthandList.searchByColorType(0);
                    break;
            }
        }
    };
    private LinearLayout ll_album;
    private LinearLayout ll_camera;
    //图片路径
    private String picPath;

    private View titleBar;

    @Override
    protected int getLayoutId() {
        // The window background is a bitmap taken from ThemeManager's drawing cache, set before
        // the base class inflates the returned layout.
        Bitmap mDrawingCache = ThemeManager.getThemeManager().getDrawingCache();
        BitmapDrawable bmpDrawable = new BitmapDrawable(mDrawingCache);
        getWindow().setBackgroundDrawable(bmpDrawable);
        return R.layout.sh_activity_main;
    }

    @Override
    public boolean isBanTouch() {
        return false;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // All views are bound here before any listener or fragment setup below touches them.
        titleBar = this.findViewById(R.id.title_bar);
        mLlRoot = (RelativeLayout) this.findViewById(R.id.llRoot);
        mIvAudio = (ImageView) this.findViewById(R.id.ivAudio);
        mBtnAudio = (Button) this.findViewById(R.id.btnAudio);
        mEtContent = (EditText) this.findViewById(R.id.etContent);
        mLlMore = (LinearLayout) this.findViewById(R.id.llMore);
        llContent = (LinearLayout) this.findViewById(R.id.llContent);
        ivMore = (ImageView) this.findViewById(R.id.ivMore);
        flEmotionView = (FrameLayout) this.findViewById(R.id.flEmotionView);
        ll_album = (LinearLayout) this.findViewById(R.id.ll_album);
        ll_camera = (LinearLayout) this.findViewById(R.id.ll_camera);
        fragment_container = (FrameLayout) this.findViewById(R.id.fragment_container);
        mPanelRoot = (KPSwitchFSPanelLinearLayout) this.findViewById(R.id.panel_root);
        ll_keyboard = (LinearLayout) this.findViewById(R.id.ll_keyboard);
        this.findViewById(R.id.sh_content_layout);
        // These three ids are the ones onNoDoubleClick branches on.
        findViewById(R.id.iv_search).setOnClickListener(this);
        findViewById(R.id.iv_more).setOnClickListener(this);
        findViewById(R.id.iv_theme).setOnClickListener(this);
        // The title bar's top margin is set to the status bar height so it sits below the status
        // bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusBarHeight(ShMainActivity.this);
        titleBar.setLayoutParams(layoutParams);
        // The bar opens in voice mode: the talk button shows and the text field is hidden.
        showAudioButton();
        initKeyboard();
        initFragment();
        initAudioRecordManager();
        initListener();
    }

    @Override
    protected void refreshData() {
        finishRefresh(1);
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // The keyboard listener keeps the bottom bar, the list and the panel in step with the soft
        // keyboard.
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true);
        immersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                Log.e("onKeyboardChange", isPopup + "," + keyboardHeight);
                // When the keyboard opens, the bottom bar is hidden only if the fragment's edit
                // dialog is showing, the list scrolls to the bottom, and the panel is hidden so
                // panel and keyboard are never open together.
                if (isPopup) {
                    if (frShorthandList.apSh.xEditTextDialog != null && frShorthandList.apSh.xEditTextDialog.isShowing()) {
                        ll_keyboard.setVisibility(View.GONE);
                    }
                    frShorthandList.toBottom();
                    if (mPanelRoot.getVisibility() == View.VISIBLE) {
                        mPanelRoot.setVisibility(View.GONE);
                    }


                } else {
                    // When the keyboard closes the bottom bar is shown again, undoing the hide
                    // above.
                    ll_keyboard.setVisibility(View.VISIBLE);
                }

            }
        });
        immersionBar.init();


    }

    /**
     * After recreation the fragment manager may already hold the list fragment, so it is looked up
     * by container id and reused instead of adding a second copy.
     */
    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (frShorthandList == null) frShorthandList = (FrShorthandList) manager.findFragmentById(R.id.fragment_container);
        if (frShorthandList == null) {
            frShorthandList = new FrShorthandList();
            transaction.add(R.id.fragment_container, frShorthandList);
        } else {
            frShorthandList.setUserVisibleHint(true);
            transaction.show(frShorthandList);
        }
        // commitAllowingStateLoss lets the commit go through even when the activity state has
        // already been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Search opens SearchActivity with an enter animation, more opens the color menu, and
        // theme closes this activity.
        int id = v.getId();
        if (id == R.id.iv_search) {
            SearchActivity.start(Utils.getContext());
            AnimatorUtils.enterAnimator(this);
        } else if (id == R.id.iv_more) {
            showPopupWindow(v);
        } else if (id == R.id.iv_theme) {
            this.finish();
        }
        // Whatever was tapped, the panel and keyboard are then hidden; this local lookup resolves
        // to the same view as the mPanelRoot field.
        KPSwitchFSPanelLinearLayout mPanelRoot = (KPSwitchFSPanelLinearLayout) findViewById(R.id.panel_root);
        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
    }

    private void showPopupWindow(View anchorView) {
        // Inflates the shared option popup and fills it with one row per memo color name.
        View view = LayoutInflater.from(ShMainActivity.this).inflate(com.elrolia.basic.R.layout.popup_option, null);
        LinearLayout item_linear_layout = view.findViewById(com.elrolia.basic.R.id.optionLayout);
        View view_top = view.findViewById(com.elrolia.basic.R.id.view_top);
        View view_bottom = view.findViewById(com.elrolia.basic.R.id.view_bottom);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_linear_layout.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(160);
        item_linear_layout.setLayoutParams(layoutParams);
        // Rows are rebuilt from scratch on every call.
        item_linear_layout.removeAllViews();
        //布局填充
        for (int i = 0; i < memoColorType.length; i++) {
            View item_memo_menu_layout_view = LayoutInflater.from(this).inflate(R.layout.item_memo_menu_list, null);
            ImageView res_id_icon = item_memo_menu_layout_view.findViewById(com.elrolia.basic.R.id.iv_icon_left);
            TextView memo_content = item_memo_menu_layout_view.findViewById(com.elrolia.basic.R.id.iv_content);
            View view_line = item_memo_menu_layout_view.findViewById(com.elrolia.basic.R.id.tv_line);
            res_id_icon.setImageResource(resids[i]);
            memo_content.setText(memoColorType[i]);
            // The row index becomes the view id that the click listener switches on.
            item_memo_menu_layout_view.setId(i);
            item_memo_menu_layout_view.setOnClickListener(click);
            // Only the last row hides its separator line.
            if (i >= (memoColorType.length - 1)) {
                view_line.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }

            item_linear_layout.addView(item_memo_menu_layout_view);

        }

        // A new focusable popup is created on each call and replaces the previous mPopupWindow
        // reference.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // calculatePopWindowPos returns x, y and a flag in array[2]; x is moved 20px left, and
        // flag 1 moves the popup down 30dp with the bottom view shown, while any other flag moves
        // it up 1dp with the top view shown.
        int[] array = ScreenUtils.calculatePopWindowPos(anchorView, view);
        array[0] = array[0] - 20;
        if (array[2] == 1) {
            array[1] += SizeUtils.dp2px(30);
            view_top.setVisibility(View.GONE);
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            array[1] -= SizeUtils.dp2px(1);
            view_top.setVisibility(View.VISIBLE);
            view_bottom.setVisibility(View.GONE);
        }
        // Dims the current activity to 0.5 alpha while the popup is open; the dismiss listener
        // restores 1.0.
        Utils.setBackgroundAlpha(AppManager.getAppManager().getCurrentActivity(), 0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.setBackgroundAlpha(AppManager.getAppManager().getCurrentActivity(), 1.0f);
            }
        });
        mPopupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, array[0], array[1]);
    }

    private void initListener() {

        // Toggles between voice and text modes. Going to text mode focuses the field, clears any
        // panel and keyboard, and then opens the keyboard; going to voice mode drops focus and
        // closes both first.
        mIvAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnAudio.isShown()) {
                    hideAudioButton();
                    mEtContent.requestFocus();
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                    KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEtContent);
                } else {
                    mEtContent.clearFocus();
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                    showAudioButton();
                }
            }
        });

        //键盘+号点击事件
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPanelRoot.getVisibility() == View.GONE) {
                    Activity activity = (Activity) (mPanelRoot.getContext());
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        KeyboardUtil.hideKeyboard(activity.getCurrentFocus());
                        currentFocus.clearFocus();
                    }
                    hideAudioButton();
                    mEtContent.clearFocus();
                    mPanelRoot.setVisibility(View.VISIBLE);
                    frShorthandList.toBottom();
                } else {
                    hideAudioButton();
                    mEtContent.requestFocus();
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                    KPSwitchConflictUtil.showKeyboard(mPanelRoot, mEtContent);
                    mPanelRoot.setVisibility(View.GONE);


                }
            }
        });

        //按住说话按钮的touch监听

        mBtnAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("action", "ACTION_DOWN");
                        // Recording starts only when storage and microphone permission are both
                        // granted; otherwise the check uses RECORDAUDIO_EXTERNAL_STORAGE and this
                        // press records nothing.
                        String[] p4 = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                        if (isPermissionsAllGranted(p4, RECORDAUDIO_EXTERNAL_STORAGE)) {
                            AudioRecordManager.getInstance(ShMainActivity.this).startRecord();
                            mBtnAudio.setText(getString(R.string.btn_voice_press));
                            mBtnAudio.setBackgroundResource(R.drawable.btn_voice_press);
                        }

                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Log.e("action", "ACTION_UP");
                        // Release or cancel always stops and destroys the recorder and resets the
                        // button, even when the press never started a recording.
                        AudioRecordManager.getInstance(ShMainActivity.this).stopRecord();
                        AudioRecordManager.getInstance(ShMainActivity.this).destroyRecord();
                        mBtnAudio.setText(getString(R.string.please_to_talk));
                        mBtnAudio.setBackgroundResource(R.drawable.btn_voice_normal);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Log.e("action", "ACTION_MOVE");
                        // Dragging beyond the margin in isCancelled marks the recording for
                        // cancellation, and moving back resumes it.
                        if (isCancelled(v, event)) {
                            AudioRecordManager.getInstance(ShMainActivity.this).willCancelRecord();
                        } else {
                            AudioRecordManager.getInstance(ShMainActivity.this).continueRecord();
                        }
                        mBtnAudio.setText(getString(R.string.btn_voice_press));
                        mBtnAudio.setBackgroundResource(R.drawable.btn_voice_press);

                        break;
                }
                // Returning false leaves the event to the Button's own touch handling.
                return false;
            }
        });


        //键盘输入文本发送内容的监听
        mEtContent.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        mEtContent.setSingleLine(false);
        mEtContent.setMaxLines(5);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done, or an Enter key-down submits the text. Text that is blank after
                // trimming is not sent, yet the event is still consumed; sent text keeps its
                // original spacing.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
                    Log.e("content", mEtContent.getText().toString());
                    if (!TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                        createShorthandContent(mEtContent.getText().toString());
                        // The field is cleared and refocused so the next entry can be typed at
                        // once.
                        mEtContent.setText("");
                        mEtContent.requestFocus();

                    }
                    return true;
                }
                return false;
            }
        });
        //进入相册选择
        ll_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissionStr = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // 188 is the request code that onActivityResult handles for the album result.
                if (isPermissionsAllGranted(permissionStr, REQUESTPICTUREPERMISSION)) {
                    PicJumpUtils.jumpMultChooseAlbum(ShMainActivity.this, 9, 2, 188, false);
                }
            }
        });
        //拍照
        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs storage, microphone and camera permission. If they are missing,
                // PicturePermissionTipsActivity is started for a result, and its RESULT_OK reply
                // opens the camera.
                String[] permissionStr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
                if (isPermissionsAllGranted(permissionStr, CAMERA_PERMISSION)) {
                    PicJumpUtils.jumpTakePhone(ShMainActivity.this, 909);
                } else {
                    Intent intent = new Intent(ShMainActivity.this, PicturePermissionTipsActivity.class);
                    startActivityForResult(intent, REQUESTCAMERPERMISSION);
                }
            }
        });
    }


    private boolean isCancelled(View view, MotionEvent event) {
        // y is measured from the button's top edge. The press counts as cancelled when the finger
        // is more than 50px above the top or below the bottom. For a 120px button, y = -60
        // cancels, while y = 150 does not, because it is within the limit of 170.
        int y = (int) event.getY();
        return y < -50 || y > view.getHeight() + 50;
    }

    private void initAudioRecordManager() {
        //设置录音时间
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND);
        File destDir = new File(AUDIO_SAVE_DIR);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        //设置音频保存路径 mctx/audio
        AudioRecordManager.getInstance(this).setAudioSavePath(destDir.getAbsolutePath());
        // The listener owns the recording tip popup. initTipView creates its views, and the
        // tip-setting callbacks do nothing once destroyTipView has cleared mRecordWindow.
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
            private PopupWindow mRecordWindow;
            private TextView mStateTV;
            private ImageView mStateIV;
            private RegularNumberTextView mTimerTV;
            private Chronometer ch_times;
            private RelativeLayout rl_round_rips;

            @Override
            public void initTipView() {
                View view = View.inflate(ShMainActivity.this, R.layout.popup_audio_wi_vo, null);
                rl_round_rips = (RelativeLayout) view.findViewById(R.id.rl_round_rips);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (RegularNumberTextView) view.findViewById(R.id.rc_audio_timer);
                ch_times = (Chronometer) view.findViewById(R.id.rc_time_tips);
                // A full-screen popup centred on the root view that does not take touch events.
                mRecordWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRecordWindow.showAtLocation(mLlRoot, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
            }

            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.voice_rec);
                    // The countdown value sent by the manager is shown as plain text.
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setRecordingTipView() {
                Log.e("ShMainactivity", "setRecordingTipView");

                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_1);
                    mStateTV.setText(R.string.voice_rec);
                    mTimerTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {
                Log.e("ShMainactivity", "setAudioShortTipView");
                if (mRecordWindow != null) {
                    rl_round_rips.setBackgroundResource(R.drawable.toast_style);
                    mStateIV.setImageResource(R.drawable.ic_volume_wraning);
                    mStateTV.setText(R.string.voice_short);
                    ch_times.setVisibility(View.INVISIBLE);
                    ch_times.stop();
                }
            }

            @Override
            public void setCancelTipView() {
                Log.e("setCancelTipView", "setCancelTipView");

                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_cancel);
                    mStateTV.setText(R.string.voice_cancel);
                    rl_round_rips.setBackgroundResource(R.drawable.red_voice_style);
                }
            }

            @Override
            public void destroyTipView() {
                Log.e("destroyTipView", "destroyTipView");

                if (mRecordWindow != null) {
                    // The popup is dismissed and its reference cleared, so a later recording needs
                    // initTipView again.
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mTimerTV = null;

                }
            }

            @Override
            public void onStartRecord() {
                Log.e("onStartRecord", "onStartRecord");
                ch_times.setVisibility(View.VISIBLE);
                // Resetting the base to the current elapsed time makes the chronometer count from
                // zero for each recording.
                ch_times.setBase(SystemClock.elapsedRealtime());//开始计时
                ch_times.start();
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                Log.e("onFinish", "sh_main_onFinish");
                Log.e("onFinish", audioPath.getPath());
                mBtnAudio.setText(getString(R.string.please_to_talk));
                mBtnAudio.setBackgroundResource(R.drawable.btn_voice_normal);
                createShortHandSound(audioPath.getPath(), duration);

            }

            @Override
            public void onAudioDBChanged(int db) {
                // The level is split into buckets of five: 0 to 4 shows volume 1, 5 to 9 shows
                // volume 2, up to 30 to 34 for volume 7, and 35 and above use volume 8. For
                // example, db 23 gives 4, which is ic_volume_5.
                switch (db / 5) {
                    case 0:
                        mStateIV.setImageResource(R.drawable.ic_volume_1);
                        break;
                    case 1:
                        mStateIV.setImageResource(R.drawable.ic_volume_2);
                        break;
                    case 2:
                        mStateIV.setImageResource(R.drawable.ic_volume_3);
                        break;
                    case 3:
                        mStateIV.setImageResource(R.drawable.ic_volume_4);
                        break;
                    case 4:
                        mStateIV.setImageResource(R.drawable.ic_volume_5);
                        break;
                    case 5:
                        mStateIV.setImageResource(R.drawable.ic_volume_6);
                        break;
                    case 6:
                        mStateIV.setImageResource(R.drawable.ic_volume_7);
                        break;
                    default:
                        mStateIV.setImageResource(R.drawable.ic_volume_8);
                        break;
                }
            }
        });
    }


    /**
     * Voice mode shows the talk button and hides the text field; the toggle icon then shows the
     * keyboard, the mode it switches to.
     */
    private void showAudioButton() {
        mBtnAudio.setVisibility(View.VISIBLE);
        mEtContent.setVisibility(View.GONE);
        mIvAudio.setImageResource(R.drawable.ic_cheat_keyboard);
    }

    /**
     * The reverse of showAudioButton: the text field is visible and the icon offers voice.
     */
    private void hideAudioButton() {
        mBtnAudio.setVisibility(View.GONE);
        mEtContent.setVisibility(View.VISIBLE);
        mIvAudio.setImageResource(R.drawable.ic_cheat_voice);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled here, for the album (188) and the permission tips
        // screen.
        if (resultCode == RESULT_OK) {  //判断结果码
            switch (requestCode) {
                case 188://选择图片
                    // Each selected item is logged and its path kept in picPath, and then the
                    // whole list is turned into entries in one batch.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : localMedia) {
                        Log.i("图片-----》", media.getPath());
                        Log.i("是否压缩-----》", media.isCompressed() + "");
                        if (media.isCompressed()) {
                            picPath = media.getCompressPath();
                        } else {
                            picPath = media.getPath();
                        }
                    }
                    //创建图片文件
                    createMultShortHandSound(localMedia);
                    break;
                case REQUESTCAMERPERMISSION:
                    PicJumpUtils.jumpTakePhone(this, 909);
                    break;

            }

        }

        // Result codes 110 and 111 are checked for any request code and carry the captured picture
        // or video path in the "path" extra. A video also gets a thumbnail and its duration before
        // the entry is created.
        if (resultCode == 110) {
            String picturePath = data.getStringExtra("path");
            Log.e("ShMainActivity", "picture:" + picturePath);
            if (!TextUtils.isEmpty(picturePath)) {
                createShorthandImage(picturePath);
            }

        }
        if (resultCode == 111) {
            String videoPath = data.getStringExtra("path");
            Log.e("ShMainActivity", ":" + videoPath);
            if (!TextUtils.isEmpty(videoPath)) {
                String videoThumbPath= ImageGlideUtils.getVideoThumb(this,videoPath);
                Log.e("videoThumbPath",videoThumbPath);
                long duration=PictureMimeType.getLocalVideoDuration(videoPath);
                createShorthandVideo(videoPath,videoThumbPath,duration);
            }
        }

    }


    /**
     * 文本
     *
     * @param content
     */
    private void createShorthandContent(String content) {
        // Type 0 marks a text entry; the creation time in milliseconds is stored as a string.
        TabShortHand bean = new TabShortHand(content, System.currentTimeMillis() + "", 0);
        frShorthandList.createSh(bean);
    }

    private void createShorthandImage(String picture) {
        // Only an existing file becomes an image entry; a missing path is dropped without a log.
        boolean exist = new File(picture).exists();//判断是否存在
        if (exist) {
            TabShortHand bean = new TabShortHand("", System.currentTimeMillis() + "", 2);
            bean.imgFile = new TabShortHandImage(picture);
            frShorthandList.createSh(bean);
        }
    }

    private void createShorthandVideo(String videoPath,String videoThumbPath,long videoDuration) {
        // Like the image path, a video entry is created only when the file exists.
        boolean exist = new File(videoPath).exists();//判断是否存在
        if (exist) {
            TabShortHand bean = new TabShortHand("", System.currentTimeMillis() + "", 3);
            TabShortHandVideo tabShortHandVideo=new TabShortHandVideo(videoPath, videoThumbPath, videoDuration);
            bean.videoFile = tabShortHandVideo;
            frShorthandList.createSh(bean);
        }
    }
    /**
     * 声音
     *
     * @param content 声音路径
     * @param time    时间
     */
    private void createShortHandSound(String content, int time) {
        // A sound entry is created only when the recorded file exists; otherwise the missing path
        // is logged.
        boolean exist = new File(content).exists();//判断是否存在
        if (exist) {
            Log.e("createShortHandSound", content);
            TabShortHand bean = new TabShortHand("", System.currentTimeMillis() + "", 1);
            bean.soundFile = new TabShortHandSound(content, time);
            frShorthandList.createSh(bean);
        } else {
            Log.e("createShortHandSound", "文件不存在");

        }
    }

    /**
     * 混合 照片  与  视频
     *
     * @param photoOrVidio
     */
    private void createMultShortHandSound(List<LocalMedia> photoOrVidio) {
        // Each selected item is classified from its path by fileToType. Pictures use the
        // compressed path when one exists, videos get a thumbnail and duration, and items that are
        // neither are skipped. The fragment receives all the entries in a single createSh call.
        List<TabShortHand> photoVideom = new ArrayList<>();
        for (int t = 0; t < photoOrVidio.size(); t++) {
            String content = photoOrVidio.get(t).getPath();
            int result = PictureMimeType.fileToType(content);
            if (PictureMimeType.isPicture(result)) {

                if (photoOrVidio.get(t).isCompressed()) {
                    String imagePath = photoOrVidio.get(t).getCompressPath();
                    TabShortHand bean = new TabShortHand("", System.currentTimeMillis() + "", 2);
                    bean.imgFile = new TabShortHandImage(imagePath);
                    photoVideom.add(bean);
                } else {
                    String imagePath = photoOrVidio.get(t).getPath();
                    TabShortHand bean = new TabShortHand("", System.currentTimeMillis() + "", 2);

                    bean.imgFile = new TabShortHandImage(imagePath);
                    photoVideom.add(bean);

                }
            } else if (PictureMimeType.isVideo(result)) {
                String videoPath=photoOrVidio.get(t).getPath();
                Log.e("videoPath--",videoPath);
                String videoThumbPath= ImageGlideUtils.getVideoThumb(this,videoPath);
                Log.e("videoThumbPath--",videoThumbPath);
                long duration=PictureMimeType.getLocalVideoDuration(videoPath);
                TabShortHand bean = new TabShortHand("", System.currentTimeMillis() + "", 3);
                TabShortHandVideo tabShortHandVideo=new TabShortHandVideo(videoPath, videoThumbPath, duration);
                bean.videoFile = tabShortHandVideo;
                photoVideom.add(bean);
            }

        }

        frShorthandList.createSh(photoVideom);
    }


    private void initKeyboard() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case REQUESTPICTUREPERMISSION:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog("无法访问照片", "请到手机的设置-权限管理-米橙提醒开启读写手机存储权限");
                } else {
                    // Granted album access opens the picker at once, whereas granted audio access
                    // just waits for the next press.
                    PicJumpUtils.jumpMultChooseAlbum(ShMainActivity.this, 9, 2, 188, false);

                }
                break;
            case RECORDAUDIO_EXTERNAL_STORAGE:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog("无法使用麦克风", "请到手机的设置-权限管理-米橙提醒-开启录音权限");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelAudioRecord();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on key-up first closes an open panel and consumes the event; only with the panel
        // hidden does back reach the default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mPanelRoot.getVisibility() != View.GONE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Performs the same stop, release and button reset as releasing the talk button.
     */
    public void cancelAudioRecord() {
        AudioRecordManager.getInstance(this).stopRecord();
        AudioRecordManager.getInstance(this).destroyRecord();
        mBtnAudio.setText(getString(R.string.please_to_talk));
        mBtnAudio.setBackgroundResource(R.drawable.btn_voice_normal);
    }


}
