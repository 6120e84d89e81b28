/*
 * Declares the login module's HTTP calls as Retrofit POST requests on paths relative to the base
 * URL set in LoginApiModule. Each method takes the request body as a string the caller has already
 * built. Each returns a Flowable of the wrapped result, which sends nothing until it is
 * subscribed.
 */
package cn.mc.module.login.api;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("login/loginByMobile")
    Flowable<BaseResultBean<LoginBean>> loginByMobileSet(@Body String body);

    @POST("login/bindAccountBySms")
    Flowable<BaseResultBean<LoginBean>> bindAccountSmsSet(@Body String body);

    /**
     * The code-sending call declares its payload as Object, so no typed data is parsed for it.
     */
    @POST("sms")
    Flowable<BaseResultBean<Object>> sendPhoneCodeSet(@Body String body);

    /**
     * This is the only call here that yields a UserBean instead of a LoginBean.
     */
    @POST("userInfo/viewBaseInfo")
    Flowable<BaseResultBean<UserBean>> UserInfoV2Set(@Body String body);

    @POST("login/bindUserByOpen")
    Flowable<BaseResultBean<LoginBean>> bindUserByOpenSet(@Body String body);

    @POST("login/createUserByTicket")
    Flowable<BaseResultBean<LoginBean>> createUserByTicketSet(@Body String body);

    @POST("login/loginByPassword")
    Flowable<BaseResultBean<LoginBean>> loginByPhAndPwdSet(@Body String body);

    @POST("login/bindAccountByPassword")
    Flowable<BaseResultBean<LoginBean>> bindAccountPhoneAndPwdSet(@Body String body);

    @POST("login/register")
    Flowable<BaseResultBean<LoginBean>> registerSet(@Body String body);

    @POST("login/resetPassword")
    Flowable<BaseResultBean<LoginBean>> alterPwdSet(@Body String body);

    @POST("login/loginByCode")
    Flowable<BaseResultBean<LoginBean>> loginByOpenTypeSet(@Body String body);

    @POST("login/bindUserOpenByOpen")
    Flowable<BaseResultBean<LoginBean>> bindUserOpenByOpenSet(@Body String body);
}
