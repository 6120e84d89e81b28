/*
 * One page of the reminder list: has shows whether another page follows, and rows holds this
 * page's entries. Each row has getters only, except enable, which also has a setter so that a
 * caller can flip a row's switch state in place. Here repetitiveModeType is a string, while the
 * detail beans store it as an int.
 */
package cn.mc.module.event.bean;

import java.util.List;

/**
 * 提醒列表：has 为 1 时还有下一页，rows 为列表行。
 */
public class EventListBean {
    public int has;
    /**
     * getRows returns this same list, not a copy, so changes made through it change the bean. It
     * stays null if it was never set.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private int type;
        private int frequency;
        private int per;
        private int lunar;
        private String repetitiveModeType;
        private String beginTime;
        private String introduce;
        private String title;
        private String noticeTimeText;
        private boolean enable;
        private String times;
        private boolean ignoreYear;
        private int age;
        private int intervalDay;
        private int intervalTime;
        private String icon;
        private String iconBase64;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getPer() {
            return per;
        }

        public int getLunar() {
            return lunar;
        }

        public String getRepetitiveModeType() {
            return repetitiveModeType;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getTitle() {
            return title;
        }

        public String getNoticeTimeText() {
            return noticeTimeText;
        }

        public boolean isEnable() {
            return enable;
        }

        /**
         * The only setter on a row, which lets a list toggle a reminder's on/off state without
         * fetching the row again.
         */
        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getTimes() {
            return times;
        }

        public boolean getIgnoreYear() {
            return ignoreYear;
        }

        public int getAge() {
            return age;
        }

        public int getIntervalDay() {
            return intervalDay;
        }

        public int getIntervalTime() {
            return intervalTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconBase64() {
            return iconBase64;
        }
    }
}
