/*
 * Carries the values of a birthday or anniversary reminder request on top of BaseRequstBean. Each
 * field has a getter and a setter returning this, so a caller can fill the request in one chain,
 * and toString prints every field declared here. Numeric fields are boxed Integers, so an unset
 * value stays null and can be told apart from 0. The three flags are primitive booleans and
 * default to false.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.base.BaseRequstBean;

/**
 * Extends BaseRequstBean, so inherited fields travel with it, but toString prints only the fields
 * declared here.
 */
public class BirthdayJiNianRiRequestBean extends BaseRequstBean {
    //介绍
    private String introduce;
    //开始时间
    private String beginTime;
    //周期（单位天，月，年）
    private Integer frequency;
    //每多少单位周期
    private Integer per;
    //每单位周期分配的次数
    private Integer count;
    //每单位周期间隔天数
    private Integer intercycle;
    //每单位周期几点提醒（多个逗号分隔）
    private String times;
    //每单位提醒内容
    private String beginning;
    //每单位提醒铃声
    private String ring;
    //事件类型
    private Integer type;
    /**
     * Like the other Integer fields, lunar is null until setLunar is called.
     */
    private Integer lunar;
    //图标
    private String icon;

    //图标
    private String iconBase64;
    //1-本地,2-网络，3-自定义
    private Integer iconType;
    //微信推送
    private Integer weixin;
    //电话提醒
    private Integer phone;
    //短信提醒
    private Integer sms;
    //原始事件Id
    private Integer eventId;
    /**
     * ignoreYear, isDoubleBirthday and toBless are primitive booleans, so unlike the Integer
     * fields they cannot be null and read false when never set.
     */
    private boolean ignoreYear;
    private boolean isDoubleBirthday;
    private boolean toBless;
    /**
     * blessText and blessPhone are plain strings stored as given; the class neither checks phone
     * format nor links blessPhone to the phone Integer above.
     */
    private String  blessText;
    private String  blessPhone;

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

    /**
     * Returns the boxed value, so int f = bean.getFrequency() throws NullPointerException when
     * frequency was never set.
     */
    public Integer getFrequency() {
        return frequency;
    }

    /**
     * Every setter stores its argument, null included, and returns this: new
     * BirthdayJiNianRiRequestBean().setPer(1).setCount(2) gives per 1 and count 2 on one object.
     */
    public BirthdayJiNianRiRequestBean setFrequency(Integer frequency) {
        this.frequency = frequency;
        return this;
    }

    public Integer getPer() {
        return per;
    }

    public BirthdayJiNianRiRequestBean setPer(Integer per) {
        this.per = per;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public BirthdayJiNianRiRequestBean setCount(Integer count) {
        this.count = count;
        return this;
    }

    public Integer getIntercycle() {
        return intercycle;
    }

    public BirthdayJiNianRiRequestBean setIntercycle(Integer intercycle) {
        this.intercycle = intercycle;
        return this;
    }

    public String getTimes() {
        return times;
    }

    /**
     * times holds several reminder times in one comma-separated String; splitting and parsing it
     * is left to whoever reads the request.
     */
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

    public Integer getType() {
        return type;
    }

    /**
     * type is an Integer here but an int in BirthdayAniveryDetailResult, so a null type must be
     * handled before it is copied across.
     */
    public BirthdayJiNianRiRequestBean setType(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getLunar() {
        return lunar;
    }

    public BirthdayJiNianRiRequestBean setLunar(Integer lunar) {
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

    public Integer getIconType() {
        return iconType;
    }

    /**
     * Nothing limits iconType to the listed values; any Integer, or null, is stored.
     */
    public BirthdayJiNianRiRequestBean setIconType(Integer iconType) {
        this.iconType = iconType;
        return this;
    }

    public Integer getWeixin() {
        return weixin;
    }

    public BirthdayJiNianRiRequestBean setWeixin(Integer weixin) {
        this.weixin = weixin;
        return this;
    }

    public Integer getPhone() {
        return phone;
    }

    public BirthdayJiNianRiRequestBean setPhone(Integer phone) {
        this.phone = phone;
        return this;
    }

    public Integer getSms() {
        return sms;
    }

    public BirthdayJiNianRiRequestBean setSms(Integer sms) {
        this.sms = sms;
        return this;
    }

    public Integer getEventId() {
        return eventId;
    }

    public BirthdayJiNianRiRequestBean setEventId(Integer eventId) {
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

    /**
     * The getter and setter drop the is prefix of the field, so the JavaBeans property name is
     * doubleBirthday.
     */
    public boolean isDoubleBirthday() {
        return isDoubleBirthday;
    }

    public BirthdayJiNianRiRequestBean setDoubleBirthday(boolean doubleBirthday) {
        // No this. prefix is needed, since the parameter is named doubleBirthday.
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

    public String getBlessText() {
        return blessText;
    }

    public BirthdayJiNianRiRequestBean setBlessText(String blessText) {
        this.blessText = blessText;
        return this;
    }

    public String getBlessPhone() {
        return blessPhone;
    }

    public BirthdayJiNianRiRequestBean setBlessPhone(String blessPhone) {
        this.blessPhone = blessPhone;
        return this;
    }

    /**
     * Concatenates all 23 of its own fields; null Integers and Strings print as null, and String
     * fields show their text in single quotes.
     */
    @Override
    public String toString() {
        return "BirthdayJiNianRiRequestBean{" +
                "introduce='" + introduce + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", frequency=" + frequency +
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
                ", blessText='" + blessText + '\'' +
                ", blessPhone='" + blessPhone + '\'' +
                '}';
    }
}
