/*
 * Carries a user's lottery display settings, the payload that lotterySetInfoSet returns inside
 * BaseResultBean. Every setter returns this, so values can be set in one chained call.
 */
package cn.mc.module.lottery.beans;

import java.io.Serializable;

public class LotterySetInfo implements Serializable {

    /**
     * lotteryShow : 0
     * ring : 2
     * status : 1
     * lottery : 1,2,3
     * lotteryCount : 10
     */
    private int userId;
    /**
     * Held as a String although the sample shows a number, unlike status and lotteryCount, which
     * are ints.
     */
    private String lotteryShow;
    private String ring;
    private int status;
    /**
     * Comma-separated selection such as "1,2,3"; split it on commas to get the separate entries.
     */
    private String lottery;
    private int lotteryCount;

    public String getLotteryShow() {
        return lotteryShow;
    }

    public LotterySetInfo setLotteryShow(String lotteryShow) {
        this.lotteryShow = lotteryShow;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public LotterySetInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public LotterySetInfo setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public LotterySetInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getLottery() {
        return lottery;
    }

    public LotterySetInfo setLottery(String lottery) {
        this.lottery = lottery;
        return this;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    public LotterySetInfo setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
        return this;
    }
}
