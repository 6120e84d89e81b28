/*
 * Describes one selectable voice option: a label, a duration string, an integer type and a
 * selected flag. It is Serializable, so it can go through Java serialization, for example inside a
 * Bundle, and its setters return this for chaining.
 */
package cn.mc.module.news.bean;

import java.io.Serializable;

public class VoiceChoosedBean implements Serializable {
    private String boysOrGirlsVoice;
    private String duration;
    private int type;
    private boolean isSelected;

    /**
     * Sets only the label and the type; duration stays null and isSelected stays false until they
     * are set.
     */
    public VoiceChoosedBean(String boysOrGirlsVoice, int type) {
        this.boysOrGirlsVoice = boysOrGirlsVoice;
        this.type = type;
    }

    public VoiceChoosedBean() {
    }

    public String getBoysOrGirlsVoice() {
        return boysOrGirlsVoice;
    }

    public VoiceChoosedBean setBoysOrGirlsVoice(String boysOrGirlsVoice) {
        this.boysOrGirlsVoice = boysOrGirlsVoice;
        return this;
    }

    public int getType() {
        return type;
    }

    public VoiceChoosedBean setType(int type) {
        this.type = type;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public VoiceChoosedBean setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public VoiceChoosedBean setDuration(String duration) {
        this.duration = duration;
        return this;
    }
}
