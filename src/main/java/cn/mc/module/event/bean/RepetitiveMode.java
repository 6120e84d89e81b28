/*
 * Repeat settings for a medicine reminder, with setters that return this so calls chain. Because
 * it is Serializable, it can be passed in an Intent or a Bundle.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

/**
 * 吃药提醒的重复方式：frequency 频率，per 间隔，times 星期。
 */
public class RepetitiveMode implements Serializable {
    private int frequency;
    private int per;
    /**
     * A single string with no format checked here.
     */
    private String times;

    public int getFrequency() {
        return frequency;
    }

    public RepetitiveMode setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public int getPer() {
        return per;
    }

    public RepetitiveMode setPer(int per) {
        this.per = per;
        return this;
    }

    public String getTimes() {
        return times;
    }

    public RepetitiveMode setTimes(String times) {
        this.times = times;
        return this;
    }
}
