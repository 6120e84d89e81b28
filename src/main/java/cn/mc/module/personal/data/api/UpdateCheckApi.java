/*
 * Single Retrofit call that POSTs a String body to the version-check path; its utoken query
 * parameter is fixed in the path string itself.
 */
package cn.mc.module.personal.data.api;

import cn.mc.module.personal.beans.McUpdateAppBean;

import com.elrolia.basic.base.BaseResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateCheckApi {


    @POST("Projects_version/androidMCUpdate?utoken=YOUR_UTOKEN_PLACEHOLDER")
    Flowable<BaseResultBean<McUpdateAppBean>> checkVersionSet(@Body String body);
}
