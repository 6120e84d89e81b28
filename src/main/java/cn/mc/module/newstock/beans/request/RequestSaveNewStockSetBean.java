/*
 * Request body for saving the new-stock reminder settings. It carries the same six setting fields
 * as NewStockBean but declares no user id of its own. It extends BaseRequstBean, whose toJson is
 * what the view models call to turn request beans into JSON strings.
 */
package cn.mc.module.newstock.beans.request;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestSaveNewStockSetBean extends BaseRequstBean {

    private String issueRemindTime;
    private String issueRing;
    /**
     * The status fields are strings here, while NewStockBean holds them as Integer, so copying
     * between the two beans needs an explicit conversion in each direction.
     */
    private String issueStatus;
    private String purchaseRing;
    private String purchaseStatus;
    private String purchaseRemindTime;
    /**
     * Each setter returns this, so a whole request can be filled in one chained expression before
     * it is sent.
     */
    public String getIssueRemindTime() {
        return issueRemindTime;
    }

    public RequestSaveNewStockSetBean setIssueRemindTime(String issueRemindTime) {
        this.issueRemindTime = issueRemindTime;
        return this;
    }

    public String getIssueRing() {
        return issueRing;
    }

    public RequestSaveNewStockSetBean setIssueRing(String issueRing) {
        this.issueRing = issueRing;
        return this;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public RequestSaveNewStockSetBean setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
        return this;
    }

    public String getPurchaseRing() {
        return purchaseRing;
    }

    public RequestSaveNewStockSetBean setPurchaseRing(String purchaseRing) {
        this.purchaseRing = purchaseRing;
        return this;
    }

    public String getPurchaseStatus() {
        return purchaseStatus;
    }

    public RequestSaveNewStockSetBean setPurchaseStatus(String purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
        return this;
    }

    public String getPurchaseRemindTime() {
        return purchaseRemindTime;
    }

    public RequestSaveNewStockSetBean setPurchaseRemindTime(String purchaseRemindTime) {
        this.purchaseRemindTime = purchaseRemindTime;
        return this;
    }
}
