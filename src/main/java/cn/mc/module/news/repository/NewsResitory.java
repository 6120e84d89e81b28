/*
 * Wraps two HTTP API interfaces, one that fetches a page of news and one that saves or loads a
 * preference setting, and returns Flowables. Every method adds the same thread setup. The request
 * is subscribed and disposed on the io scheduler, and results are delivered on the Android main
 * thread, so callers can update views directly. Both APIs arrive through the injected constructor.
 */
package cn.mc.module.news.repository;

import cn.mc.module.news.api.NewsApi;
import cn.mc.module.news.api.NewsSettingApi;
import cn.mc.module.news.bean.NewsBean;
import cn.mc.module.news.bean.NewsSettingBean;

import com.elrolia.basic.base.BaseResultBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewsResitory {

    NewsApi mHttpApi;
    NewsSettingApi newsSettingApi;

    @Inject
    public NewsResitory(NewsApi httpApi, NewsSettingApi newsSettingApi) {
        this.mHttpApi = httpApi;
        this.newsSettingApi = newsSettingApi;
    }

    /**
     * The parameter order here differs from the API call. When forwarded, tabType, pageSize,
     * currentNewsId and categoryType move to the front, so callers must follow this method's
     * order, not the API's.
     */
    public Flowable<NewsBean> news(String udid,String version,String terminal,int network, String sdk,String language,int channel,
                                   int client,int  tabType ,int pageSize,String currentNewsId, int categoryType) {

        return mHttpApi.news(tabType,pageSize,currentNewsId,categoryType,udid,version,terminal,network, sdk,language, channel,client)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资讯偏好设置保存
     */
    public Flowable<BaseResultBean> todayHeadlineSetSave(String settingType) {


        return newsSettingApi.todayHeadlineSetSave(settingType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资讯偏好设置拉取
     */
    public Flowable<BaseResultBean<NewsSettingBean>> todayHeadlineSetGet(String settingType) {


        return  newsSettingApi.todayHeadlineSetGet(settingType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
