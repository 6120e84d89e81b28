/*
 * Wraps the injected LoginApi so that each login, registration, account-binding, password and
 * user-info request comes back as a Flowable. Each one subscribes on the RxJava io scheduler and
 * delivers on the Android main thread. Every method takes a JSON string body prepared by the
 * caller and passes it to the matching LoginApi call unchanged. Callers can therefore update views
 * directly in their subscribers.
 */
package cn.mc.module.login.repository;

import cn.mc.module.login.api.LoginApi;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginResitory {
    LoginApi loginApi;

    @Inject
    public LoginResitory(LoginApi loginApi) {
        this.loginApi = loginApi;
    }


    /**
     * subscribeOn moves the network call off the main thread and observeOn brings results back to
     * it. Every method below repeats this same pairing. A new endpoint should follow it, or its
     * subscribers would receive results on an io thread.
     */
    public Flowable<BaseResultBean<LoginBean>> getLoginByMobile(String jsonData) {
        return loginApi.loginByMobileSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getBindAccountSms(String jsonData) {
        return loginApi.bindAccountSmsSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Here the payload type is plain Object rather than LoginBean or UserBean, so callers get a
     * status and message but no typed data.
     */
    public Flowable<BaseResultBean<Object>> getSendPhoneCode(String jsonData) {
        return loginApi.sendPhoneCodeSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the only method whose payload is a UserBean instead of a LoginBean; it fetches the
     * profile rather than logging in.
     */
    public Flowable<BaseResultBean<UserBean>> getUserInfoV2(String jsonData) {
        return loginApi.UserInfoV2Set(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getBindUserByOpen(String jsonData) {
        return loginApi.bindUserByOpenSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getCreateUserByTicket(String jsonData) {
        return loginApi.createUserByTicketSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getLoginByPhAndPwd(String jsonData) {
        return loginApi.loginByPhAndPwdSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getBindAccountPhoneAndPwd(String jsonData) {
        return loginApi.bindAccountPhoneAndPwdSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getRegister(String jsonData) {
        return loginApi.registerSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getAlterPwdSet(String jsonData) {
        return loginApi.alterPwdSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getloginByOpenType(String jsonData) {
        return loginApi.loginByOpenTypeSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<LoginBean>> getBindUserOpenByOpen(String jsonData) {
        return loginApi.bindUserOpenByOpenSet(jsonData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
