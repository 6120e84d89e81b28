/*
 * Holds one draw result: lottery name, weekday, category id, draw date, issue number and the drawn
 * numbers kept as one comma-separated string.
 */
package cn.mc.module.lottery.beans;

import java.io.Serializable;

public class LotteryResultBean implements Serializable {

    /**
     * name : 重庆时时彩
     * weekend : 星期二
     * lotteryCategoryId : 8
     * day : 2020-07-07
     * issueno : 20070738
     * number : 07,10,11,03,07
     * refernumber :
     */

    public String name;
    public String weekend;
    public int lotteryCategoryId;
    public String day;
    public String issueno;
    public String number;
    /**
     * Empty in the sample, so callers should allow for a blank value.
     */
    public String refernumber;
}
