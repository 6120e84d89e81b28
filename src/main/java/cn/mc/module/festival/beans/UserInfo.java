/*
 * Keeps the current user in memory, backed by a JSON copy in SPUtils storage under USER_KEY.
 * saveUserInfo updates both the field and the stored JSON. getUserInfo loads from storage only
 * when the field is null. clearUser resets both.
 */
package cn.mc.module.festival.beans;

import com.google.gson.Gson;
import com.elrolia.basic.utils.SPUtils;

public class UserInfo {
    public static final String USER_KEY = "new_user_info";//用户信息

    private UserBean userBean;

    private static UserInfo instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
            return instance;
        } else {
            return instance;
        }
    }

    //保存用户信息
    public void saveUserInfo(UserBean bean) {
        this.userBean = bean;
        try {
        // Serializes the bean with Gson and stores the text under USER_KEY.
        SPUtils.getInstance().put(USER_KEY, new Gson().toJson(bean));
        }catch (Exception e){
            e.getMessage().toString();
        }
    }

    //获取用户信息
    public UserBean getUserInfo() {
        // Reads storage only on a cache miss. When no value is stored, the default null keeps
        // userBean null.
        if (userBean == null) {
            String json = SPUtils.getInstance().getString(USER_KEY, null);
            if (json != null) {
                userBean = new Gson().fromJson(json, UserBean.class);
            }
        }
        return userBean;
    }

    public void clearUser() {
        this.userBean = null;
        // Keeps the key and stores an empty string instead, which getUserInfo then passes to Gson
        // because it is not null.
        SPUtils.getInstance().put(USER_KEY, "");
    }

}
