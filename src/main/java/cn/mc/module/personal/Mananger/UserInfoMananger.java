/*
 * Keeps one shared instance. Its saveUserInfo turns a UserInfoBean into Gson JSON and stores it in
 * SPUtils under KEY_USER_INFO, replacing any earlier value.
 */
package cn.mc.module.personal.Mananger;

import cn.mc.module.personal.beans.UserInfoBean;

import com.elrolia.basic.utils.SPUtils;
import com.google.gson.Gson;

/**
 * 保存会员信息（邮箱、微信公众号关联状态）
 */
public class UserInfoMananger {
    public static final String KEY_USER_INFO = "personal_user_info";
    private static final UserInfoMananger INSTANCE = new UserInfoMananger();

    public static UserInfoMananger getInstance() {
        return INSTANCE;
    }

    public void saveUserInfo(UserInfoBean userInfoBean) {
        SPUtils.getInstance().put(KEY_USER_INFO, new Gson().toJson(userInfoBean));
    }
}
