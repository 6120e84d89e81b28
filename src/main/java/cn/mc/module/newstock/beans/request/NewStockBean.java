/*
 * Serializable holder for a user's new-stock reminder settings. It keeps a reminder time, a ring
 * and an on/off status for two events, issue and purchase, plus the user id. Its setters return
 * void, and all of its numeric fields are boxed.
 */
package cn.mc.module.newstock.beans.request;

import java.io.Serializable;

public class NewStockBean implements Serializable {

    /**
     * issueRemindTime : 0800
     * userId : 1830
     * issueRing : ring5
     * issueStatus : 0
     * purchaseRing : null
     * purchaseStatus : 0
     * purchaseRemindTime : 0800
     */

    private String issueRemindTime;
    /**
     * Boxed Integer fields can hold null, so an absent value stays null rather than 0, and
     * unboxing it into an int throws NullPointerException.
     */
    private Integer userId;
    private String issueRing;
    private Integer issueStatus;
    private String purchaseRing;
    private Integer purchaseStatus;
    /**
     * Times are kept as strings in the four-digit form shown in the sample, such as 0800, and are
     * not parsed here.
     */
    private String purchaseRemindTime;

    public String getIssueRemindTime() {
        return issueRemindTime;
    }

    public void setIssueRemindTime(String issueRemindTime) {
        this.issueRemindTime = issueRemindTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getIssueRing() {
        return issueRing;
    }

    public void setIssueRing(String issueRing) {
        this.issueRing = issueRing;
    }

    public Integer getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(Integer issueStatus) {
        this.issueStatus = issueStatus;
    }

    public String getPurchaseRing() {
        return purchaseRing;
    }

    public void setPurchaseRing(String purchaseRing) {
        this.purchaseRing = purchaseRing;
    }

    public Integer getPurchaseStatus() {
        return purchaseStatus;
    }

    public void setPurchaseStatus(Integer purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public String getPurchaseRemindTime() {
        return purchaseRemindTime;
    }

    public void setPurchaseRemindTime(String purchaseRemindTime) {
        this.purchaseRemindTime = purchaseRemindTime;
    }
}
