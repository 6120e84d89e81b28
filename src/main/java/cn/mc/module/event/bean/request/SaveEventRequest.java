/*
 * Collects the settings of a general event on top of the fields inherited from BaseRequstBean.
 * Most setters return this, so a request can be built in one chain, but setIconBaseUnEnCode and
 * setAppPush return void and end any chain they are used in. Compared with
 * BirthdayJiNianRiRequestBean, this class adds frequency and repetitiveModeType, stores intercycle
 * as a String, and has no ExtraJson, birthday flags or lunar day and month fields. No constructor
 * is declared, so ints start at 0 and Strings at null.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

public class SaveEventRequest extends BaseRequstBean {

    private String introduce;
    private String beginTime;
    /**
     * frequency and repetitiveModeType exist only in this request type.
     * BirthdayJiNianRiRequestBean has no field for them.
     */
    private int frequency;
    private int per;
    private int count;
    /**
     * Stored as a String here but as an int in BirthdayJiNianRiRequestBean. A value moved between
     * the two requests must be converted, and toString prints this one without quotes.
     */
    private String intercycle;
    private String times;
    private String beginning;
    private String ring;
    private int lunar;
    private String icon;
    private String iconBase64;
    private int iconType;
    private int weixin;
    private int phone;
    private int sms;
    private int repetitiveModeType;

    /**
     * The eventId accessors come before the eventId field declaration. Java resolves fields across
     * the whole class, so the order does not matter.
     */
    public int getEventId() {
        return eventId;
    }

    public SaveEventRequest setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * Defaults to 0 when it is never set.
     */
    private int eventId;
    private int remindMode; // 功能模式：0：直观模式，1：专业模式
    /**
     * Returned by getAppPush, but toString does not print it.
     */
    private int appPush;

    public String getIntroduce() {
        return introduce;
    }

    public SaveEventRequest setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public SaveEventRequest setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public SaveEventRequest setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public SaveEventRequest setPer(int per) {
        this.per = per;
        return this;
    }

    public int getCount() {
        return count;
    }

    public SaveEventRequest setCount(int count) {
        this.count = count;
        return this;
    }

    public String getIntercycle() {
        return intercycle;
    }

    public SaveEventRequest setIntercycle(String intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public SaveEventRequest setTimes(String times) {
        this.times = times;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public SaveEventRequest setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public SaveEventRequest setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public int getLunar() {
        return lunar;
    }

    public SaveEventRequest setLunar(int lunar) {
        this.lunar = lunar;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public SaveEventRequest setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public SaveEventRequest setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public SaveEventRequest setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public SaveEventRequest setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public SaveEventRequest setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public SaveEventRequest setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getRepetitiveModeType() {
        return repetitiveModeType;
    }

    public SaveEventRequest setRepetitiveModeType(int repetitiveModeType) {
        this.repetitiveModeType = repetitiveModeType;
        return this;
    }

    public int getRemindMode() {
        return remindMode;
    }

    public SaveEventRequest setRemindMode(int remindMode) {
        this.remindMode = remindMode;
        return this;
    }

    /**
     * 未转义
     */

    private String iconBaseUnEnCode;

    /**
     * Returns the unescaped icon string. It is stored apart from iconBase64, and nothing here
     * derives one from the other.
     */
    public String getIconBaseUnEnCode() {
        return iconBaseUnEnCode;
    }

    /**
     * Returns void, so a chain such as setIcon(...).setIconBaseUnEnCode(...) works only if this
     * call comes last.
     */
    public void setIconBaseUnEnCode(String iconBaseUnEnCode) {
        this.iconBaseUnEnCode = iconBaseUnEnCode;
    }

    public int getAppPush() {
        return appPush;
    }

    /**
     * Returns void, unlike the other setters in this class, so it cannot be used in the middle of
     * a chain.
     */
    public void setAppPush(int appPush) {
        this.appPush = appPush;
    }

    /**
     * Prints the event fields but not iconBaseUnEnCode, appPush or any inherited field, so uid and
     * idfa do not show here, unlike the birthday request's output. intercycle is a String but
     * appears without quotes.
     */
    @Override
    public String toString() {
        return "SaveEventRequest{" +
                "introduce='" + introduce + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", frequency=" + frequency +
                ", per=" + per +
                ", count=" + count +
                ", intercycle=" + intercycle +
                ", times='" + times + '\'' +
                ", beginning='" + beginning + '\'' +
                ", ring='" + ring + '\'' +
                ", lunar=" + lunar +
                ", icon='" + icon + '\'' +
                ", iconBase64='" + iconBase64 + '\'' +
                ", iconType=" + iconType +
                ", weixin=" + weixin +
                ", phone=" + phone +
                ", sms=" + sms +
                ", repetitiveModeType=" + repetitiveModeType +
                ", eventId=" + eventId +
                ", remindMode=" + remindMode +
                '}';
    }
}
