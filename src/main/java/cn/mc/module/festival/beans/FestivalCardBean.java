/*
 * Plain data holder for one festival card. Each field is private and reached only through a getter
 * and setter pair that stores or returns the value unchanged. The date is a long, while leftDay,
 * dateText, weekText and the other display values are strings kept exactly as given, with no
 * formatting or parsing done here.
 */
package cn.mc.module.festival.beans;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole card go through Java serialization, for example as a
 * Bundle extra. Every field is non-transient, so all thirteen are included.
 */
public class FestivalCardBean implements Serializable {

    private int id;
    private String icon;
    private String ganZhi;
    private String name;
    private String bgImg;
    private String leftDay;
    /**
     * The only numeric field besides id; its setter and getter pass it through without conversion.
     */
    private long date;
    private String lunarChineseText;
    private String weekText;
    private String banner;
    private String dateText;
    private String holidayText;
    private String baseUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGanZhi() {
        return ganZhi;
    }

    public void setGanZhi(String ganZhi) {
        this.ganZhi = ganZhi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getLeftDay() {
        return leftDay;
    }

    public void setLeftDay(String leftDay) {
        this.leftDay = leftDay;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getLunarChineseText() {
        return lunarChineseText;
    }

    public void setLunarChineseText(String lunarChineseText) {
        this.lunarChineseText = lunarChineseText;
    }

    public String getWeekText() {
        return weekText;
    }

    public void setWeekText(String weekText) {
        this.weekText = weekText;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getHolidayText() {
        return holidayText;
    }

    public void setHolidayText(String holidayText) {
        this.holidayText = holidayText;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
