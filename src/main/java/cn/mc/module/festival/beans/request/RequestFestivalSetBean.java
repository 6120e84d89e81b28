/*
 * Holds the body of a request that saves one festival reminder setting: setId picks the setting
 * and setFields carries its new values as a nested object. It extends BaseRequstBean, so any
 * shared request fields come from there, and the getters and setters are plain field access with
 * no checks.
 */
package cn.mc.module.festival.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

/**
 * 节日提醒设置 请求
 */

public class RequestFestivalSetBean extends BaseRequstBean {

    /**
     * Int field, so it reads 0 until setSetId is called.
     */
    private int setId;
    /**
     * Stays null unless setSetFields is called; nothing here creates a default SetFieldsBean.
     */
    private SetFieldsBean setFields;

    public int getSetId() {
        return setId;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public SetFieldsBean getSetFields() {
        return setFields;
    }

    public void setSetFields(SetFieldsBean setFields) {
        this.setFields = setFields;
    }

    /**
     * Static nested class, so it can be built on its own and then attached with setSetFields.
     */
    public static class SetFieldsBean {
        private String ring;   //系统提醒 铃声
        /**
         * Left at 0 if never set, as is count; the booleans below default to false and the Strings
         * to null.
         */
        private int interval;    //循环间隔
        private int count;    //循环次数
        private String times;  //提醒时间
        private String prealertTimes;  //提前提醒时间
        private boolean enable;     //是否生效   true OR false
        private boolean byEmail;    //邮件提醒  true ：开启    false： 关闭
        private boolean byWeixin;    //微信提醒  true ：开启    false： 关闭
        private String strategy;  //策略

        public String getRing() {
            return ring;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getPrealertTimes() {
            return prealertTimes;
        }

        public void setPrealertTimes(String prealertTimes) {
            this.prealertTimes = prealertTimes;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isByEmail() {
            return byEmail;
        }

        public void setByEmail(boolean byEmail) {
            this.byEmail = byEmail;
        }

        public boolean isByWeixin() {
            return byWeixin;
        }

        public void setByWeixin(boolean byWeixin) {
            this.byWeixin = byWeixin;
        }

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }
    }
}
