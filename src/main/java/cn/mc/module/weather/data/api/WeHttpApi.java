/*
 * Declares the weather module's HTTP endpoints as Retrofit POST calls. Every method sends its
 * whole request as a single string body and returns an RxJava Flowable of the parsed response
 * bean, so the caller builds the request text and subscribes to get the result.
 */
package cn.mc.module.weather.data.api;

import cn.mc.module.weather.beans.CityHotListBean;
import cn.mc.module.weather.beans.CityListBean;
import cn.mc.module.weather.beans.HotCityBean;
import cn.mc.module.weather.beans.WeatherDetailsBean;
import cn.mc.module.weather.beans.WeatherSetInfoBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.bean.ResponseBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getCityList and getStarCitys post to the same path and share a response type, so they differ
 * only in what the caller puts in the body; addSingleCity and deleteCity return NormalBean while
 * saveSetInfo and sortCity return ResponseBean.
 */
public interface WeHttpApi {
    //热门城市列表
    @POST("weather/city/hot/list")
    Flowable<CityHotListBean> getHotCitys(@Body String jsonRequst);

    //城市列表
    @POST("weather/user/city/list")
    Flowable<CityListBean> getCityList(@Body String jsonRequst);

    //收藏的城市列表
    @POST("weather/user/city/list")
    Flowable<CityListBean> getStarCitys(@Body String jsonRequst);

    //天气详情
    @POST("weather/detail")
    Flowable<WeatherDetailsBean> getWeatherDetail(@Body String jsonRequst);

    //设置列表信息
    @POST("weather/remind/set/get")
    Flowable<WeatherSetInfoBean> getSetInfo(@Body String jsonRequst);

    //保存设置信息
    @POST("weather/remind/set/save")
    Flowable<ResponseBean> saveSetInfo(@Body String jsonRequst);

    //城市排序
    @POST("weather/city/sort")
    Flowable<ResponseBean> sortCity(@Body String jsonRequst);

    //城市搜索
    @POST("weather/city/list")
    Flowable<BaseResultBean<List<HotCityBean>>> searchCity(@Body String jsonRequst);

    //单个城市添加
    @POST("weather/user/city/single_save")
    Flowable<NormalBean> addSingleCity(@Body String jsonRequst);


    //删除城市
    @POST("weather/user/city/delete")
    Flowable<NormalBean> deleteCity(@Body String jsonRequst);
}
