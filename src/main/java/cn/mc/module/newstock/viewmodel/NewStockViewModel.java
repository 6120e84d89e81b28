/*
 * Exposes three observable result streams for a new-stock screen, with one request method per
 * stream. Each method asks the injected repository for an operation and hands it to the matching
 * RxLiveData, whose observers then receive the result. The fields are created in the constructor,
 * so they are non-null before any request method can run.
 */
package cn.mc.module.newstock.viewmodel;

import cn.mc.module.newstock.beans.NewStockListBean;
import cn.mc.module.newstock.beans.request.NewStockBean;
import cn.mc.module.newstock.repository.NewStockResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class NewStockViewModel extends AppViewModel {
    private NewStockResitory mResitory;

    public RxLiveData<BaseResultBean<NewStockListBean>> mNewStockListBeanRxData;
    public RxLiveData<BaseResultBean<NewStockBean>> mNewStockBeanRxData;
    public RxLiveData<NormalBean> mSaveNewStockBeanRxData;

    @Inject
    public NewStockViewModel(NewStockResitory resitory) {

        mResitory = resitory;

        mNewStockListBeanRxData = createRxLiveData();
        mNewStockBeanRxData = createRxLiveData();
        mSaveNewStockBeanRxData = createRxLiveData();

    }

    public void getNewStockListData(String name) {

        mNewStockListBeanRxData.execute(mResitory.getNewStockList(name), true);
    }

    public void getNewStockData(String name) {

        mNewStockBeanRxData.execute(mResitory.getNewStock(name), true);
    }


    /**
     * The argument is passed to the repository exactly as given; nothing here encodes or checks
     * it.
     */
    public void getSaveNewStockData(String encrypt){
        mSaveNewStockBeanRxData.execute(mResitory.getSaveNewStock(encrypt),true);
    }

}
