/*
 * View model of the phone-and-password login screen. The constructor creates four RxLiveData
 * channels, one per request. Each method forwards its JSON string unchanged to a LoginResitory
 * call and hands the result to execute on its own channel with true, so results of different
 * requests never share a field. getUserInfoV2Data fills the only channel typed with UserBean.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class LoginByPhoneViewModel extends AppViewModel {
    private LoginResitory mResitory;
    public RxLiveData<BaseResultBean<LoginBean>> mLoginByPhAndPwdRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mBindAccountPhoneAndPwdRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBeanRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;

    @Inject
    public LoginByPhoneViewModel(LoginResitory mResitory) {
        this.mResitory = mResitory;
        this.mLoginByPhAndPwdRxLiveData = createRxLiveData();
        this.mBindAccountPhoneAndPwdRxLiveData = createRxLiveData();
        this.mLoginBeanRxLiveData = createRxLiveData();
        this.mUserBeanRxLiveData = createRxLiveData();
    }

    public void getLoginByPhAndPwdData(String json) {
        mLoginByPhAndPwdRxLiveData.execute(mResitory.getLoginByPhAndPwd(json), true);
    }

    public void getBindAccountPhoneAndPwdData(String json) {
        mBindAccountPhoneAndPwdRxLiveData.execute(mResitory.getBindAccountPhoneAndPwd(json), true);
    }

    public void getUserLoginData(String json) {
        // Uses the same repository call, getloginByOpenType, as LoginViewModel.getUserLoginData,
        // but the result goes to this view model's own channel.
        mLoginBeanRxLiveData.execute(mResitory.getloginByOpenType(json), true);
    }

    public void getUserInfoV2Data(String json) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(json), true);
    }
}
