/*
 * Holds two RxLiveData streams: getFestivalList fills one with the festival list for a type, and
 * saveFestivalList fills the other with the save result. Both requests go through the injected
 * FestivalResitory. The streams are created in the constructor, so observers can attach before any
 * request starts.
 */
package cn.mc.module.festival.viewmodel;

import cn.mc.module.festival.beans.FestivalChoiceListBean;
import cn.mc.module.festival.beans.FestivalSetSaveBean;
import cn.mc.module.festival.beans.request.RequestFesChoiceSaveBean;
import cn.mc.module.festival.repository.FestivalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * The festivals of one type with their remind marks, and the save of the marked ones.
 */
public class ChoiceViewModel extends AppViewModel {

    private FestivalResitory mResitory;
    public RxLiveData<FestivalChoiceListBean> mFestivalChoiceListBeanRxLiveData;
    public RxLiveData<FestivalSetSaveBean> mSaveBeanRxLiveData;

    @Inject
    public ChoiceViewModel(FestivalResitory resitory) {
        mResitory = resitory;
        mFestivalChoiceListBeanRxLiveData = createRxLiveData();
        mSaveBeanRxLiveData = createRxLiveData();
    }

    public void getFestivalList(int type) {
        RequestFesChoiceSaveBean bean = new RequestFesChoiceSaveBean();
        // The type is sent as text; festivals is left unset for the list request.
        bean.setType(String.valueOf(type));
        mFestivalChoiceListBeanRxLiveData.execute(mResitory.getFestivalList(bean.toJson()), true);
    }

    public void saveFestivalList(String json) {
        // The JSON is passed to the repository as given, without going through
        // RequestFesChoiceSaveBean.
        mSaveBeanRxLiveData.execute(mResitory.saveFestivalList(json), true);
    }
}
