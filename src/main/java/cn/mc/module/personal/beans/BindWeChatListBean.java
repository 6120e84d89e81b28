/*
 * Holds a WeChat nickname, which has a getter but no setter here.
 */
package cn.mc.module.personal.beans;

public class BindWeChatListBean {
    private String wxNickName;

    public String getWxNickName() {
        return wxNickName;
    }
}
