/*
 * Keeps the current login in a process-wide singleton. It caches a LoginBean in memory and mirrors
 * it as JSON in SPUtils under KeyConstant.LOGININFO. getLoginBean and getToken lazily reload the
 * stored JSON when the cache is empty, and exitLogin swaps in an empty bean and clears both the
 * stored JSON and UserInfo. isLogin recomputes the flag from token and user, getMemberId goes
 * through it, and getUserId reads the cached flag as it stands.
 */
package com.elrolia.basic.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.elrolia.basic.base.BaseHttpApi;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginInfo {

    private static LoginInfo loginInfo;

    private LoginBean loginBean;

    private Object memberId;

    private Context context;

    private SPUtils spUtil;

    private boolean isLogin;

    private LoginInfo(Context context) {
        this.context = context;
        spUtil = SPUtils.getInstance();
    }

    /**
     * Only the context passed on the first call is kept; later contexts are ignored.
     */
    public static LoginInfo getInstance(Context context) {
        if (loginInfo == null) {
            synchronized (LoginInfo.class) {
                loginInfo = new LoginInfo(context);
            }
        }
        return loginInfo;
    }

    /**
     * A null bean or an empty token is ignored and earlier state stays. The flag becomes true only
     * when the bean also carries a user.
     */
    public void login(LoginBean loginBean) {
        if (loginBean != null && !StringUtils.isEmpty(loginBean.getToken())) {
            this.loginBean = loginBean;
            this.spUtil.put(KeyConstant.LOGININFO, new Gson().toJson(loginBean));
            this.isLogin = loginBean.getUser() != null;
        }
    }

    /**
     * The token is kept in memory only: nothing is written to storage, and the flag stays false.
     */
    public void firstLoginByWx(LoginBean loginBean) {
        if (loginBean != null && !StringUtils.isEmpty(loginBean.getToken())) {
            this.loginBean = loginBean;
            this.isLogin = false;
        }

    }

    /**
     * Re-applies whatever getLoginBean returns, so the same token and user checks as login apply.
     */
    public void restoreLogin() {
        login(getLoginBean());
    }

    public LoginBean getLoginBean() {

        if (this.loginBean == null) {
            this.loginBean = new Gson().fromJson(this.spUtil.getString(KeyConstant.LOGININFO), LoginBean.class);
        }
        return this.loginBean;
    }

    public void exitLogin() {
        this.loginBean = new LoginBean();
        UserInfo.getInstance().clearUser();
        this.isLogin = false;
        this.spUtil.put(KeyConstant.LOGININFO, "");
    }

    /**
     * Requires both a non-empty token and a user on the bean. getToken runs first and may reload
     * loginBean from storage, so the user check sees the reloaded bean.
     */
    public boolean isLogin() {
        if (StringUtils.isEmpty(getToken())) {
            isLogin = false;
        } else {
            if (this.loginBean.getUser() != null) {
                isLogin = true;
            } else {
                isLogin = false;
            }
        }
        return isLogin;
    }

    /**
     * Reloads when the cache or its token is missing. If the stored JSON parses to null, the
     * following getToken call throws, the exception is caught and "" is returned.
     */
    public String getToken() {
        if (loginBean == null || loginBean.getToken() == null) {
            try {
                loginBean = new Gson().fromJson(spUtil.getString(KeyConstant.LOGININFO), LoginBean.class);
                return loginBean.getToken();
            } catch (Exception e) {
                return "";
            }

        }
        return loginBean.getToken();
    }

    /**
     * Returns "0" whenever the freshly recomputed login check fails.
     */
    public String getMemberId() {
        return isLogin() ? this.loginBean.getUser().getId() : "0";
    }

    /**
     * Reads the cached flag without recomputing, so the result reflects the last call to login,
     * firstLoginByWx, exitLogin or isLogin.
     */
    public String getUserId() {
        return isLogin ? this.loginBean.getUser().getId() : "0";

    }


    public void checkUid() {
    }

    /**
     * 检验本地是否保存了uid
     */
    public static void checkUser(Context mContext) {
        LoginInfo instance = LoginInfo.getInstance(mContext);
        // Registers only when both the stored UID and the token are empty. The request runs on the
        // io scheduler, the result is delivered on the main thread, and the returned UID is saved
        // only when the code is 0.
        if (StringUtils.isEmpty(SharedPreferencesUtil.getUID(Utils.getContext())) && StringUtils.isEmpty(instance.getToken())) {
            HttpManager.getHttpApi(mContext).create(BaseHttpApi.class).registerDevice(new BaseRequstBean().toJson2()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<RegisterResultBean>() {
                @Override
                public void onNext(RegisterResultBean registerResultBean) {
                    if (registerResultBean.getCode() == 0) {
                        SharedPreferencesUtil.setUID(registerResultBean.getData().getUid());
                    }
                }
            });
        }
    }


}
