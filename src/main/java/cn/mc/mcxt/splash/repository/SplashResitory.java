/*
 * Wraps the two HttpApi calls the splash screen needs: the splash-image config lookup and device
 * registration. Each takes a JSON string that is already serialized. Each returned Flowable
 * subscribes on the IO scheduler and delivers on the Android main thread, so subscribers may
 * update views directly.
 */
package cn.mc.mcxt.splash.repository;

import cn.mc.mcxt.api.HttpApi;
import cn.mc.mcxt.splash.bean.SplashBean;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.RegisterResultBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashResitory{
    HttpApi mHttpApi;
    @Inject
    public SplashResitory(HttpApi httpApi) {
        mHttpApi = httpApi;
    }


    //获取首页数据
    public Flowable<BaseResultBean<SplashBean>> getIndex(String indexBean) {
        return mHttpApi.getConfigByBusinessTypeAndKey(indexBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<RegisterResultBean> registerDevice(String indexBean) {
        return mHttpApi.registerDevice(indexBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
