package com.elrolia.basic.base;

import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** Account calls of the base dialogs (user base URL; paths as the personal module's). */
public interface BasicApi {
    @POST("user/setMobileBySms")
    Flowable<BaseResultBean<UserBean>> mobileBySmsSet(@Body String body);

    @POST("sms")
    Flowable<BaseResultBean<Object>> sendPhoneCodeSet(@Body String body);

    @POST("user/setPassword")
    Flowable<BaseResultBean<UserBean>> passwordSet(@Body String body);

    @POST("user/modifyPassword")
    Flowable<BaseResultBean<UserBean>> modifyPasswordSet(@Body String body);

    /** Adds the phone that gets phone and SMS reminders. */
    @POST("member/bind/phone")
    Flowable<BaseResultBean<UserBean>> bindPhone(@Body String body);

    /** Links the WeChat account that gets WeChat reminders. */
    @POST("member/bind/weixin")
    Flowable<BaseResultBean<UserBean>> bindWechat(@Body String body);
}
