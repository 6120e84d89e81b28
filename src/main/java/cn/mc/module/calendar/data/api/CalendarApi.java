package cn.mc.module.calendar.data.api;

import cn.mc.module.calendar.bean.request.BaseHoliday;

import com.elrolia.basic.base.BaseResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service. findHoliday POSTs the string body to holiday/list relative to the base URL and
 * emits a wrapped BaseHoliday.
 */
public interface CalendarApi {
    // 法定节假日及调休工作日
    @POST("holiday/list")
    Flowable<BaseResultBean<BaseHoliday>> findHoliday(@Body String param);
}
