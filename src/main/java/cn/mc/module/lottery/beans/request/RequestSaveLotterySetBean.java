/*
 * Request body for saving lottery settings, adding lotteryShow, ring, status and lottery to
 * BaseRequstBean. Setters return this so a request can be built in one chained call.
 */
package cn.mc.module.lottery.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestSaveLotterySetBean extends BaseRequstBean {
    /**
     * lotteryShow : 0
     * ring : 2
     * status : 1
     * lottery : 1,2,3
     */

    private String lotteryShow;
    private String ring;
    /**
     * A String here while LotterySetInfo keeps status as an int, so copying settings across needs
     * a conversion.
     */
    private String status;
    /**
     * Same comma-separated form as LotterySetInfo.lottery, for example "1,2,3".
     */
    private String lottery;

    public String getLotteryShow() {
        return lotteryShow;
    }

    public RequestSaveLotterySetBean setLotteryShow(String lotteryShow) {
        this.lotteryShow = lotteryShow;
        return this;
    }

    public String getRing() {
        return ring;
    }

    public RequestSaveLotterySetBean setRing(String ring) {
        this.ring = ring;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public RequestSaveLotterySetBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getLottery() {
        return lottery;
    }

    public RequestSaveLotterySetBean setLottery(String lottery) {
        this.lottery = lottery;
        return this;
    }
}
