/*
 * Declares Retrofit POST endpoints for querying lottery draw results and for reading and saving a
 * user's lottery settings. Each method takes the whole request body as one String and returns an
 * RxJava Flowable that emits the parsed response. Four responses arrive wrapped in BaseResultBean,
 * while listLotteryInfoSet and saveLotterySet map straight to their own bean types.
 */
package cn.mc.module.lottery.api;

import cn.mc.module.lottery.beans.ListSingleLotteryResult;
import cn.mc.module.lottery.beans.LotteryListBean;
import cn.mc.module.lottery.beans.LotterySetInfo;
import cn.mc.module.lottery.beans.SelectLotteryBean;
import cn.mc.module.lottery.beans.SingleLotteryResult;

import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the instance that
 * creates this interface.
 */
public interface LotteryApi {
    //查询开奖信息列表
    @POST("lotteryQuery/listLastResult")
    Flowable<BaseResultBean<LotteryListBean>> lotteryListSet(@Body String params);

    //查询彩种最新开奖信息
    @POST("lotteryQuery/singleLotteryResult")
    Flowable<BaseResultBean<SingleLotteryResult>> singleLotteryResultSet(@Body String params);

    //查询彩种开奖结果列表
    @POST("lotteryQuery/listSingleLotteryResult")
    Flowable<BaseResultBean<ListSingleLotteryResult>> listSingleLotteryResultSet(@Body String params);

    //获取设置参数
    @POST("lotteryQuery/set/get")
    Flowable<BaseResultBean<LotterySetInfo>> lotterySetInfoSet(@Body String params);

    //查询彩种列表
    @POST("lotteryQuery/listLotteryInfo")
    Flowable<SelectLotteryBean> listLotteryInfoSet(@Body String params);

    //保存设置参数
    @POST("lotteryQuery/set/save")
    Flowable<NormalBean> saveLotterySet(@Body String params);
}
