/*
 * Second Retrofit service for the personal module, built the same way: each method POSTs a
 * prepared String body and returns a Flowable that sends the request once subscribed. Only the two
 * WeChat bind and unbind calls and RemindSetSet are wrapped in BaseResultBean; RemindSetSet's
 * payload is a list of ListNoticeBean, and the other calls parse into module-specific beans.
 */
package cn.mc.module.personal.data.api;

import cn.mc.module.personal.beans.BindWeChatListBean;
import cn.mc.module.personal.beans.CheckWeChatListBean;
import cn.mc.module.personal.beans.FeedBackListBean;
import cn.mc.module.personal.beans.ListNoticeBean;
import cn.mc.module.personal.beans.RegisterResultListBean;
import cn.mc.module.personal.beans.UserInfoBean;

import com.elrolia.basic.base.BaseResultBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalExitApi {



    @POST("feedback/save")
    Flowable<FeedBackListBean> FeedBackSet(@Body String body);

    @POST("member/bind/weixin")
    Flowable<BaseResultBean<BindWeChatListBean>> BinWeChatSet(@Body String body);

    @POST("member/unbind/weixin")
    Flowable<BaseResultBean> UnBindWeChatSet(@Body String body);

    @POST("member/weixin")
    Flowable<CheckWeChatListBean> CheckWeChatSet(@Body String body);

    @POST("tab/set/listNotice")
    Flowable<BaseResultBean<List<ListNoticeBean>>> RemindSetSet(@Body String body);

    @POST("member/info")
    Flowable<UserInfoBean> PersonalSet(@Body String body);

    @POST("member/loginOut")
    Flowable<RegisterResultListBean> loginOutSet(@Body String body);
}
