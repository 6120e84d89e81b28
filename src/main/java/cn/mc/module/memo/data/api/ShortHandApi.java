/*
 * Retrofit interface with two POST calls that each send a raw string body: one returns a result
 * wrapping a SynchDataBean, the other returns a bare result.
 */
package cn.mc.module.memo.data.api;

import cn.mc.module.memo.bean.SynchDataBean;

import com.elrolia.basic.base.BaseResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShortHandApi {

    @POST("shortHandAutoText/list")
    Flowable<BaseResultBean<SynchDataBean>> findData(@Body String content);

    @POST("shortHandAutoText/saveOrUpdate")
    Flowable<BaseResultBean> synchData(@Body String content);
}
