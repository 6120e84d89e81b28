/*
 * Reply holding BaseBean's status plus a data object with one uid string.
 */
package cn.mc.module.personal.beans;

public class RegisterResultListBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
