/*
 * Retrofit service with five POST endpoints, each relative to the base URL set where the interface
 * is built. Every method takes the whole request body as one String and returns an RxJava Flowable
 * that emits the parsed response bean.
 */
package cn.mc.mcxt.api;

import cn.mc.mcxt.splash.bean.SplashBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.RegisterResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only the config lookup has a typed payload (SplashBean). Device registration returns
 * RegisterResultBean, and the other calls return a raw BaseResultBean.
 */
public interface HttpApi {

    /**
     * 设备注册
     * @param RequestBody
     */
    @POST("member/registerAfterInstall")
    Flowable<RegisterResultBean> registerDevice(@Body String RequestBody);


    /**
     * 根据member刷新devicetoken
     * @param RequestBody
     */
    @POST("member/refreshDeviceTokenByMember")
    Flowable<BaseResultBean> refreshDeviceTokenByMember(@Body String RequestBody);

    /**
     * 根据member刷新idfa
     * @param RequestBody
     */
    @POST("member/refreshIdfaByMember")
    Flowable<BaseResultBean> refreshIdfaByMember(@Body String RequestBody);

    /**
     * 根据businessType和configKey获取配置
     * @param RequestBody
     */
    @POST("sysConf/getConfigByBusinessTypeAndKey")
    Flowable<BaseResultBean<SplashBean>> getConfigByBusinessTypeAndKey(@Body String RequestBody);


    /**
     * 保存当前定位城市
     * @param RequestBody
     */
    @POST("weather/user/city/location/save")
    Flowable<BaseResultBean> saveLocationCity(@Body String RequestBody);

}
