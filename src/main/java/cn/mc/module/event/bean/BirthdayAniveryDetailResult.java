/*
 * Carries the detail of one birthday or anniversary event as a serializable bean. Each private
 * field has a getter and a setter that returns this, so values can be filled in one chain;
 * extraJson, qrCode and baseUrl are also public. The nested ExtraJson groups four extra strings
 * and is reached through the extraJson field. toString reports most fields for logging. Unset int
 * fields read 0 and booleans read false, so a caller cannot tell an absent value from an explicit
 * 0 or false.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

/**
 * Because this implements Serializable, every field it holds must be serializable too; ExtraJson
 * meets that, and otherwise serializing an instance with a non-null extraJson would throw
 * NotSerializableException.
 */
public class BirthdayAniveryDetailResult implements Serializable {

    /**
     * Kept as a String rather than an int, and left out of toString.
     */
    private String originYear;
    /**
     * Starts null and getExtraJson returns it unchanged, so callers must check it before reading
     * its fields; being public, it can also be set without setExtraJson.
     */
    public ExtraJson extraJson;
    /**
     * Public String with its own accessors; nothing here validates or decodes its contents.
     */
    public String qrCode;
    /**
     * Has no getter or setter and is not printed by toString, so it is read and written only by
     * direct field access.
     */
    public String baseUrl;
    private int id;
    private String beginning;
    private int count;
    private int status;
    private String introduce;
    private int type;
    private String beginTime;
    /**
     * frequency, per, count and intercycle are ints here, while EventCardBean holds the same names
     * as Strings, so copying between the two needs a conversion.
     */
    private int frequency;
    private int per;
    private String times;
    private int intercycle;
    /**
     * lunar is an int here but an Integer in BirthdayJiNianRiRequestBean, so an unset value reads
     * 0 here rather than null.
     */
    private int lunar;
    private String ring;
    private int weixin;
    /**
     * phone is an int here but a String in the nested ExtraJson, so the two phone values are
     * separate and this class does not keep them in sync.
     */
    private int phone;
    private int sms;
    private int remindMode;
    private String icon;
    private int iconType;
    private String iconBase64;
    /**
     * The boolean getters use the is prefix (isEnable, isIgnoreYear, isToBless), following the
     * JavaBeans convention for boolean properties.
     */
    private boolean enable;
    private int intervalDay;
    private String timeText;

    private int age;
    private int birthdayType;
    private boolean ignoreYear;
    /**
     * The field keeps the is prefix while its accessors are isDoubleBirthday and
     * setDoubleBirthday, so under JavaBeans naming the property is doubleBirthday, not
     * isDoubleBirthday.
     */
    private boolean isDoubleBirthday;
    private boolean toBless;
    private String zodiac;
    private String constellation;
    private int appPush;

    public String getOriginYear() {
        return originYear;
    }

    /**
     * Like every setter in this class, it stores the value and returns this: new
     * BirthdayAniveryDetailResult().setId(7).setAge(30) yields one object with id 7 and age 30.
     */
    public BirthdayAniveryDetailResult setOriginYear(String originYear) {
        this.originYear = originYear;
        return this;
    }

    public ExtraJson getExtraJson() {
        return extraJson;
    }

    public BirthdayAniveryDetailResult setExtraJson(ExtraJson extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    public String getQrCode() {
        return qrCode;
    }

    public BirthdayAniveryDetailResult setQrCode(String qrCode) {
        this.qrCode = qrCode;
        return this;
    }

    public int getId() {
        return id;
    }

    public BirthdayAniveryDetailResult setId(int id) {
        this.id = id;
        return this;
    }

    public String getBeginning() {
        return beginning;
    }

    public BirthdayAniveryDetailResult setBeginning(String beginning) {
        this.beginning = beginning;
        return this;
    }

    public int getCount() {
        return count;
    }

    public BirthdayAniveryDetailResult setCount(int count) {
        this.count = count;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public BirthdayAniveryDetailResult setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getIntroduce() {
        return introduce;
    }

    public BirthdayAniveryDetailResult setIntroduce(String introduce) {
        this.introduce = introduce;
        return this;
    }



    public int getType() {
        return type;
    }

    public BirthdayAniveryDetailResult setType(int type) {
        this.type = type;
        return this;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public BirthdayAniveryDetailResult setBeginTime(String beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public BirthdayAniveryDetailResult setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public BirthdayAniveryDetailResult setPer(int per) {
        this.per = per;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public BirthdayAniveryDetailResult setTimes(String times) {
        this.times = times;
        return this;
    }

    public int getIntercycle() {
        return intercycle;
    }

    public BirthdayAniveryDetailResult setIntercycle(int intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public int getLunar() {
        return lunar;
    }

    public BirthdayAniveryDetailResult setLunar(int lunar) {
        this.lunar = lunar;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public BirthdayAniveryDetailResult setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public int getWeixin() {
        return weixin;
    }

    public BirthdayAniveryDetailResult setWeixin(int weixin) {
        this.weixin = weixin;
        return this;
    }

    public int getPhone() {
        return phone;
    }

    public BirthdayAniveryDetailResult setPhone(int phone) {
        this.phone = phone;
        return this;
    }

    public int getSms() {
        return sms;
    }

    public BirthdayAniveryDetailResult setSms(int sms) {
        this.sms = sms;
        return this;
    }

    public int getRemindMode() {
        return remindMode;
    }

    public BirthdayAniveryDetailResult setRemindMode(int remindMode) {
        this.remindMode = remindMode;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public BirthdayAniveryDetailResult setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public int getIconType() {
        return iconType;
    }

    public BirthdayAniveryDetailResult setIconType(int iconType) {
        this.iconType = iconType;
        return this;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public BirthdayAniveryDetailResult setIconBase64(String iconBase64) {
        this.iconBase64 = iconBase64;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public BirthdayAniveryDetailResult setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public int getIntervalDay() {
        return intervalDay;
    }

    public BirthdayAniveryDetailResult setIntervalDay(int intervalDay) {
        this.intervalDay = intervalDay;
        return this;
    }

    public String getTimeText() {
        return timeText;
    }

    public BirthdayAniveryDetailResult setTimeText(String timeText) {
        this.timeText = timeText;
        return this;
    }

    /**
     * age and intervalDay are plain ints stored as given; nothing in this class computes them from
     * beginTime or from any other field.
     */
    public int getAge() {
        return age;
    }

    public BirthdayAniveryDetailResult setAge(int age) {
        this.age = age;
        return this;
    }

    public int getBirthdayType() {
        return birthdayType;
    }

    public BirthdayAniveryDetailResult setBirthdayType(int birthdayType) {
        this.birthdayType = birthdayType;
        return this;
    }

    public boolean isIgnoreYear() {
        return ignoreYear;
    }

    public BirthdayAniveryDetailResult setIgnoreYear(boolean ignoreYear) {
        this.ignoreYear = ignoreYear;
        return this;
    }

    public boolean isDoubleBirthday() {
        return isDoubleBirthday;
    }

    public BirthdayAniveryDetailResult setDoubleBirthday(boolean doubleBirthday) {
        // Assigns without this. because the parameter name differs from the field name.
        isDoubleBirthday = doubleBirthday;
        return this;
    }

    public boolean isToBless() {
        return toBless;
    }

    public BirthdayAniveryDetailResult setToBless(boolean toBless) {
        this.toBless = toBless;
        return this;
    }

    public String getZodiac() {
        return zodiac;
    }

    public BirthdayAniveryDetailResult setZodiac(String zodiac) {
        this.zodiac = zodiac;
        return this;
    }

    public String getConstellation() {
        return constellation;
    }

    public BirthdayAniveryDetailResult setConstellation(String constellation) {
        this.constellation = constellation;
        return this;
    }

    public int getAppPush() {
        return appPush;
    }

    public BirthdayAniveryDetailResult setAppPush(int appPush) {
        this.appPush = appPush;
        return this;
    }

    /**
     * Builds a one-line description for logging, but originYear, extraJson, qrCode, baseUrl and
     * appPush are not included, so a new field appears in the output only if it is also added
     * here.
     */
    @Override
    public String toString() {
        return "BirthdayAniveryDetailResult{" +
                "id=" + id +
                ", beginning='" + beginning + '\'' +
                ", count=" + count +
                ", status=" + status +
                ", introduce='" + introduce + '\'' +
                ", type=" + type +
                ", beginTime='" + beginTime + '\'' +
                ", frequency=" + frequency +
                ", per=" + per +
                ", times='" + times + '\'' +
                ", intercycle='" + intercycle + '\'' +
                ", lunar=" + lunar +
                ", ring='" + ring + '\'' +
                ", weixin=" + weixin +
                ", phone=" + phone +
                ", sms=" + sms +
                ", remindMode=" + remindMode +
                ", icon='" + icon + '\'' +
                ", iconType=" + iconType +
                ", iconBase64='" + iconBase64 + '\'' +
                ", enable=" + enable +
                ", intervalDay=" + intervalDay +
                ", age=" + age +
                ", birthdayType=" + birthdayType +
                ", ignoreYear=" + ignoreYear +
                ", isDoubleBirthday=" + isDoubleBirthday +
                ", toBless=" + toBless +
                ", timeText='" + timeText + '\'' +
                ", zodiac='" + zodiac + '\'' +
                ", constellation='" + constellation + '\'' +
                '}';
    }

    /**
     * Holds four extra strings attached through extraJson; its fields are public and also have
     * chaining setters, which return the ExtraJson rather than the outer result.
     */
    public static class ExtraJson implements Serializable{
        public String appellation;
        public String phone;
        public String signature;
        public String blessText;

        public String getAppellation() {
            return appellation;
        }

        /**
         * Returns this ExtraJson so calls chain: new ExtraJson().setAppellation(a).setPhone(p)
         * ends with an ExtraJson that can then be passed to setExtraJson.
         */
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
         * Prints all four fields; a null field appears as the text null, because string
         * concatenation renders null that way.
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
