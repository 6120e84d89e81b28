/*
 * Loads and saves festival reminder settings through the repository. Each result goes to its own
 * RxLiveData, so callers observe loading and saving separately. The constructor creates both
 * live-data fields, so they exist before either method can run.
 */
package cn.mc.module.festival.viewmodel;

import cn.mc.module.festival.beans.FestivalSetBean;
import cn.mc.module.festival.beans.FestivalSetSaveBean;
import cn.mc.module.festival.repository.FestivalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * Festival reminder settings: festival/tab_info to load, festival/tab_set to save.
 */
public class SettingViewModel extends AppViewModel {

    private FestivalResitory mResitory;
    public RxLiveData<FestivalSetBean> mFestivalSetBeanRxLiveData;
    public RxLiveData<FestivalSetSaveBean> mSaveBeanRxLiveData;

    @Inject
    public SettingViewModel(FestivalResitory resitory) {
        mResitory = resitory;
        mFestivalSetBeanRxLiveData = createRxLiveData();
        mSaveBeanRxLiveData = createRxLiveData();
    }

    public void getFestivalSet() {
        // The load request body is a plain BaseRequstBean serialized with toJson, with no
        // settings-specific fields added.
        mFestivalSetBeanRxLiveData.execute(mResitory.getFestivalSet(new BaseRequstBean().toJson()), true);
    }

    /** json is the whole RequestFestivalSetBean, sent as it is. */
    public void saveSet(String json) {
        mSaveBeanRxLiveData.execute(mResitory.saveFestivalSet(json), true);
    }
}
