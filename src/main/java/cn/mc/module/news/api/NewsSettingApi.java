/*
 * Retrofit POST endpoints that read and save the today-headline setting, each taking a prebuilt
 * JSON string body; the read returns the setting wrapped in BaseResultBean.
 */
package cn.mc.module.news.api;

import cn.mc.module.news.bean.NewsSettingBean;

import com.elrolia.basic.base.BaseResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NewsSettingApi {
    @POST("todayHeadlineSet/set/get")
    Flowable<BaseResultBean<NewsSettingBean>> todayHeadlineSetGet(@Body String todayHeadlineSetGetParams);


    @POST("todayHeadlineSet/set/save")
    Flowable<BaseResultBean> todayHeadlineSetSave(@Body String todayHeadlineSetSaveParams);
}
