/*
 * Exposes lottery data to the UI as six RxLiveData streams, one per repository request. Views
 * observe a public stream field, then call the matching method. Each method passes the
 * repository's source for its argument to that stream's execute, with the flag true. All streams
 * are created in the constructor, so they exist before any request method runs.
 */
package cn.mc.module.lottery.viewmodel;

import cn.mc.module.lottery.beans.ListSingleLotteryResult;
import cn.mc.module.lottery.beans.LotteryListBean;
import cn.mc.module.lottery.beans.LotterySetInfo;
import cn.mc.module.lottery.beans.SelectLotteryBean;
import cn.mc.module.lottery.beans.SingleLotteryResult;
import cn.mc.module.lottery.repository.LotteryResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class LotteryViewModel extends AppViewModel {

    /**
     * Injected repository; every request method takes its source from here.
     */
    public LotteryResitory mResitory;

    public RxLiveData<BaseResultBean<LotteryListBean>> mLotteryListBeanRxLiveData;

    public RxLiveData<BaseResultBean<ListSingleLotteryResult>> mListSingleLotteryResultRXData;

    public RxLiveData<BaseResultBean<SingleLotteryResult>> mSingleLotteryResultRXData;

    public RxLiveData<BaseResultBean<LotterySetInfo>> mLotterySetInfoRXData;

    /**
     * Receives the result of saving settings rather than of a fetch.
     */
    public RxLiveData<NormalBean> mNormalBeanRXData;

    public RxLiveData<SelectLotteryBean> mSelectLotteryBeanRXData;


    @Inject
    public LotteryViewModel(LotteryResitory resitory) {
        mResitory = resitory;
        // Each stream comes from the base class's createRxLiveData rather than from direct
        // construction.
        mLotteryListBeanRxLiveData = createRxLiveData();
        mListSingleLotteryResultRXData = createRxLiveData();
        mSingleLotteryResultRXData = createRxLiveData();
        mLotterySetInfoRXData = createRxLiveData();
        mNormalBeanRXData = createRxLiveData();
        mSelectLotteryBeanRXData = createRxLiveData();
    }

    /**
     * 获取奖项
     */
    public void getLotteryListData(String bookId) {
        mLotteryListBeanRxLiveData.execute(mResitory.getLotteryList(bookId), true);
    }

    /**
     * 获取活动抽取结果
     */
    public void getListSingleLotteryResultData(String activeId) {
        mListSingleLotteryResultRXData.execute(mResitory.getListSingleLotteryResult(activeId), true);
    }

    /**
     * 获取奖项抽取结果
     */
    public void getSingleLotteryResultData(String lotteryId) {
        mSingleLotteryResultRXData.execute(mResitory.getSingleLotteryResult(lotteryId), true);
    }


    /**
     * 获取设置
     */
    public void getLotterySetInfoSetData(String activeId) {
        // Takes the same activity id as getListSingleLotteryResultData but delivers settings to
        // mLotterySetInfoRXData.
        mLotterySetInfoRXData.execute(mResitory.getLotterySetInfoSet(activeId), true);
    }

    /**
     * 保存设置
     */
    public void getSaveLotterySetData(String doubleOnLoteery) {
        mNormalBeanRXData.execute(mResitory.getSaveLotterySet(doubleOnLoteery), true);
    }


    /**
     * 获取抽奖信息
     */
    public void getListLotteryInfoData(String lottery_id) {
        // Results for the given lottery id arrive in mSelectLotteryBeanRXData.
        mSelectLotteryBeanRXData.execute(mResitory.getListLotteryInfo(lottery_id), true);
    }


}
