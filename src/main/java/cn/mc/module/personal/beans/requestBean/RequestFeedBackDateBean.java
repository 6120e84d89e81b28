/*
 * Feedback request adding content, a contact way and the app version to BaseRequstBean. The three
 * fields are set through setters and are not read in this class.
 */
package cn.mc.module.personal.beans.requestBean;

import com.elrolia.basic.base.BaseRequstBean;

public class RequestFeedBackDateBean extends BaseRequstBean {
    private String content;
    private String contactWay;
    private String appVersion;

    public void setContent(String content) {
        this.content = content;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
