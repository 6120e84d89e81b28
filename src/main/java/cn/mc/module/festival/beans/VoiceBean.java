/*
 * Describes one voice option: a label, a type, a selected flag and a duration string.
 */
package cn.mc.module.festival.beans;

import java.io.Serializable;

public class VoiceBean implements Serializable {

    public String boysOrGirlsVoice;

    public int type;

    public boolean isSelected;

    public String duration;
    /**
     * Leaves isSelected false and duration null.
     */
    public VoiceBean(String boysOrGirlsVoice, int type) {
        this.boysOrGirlsVoice = boysOrGirlsVoice;
        this.type = type;
    }
    public VoiceBean(String boysOrGirlsVoice, int type, boolean isSelected, String duration) {
        this.boysOrGirlsVoice = boysOrGirlsVoice;
        this.type = type;
        this.isSelected = isSelected;
        this.duration = duration;
    }
}
