/*
 * Reply whose data carries a LoginBean alongside BaseBean's code and message.
 */
package cn.mc.module.personal.beans;

import com.elrolia.basic.bean.LoginBean;

public class LoginListBean extends BaseBean {
    public LoginBean data;
}
