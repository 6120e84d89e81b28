/*
 * View model of the first-entry login flow. The constructor stores the LoginResitory and creates
 * all four RxLiveData channels, so the public fields are set before any request runs. Each public
 * method passes its JSON string unchanged to one repository call and hands the result to execute
 * on one channel, always with true. The screen must read the field that the method it called
 * fills.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class FirstInViewModel extends AppViewModel {
    private LoginResitory mResitory;
    public RxLiveData<BaseResultBean<LoginBean>> mFirstLoginRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mBindUserRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mCreateUserRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;

    @Inject
    public FirstInViewModel(LoginResitory mResitory) {
        this.mResitory = mResitory;
        this.mFirstLoginRxLiveData = createRxLiveData();
        this.mBindUserRxLiveData = createRxLiveData();
        this.mCreateUserRxLiveData = createRxLiveData();
        this.mUserBeanRxLiveData = createRxLiveData();
    }

    public void getBindUserByOpenData(String json) {
        // The open-id bind lookup writes to mFirstLoginRxLiveData, while getBindUserData below
        // writes to mBindUserRxLiveData.
        mFirstLoginRxLiveData.execute(mResitory.getBindUserByOpen(json), true);
    }

    public void getBindUserData(String json) {
        mBindUserRxLiveData.execute(mResitory.getBindUserOpenByOpen(json), true);
    }

    public void getCreateUserData(String json) {
        mCreateUserRxLiveData.execute(mResitory.getCreateUserByTicket(json), true);
    }

    public void getUserInfoV2Data(String json) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(json), true);
    }
}
