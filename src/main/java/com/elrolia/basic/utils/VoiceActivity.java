/*
 * Screen for picking a reminder sound: either a male or female voice clip chosen by the reminder
 * type, or one of 22 numbered prompt tones shown in a RecyclerView. The caller passes the current
 * sound name and type through startAct. onCreate restores the matching highlight with resetUi, and
 * each tap updates the highlight, vibrates, stores the name in voiceName and previews it through
 * play. All playback goes through the single mMediaPlayer field, which is released before a new
 * clip starts and again on confirm, cancel or destroy. Confirming posts an RxEvent.RxVoice on
 * EventBus, carrying the name and VoiceUtils.c2e's result, before the screen closes.
 */
package com.elrolia.basic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.R;
import com.elrolia.basic.adapter.ChooseVoiceAdapter;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.VoiceBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.databinding.WeVoiceActivityBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoiceActivity extends BaseActivity {
    private WeVoiceActivityBinding mBinding;
    /**
     * Name of the current selection: 男声, 女声 or one of the 提示音 names. It drives both the highlight
     * in resetUi and the clip chosen in play, and it is what rightClick reports; onCreate
     * overwrites this initial value from the intent.
     */
    private String voiceName = "男声";
    private List<VoiceBean> mVoiceBeans = new ArrayList<>();
    private ChooseVoiceAdapter chooseVoiceAdapter;
    /**
     * Only one player is kept at a time; every path that replaces or abandons it stops, resets and
     * releases it, then nulls the field so later null checks skip it.
     */
    private MediaPlayer mMediaPlayer;
    private Vibrator mVibrator;
    /**
     * Raw resource ids for the two voice clips, set in initSoudResId from mType.
     */
    private int boysRaw;
    private int girlsRaw;
    /**
     * Reminder type read from the intent; -1 hides the male/female row in onCreate, and 1 to 4
     * pick which voice clips boysRaw and girlsRaw hold.
     */
    private int mType;
    /**
     * Resource ids for the 22 prompt tones, looked up by name in initSoudResId and matched to the
     * list names in play.
     */
    private int custom1;
    private int custom2;
    private int custom3;
    private int custom4;
    private int custom5;
    private int custom6;
    private int custom7;
    private int custom8;
    private int custom9;
    private int custom10;
    private int custom11;
    private int custom12;
    private int custom13;
    private int custom14;
    private int custom15;
    private int custom16;
    private int custom17;
    private int custom18;
    private int custom19;
    private int custom20;
    private int custom21;
    private int custom22;

    /**
     * Both extras are always put here, so onCreate can read them from getExtras; any other way of
     * launching this screen must supply the same two keys.
     */
    public static void startAct(Context context, String voiceName, int type) {
        Intent intent = new Intent(context, VoiceActivity.class);
        Bundle fmbundle = new Bundle();
        fmbundle.putString("voiceName", voiceName);
        fmbundle.putInt("mType", type);
        intent.putExtras(fmbundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(VoiceActivity.this, R.layout.we_voice_activity);
        setTitle(R.string.title_voice);
        getRightTv().setText(R.string.sure);
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.cancel);
        voiceName = getIntent().getExtras().getString("voiceName");
        mType = getIntent().getExtras().getInt("mType");
        if (mType == -1) {
            mBinding.llBoysGirls.setVisibility(View.GONE);
        } else {
            mBinding.llBoysGirls.setVisibility(View.VISIBLE);
        }
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
        // Order matters here: initVoiceData creates chooseVoiceAdapter, which resetUi uses, and
        // mType must be read above before initSoudResId switches on it. initListeners sets
        // mVibrator, which both the list and voice-row click handlers rely on.
        initVoiceData();
        resetUi();
        initSoudResId();
        initListeners();
    }

    /**
     * Confirms the choice: the event carries the current voiceName and its converted form and is
     * posted before the player is released and the screen closes. The selection reaches
     * subscribers only through this event, not as a result returned to the caller.
     */
    public void rightClick(View view) {
        EventBus.getDefault().post(new RxEvent.RxVoice(voiceName, VoiceUtils.c2e(voiceName, mType)));
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        finish();
    }

    @Override
    public void finishActivity() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases a player still held when the activity is destroyed some other way; after
        // rightClick or finishActivity the field is already null, so this is skipped.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Fills the list with 22 fixed entries in display order and wires the item tap that selects
     * and previews one of them.
     */
    private void initVoiceData() {
        mVoiceBeans.add(new VoiceBean("提示音1", 5, false, "3秒"));
        mVoiceBeans.add(new VoiceBean("提示音2", 5, false, "3秒"));
        mVoiceBeans.add(new VoiceBean("提示音3", 5, false, "4秒"));
        mVoiceBeans.add(new VoiceBean("提示音4", 5, false, "4秒"));
        mVoiceBeans.add(new VoiceBean("提示音5", 5, false, "5秒"));
        mVoiceBeans.add(new VoiceBean("提示音6", 5, false, "6秒"));
        mVoiceBeans.add(new VoiceBean("提示音7", 5, false, "6秒"));
        mVoiceBeans.add(new VoiceBean("提示音8", 5, false, "6秒"));
        mVoiceBeans.add(new VoiceBean("提示音9", 5, false, "7秒"));
        mVoiceBeans.add(new VoiceBean("提示音10", 5, false, "9秒"));
        mVoiceBeans.add(new VoiceBean("提示音11", 5, false, "10秒"));
        mVoiceBeans.add(new VoiceBean("提示音12", 5, false, "12秒"));
        mVoiceBeans.add(new VoiceBean("提示音13", 5, false, "12秒"));
        mVoiceBeans.add(new VoiceBean("提示音14", 5, false, "14秒"));
        mVoiceBeans.add(new VoiceBean("提示音15", 5, false, "14秒"));
        mVoiceBeans.add(new VoiceBean("提示音16", 5, false, "15秒"));
        mVoiceBeans.add(new VoiceBean("提示音17", 5, false, "15秒"));
        mVoiceBeans.add(new VoiceBean("提示音18", 5, false, "16秒"));
        mVoiceBeans.add(new VoiceBean("提示音19", 5, false, "17秒"));
        mVoiceBeans.add(new VoiceBean("提示音20", 5, false, "18秒"));
        mVoiceBeans.add(new VoiceBean("提示音21", 5, false, "20秒"));
        mVoiceBeans.add(new VoiceBean("提示音22", 5, false, "22秒"));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        layoutManager1.setRecycleChildrenOnDetach(true);
        mBinding.recyclerview.setLayoutManager(layoutManager1);
        chooseVoiceAdapter = new ChooseVoiceAdapter(R.layout.item_voice_choose, mVoiceBeans);
        mBinding.recyclerview.setAdapter(chooseVoiceAdapter);
        chooseVoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A list tap clears the male/female highlight first, so only one kind of selection
                // shows at a time; vibrate takes a duration in milliseconds.
                unselectBoyGirlVoice();
                mVibrator.vibrate(300);
                chooseVoiceAdapter.setSelected(position, true);
                chooseVoiceAdapter.notifyDataSetChanged();
                // The name played comes from the bean's boysOrGirlsVoice field, so it must equal
                // one of play's case labels for the tap to be heard.
                voiceName = chooseVoiceAdapter.getData().get(position).boysOrGirlsVoice;
                play(voiceName);
            }
        });
    }

    private void initListeners() {
        // The vibrator is fetched here, after initVoiceData has already set up the list tap
        // handler that uses it; this works only because taps arrive after onCreate has finished.
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mBinding.containerBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the list selection leaves the voice row as the only highlighted choice;
                // the name stored next is the fixed voice string that play and resetUi recognise.
                chooseVoiceAdapter.setSelected(false);
                mVibrator.vibrate(300);
                selectBoyVoice();
                voiceName = "男声";
                play(voiceName);
            }
        });
        mBinding.containerGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVoiceAdapter.setSelected(false);
                mVibrator.vibrate(300);
                selectGirlVoice();
                voiceName = "女声";
                play(voiceName);
            }
        });
    }

    /**
     * Resolves every clip id once by resource name through VoiceUtils.getRawId, so play only has
     * to pick a field.
     */
    private void initSoudResId() {
        custom1 = VoiceUtils.getRawId("custom1");
        custom2 = VoiceUtils.getRawId("custom2");
        custom3 = VoiceUtils.getRawId("custom3");
        custom4 = VoiceUtils.getRawId("custom4");
        custom5 = VoiceUtils.getRawId("custom5");
        custom6 = VoiceUtils.getRawId("custom6");
        custom7 = VoiceUtils.getRawId("custom7");
        custom8 = VoiceUtils.getRawId("custom8");
        custom9 = VoiceUtils.getRawId("custom9");
        custom10 = VoiceUtils.getRawId("custom10");
        custom11 = VoiceUtils.getRawId("custom11");
        custom12 = VoiceUtils.getRawId("custom12");
        custom13 = VoiceUtils.getRawId("custom13");
        custom14 = VoiceUtils.getRawId("custom14");
        custom15 = VoiceUtils.getRawId("custom15");
        custom16 = VoiceUtils.getRawId("custom16");
        custom17 = VoiceUtils.getRawId("custom17");
        custom18 = VoiceUtils.getRawId("custom18");
        custom19 = VoiceUtils.getRawId("custom19");
        custom20 = VoiceUtils.getRawId("custom20");
        custom21 = VoiceUtils.getRawId("custom21");
        custom22 = VoiceUtils.getRawId("custom22");
        // The male/female voice clips depend on the reminder type
        switch (mType) {
            // Types outside 1 to 4, including -1 where the voice row is hidden, match no case and
            // leave boysRaw and girlsRaw at their default 0.
            case 1:
                boysRaw = VoiceUtils.getRawId("birthday_boy");
                girlsRaw = VoiceUtils.getRawId("birthday_girl");
                break;
            case 2:
                boysRaw = VoiceUtils.getRawId("memorial_boy");
                girlsRaw = VoiceUtils.getRawId("memorial_girl");
                break;
            case 3:
                boysRaw = VoiceUtils.getRawId("medicine_boy");
                girlsRaw = VoiceUtils.getRawId("medicine_girl");
                break;
            case 4:
                boysRaw = VoiceUtils.getRawId("event_boy");
                girlsRaw = VoiceUtils.getRawId("event_girl");
                break;
        }
    }

    /**
     * Highlights the female option with the accent color and its check mark while dimming the male
     * option; the adapter refresh redraws the list after the caller has cleared its selection.
     */
    private void selectGirlVoice() {
        mBinding.tvBoysVoice.setTextColor(getResources().getColor(R.color.color_222222));
        mBinding.tvGirlsVoice.setTextColor(getResources().getColor(R.color.color_ff8000));
        mBinding.ivChoosed1.setVisibility(View.INVISIBLE);
        mBinding.ivChoosed2.setVisibility(View.VISIBLE);
        chooseVoiceAdapter.notifyDataSetChanged();
    }

    private void selectBoyVoice() {
        mBinding.tvBoysVoice.setTextColor(getResources().getColor(R.color.color_ff8000));
        mBinding.tvGirlsVoice.setTextColor(getResources().getColor(R.color.color_222222));
        mBinding.ivChoosed1.setVisibility(View.VISIBLE);
        mBinding.ivChoosed2.setVisibility(View.INVISIBLE);
        chooseVoiceAdapter.notifyDataSetChanged();
    }

    /**
     * Used when a list tone is chosen or restored; unlike the two select methods, it does not
     * refresh the adapter itself.
     */
    private void unselectBoyGirlVoice() {
        mBinding.tvBoysVoice.setTextColor(getResources().getColor(R.color.color_222222));
        mBinding.tvGirlsVoice.setTextColor(getResources().getColor(R.color.color_222222));
        mBinding.ivChoosed1.setVisibility(View.INVISIBLE);
        mBinding.ivChoosed2.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the highlight for the name passed in by the caller; any name other than the two
     * voice strings is handed to the adapter to mark the matching list row.
     */
    private void resetUi() {
        switch (voiceName) {
            case "男声":
                selectBoyVoice();
                break;
            case "女声":
                selectGirlVoice();
                break;
            default:
                unselectBoyGirlVoice();
                chooseVoiceAdapter.setSelectedByRing(voiceName, true);
                break;
        }
    }

    /**
     * Any current preview is released first, so two clips never overlap and the previous player is
     * not left holding resources.
     */
    private void play(String voiceName) {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The name picks a resource id; a name that matches no case leaves mMediaPlayer null, so
        // nothing plays.
        switch (voiceName) {
            case "男声":
                mMediaPlayer = MediaPlayer.create(mActivity, boysRaw);
                break;
            case "女声":
                mMediaPlayer = MediaPlayer.create(mActivity, girlsRaw);
                break;
            case "提示音1":
                mMediaPlayer = MediaPlayer.create(mActivity, custom1);
                break;
            case "提示音2":
                mMediaPlayer = MediaPlayer.create(mActivity, custom2);
                break;
            case "提示音3":
                mMediaPlayer = MediaPlayer.create(mActivity, custom3);
                break;
            case "提示音4":
                mMediaPlayer = MediaPlayer.create(mActivity, custom4);
                break;
            case "提示音5":
                mMediaPlayer = MediaPlayer.create(mActivity, custom5);
                break;
            case "提示音6":
                mMediaPlayer = MediaPlayer.create(mActivity, custom6);
                break;
            case "提示音7":
                mMediaPlayer = MediaPlayer.create(mActivity, custom7);
                break;
            case "提示音8":
                mMediaPlayer = MediaPlayer.create(mActivity, custom8);
                break;
            case "提示音9":
                mMediaPlayer = MediaPlayer.create(mActivity, custom9);
                break;
            case "提示音10":
                mMediaPlayer = MediaPlayer.create(mActivity, custom10);
                break;
            case "提示音11":
                mMediaPlayer = MediaPlayer.create(mActivity, custom11);
                break;
            case "提示音12":
                mMediaPlayer = MediaPlayer.create(mActivity, custom12);
                break;
            case "提示音13":
                mMediaPlayer = MediaPlayer.create(mActivity, custom13);
                break;
            case "提示音14":
                mMediaPlayer = MediaPlayer.create(mActivity, custom14);
                break;
            case "提示音15":
                mMediaPlayer = MediaPlayer.create(mActivity, custom15);
                break;
            case "提示音16":
                mMediaPlayer = MediaPlayer.create(mActivity, custom16);
                break;
            case "提示音17":
                mMediaPlayer = MediaPlayer.create(mActivity, custom17);
                break;
            case "提示音18":
                mMediaPlayer = MediaPlayer.create(mActivity, custom18);
                break;
            case "提示音19":
                mMediaPlayer = MediaPlayer.create(mActivity, custom19);
                break;
            case "提示音20":
                mMediaPlayer = MediaPlayer.create(mActivity, custom20);
                break;
            case "提示音21":
                mMediaPlayer = MediaPlayer.create(mActivity, custom21);
                break;
            case "提示音22":
                mMediaPlayer = MediaPlayer.create(mActivity, custom22);
                break;
        }
        // MediaPlayer.create returns null when it cannot prepare the resource, so start runs only
        // when a player exists. The player is not released when the clip ends; it stays in the
        // field until the next play call or until the screen exits.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }
}
