/*
 * Declares three POST endpoints for the new-stock feature; each takes a prebuilt String request
 * body and returns a Flowable of the parsed response.
 */
package cn.mc.module.newstock.data.api;

import cn.mc.module.newstock.beans.NewStockListBean;
import cn.mc.module.newstock.beans.request.NewStockBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewStockApi {

    /**
     * Paths are relative to the base URL of the Retrofit instance; the first two calls wrap
     * results in BaseResultBean, while the save call returns a NormalBean.
     */
    @POST("newStock/getStock")
    Flowable<BaseResultBean<NewStockListBean>> newStockListSet(@Body String params);

    @POST("newStock/set/get")
    Flowable<BaseResultBean<NewStockBean>> newStockSet(@Body String params);

    @POST("newStock/set/save")
    Flowable<NormalBean> saveNewStockSet(@Body String params);

}
