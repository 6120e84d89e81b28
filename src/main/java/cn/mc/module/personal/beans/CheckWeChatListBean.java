/*
 * Reply to a WeChat check: code and message come from BaseBean, and details come in data, which is
 * null when absent. DataBean exposes has, weixinId and text through getters only.
 */
package cn.mc.module.personal.beans;

public class CheckWeChatListBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        /**
         * has : 0 该微信未关联其他账号 1 已关联其他账号
         */
        private int has;
        private String weixinId;
        private String text;

        public int getHas() {
            return has;
        }

        public String getWeixinId() {
            return weixinId;
        }

        public String getText() {
            return text;
        }
    }
}
