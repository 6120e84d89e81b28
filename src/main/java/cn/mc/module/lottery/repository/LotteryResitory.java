/*
 * Wraps each lottery network call in a repository that the UI reaches through a view model. Each
 * method forwards a JSON request string to the matching `LotteryApi` method and returns the
 * resulting `Flowable`. The `Flowable` subscribes on the IO scheduler and delivers results on the
 * Android main thread, so callers can update views directly.
 */
package cn.mc.module.lottery.repository;

import cn.mc.module.lottery.api.LotteryApi;
import cn.mc.module.lottery.beans.ListSingleLotteryResult;
import cn.mc.module.lottery.beans.LotteryListBean;
import cn.mc.module.lottery.beans.LotterySetInfo;
import cn.mc.module.lottery.beans.SelectLotteryBean;
import cn.mc.module.lottery.beans.SingleLotteryResult;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LotteryResitory {
    
    /**
     * Supplied through the injected constructor and shared by every request method.
     */
    public LotteryApi lotteryApi;
    @Inject
    public LotteryResitory(LotteryApi lotteryApi) {
        this.lotteryApi = lotteryApi;
    }

    //彩票列表
    public Flowable<BaseResultBean<LotteryListBean>> getLotteryList(String json){
        // subscribeOn moves the network work onto the IO pool; observeOn hands each result back to
        // the main thread, and every method below repeats this pairing.
        return lotteryApi.lotteryListSet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //各彩票中奖列表
    public Flowable<BaseResultBean<ListSingleLotteryResult>> getListSingleLotteryResult(String json){
        return lotteryApi.listSingleLotteryResultSet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    //获取彩票信息
    public Flowable<BaseResultBean<SingleLotteryResult>> getSingleLotteryResult(String json){
        return lotteryApi.singleLotteryResultSet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    //获取设置的信息
    public Flowable<BaseResultBean<LotterySetInfo>> getLotterySetInfoSet(String json){
        return lotteryApi.lotterySetInfoSet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
    //保存设置的内容
    public Flowable<NormalBean> getSaveLotterySet(String json){
        // Unlike the list and info calls, the save call yields a plain NormalBean without the
        // BaseResultBean wrapper.
        return lotteryApi.saveLotterySet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取列表彩种内容
    public Flowable<SelectLotteryBean> getListLotteryInfo(String json){
        return lotteryApi.listLotteryInfoSet(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
