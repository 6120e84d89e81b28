/*
 * Backs the phone-binding screen with two streams: getSendPhoneCodeData sends its json through
 * getSendPhoneCode into mObjectRxLiveData, and getBindPhoneData sends its json through
 * getMobileBySms into mUserInfoBeanRxLiveData.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;
import com.elrolia.basic.bean.UserBean;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class BindPhoneViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<BaseResultBean<UserBean>> mUserInfoBeanRxLiveData;
    public RxLiveData<BaseResultBean<Object>> mObjectRxLiveData;

    @Inject
    public BindPhoneViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        // Both streams exist before any call, so a screen can observe them right after injection.
        this.mUserInfoBeanRxLiveData = createRxLiveData();
        this.mObjectRxLiveData = createRxLiveData();
    }

    public void getBindPhoneData(String json) {
        mUserInfoBeanRxLiveData.execute(mResitory.getMobileBySms(json), true);
    }

    public void getSendPhoneCodeData(String json) {
        mObjectRxLiveData.execute(mResitory.getSendPhoneCode(json), true);
    }
}
