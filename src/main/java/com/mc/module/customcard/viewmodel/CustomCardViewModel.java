/*
 * Exposes card list, add, sort and delete operations to the UI. Each method serializes its request
 * bean to JSON, asks CustomCardResitory for the matching call, and hands the result to its own
 * RxLiveData, which observers read. All the live data objects are created in the constructor, so
 * they exist before any operation is called.
 */
package com.mc.module.customcard.viewmodel;

import com.mc.module.customcard.bean.NormalBean;
import com.mc.module.customcard.bean.RequestDeleteCardBean;
import com.mc.module.customcard.bean.RequestSaveCardBean;
import com.mc.module.customcard.bean.RequestSortCardBean;
import com.mc.module.customcard.bean.TabListBean;
import com.mc.module.customcard.repository.CustomCardResitory;
import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class CustomCardViewModel extends AppViewModel {

    private CustomCardResitory mResitory;
    /**
     * One live data per operation keeps the results of different calls from overwriting each other
     * for observers.
     */
    public RxLiveData<TabListBean> getCardListRxLiveData;
    public RxLiveData<NormalBean> addCardRxLiveData;
    public RxLiveData<NormalBean> sortCardRxLiveData;
    public RxLiveData<NormalBean> deleteCardRxLiveData;
    public RxLiveData<NormalBean> normalBeanRxLiveData;

    @Inject
    public CustomCardViewModel(CustomCardResitory rsp) {
        this.mResitory = rsp;
        getCardListRxLiveData = createRxLiveData();
        normalBeanRxLiveData = createRxLiveData();
        addCardRxLiveData = createRxLiveData();
        sortCardRxLiveData = createRxLiveData();
        deleteCardRxLiveData = createRxLiveData();
    }


    public void getCardList(BaseRequstBean bean) {
        // bean.toJson() is evaluated before the repository call, and true is passed to execute for
        // every operation here.
        getCardListRxLiveData.execute(mResitory.getCardList(bean.toJson()), true);
    }

    public void deleteCard(RequestDeleteCardBean bean) {
        deleteCardRxLiveData.execute(mResitory.deleteCard(bean.toJson()), true);
    }

    public void sortCard(RequestSortCardBean bean) {
        sortCardRxLiveData.execute(mResitory.sortCard(bean.toJson()), true);
    }

    public void addCard(RequestSaveCardBean bean) {
        addCardRxLiveData.execute(mResitory.addCard(bean.toJson()), true);
    }


}
