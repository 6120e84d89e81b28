/*
 * Holds the today-headline setting that todayHeadlineSetGet returns: a news count, a begin time
 * and a ring value as strings, plus an integer status. It extends BaseRequstBean, so it also
 * carries that class's request fields.
 */
package cn.mc.module.news.bean;

import com.elrolia.basic.base.BaseRequstBean;

public class NewsSettingBean extends BaseRequstBean {
    private String newsNumber;
    private String beginTime;
    private String ring;
    private int status;

    public String getNewsNumber() {
        return newsNumber;
    }

    public void setNewsNumber(String newsNumber) {
        this.newsNumber = newsNumber;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getRing() {
        return ring;
    }

    public void setRing(String ring) {
        this.ring = ring;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
