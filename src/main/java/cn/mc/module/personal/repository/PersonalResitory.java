/*
 * Puts the personal center's three API interfaces behind one injectable class. Each method passes
 * its params string unchanged to exactly one API call and returns that Flowable with its threading
 * already set. The subscription runs on the RxJava IO scheduler, and results arrive on the Android
 * main thread. Callers only subscribe and never need to pick schedulers themselves.
 */
package cn.mc.module.personal.repository;

import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.BindWeChatListBean;
import cn.mc.module.personal.beans.CheckWeChatListBean;
import cn.mc.module.personal.beans.FeedBackListBean;
import cn.mc.module.personal.beans.ListNoticeBean;
import cn.mc.module.personal.beans.LoginListBean;
import cn.mc.module.personal.beans.McUpdateAppBean;
import cn.mc.module.personal.beans.RegisterResultListBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.UserInfoListBean;
import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 个人中心数据仓库类
 */
public class PersonalResitory {

    //个人中心接口
    PersonalApi     personalApi;
    //退出登录接口
    PersonalExitApi personalExitApi;
    //检查更新接口
    UpdateCheckApi  updateCheckApi;

    /**
     * All three APIs come from the graph, which includes PersonalApiModule and BaseApiModule, so a
     * missing binding shows up as a Dagger compile error rather than at runtime.
     */
    @Inject
    public PersonalResitory(PersonalApi personalApi, PersonalExitApi personalExitApi, UpdateCheckApi updateCheckApi) {
        // The fields are assigned only here, and the class holds no other state, so each method's
        // result depends only on its params and the API it calls.
        this.personalApi = personalApi;
        this.personalExitApi = personalExitApi;
        this.updateCheckApi = updateCheckApi;

    }


    /**
     * subscribeOn(Schedulers.io()) moves the subscription, and with it the request work, off the
     * caller's thread. observeOn(AndroidSchedulers.mainThread()) then posts each emission back, so
     * subscribers can touch views or LiveData directly.
     */
    public Flowable<BaseDataBean> getUnBindEmail(String params) {
        return personalApi.UnBindEmailSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseDataBean> getBindEmail(String params) {
        return personalApi.BindEmailSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseDataBean> getSendEmailCode(String params) {
        return personalApi.sendEmailCodeSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<UserBean>> getChangeHeadIcon(String params) {
        return personalApi.changeHeadIconSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<LoginListBean> getOpenByCode(String params) {
        return personalApi.OpenByCodeSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * An API failure is delivered as onError on the main thread after observeOn, so if a
     * subscriber supplies no error callback, RxJava routes the failure to its global error
     * handler.
     */
    public Flowable<BaseDataBean> getunbindUserByOpenAndType(String params) {
        return personalApi.unbindUserByOpenAndTypeSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<UserInfoListBean> getQueryUser(String params) {
        return personalApi.QueryUserSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<UserInfoListBean> getChangeBaseInfo(String params) {
        return personalApi.changeBaseInfoSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<UserBean>> getMobileBySms(String params) {
        return personalApi.mobileBySmsSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The payload type is left as Object, so the caller must cast any data it carries.
     */
    public Flowable<BaseResultBean<Object>> getSendPhoneCode(String params) {
        return personalApi.sendPhoneCodeSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns a raw BaseResultBean, so the body is unchecked and callers must cast any payload
     * themselves.
     */
    public Flowable<BaseResultBean> getModifyPassword(String params) {
        return personalApi.modifyPasswordSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean> getPasswordSet(String params) {
        return personalApi.passwordSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<LoginBean>> getloginByOpenType(String params) {
        return personalApi.loginByOpenTypeSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<UserBean>> getUserInfoV2(String params) {
        return personalApi.UserInfoV2Set(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<UserBean>> getNoticeWaySet(String params) {
        return personalApi.NoticeWaySet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<LoginBean>> getThirdOpenByCodeSet(String params) {
        return personalApi.ThirdOpenByCodeSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * From here on, calls go to personalExitApi instead of personalApi; only the injected
     * interface that serves the request changes, not the threading.
     */
    public Flowable<RegisterResultListBean> getLoginOut(String params) {
        return personalExitApi.loginOutSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<List<ListNoticeBean>>> getRemindSet(String params) {
        return personalExitApi.RemindSetSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<UserInfoBean> getPersonalSet(String params) {
        return personalExitApi.PersonalSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<CheckWeChatListBean> getCheckWeChat(String params) {
        return personalExitApi.CheckWeChatSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean<BindWeChatListBean>> getBindWeChat(String params) {
        return personalExitApi.BinWeChatSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<BaseResultBean> getUnBindWeChat(String params) {
        return personalExitApi.UnBindWeChatSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<FeedBackListBean> getFeedBack(String params) {
        return personalExitApi.FeedBackSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The only call on updateCheckApi. It uses the same IO-then-main-thread pattern, so a version
     * check started from a screen delivers its McUpdateAppBean result on the main thread.
     */
    public Flowable<BaseResultBean<McUpdateAppBean>> getCheckVersion(String params) {
        return updateCheckApi.checkVersionSet(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
