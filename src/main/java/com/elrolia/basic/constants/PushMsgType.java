package com.elrolia.basic.constants;

/**
 * 推送消息类型
 */

public class PushMsgType {

    //事件
    public static final int EVENT = 0;

    //生日纪念日
    public static final int BIRTHDAYANDANNIVERSARY = 1;

    //天气
    public static final int WEATHER = 2;

    //节日
    public static final int FESTIVAL = 3;

    //节假日
    public static final int HOLIDAY = 4;

    //运动提醒
    public static final int STEP = 5;

    //直播提醒
    public static final int LIVE = 6;

    //彩票提醒
    public static final int LOTTERY = 7;

    //股票
    public static final int STOCK = 8;

    //信息变更
    public static final int INFO = 9;

    //便签
    public static final int MEMO = 10;

    //URL推送
    public static final int URL = 11;

    //彩票发布
    public static final int LOTTERY_PUBLISH = 12;

    //新股
    public static final int NEW_STOCK = 13;

    //今日头条
    public static final int TODAY_HEADLINE = 14;

    //定时吃药
    public static final int TAKE_MEDICINE_ON_TIME = 15;

    //生日
    public static final int BIRTHDAY = 16;

    //纪念日
    public static final int ANNIVERSARY = 17;

    //天气预警
    public static final int WEATHER_ALARM = 18;

}
