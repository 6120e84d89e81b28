/*
 * Retrofit endpoints for the news feed: a paged GET that carries page and cursor in the URL path,
 * and a POST of a caller-built JSON string, both returned as Flowable streams.
 */
package cn.mc.module.news.api;

import cn.mc.module.news.bean.NewsBean;

import com.elrolia.basic.bean.SaveNumberResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApi {

    /**
     * The Java names differ from the wire names: current fills {newsId}, idfa goes out as udid,
     * timeStamp as sdk, extra as language and level as client.
     */
    @GET("news/{type}/{pageSize}/{newsId}/{direction}/remind")
    Flowable<NewsBean> news(@Path("type") int type, @Path("pageSize") int pageSize, @Path("newsId") String current,
                            @Path("direction") int direction, @Query("udid") String idfa,
                            @Query("version") String version, @Query("terminal") String terminal,
                            @Query("network") int network,
                            @Query("sdk") String timeStamp, @Query("language") String extra,
                            @Query("client") int level, @Query("channel") int channel);

    @POST("index/updateTabdataSetting")
    Flowable<SaveNumberResultBean> saveNumberByIndex(@Body String json);
}
