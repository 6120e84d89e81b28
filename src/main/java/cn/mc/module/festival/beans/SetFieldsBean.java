/*
 * Serializable reminder settings: the on/off switch, strategy, ring, times, count and interval,
 * plus binding and delivery flags.
 */
package cn.mc.module.festival.beans;

import java.io.Serializable;

public class SetFieldsBean implements Serializable {
    public boolean enable;
    public String strategy;
    public String ring;
    public String times;
    public String prealertTimes;
    public int count;
    public int interval;
    /**
     * Two boolean fields are declared on this one line.
     */
    public boolean isBindingWeixin, isBindingEmail;
    public String email;
    public String wxNickName;
    public boolean byWeixin, byEmail;
}
