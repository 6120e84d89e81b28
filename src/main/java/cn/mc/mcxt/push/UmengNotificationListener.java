/*
 * Turns push messages into navigation, alert sounds and a system notification. showNotification
 * reads msgType, msgParam, sound and icon from the message extras, plays a raw tone through the
 * shared static MediaPlayer, posts EventBus refresh events, and picks a target Activity and extras
 * by msgType for the notification's PendingIntent. Taps arrive through dealWithCustomAction or
 * MipushActivity and go to notification(), which starts the screen for msgType directly. msgParam
 * is a comma-separated list whose fields differ by type, so several branches index into its split
 * parts.
 */
package cn.mc.mcxt.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.mc.mcxt.McApp;
import cn.mc.mcxt.R;
import cn.mc.mcxt.main.MainActivity;
import cn.mc.module.event.ui.message.MessageListActivity;
import cn.mc.module.event.utils.IconUtil;
import cn.mc.module.festival.ui.FestivalDetailActivity;
import cn.mc.module.lottery.ui.LotteryActivity;
import cn.mc.module.newstock.ui.NewStockListActivity;
import cn.mc.module.weather.ui.WeatherActivity;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.PushMsgType;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.VibratorUtil;
import com.elrolia.basic.utils.VoiceUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

public class UmengNotificationListener extends UmengNotificationClickHandler {
    /**
     * Shared between showNotification and playSound; at most one tone is held at a time, and an
     * idle player is released before a new one is created.
     */
    public static MediaPlayer mPlayer;
    /**
     * Holds the last built Notification. showNotification returns it even when no target class was
     * resolved, so it then returns the previous value or null.
     */
    private static Notification build;
    /**
     * Vibration pattern passed to VibratorUtil.Vibrate each time a tone starts.
     */
    public static long[] myp = {500, 200, 500, 200};
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
            // Copies msgType and msgParam into a Bundle without isMipush, so notification() reads
            // it as false and applies the MessageListActivity check.
            String eventType = msg.extra.get("msgType");
            String msgParam = msg.extra.get("msgParam");
            Bundle bundle = new Bundle();
            bundle.putString("msgType", eventType);
            bundle.putString("msgParam", msgParam);
            Log.e("eventType========", eventType);
            Log.e("msgParam============", msgParam);
            notification(context, bundle);
    }

    /**
     * 播放提示音，递归调用
     */
    public static void playSound(final Context context, final int SoundId) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. Every 1000 ms it checks the player: while a tone plays it schedules itself
        // again; once idle, it releases the player, plays SoundId and vibrates. A null player ends
        // the chain without sound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPlayer != null && mPlayer.isPlaying()) {
                    playSound(context, SoundId);
                } else if (mPlayer != null && !mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                    mPlayer.release();
                    mPlayer = null;
                    mPlayer = MediaPlayer.create(context, SoundId);
                    mPlayer.start();
                    VibratorUtil.Vibrate(McApp.mcApp, myp, false);
                }
            }
        }, 1000);
    }

    public static void notification(Context context, Bundle bundle) {
        if (bundle == null) {
            // A null bundle, from an empty or unparsable vendor body, only opens the main screen.
            Intent intent1 = new Intent(context, MainActivity.class);
            JumpUtils.startAt(context, intent1);
        } else {
            Log.e("on离线推送 === msgType", bundle.getString("msgType"));
            Log.e("on离线推送 == msgParam", bundle.getString("msgType"));
            // msgType must be a decimal integer string; Integer.parseInt throws otherwise, and
            // msgParam must be non-null for the split below.
            int msgType = Integer.parseInt(bundle.getString("msgType"));
            String msgParam = bundle.getString("msgParam");
            boolean isMipush = bundle.getBoolean("isMipush");
            String[] split = msgParam.split(",");
            // For pushes not flagged isMipush, event-type messages do nothing when
            // MessageListActivity is already the current activity.
            if (!isMipush) {
                //是事件类型
                if (msgType == PushMsgType.EVENT || PushMsgType.BIRTHDAY == msgType || PushMsgType.ANNIVERSARY == msgType || PushMsgType.TAKE_MEDICINE_ON_TIME == msgType) {
                    //如果在事件提醒界面
                    if (AppManager.getAppManager().getCurrentActivity().getClass().getName().equals(MessageListActivity.class.getName())) {
                        return;
                    }
                }
            }
            // Types not listed here fall through the switch and start no screen.
            switch (msgType) {
                case PushMsgType.EVENT:
                case PushMsgType.TAKE_MEDICINE_ON_TIME:
                    //事件提醒切换页面
                    if (split.length > 1) {
                        //事件提醒max_id
                        SPUtils.getInstance().put("event_max_id", split[1]);
                    }
                    //红点提醒
                    EventBus.getDefault().post(new RxEvent.ClearRed());
                    JumpUtils.toMessageListActivity(context);
                    break;
                case PushMsgType.BIRTHDAY:
                case PushMsgType.ANNIVERSARY:
                    //纪念日切换页面
                    if (split.length > 1) {
                        SPUtils.getInstance().put("event_max_id", split[1]);
                    }
                    EventBus.getDefault().post(new RxEvent.ClearRed());
                    JumpUtils.toMessageListActivity(context);
                    break;
                case PushMsgType.LOTTERY_PUBLISH:
                case PushMsgType.LOTTERY:
                    //彩票vip
                    LotteryActivity.startActivity(context);
                    break;
                case PushMsgType.NEW_STOCK:
                case PushMsgType.STOCK:
                    //新股
                    NewStockListActivity.startActivity(context);
                    break;
                case PushMsgType.WEATHER:
                    WeatherActivity.startAct(context, msgParam, 0, "");
                    //天气界面展示推送城市
                    break;
                case PushMsgType.FESTIVAL:
                    //跳转到节假日详情页
                    FestivalDetailActivity.startAct(context, ParseUtil.parseInt(msgParam), System.currentTimeMillis(), false);
                    break;
                case PushMsgType.WEATHER_ALARM:
                    // The first field is the city and the second the alarm, so "101,9" gives
                    // alarmId=9&cityId=101; this needs at least two fields.
                    String weatherAlarm = ApiConstant.USER_WEATHER_ALARM + "alarmId=" + split[1] + "&cityId=" + split[0];
                    BaseWebActivity.start(context, weatherAlarm);
                    break;
            }
        }
    }

    //设置推送消息的主界面，图片，还有运行的主界面
    public static Notification showNotification(Context context, UMessage uMessage) {
        Bundle bundle = new Bundle();
        //主界面
        Class activity = null;
        try {
            //默认主界面
            activity = Class.forName("cn.mc.mcxt.main.MainActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            activity = null;
        }
        int drawable = 0;
        // Stays -1 when the message has no extras, which skips sound, events and per-type icons.
        int msgType = -1;
        if (uMessage.extra != null) {
            msgType = Integer.parseInt(uMessage.extra.get("msgType"));
            String soundPath = uMessage.extra.get("sound");
            //msgParams
            String msgParam = uMessage.extra.get("msgParam");
            uMessage.icon = uMessage.extra.get("icon");
            String[] split = msgParam.split(",");
            // LogCount is posted only for event-type messages whose msgParam has more than two
            // fields.
            if (split.length > 2) {
                if (msgType == PushMsgType.EVENT || PushMsgType.BIRTHDAY == msgType || PushMsgType.ANNIVERSARY == msgType || PushMsgType.TAKE_MEDICINE_ON_TIME == msgType) {
                    EventBus.getDefault().post(new RxEvent.LogCount());
                }
            }
            //提示音
            if (!StringUtils.isEmpty(soundPath)) {
                String substring = soundPath.replace("android.resource://cn.mc.mc/raw/", "");
                int rawId = VoiceUtils.getRawId(substring);
                // An idle player is released and replaced, a missing one is created, and a busy
                // one hands the new tone to playSound to wait. A raw id of 0 plays nothing.
                if (rawId != 0 && mPlayer != null && !mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer.reset();
                    mPlayer.release();
                    mPlayer = null;
                    mPlayer = MediaPlayer.create(context, VoiceUtils.getRawId(substring));
                    mPlayer.start();
                    VibratorUtil.Vibrate(McApp.mcApp, myp, false);
                } else if (rawId != 0 && mPlayer == null) {
                    mPlayer = MediaPlayer.create(context, VoiceUtils.getRawId(substring));
                    mPlayer.start();
                    VibratorUtil.Vibrate(McApp.mcApp, myp, false);
                } else {
                    if (mPlayer != null && mPlayer.isPlaying() && VoiceUtils.getRawId(substring) != 0) {
                        //递归播放提示音
                        playSound(context, VoiceUtils.getRawId(substring));
                    }
                }
            }

            // Each case posts the refresh events its screen listens for and sets the target class
            // plus the extras that screen reads.
            switch (msgType) {
                case PushMsgType.EVENT:
                    //切换到事件提醒界面
                    EventBus.getDefault().post(new RxEvent.EventList(0));
                    //首页触摸事件提醒
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("4"));
                    try {
                        activity = Class.forName("cn.mc.module.event.ui.message.MessageListActivity");
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case PushMsgType.TAKE_MEDICINE_ON_TIME:
                    //切换到事件提醒界面
                    EventBus.getDefault().post(new RxEvent.EventList(2));
                    //首页触摸事件提醒
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("14"));
                    try {
                        activity = Class.forName("cn.mc.module.event.ui.message.MessageListActivity");
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case PushMsgType.BIRTHDAY:
                case PushMsgType.ANNIVERSARY:
                    EventBus.getDefault().post(new RxEvent.EventList(1));
                    //首页触摸生日
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("3"));
                    try {
                        //纪念日提醒跳转到纪念日界面
                        activity = Class.forName("cn.mc.module.event.ui.birthday.ShareBirthdayActivity");
                        // For birthday and anniversary pushes the first msgParam field is passed
                        // on as eventid.
                        bundle.putString("eventid", split[0]);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case PushMsgType.WEATHER:
                    //天气提醒跳转到天气界面
                    activity = WeatherActivity.class;
                    bundle.putString("ids", msgParam);
                    break;
                case PushMsgType.FESTIVAL:
                    //节日提醒跳转到节假日详情界面
                    activity = FestivalDetailActivity.class;
                    bundle.putInt("id", ParseUtil.parseInt(msgParam));
                    bundle.putLong("date", System.currentTimeMillis());
                    break;
                case PushMsgType.LOTTERY:
                case PushMsgType.LOTTERY_PUBLISH:
                    //彩票vip
                    activity = LotteryActivity.class;
                    break;
                case PushMsgType.STOCK:
                case PushMsgType.NEW_STOCK:
                    //新股
                    activity = NewStockListActivity.class;
                    break;
                case PushMsgType.WEATHER_ALARM:
                    //天气预警应该是跳转到html5
                    activity = BaseWebActivity.class;
                    // Built the same way as in notification(): split[1] is the alarm and split[0]
                    // the city, so two fields are required.
                    bundle.putString("news_url", ApiConstant.USER_WEATHER_ALARM + "alarmId=" + split[1] + "&cityId=" + split[0]);
                    break;
                default:
                    break;
            }
            //如果跳转到事件提醒刷新消息界面数据
            if (msgType == PushMsgType.EVENT || PushMsgType.BIRTHDAY == msgType || PushMsgType.ANNIVERSARY == msgType
                    || (PushMsgType.TAKE_MEDICINE_ON_TIME == msgType && AppManager.getAppManager().getCurrentActivity().getClass().getName().equals(MessageListActivity.class.getName()))) {
                EventBus.getDefault().post(new RxEvent.RefreshMewMessage());
            }
        }
        if (activity != null) {
            //设置成通知界面
            Intent intent1 = new Intent(context, activity);
            //设置intent 启动的方式
            intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent1.putExtras(bundle);
            //pendingIntent准备好
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // A named icon from the extras wins; otherwise a default is chosen by type, and types
            // with no default keep drawable 0.
            if (!StringUtils.isEmpty(uMessage.icon)) {
                drawable = ResourcesUtils.getDrawable(context, uMessage.icon);
            } else {
                //有些推送没有通知的图标
                if (msgType != PushMsgType.EVENT) {
                    switch (msgType) {
                        case PushMsgType.BIRTHDAY:
                        case PushMsgType.ANNIVERSARY:
                            //纪念日icon
                            drawable = ResourcesUtils.getDrawable(context, IconUtil.anniversaryDefault);
                            break;
                        case PushMsgType.TAKE_MEDICINE_ON_TIME:
                            //用药提醒
                            drawable = ResourcesUtils.getDrawable(context, IconUtil.medicineDefault);
                            break;
                        case PushMsgType.WEATHER_ALARM:
                            //天气提醒
                            String[] weather = uMessage.extra.get("msgParam").split(",");
                            if (weather.length > 2) {
                                // The third msgParam field picks the icon, so "101,9,03" resolves
                                // the drawable named "w03"; fewer than three fields leave drawable
                                // at 0.
                                drawable = ResourcesUtils.getDrawable(context, "w" + weather[2]);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    //事件icon
                    drawable = ResourcesUtils.getDrawable(context, IconUtil.eventDefault);
                }
            }
            String ticker = uMessage.ticker;
            String title = uMessage.title;
            String text = uMessage.text;
            NotifyUtil notifyUtil = new NotifyUtil(context, 1);
            notifyUtil.notify_normal_singline(pendingIntent, R.mipmap.ic_launcher, ticker, title, text, true, true, false);
            // The type-specific icon becomes the large icon, while the launcher icon is the small
            // one.
            Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), drawable);
            //设置通知的大图标
            notifyUtil.cBuilder.setLargeIcon(largeIcon);
            build = notifyUtil.cBuilder.build();
        }
        return build;
    }
}
