/*
 * Member profile reply: status from BaseBean plus a DataBean with email and WeChat binding fields.
 * data starts as an empty DataBean, so callers can set fields on it without a null check. The
 * whole object is Serializable, because BaseBean and DataBean both implement it.
 */
package cn.mc.module.personal.beans;

public class UserInfoBean extends BaseBean {
    public DataBean data = new DataBean();

    public static class DataBean implements java.io.Serializable {
        private String emailAddr;
        private boolean bindEmail;
        /**
         * Stored as an int. isBindWeixin treats only 1 as bound, so 0, 2 or any other value reads
         * as unbound.
         */
        private int bindWeixin;
        private String wxNickName;
        private String weixinId;
        private String wxAvatar;

        public String getEmailAddr() {
            return emailAddr;
        }

        public void setEmailAddr(String emailAddr) {
            this.emailAddr = emailAddr;
        }

        public boolean isBindEmail() {
            return bindEmail;
        }

        public boolean isBindWeixin() {
            return bindWeixin == 1;
        }

        public void setBindWeixin(int bindWeixin) {
            this.bindWeixin = bindWeixin;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public void setWeixinId(String weixinId) {
            this.weixinId = weixinId;
        }

        public String getWxAvatar() {
            return wxAvatar;
        }

        public void setWxAvatar(String wxAvatar) {
            this.wxAvatar = wxAvatar;
        }
    }
}
