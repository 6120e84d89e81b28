/*
 * Each method hands a JSON request string unchanged to the same-named WeHttpApi call and returns
 * that call's Flowable, set to run on the RxJava io scheduler and deliver on the Android main
 * thread. The calls cover weather details, the settings screen, the followed-city list, deleting
 * and reordering cities, hot cities and adding one city. The only state is the injected API,
 * shared by every method. Callers subscribe to the returned streams and can update views straight
 * from their callbacks.
 */
package cn.mc.module.weather.repository;

import cn.mc.module.weather.beans.CityHotListBean;
import cn.mc.module.weather.beans.CityListBean;
import cn.mc.module.weather.beans.WeatherDetailsBean;
import cn.mc.module.weather.beans.WeatherSetInfoBean;
import cn.mc.module.weather.data.api.WeHttpApi;

import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.bean.ResponseBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WeRepository {
    /**
     * Set once by the injected constructor and used by every request method; the class holds
     * nothing else.
     */
    private WeHttpApi mWeHttpApi;

    @Inject
    public WeRepository(WeHttpApi weHttpApi){
        this.mWeHttpApi = weHttpApi;
    }

    /*
     * 根据城市ID获取天气数据
     * */
    public Flowable<WeatherDetailsBean> getWeatherDetail(String json){
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(mainThread) moves results and errors back so subscribers can touch views.
        // Every method below repeats this pair.
        return mWeHttpApi.getWeatherDetail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
    * 获取设置页面数据
    * */
    public Flowable<WeatherSetInfoBean> getSetInfo(String json){
        return mWeHttpApi.getSetInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
    * 保存设置页面数据
    * */
    public Flowable<ResponseBean> saveSetInfo(String json){
        return mWeHttpApi.saveSetInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
    * 获取城市管理数据
    * */
    public Flowable<CityListBean> getCityList(String json){
        // Same threading as the other methods, so a caller can go straight from this list to an
        // adapter.
        return mWeHttpApi.getCityList( json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 删除城市数据
     * */
    public Flowable<NormalBean> deleteCity(String json){
        return mWeHttpApi.deleteCity(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 更新城市顺序
     * */
    public Flowable<ResponseBean> sortCity(String json){
        return mWeHttpApi.sortCity(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 获取热点城市
     * */
    public Flowable<CityHotListBean> getHotCitys(String json){
        return mWeHttpApi.getHotCitys(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 添加单个热点城市
     * */
    public Flowable<NormalBean> addSingleCity(String json){
        return mWeHttpApi.addSingleCity(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 获取已关注的城市
     * */
    public Flowable<CityListBean> getStarCitys(String json){
        return mWeHttpApi.getStarCitys(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
