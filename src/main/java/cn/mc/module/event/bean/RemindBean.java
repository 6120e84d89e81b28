/*
 * Groups reminder settings, namely four int channel values, a reminder count, and a voice name and
 * type, all set together in one constructor.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

public class RemindBean implements Serializable {
    public int  appInt;
    public int  phoneInt;
    public int  weixinInt;
    public int  smsInt;
    public int  remindNum;
    public String  voiceName;
    public int  voiceType;

    /**
     * Being the only constructor, it removes the implicit no-arg one, so all seven values must be
     * given.
     */
    public RemindBean(int appInt, int phoneInt, int weixinInt, int smsInt, int remindNum, String voiceName, int voiceType) {
        this.appInt = appInt;
        this.phoneInt = phoneInt;
        this.weixinInt = weixinInt;
        this.smsInt = smsInt;
        this.remindNum = remindNum;
        this.voiceName = voiceName;
        this.voiceType = voiceType;
    }
}
