/*
 * Singleton that caches the current UserBean in memory and as JSON under USER_KEY in SPUtils.
 * saveUserInfo writes both copies, getUserInfo lazily reloads from storage, and clearUser wipes
 * both copies; LoginInfo.exitLogin calls clearUser.
 */
package com.elrolia.basic.bean;

import com.google.gson.Gson;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;

/**
 * 用户信息
 */
public class UserInfo {
    private UserBean userBean;

    private static UserInfo instance;
    public static final String USER_KEY = "new_user_info";

    public static UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    /**
     * The memory copy is set before the write, so it is updated even when serialization fails and
     * the error is only logged.
     */
    public void saveUserInfo(UserBean userBean) {
        this.userBean = userBean;
        try {
            SPUtils.getInstance().put(USER_KEY, new Gson().toJson(userBean));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * When stored JSON is missing or empty, a fresh UserBean is cached in memory only and not
     * written back to storage.
     */
    public UserBean getUserInfo() {
        if (userBean == null) {
            String userJson = SPUtils.getInstance().getString(USER_KEY, null);
            if (!StringUtils.isEmpty(userJson)) {
                userBean = new Gson().fromJson(userJson, UserBean.class);
            } else {
                userBean = new UserBean();
            }
        }
        return userBean;
    }

    public void clearUser() {
        // Setting the cache to null makes the next getUserInfo read the now-empty stored value and
        // fall back to a new UserBean.
        userBean = null;
        SPUtils.getInstance().put(USER_KEY, "");
    }

}
