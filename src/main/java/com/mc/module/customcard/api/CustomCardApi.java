/*
 * Declares the tab endpoints for saving, sorting, deleting and listing. Each one POSTs a string
 * body to a path relative to the Retrofit base URL and returns an RxJava Flowable of the parsed
 * response bean.
 */
package com.mc.module.customcard.api;

import com.mc.module.customcard.bean.NormalBean;
import com.mc.module.customcard.bean.TabListBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomCardApi {

    // 保存
    @POST("tab/save")
    Flowable<NormalBean> addCard(@Body String CrewId);

    // 排序
    @POST("tab/update/sort")
    Flowable<NormalBean> sortCard(@Body String CrewId);

    // 删除
    @POST("tab/delete")
    Flowable<NormalBean> deleteCard(@Body String CrewId);

    // 列表
    @POST("tab/list")
    Flowable<TabListBean> getCardList(@Body String userId);
}
