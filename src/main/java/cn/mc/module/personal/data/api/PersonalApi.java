/*
 * Retrofit service for the personal module: each method POSTs a caller-built String as the raw
 * request body and returns a Flowable of the parsed response, so nothing is sent until that
 * Flowable is subscribed. Responses arrive either wrapped in BaseResultBean with a typed payload
 * or as module beans such as BaseDataBean, UserInfoListBean and LoginListBean. Paths without a
 * leading slash resolve under the base URL's path.
 */
package cn.mc.module.personal.data.api;

import cn.mc.module.personal.beans.AccountBean;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.LoginListBean;
import cn.mc.module.personal.beans.UserInfoListBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface  PersonalApi{
    @POST("user/setMobileBySms")
    Flowable<BaseResultBean<UserBean>> mobileBySmsSet(@Body String raw);

    @POST("sms")
    Flowable<BaseResultBean<Object>> sendPhoneCodeSet(@Body String raw);

    /**
     * Leading slash: Retrofit resolves this path from the host root, dropping any path segment of
     * the base URL.
     */
    @POST("/noticeWaySetting/unSet")
    Flowable<BaseResultBean<UserBean>> NoticeWaySet(@Body String body);

    @POST("member/bind/email")
    Flowable<BaseDataBean> BindEmailSet(@Body String body);

    @POST("member/unbind/email")
    Flowable<BaseDataBean> UnBindEmailSet(@Body String body);

    @POST("member/send/email")
    Flowable<BaseDataBean> sendEmailCodeSet(@Body String body);

    /**
     * Same endpoint as UserInfoV2Set; only the type the response is parsed into differs.
     */
    @POST("userInfo/viewBaseInfo")
    Flowable<UserInfoListBean> QueryUserSet(@Body String body);

    @POST("userInfo/viewBaseInfo")
    Flowable<BaseResultBean<UserBean>> UserInfoV2Set(@Body String body);

    @POST("userInfo/changeBaseInfo")
    Flowable<UserInfoListBean> changeBaseInfoSet(@Body String body);

    @POST("user/setPassword")
    Flowable<BaseResultBean> passwordSet(@Body String body);

    @POST("user/modifyPassword")
    Flowable<BaseResultBean> modifyPasswordSet(@Body String body);

    @POST("user/setOpenByCode")
    Flowable<LoginListBean> OpenByCodeSet(@Body String body);

    //第三方登录，绑定手机号
    @POST("/user/setOpenByCode")
    Flowable<BaseResultBean<LoginBean>> ThirdOpenByCodeSet (@Body String body);

    //第三方登录
    @POST("login/loginByCode")
    Flowable<BaseResultBean<LoginBean>> loginByOpenTypeSet (@Body String body);


    @POST("user/unbindUserByOpenAndType")
    Flowable<BaseDataBean> unbindUserByOpenAndTypeSet(@Body String body);

    @POST("userInfo/changeHeadIcon")
    Flowable<BaseResultBean<UserBean>> changeHeadIconSet(@Body String body);

    @POST("rechargeInfo/showAccount")
    Flowable<BaseResultBean<AccountBean>> getAccountInfo(@Body String body);
}
