/*
 * Carries the values of a medicine reminder request on top of BaseRequstBean. Each field has a
 * getter and a setter returning this, so a caller can fill it in one chain. Fields are primitive
 * ints, so unset numbers read 0 rather than null, unlike the Integer fields of
 * BirthdayJiNianRiRequestBean. toString prints most of its own fields plus the inherited uid and
 * idfa.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.base.BaseRequstBean;

import java.io.Serializable;

public class TakeMedicineRequestBean extends BaseRequstBean implements Serializable {

    /**
     * Declared above its field, which Java allows; like the other setters it returns this, so
     * setIconBase64Unencode(s).setIconBase64(t) fills both icon strings on one object.
     */
    public TakeMedicineRequestBean setIconBase64Unencode(String iconBase64Unencode) {
        this.iconBase64Unencode = iconBase64Unencode;
        return this;
    }

    /**
     * iconBase64Unencode and iconBase64 are separate strings; nothing here derives one from the
     * other, so a caller sets each one it needs.
     */
    private String iconBase64Unencode;
    //介绍
    private String introduce;
    //开始时间
    private String beginTime;
    //周期（单位天，月，年）
    private int frequency;
    //每多少单位周期
    private int per;
    //每单位周期分配的次数
    private int count;
    //每单位周期间隔天数
    private int intercycle;
    //每单位周期几点提醒（多个逗号分隔）
    private String times;
    //每单位提醒内容
    private String beginning;
    //每单位提醒铃声
    private String ring;

    //图标
    private String icon;
    //图标
    private String iconBase64;
    //1-本地,2-网络，3-自定义
    private int iconType;
    //微信推送
    private int weixin;
    //电话提醒
    private int phone;
    //短信提醒
    private int sms;
    //APP推送
    private int appPush;
    /**
     * eventId is an int, so with no setEventId call the request carries 0 rather than a missing
     * value.
     */
    private int eventId;
    /**
     * remindTimes and remindCounts are plain Strings stored as given; no code here checks that
     * they match times or count.
     */
    private String remindTimes;
    private String remindCounts;
    private String patient;
    /**
     * This getter sits beside the field list rather than next to its setter; it returns the stored
     * String, or null if it was never set.
     */
    public String getIconBase64Unencode() {
        return iconBase64Unencode;
    }
    public String getIntroduce() {
        return introduce;
    }

    public TakeMedicineRequestBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public TakeMedicineRequestBean setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public TakeMedicineRequestBean setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public TakeMedicineRequestBean setPer(int per) {
        this.per = per;
        return this;
    }

    public int getCount() {
        return count;
    }

    /**
     * There is no range check, so a negative or 0 count is stored unchanged.
     */
    public TakeMedicineRequestBean setCount(int count) {
        this.count = count;
        return this;
    }

    public int getIntercycle() {
        return intercycle;
    }

    public TakeMedicineRequestBean setIntercycle(int intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public TakeMedicineRequestBean setTimes(String times) {
        this.times = times;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public TakeMedicineRequestBean setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public TakeMedicineRequestBean setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public TakeMedicineRequestBean setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public TakeMedicineRequestBean setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public TakeMedicineRequestBean setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public TakeMedicineRequestBean setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public TakeMedicineRequestBean setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public TakeMedicineRequestBean setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getEventId() {
        return eventId;
    }

    public TakeMedicineRequestBean setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getRemindTimes() {
        return remindTimes;
    }

    public TakeMedicineRequestBean setRemindTimes(String remindTimes) {
        this.remindTimes = remindTimes;
        return this;
    }

    public String getRemindCounts() {
        return remindCounts;
    }

    public TakeMedicineRequestBean setRemindCounts(String remindCounts) {
        this.remindCounts = remindCounts;
        return this;
    }

    public String getPatient() {
        return patient;
    }

    public TakeMedicineRequestBean setPatient(String patient) {
        this.patient = patient;
        return this;
    }

    /**
     * Reads uid and idfa directly from BaseRequstBean, so those must stay fields visible to this
     * subclass; iconBase64Unencode and appPush are not printed, and a null String prints as null.
     */
    @Override
    public String toString() {
        return "TakeMedicineRequestBean{" +
                "introduce='" + introduce + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", frequency=" + frequency +
                ", per=" + per +
                ", count=" + count +
                ", intercycle=" + intercycle +
                ", times='" + times + '\'' +
                ", beginning='" + beginning + '\'' +
                ", ring='" + ring + '\'' +
                ", icon='" + icon + '\'' +
                ", iconBase64='" + iconBase64 + '\'' +
                ", iconType=" + iconType +
                ", weixin=" + weixin +
                ", phone=" + phone +
                ", sms=" + sms +
                ", eventId='" + eventId + '\'' +
                ", remindTimes='" + remindTimes + '\'' +
                ", remindCounts='" + remindCounts + '\'' +
                ", patient='" + patient + '\'' +
                ", uid='" + uid + '\'' +
                ", idfa='" + idfa + '\'' +
                '}';
    }

    /**
     * appPush sits with the other channel ints weixin, phone and sms but, unlike them, has no
     * place in toString.
     */
    public int getAppPush() {
        return appPush;
    }

    /**
     * Stores the value and returns this, so setWeixin(1).setAppPush(1) sets both channels in one
     * chain.
     */
    public TakeMedicineRequestBean setAppPush(int appPush) {
        this.appPush = appPush;
        return this;
    }
}
