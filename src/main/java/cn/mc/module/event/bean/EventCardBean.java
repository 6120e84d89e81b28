/*
 * Holds the values of one event card as public fields with no methods, so callers read and write
 * the fields directly. Every field is a primitive or a String, so instances can go through Java
 * serialization.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

public class EventCardBean implements Serializable{
    public int intervalDay;
    public int age;
    public boolean enable;
    public String email;
    public String bindEmail;
    public String bindWeixin;
    public String emailAdd;
    public int id;
    public int type;
    public String typeName;
    public String noticeTimeText;
    public boolean underway;
    public String beginning;

    public int lunar;
    public String remindCounts;
    public String remindTimes;
    public String weixin;
    public String icon;
    public String iconBase64;
    public String baseUrl;
    public String birthdaytype;
    public String zodiacIcon;
    public String constellation;
    public String status;
    public String interval;
    public boolean isDoubleBirthday;
    /**
     * count, per, frequency and intercycle are Strings here, so numeric use needs parsing, while
     * intervalDay and intervalTime are ints.
     */
    public String count;
    public String per;
    public String lunarYear;
    public String sendCount;
    public String remindStatus;
    public int intervalTime;
    public boolean ignoreYear;
    public String content;
    public String intervalText;
    public String nowBeginning;
    public boolean isLeapMonth;
    public boolean isFollowLawful;
    public String frequency;
    public String times;
    public String intercycle;
    public String formalTime;
    public String introduce;
    public String beginTime;
}
