/*
 * Response wrapper that adds one user object, data, to what BaseBean carries.
 */
package cn.mc.module.personal.beans;

import com.elrolia.basic.bean.UserBean;

public class UserInfoListBean extends BaseBean {
    public UserBean data;
}
