/*
 * Wraps each card endpoint of CustomCardApi in a Flowable that runs the request on the RxJava io
 * scheduler and delivers results on the Android main thread, so subscribers can update views
 * directly. All four methods share the single injected api instance and take their request as one
 * String.
 */
package com.mc.module.customcard.repository;

import com.mc.module.customcard.api.CustomCardApi;
import com.mc.module.customcard.bean.NormalBean;
import com.mc.module.customcard.bean.TabListBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CustomCardResitory {
    CustomCardApi mHttpApi;

    @Inject
    public CustomCardResitory(CustomCardApi mHttpApi) {
        this.mHttpApi = mHttpApi;
    }


    /**
     * The String goes to the api unchanged; subscribeOn picks where the request runs and observeOn
     * where emissions arrive, and nothing runs until something subscribes.
     */
    public Flowable<TabListBean> getCardList(String getCardList) {
        return mHttpApi.getCardList(getCardList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable <NormalBean>deleteCard(String deleteCard) {
        return mHttpApi.deleteCard(deleteCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable <NormalBean>sortCard(String sortCard) {
        return mHttpApi.sortCard(sortCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable <NormalBean>addCard(String addCard) {
        return mHttpApi.addCard(addCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
