/*
 * A Retrofit GET endpoint for news. Type, page size, news id and direction fill the path in that
 * order, and the client details go in as query parameters. The body arrives as an untyped Object
 * inside BaseResultBean, so callers must read it themselves.
 */
package cn.mc.module.home.data.api;

import com.elrolia.basic.base.BaseResultBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeNewsApi {
    @GET("news/{type}/{pageSize}/{newsId}/{direction}/remind")
    Flowable<BaseResultBean<Object>> getIndexNews(@Path("type") int type, @Path("pageSize") int pageSize, @Path("newsId") String newsId, @Path("direction") int direction, @Query("udid") String udid,
                                                  @Query("version") String version, @Query("terminal") String terminal
            , @Query("network") int network, @Query("sdk") String sdk, @Query("language") String language, @Query("client") int client, @Query("channel") int channel);
}
