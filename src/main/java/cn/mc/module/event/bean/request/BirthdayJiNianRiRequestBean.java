/*
 * Collects the settings of a birthday or JiNianRi event that a caller fills in, on top of the
 * fields inherited from BaseRequstBean, such as uid and idfa, which toString reads. Most fields
 * are private, and their setters return this, so a request can be built in one chain. originYear,
 * lunarDay, lunarMonth and extraJson are public and can also be assigned directly. The nested
 * ExtraJson holds the appellation, phone, signature and greeting text, and it stays null until a
 * caller sets it. The icon can be given three ways, as icon, iconBase64 and iconBase64Unencode,
 * and each one is set on its own.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.BaseRequstBean;

import java.io.Serializable;

/**
 * No constructor is declared, so every int field starts at 0, every boolean at false and every
 * String and extraJson at null until a setter or direct assignment changes them.
 */
public class BirthdayJiNianRiRequestBean extends BaseRequstBean {

    /**
     * This is public and also has a getter and a chained setter, so code may read or write it
     * either way. toString does not print it.
     */
    public String originYear;
    private String introduce;
    private String beginTime;
    /**
     * per, count and intercycle are ints here, while SaveEventRequest keeps intercycle as a
     * String. Copying a value between the two requests needs a conversion.
     */
    private int per;
    private int count;
    private int intercycle;
    private String times;
    private String beginning;
    private String ring;
    private int type;
    private int lunar;
    private String icon;
    /**
     * This is stored apart from iconBase64Unencode. Nothing in this class derives one from the
     * other, so a caller that needs both must set both.
     */
    private String iconBase64;
    private int iconType;
    /**
     * These three int flags stand next to a separate String phone inside ExtraJson. The two phone
     * fields have different types and are independent of each other.
     */
    private int weixin;
    private int phone;
    private int sms;
    private int eventId;
    /**
     * The getter for isDoubleBirthday below is also named isDoubleBirthday, and its setter is
     * setDoubleBirthday. The accessor names do not follow the field name one to one.
     */
    private boolean ignoreYear;
    private boolean isDoubleBirthday;
    private boolean toBless;
    private int remindMode;

    /**
     * lunarDay and lunarMonth have no accessors, so they can only be set by direct field
     * assignment, and toString does not print them.
     */
    public String lunarDay;

    public String lunarMonth;
    public String getOriginYear() {
        return originYear;
    }

    public BirthdayJiNianRiRequestBean setOriginYear(String originYear) {
        this.originYear = originYear;
        return this;
    }

    /**
     * appPush is declared after some methods but still belongs to the whole class. Its accessors
     * sit after toString, and toString does not print it.
     */
    private int appPush;

    /**
     * This stays null unless it is assigned or setExtraJson is called, so a reader must null-check
     * it before calling any ExtraJson getter.
     */
    public ExtraJson extraJson;


    /**
     * 未转义base64
     */
    private String iconBase64Unencode;


    public String getIconBase64Unencode() {
        return iconBase64Unencode;
    }

    /**
     * Like the other setters here, this returns the same instance, so it can sit anywhere in a
     * builder-style chain.
     */
    public BirthdayJiNianRiRequestBean setIconBase64Unencode(String iconBase64Unencode) {
        this.iconBase64Unencode = iconBase64Unencode;
        return this;
    }

    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public BirthdayJiNianRiRequestBean setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public BirthdayJiNianRiRequestBean setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public BirthdayJiNianRiRequestBean setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public int getPer() {
        return per;
    }

    public BirthdayJiNianRiRequestBean setPer(int per) {
        this.per = per;
        return this;
    }

    public int getCount() {
        return count;
    }

    public BirthdayJiNianRiRequestBean setCount(int count) {
        this.count = count;
        return this;
    }

    public int getIntercycle() {
        return intercycle;
    }

    public BirthdayJiNianRiRequestBean setIntercycle(int intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public BirthdayJiNianRiRequestBean setTimes(String times) {
        this.times = times;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public BirthdayJiNianRiRequestBean setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public BirthdayJiNianRiRequestBean setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public int getType() {
        return type;
    }

    public BirthdayJiNianRiRequestBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getLunar() {
        return lunar;
    }

    public BirthdayJiNianRiRequestBean setLunar(int lunar) {
        this.lunar = lunar;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public BirthdayJiNianRiRequestBean setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public BirthdayJiNianRiRequestBean setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public BirthdayJiNianRiRequestBean setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public BirthdayJiNianRiRequestBean setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public BirthdayJiNianRiRequestBean setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public BirthdayJiNianRiRequestBean setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getEventId() {
        return eventId;
    }

    public BirthdayJiNianRiRequestBean setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public BirthdayJiNianRiRequestBean setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
        return this;
    }

    public boolean isDoubleBirthday() {
        return isDoubleBirthday;
    }

    public BirthdayJiNianRiRequestBean setDoubleBirthday(boolean doubleBirthday) {
        isDoubleBirthday = doubleBirthday;
        return this;
    }

    public boolean isToBless() {
        return toBless;
    }

    public BirthdayJiNianRiRequestBean setToBless(boolean toBless) {
        this.toBless = toBless;
        return this;
    }

    public int getRemindMode() {
        return remindMode;
    }

    public BirthdayJiNianRiRequestBean setRemindMode(int remindMode) {
        this.remindMode = remindMode;
        return this;
    }

    /**
     * Prints the private event fields in declaration order, then uid and idfa from the base class.
     * originYear, lunarDay, lunarMonth, appPush, extraJson and iconBase64Unencode do not show up
     * in this output. A String field that is null prints as 'null', inside quotes.
     */
    @Override
    public String toString() {
        return "BirthdayJiNianRiRequestBean{" +
                "introduce='" + introduce + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", per=" + per +
                ", count=" + count +
                ", intercycle=" + intercycle +
                ", times='" + times + '\'' +
                ", beginning='" + beginning + '\'' +
                ", ring='" + ring + '\'' +
                ", type=" + type +
                ", lunar=" + lunar +
                ", icon='" + icon + '\'' +
                ", iconBase64='" + iconBase64 + '\'' +
                ", iconType=" + iconType +
                ", weixin=" + weixin +
                ", phone=" + phone +
                ", sms=" + sms +
                ", eventId=" + eventId +
                ", ignoreYear=" + ignoreYear +
                ", isDoubleBirthday=" + isDoubleBirthday +
                ", toBless=" + toBless +
                ", remindMode=" + remindMode +
                ", uid='" + uid + '\'' +
                ", idfa='" + idfa + '\'' +
                '}';
    }

    public int getAppPush() {
        return appPush;
    }

    public BirthdayJiNianRiRequestBean setAppPush(int appPush) {
        this.appPush = appPush;
        return this;
    }


    /**
     * Being a static nested class, an ExtraJson has no link to an enclosing request and can be
     * built on its own before it is passed to setExtraJson. Its fields are public, and its setters
     * return this for chaining.
     */
    public static class ExtraJson implements Serializable {
        /**
         * 称谓
         */
        public String appellation;
        /**
         * 电话
         */
        public String phone;
        /**
         * 签名
         */
        public String signature;
        /**
         * 祝福语
         */
        public String blessText;

        public String getAppellation() {
            return appellation;
        }

        public ExtraJson setAppellation(String appellation) {
            this.appellation = appellation;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public ExtraJson setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getSignature() {
            return signature;
        }

        public ExtraJson setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public String getBlessText() {
            return blessText;
        }

        public ExtraJson setBlessText(String blessText) {
            this.blessText = blessText;
            return this;
        }

        /**
         * Quotes every field, so a null value prints as 'null'. The enclosing request's toString
         * does not call this method.
         */
        @Override
        public String toString() {
            return "ExtraJson{" +
                    "appellation='" + appellation + '\'' +
                    ", phone='" + phone + '\'' +
                    ", signature='" + signature + '\'' +
                    ", blessText='" + blessText + '\'' +
                    '}';
        }
    }



}
