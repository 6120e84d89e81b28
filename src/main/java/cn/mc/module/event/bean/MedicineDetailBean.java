/*
 * Holds the details of one medicine reminder through getters only. It carries the same schedule,
 * channel-flag and icon fields as the event detail, plus the patient and string fields for
 * reminder times and counts. There are no setters or constructor, so values come only from
 * outside, and any field that is never set keeps its Java default of 0, false or null.
 */
package cn.mc.module.event.bean;

/**
 * 吃药提醒详情。
 */
public class MedicineDetailBean {
    private int id;
    private int status;
    private int iconType;
    private int frequency;
    private int per;
    private int count;
    private int phone;
    private int sms;
    private int weixin;
    private int appPush;
    private String intercycle;
    private String beginTime;
    private String timeText;
    private String times;
    private String beginning;
    private String ring;
    private String icon;
    private String iconBase64;
    private String introduce;
    private String patient;
    /**
     * Times and counts each arrive as one string here, unlike MedicineRegularTimeBean, which holds
     * a single time per object.
     */
    private String remindTimes;
    private String remindCounts;
    private boolean enable;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getIconType() {
        return iconType;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getPer() {
        return per;
    }

    public int getCount() {
        return count;
    }

    public int getPhone() {
        return phone;
    }

    public int getSms() {
        return sms;
    }

    public int getWeixin() {
        return weixin;
    }

    public int getAppPush() {
        return appPush;
    }

    public String getIntercycle() {
        return intercycle;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getTimeText() {
        return timeText;
    }

    public String getTimes() {
        return times;
    }

    public String getBeginning() {
        return beginning;
    }

    public String getRing() {
        return ring;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBase64() {
        return iconBase64;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPatient() {
        return patient;
    }

    public String getRemindTimes() {
        return remindTimes;
    }

    public String getRemindCounts() {
        return remindCounts;
    }

    public boolean isEnable() {
        return enable;
    }
}
