/*
 * Loads home-screen card data through RxJava Flowables backed by two Retrofit services. The order
 * of calls matters: getHomeData's mapping step rebuilds the shared tabDataList with one request
 * JSON per card section present in the response. getCardInfoAll later turns each of those strings
 * into its own card request. getCardInfoById refreshes one card, getCardInfoAllEvent requests a
 * fixed set of three tabs, and getIndexNews reads the news feed. Every stream subscribes on the IO
 * scheduler and delivers on the Android main thread; cards from bulk loads get refreshType 0 and
 * single refreshes get 1.
 */
package cn.mc.module.home.repository;

import android.os.Build;

import cn.mc.module.home.data.api.HomeApi;
import cn.mc.module.home.data.api.HomeNewsApi;

import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.UuidUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class HomeRepository {

    private HomeApi httpApi;
    private HomeNewsApi homeNewsApi;
    private Publisher<AllCardBean> newsHeadLine;

    @Inject
    public HomeRepository(HomeApi httpApi, HomeNewsApi homeNewsApi) {
        this.httpApi = httpApi;
        this.homeNewsApi = homeNewsApi;
    }

    /**
     * Request strings for the cards named in the latest home response. The list is written only in
     * getHomeData's map step, which runs on the IO scheduler. It is read when getCardInfoAll
     * starts and again when each bulk card is mapped, to fill in cardLength.
     */
    ArrayList<String> tabDataList = new ArrayList<>();

    /**
     * reqJsonStr goes unchanged to getIndexData. The list is filled only when the returned
     * Flowable is subscribed and the response arrives, so getCardInfoAll must be called after that
     * emission, not merely after this method returns.
     */
    public Flowable<AllCardBean> getHomeData(String reqJsonStr) {
        return httpApi.getIndexData(reqJsonStr)
                .map(new Function<BaseResultBean<AllCardBean>
                        , AllCardBean>() {
                    @Override
                    public AllCardBean apply(BaseResultBean<AllCardBean> allCardBeanBaseResultBean) throws Exception {
                        // The clear happens before the success check, so a failed response also
                        // empties the list and leaves getCardInfoAll nothing to request.
                        tabDataList.clear();
                        if (allCardBeanBaseResultBean.isSuccess()) {
                            // Each entry is this base request JSON with a tabId member inserted
                            // just before its final character. For example, if json2 were {"a":1}
                            // and tabId were 5, the entry would be {"a":1,"tabId":"5"}.
                            String json2 = new BaseRequstBean().toJson2();
                            if (allCardBeanBaseResultBean.data.birthday != null) {
                                StringBuffer stringBuffer = new StringBuffer(json2);
                                stringBuffer.insert(json2.length() - 1, ",\"tabId\":" + "\"" + allCardBeanBaseResultBean.data.birthday.tabId + "\"");
                                tabDataList.add(stringBuffer.toString());
                            }

                            // The sections are checked in a fixed order: birthday, event,
                            // festival, weather, lottery, stagging, medicine. List order follows
                            // that sequence, and each null section is skipped, giving zero to
                            // seven entries.
                            if (allCardBeanBaseResultBean.data.event != null) {
                                StringBuffer stringBuffer = new StringBuffer(json2);
                                stringBuffer.insert(json2.length() - 1, ",\"tabId\":" + "\"" + allCardBeanBaseResultBean.data.event.tabId + "\"");
                                tabDataList.add(stringBuffer.toString());
                            }

                            if (allCardBeanBaseResultBean.data.festival != null) {
                                StringBuffer stringBuffer = new StringBuffer(json2);
                                stringBuffer.insert(json2.length() - 1, ",\"tabId\":" + "\"" + allCardBeanBaseResultBean.data.festival.tabId + "\"");
                                tabDataList.add(stringBuffer.toString());
                            }

                            if (allCardBeanBaseResultBean.data.weather != null) {
                                StringBuffer stringBuffer = new StringBuffer(json2);
                                stringBuffer.insert(json2.length() - 1, ",\"tabId\":" + "\"" + allCardBeanBaseResultBean.data.weather.tabId + "\"");
                                tabDataList.add(stringBuffer.toString());
                            }
                            if (allCardBeanBaseResultBean.data.lottery != null) {
                                StringBuffer stringBuffer = new StringBuffer(json2);
                                stringBuffer.insert(json2.length() - 1, ",\"tabId\":" + "\"" + allCardBeanBaseResultBean.data.lottery.tabId + "\"");
                                tabDataList.add(stringBuffer.toString());
                            }
                            if (allCardBeanBaseResultBean.data.stagging != null) {
                                StringBuffer stringBuffer = new StringBuffer(json2);
                                stringBuffer.insert(json2.length() - 1, ",\"tabId\":" + "\"" + allCardBeanBaseResultBean.data.stagging.tabId + "\"");
                                tabDataList.add(stringBuffer.toString());
                            }
                            if (allCardBeanBaseResultBean.data.medicine != null) {
                                StringBuffer stringBuffer = new StringBuffer(json2);
                                stringBuffer.insert(json2.length() - 1, ",\"tabId\":" + "\"" + allCardBeanBaseResultBean.data.medicine.tabId + "\"");
                                tabDataList.add(stringBuffer.toString());
                            }

                            return allCardBeanBaseResultBean.data;
                        } else {
                            // Throwing inside map turns a non-success result into onError on the
                            // returned Flowable and emits no AllCardBean.
                            throw new Exception("home data request was not successful");
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The array is a snapshot of tabDataList taken at call time, so entries added later are not
     * requested. An empty list gives a Flowable that completes without emitting anything.
     */
    public Flowable<AllCardBean> getCardInfoAll() {
        return Flowable.fromArray(tabDataList.toArray(new String[0]))
                .flatMap(new Function<String, Flowable<AllCardBean>>() {
                    @Override
                    public Flowable<AllCardBean> apply(String tabDataList) throws Exception {
                        String trim = tabDataList.trim();
                        LogUtils.e("全刷"+trim);
                        // Tabs 3, 4 and 14 are matched by substring on the quoted value. The
                        // closing quote keeps a tabId such as "31" from matching "3", because its
                        // 3 is followed by 1 rather than a quote.
                        if (trim.contains("\"tabId\":" + "\"3\"") || trim.contains("\"tabId\":" + "\"4\"")|| trim.contains("\"tabId\":" + "\"14\"")) {
                            return httpApi.getCardInfoByIdV1_5(trim)
                                    .map(new Function<BaseResultBean<AllCardBean>, AllCardBean>() {
                                        @Override
                                        public AllCardBean apply(BaseResultBean<AllCardBean> allCardBeanBaseResultBean) throws Exception {
                                            AllCardBean data = allCardBeanBaseResultBean.getData();
                                            // refreshType 0 marks the card as part of a bulk load.
                                            // cardLength is the list size read when the response
                                            // maps, not when the request started.
                                            data.refreshType = 0;
                                            data.cardLength = HomeRepository.this.tabDataList.size();
                                            return data;
                                        }
                                    }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            return httpApi.getCardInfoById(trim)
                                    .map(new Function<BaseResultBean<AllCardBean>, AllCardBean>() {
                                        @Override
                                        public AllCardBean apply(BaseResultBean<AllCardBean> allCardBeanBaseResultBean) throws Exception {
                                            AllCardBean data = allCardBeanBaseResultBean.getData();
                                            data.refreshType = 0;
                                            data.cardLength = HomeRepository.this.tabDataList.size();
                                            return data;
                                        }
                                    }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    }
                });
    }

    /**
     * Expects a request string built like the entries in tabDataList. It chooses the endpoint by
     * the same tabId rule as getCardInfoAll and leaves cardLength unset.
     */
    public Flowable<AllCardBean> getCardInfoById(String tabDataList) {
        String trim = tabDataList.trim();

        // tabs 3, 4 and 14 are served by the v1.5 endpoint
        Flowable<BaseResultBean<AllCardBean>> baseResultBeanFlowable;
        if (trim.contains("\"tabId\":" + "\"3\"") || trim.contains("\"tabId\":" + "\"4\"")|| trim.contains("\"tabId\":" + "\"14\"")) {
            baseResultBeanFlowable = httpApi.getCardInfoByIdV1_5(trim);
        } else {
            baseResultBeanFlowable = httpApi.getCardInfoById(trim);
        }
        LogUtils.e("单刷"+trim);
        return baseResultBeanFlowable
                .map(new Function<BaseResultBean<AllCardBean>, AllCardBean>() {
                    @Override
                    public AllCardBean apply(BaseResultBean<AllCardBean> allCardBeanBaseResultBean) throws Exception {
                        // If the response has no data, the field write throws and the Flowable
                        // ends with an error.
                        AllCardBean data = allCardBeanBaseResultBean.getData();
                        data.refreshType = 1;
                        return data;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取新闻
     */
    public Flowable<BaseResultBean<Object>> getIndexNews(int topNewsCount) {
        // Only topNewsCount varies between calls; every other argument is a fixed literal or a
        // device or app value read at the moment of the call. unsubscribeOn moves disposal of the
        // request to the IO scheduler, so cancelling from the main thread does not tear down the
        // call there.
        return homeNewsApi.getIndexNews(0, topNewsCount, "0", 0, UuidUtils.getInstance().getUDID(Utils.getContext()), AppUtils.getAppVersionName(), Build.BRAND + Build.MODEL, NetworkUtils.getNewWork(), Build.VERSION.SDK, "cn", 2, 2)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Requests tabs 14, 4 and 3 through the v1.5 endpoint and does not need getHomeData first.
     * cardLength still comes from tabDataList, so it gives the size of the last home load rather
     * than these three cards (0 if none has succeeded).
     */
    public Publisher<AllCardBean> getCardInfoAllEvent() {
        return Flowable.fromArray(getEventUrl().toArray(new String[0]))
                .flatMap(new Function<String, Flowable<AllCardBean>>() {
                    @Override
                    public Flowable<AllCardBean> apply(String tabDataList) throws Exception {
                        String trim = tabDataList.trim();
                        LogUtils.e("全刷事件"+trim);
                        return httpApi.getCardInfoByIdV1_5(trim)
                                .map(new Function<BaseResultBean<AllCardBean>, AllCardBean>() {
                                    @Override
                                    public AllCardBean apply(BaseResultBean<AllCardBean> allCardBeanBaseResultBean) throws Exception {
                                        AllCardBean data = allCardBeanBaseResultBean.getData();
                                        data.refreshType = 0;
                                        data.cardLength = HomeRepository.this.tabDataList.size();
                                        return data;
                                    }
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                });
    }

    /**
     * Builds three request strings the same way getHomeData does, each from a fresh BaseRequstBean
     * JSON with a tabId inserted before the last character, in the order 14, 4, 3.
     */
    private List<String> getEventUrl(){
        List<String> list = new ArrayList<>();

        String json2 = new BaseRequstBean().toJson2();
        StringBuffer stringBuffer = new StringBuffer(json2);
        stringBuffer.insert(json2.length() - 1, ",\"tabId\":" + "\"" + "14" + "\"");
        list.add(stringBuffer.toString());

        String json22 = new BaseRequstBean().toJson2();
        StringBuffer stringBuffer2 = new StringBuffer(json22);
        stringBuffer2.insert(json22.length() - 1, ",\"tabId\":" + "\"" + "4" + "\"");
        list.add(stringBuffer2.toString());

        String json222 = new BaseRequstBean().toJson2();
        StringBuffer stringBuffer22 = new StringBuffer(json222);
        stringBuffer22.insert(json222.length() - 1, ",\"tabId\":" + "\"" + "3" + "\"");
        list.add(stringBuffer22.toString());

        return list;
    }
}
