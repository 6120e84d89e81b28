/*
 * Loads feedback list data: getFeedBackData passes caller-built JSON to the repository and
 * delivers the FeedBackListBean result through feedBackListBeanRxLiveData, which the constructor
 * creates.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.FeedBackListBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class FeedBackViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<FeedBackListBean> feedBackListBeanRxLiveData;

    @Inject
    public FeedBackViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        feedBackListBeanRxLiveData = createRxLiveData();
    }


    /**
     * The JSON is forwarded unchanged, and this class adds no fields to it.
     */
    public void getFeedBackData(String json) {
        feedBackListBeanRxLiveData.execute(mResitory.getFeedBack(json), true);
    }


}
