/*
 * Wraps NewStockApi calls for the new-stock screens, passing a JSON request string straight
 * through. Each call's subscription is shifted to the io scheduler and its emissions to the
 * Android main thread. Callers can therefore subscribe and update views directly without adding
 * their own scheduling.
 */
package cn.mc.module.newstock.repository;

import cn.mc.module.newstock.beans.NewStockListBean;
import cn.mc.module.newstock.beans.request.NewStockBean;
import cn.mc.module.newstock.data.api.NewStockApi;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class  NewStockResitory {
    NewStockApi newStockApi;

    @Inject
    public NewStockResitory(NewStockApi newStockApi) {
        this.newStockApi = newStockApi;
    }

    /**
     * 打新股列表
     */
    public Flowable<BaseResultBean<NewStockListBean>> getNewStockList(String json) {
        // subscribeOn puts the network work on io, and observeOn delivers results on the main
        // thread, so subscribers may touch the UI.
        return newStockApi.newStockListSet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<BaseResultBean<NewStockBean>> getNewStock(String json) {
        return newStockApi.newStockSet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<NormalBean> getSaveNewStock(String json) {
        return newStockApi.saveNewStockSet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
