/*
 * Holds one week label together with a selected flag that the caller can toggle in place.
 */
package cn.mc.module.event.bean;

public class WeekSelectBean {
    private boolean isSelected;
    private String week;

    public WeekSelectBean(boolean isSelected, String week) {
        this.isSelected = isSelected;
        this.week = week;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The flag changes in place and the setter returns this, so setting the flag and the label can
     * be chained in one expression.
     */
    public WeekSelectBean setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public String getWeek() {
        return week;
    }

    public WeekSelectBean setWeek(String week) {
        this.week = week;
        return this;
    }

    @Override
    public String toString() {
        return "WeekSelectBean{" +
                "isSelected=" + isSelected +
                ", week='" + week + '\'' +
                '}';
    }
}
