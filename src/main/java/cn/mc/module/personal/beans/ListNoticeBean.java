/*
 * One notice entry: a name and its status text, both exposed through getters only.
 */
package cn.mc.module.personal.beans;

public class ListNoticeBean {
    private String name;
    private String noticeStatusDesc;

    public String getName() {
        return name;
    }

    public String getNoticeStatusDesc() {
        return noticeStatusDesc;
    }
}
