/*
 * Retrofit API with one POST that sends a device-info string body and emits a RegisterResultBean.
 */
package com.elrolia.basic.base;

import com.elrolia.basic.bean.RegisterResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BaseHttpApi {
    @POST("member/registerAfterInstall")
    Flowable<RegisterResultBean> registerDevice(@Body String postDeviceInfo);


}
