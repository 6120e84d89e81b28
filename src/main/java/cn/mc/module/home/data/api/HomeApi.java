/*
 * Retrofit endpoints for home card data. Each method POSTs a raw String body to its path and
 * returns a Flowable, which Retrofit's RxJava adapter sends only on subscription. Three methods
 * return cards wrapped in BaseResultBean, and one returns SaveNumberResultBean.
 */
package cn.mc.module.home.data.api;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.bean.SaveNumberResultBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApi {
    @POST("index/tabdata/v1_5")
    Flowable<BaseResultBean<AllCardBean>> getCardInfoByIdV1_5(@Body String cardInfoRequest);

    @POST("index/tabdata")
    Flowable<BaseResultBean<AllCardBean>> getCardInfoById(@Body String cardInfoRequest);

    @POST("index/tablist")
    Flowable<BaseResultBean<AllCardBean>> getIndexData(@Body String param);

    @POST("index/updateTabdataSetting")
    Flowable<SaveNumberResultBean> saveNumberByIndex(@Body String param);

}
