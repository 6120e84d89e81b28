/*
 * Describes the festival module's server calls for Retrofit. Each method POSTs an
 * already-serialized JSON string as the request body to its relative path and returns a Flowable
 * that emits the response parsed into the named bean.
 */
package cn.mc.module.festival.data.api;

import cn.mc.module.festival.beans.CalendarDataBean;
import cn.mc.module.festival.beans.FestivalChoiceListBean;
import cn.mc.module.festival.beans.FestivalDetailsBean;
import cn.mc.module.festival.beans.FestivalSetBean;
import cn.mc.module.festival.beans.FestivalSetSaveBean;

import com.elrolia.basic.bean.SaveNumberResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HttpApi {

    @POST("festival/type/festival_list")
    Flowable<FestivalChoiceListBean> festivalType(@Body String json);

    @POST("calendar/data")
    Flowable<CalendarDataBean> festivalData(@Body String json);

    @POST("festival/detail")
    Flowable<FestivalDetailsBean> festivalDetail(@Body String json);

    @POST("festival/tab_info")
    Flowable<FestivalSetBean> festivalSet(@Body String json);

    /**
     * Both save calls, festival/remind/save and festival/tab_set, parse into the same
     * FestivalSetSaveBean type.
     */
    @POST("festival/remind/save")
    Flowable<FestivalSetSaveBean> festivalSave(@Body String json);

    @POST("festival/tab_set")
    Flowable<FestivalSetSaveBean> festivalSetSave(@Body String json);

    @POST("index/updateTabdataSetting")
    Flowable<SaveNumberResultBean> saveNumberByIndex(@Body String json);
}
