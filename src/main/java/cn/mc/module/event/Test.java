/*
 * Models a response payload made of a code, a message and one nested record of reminder settings.
 * It also maps the gap between two timestamps onto a short bucket code string.
 */
package cn.mc.module.event;

public class Test {

    public int code;
    public String message;
    public DataBean data;

    /**
     * One reminder record; every field is public and mutable and holds only what it is set to,
     * with no checks.
     */
    public static class DataBean {

        public int id;
        public String introduce;

        public String beginning;
        ///显示文字（xx小时xx分钟）
        public String timeText;
        public String qrCode;

        //图标
        public String icon;

        //图标类型 0默认 1自定义 2选择
        public int iconType;

        //提醒铃声
        public String ring;

        //提醒模式 0准时提醒 1提前提醒
        public int remindMode;

        //提醒方式  准时提醒textView返回：提前时间 0天0小时0分钟 + (格式：xxxx年xx月xx日 xx：xx)整点提醒 textView返回：xxxx年xx月xx日 xx：xx
        public String times;

        //状态
        public int status;

        //重复方式
        public int frequency;
        public int intercycle;
        public int per;

        //农历重复
        public int lunar;

        ///开启同步状态
        public boolean enable;

        ///每隔多少天重复
        public int intervalDay;
        ///开始时间(timestamp)
        public long beginTime;
        public String extraJson;

        ///是否祝福（手机App发起时可选择该信息用于节日祝福）
        public boolean toBless;

        ///是否双重生日日历（生日时有农历/公历选择则双重生日日历为true，否则false）
        public boolean isDoubleBirthday;
        //0非，1农历，2公历
        public int birthdayType;

        ///手机提醒次数
        public int phone;

        public String baseUrl;

        public int count;

        ///类型
        public int type;

        ///忽略年
        public boolean ignoreYear;

        ///年龄
        public int age;

        ///星座
        public String constellation;

        ///生肖
        public String zodiac;

        public int sms;
        public int weixin;

    }

    /**
     * Prints both inputs, then takes the millisecond gap in whole minutes (integer division
     * truncates, so 119,999 ms is 1 minute) and returns the first bucket the gap fits: up to an
     * hour "0", a day "1", a week "2", 30 days "3", else "". A negative gap, with end before now,
     * also lands in "0". Example: 90 minutes gives "1"; 40 days gives "".
     */
    public static String getDatePoor(long endDate, long nowDate) {
        System.out.println(endDate);

        System.out.println(nowDate);


        long diff = endDate - nowDate;
        long min = diff / (1000 * 60);

        if (min <= 60) {
            return "0";
        } else if (min <= 60 * 24) {
            return "1";
        } else if (min <= 60 * 24 * 7) {
            return "2";
        } else if (min <= 60 * 24 * 30) {
            return "3";
        }
        return "";
    }

    public static void main(String[] args) {
    }
}
