/*
 * Holds the version-check result for the about screen: getUpdateCheckData hands the repository's
 * check request to UpdateAppBeanRXLivedata, where observers read the outcome.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.McUpdateAppBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class AboutUsViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<BaseResultBean<McUpdateAppBean>> UpdateAppBeanRXLivedata;

    @Inject
    public AboutUsViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        // Created once in the constructor, so observers can attach before any request is made.
        this.UpdateAppBeanRXLivedata = createRxLiveData();
    }

    public void getUpdateCheckData(String json) {
        UpdateAppBeanRXLivedata.execute(mResitory.getCheckVersion(json), true);
    }
}
