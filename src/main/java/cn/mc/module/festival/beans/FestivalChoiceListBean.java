/*
 * Models a list response of a code, a message and a list of selectable festival rows. Each row
 * keeps its state in private fields behind accessors: a name, date texts, an id, and flags for
 * selection, reminders and rest days. The boolean fields all start as false until a setter changes
 * them.
 */
package cn.mc.module.festival.beans;

import java.util.List;

public class FestivalChoiceListBean {
    public int code;
    public String message;
    public List<DataBean> data;
    /**
     * Static nested class, so rows can be created without an enclosing FestivalChoiceListBean.
     */
    public static class DataBean {
        private boolean selected;
        private String name;
        private String lunarChineseText;
        private int id;
        private String weekText;
        private String dateText;
        /**
         * The field keeps its is prefix while the accessors are isRemind and setRemind. Reflection
         * over fields therefore sees isRemind, while JavaBeans property tools see remind.
         */
        private boolean isRemind;

        public boolean isRemind() {
            return isRemind;
        }

        public void setRemind(boolean remind) {
            isRemind = remind;
        }

        /**
         * Declared between accessors but follows the same rule as isRemind: the field is
         * isRestDay, the bean property is restDay.
         */
        private boolean isRestDay;

        public boolean isRestDay() {
            return isRestDay;
        }

        public void setRestDay(boolean restDay) {
            isRestDay = restDay;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getDateText() {
            return dateText;
        }

        public void setDateText(String dateText) {
            this.dateText = dateText;
        }
    }
}
