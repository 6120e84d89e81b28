/*
 * Holds five RxLiveData channels, all created in the constructor, for sending a code, binding by
 * SMS, fetching user info, registering and setting a new password. Each method forwards its JSON
 * string unchanged to one LoginResitory call and hands the result to execute on its own channel
 * with true. The code-sending and SMS-bind calls match those in LoginViewModel, but the channels
 * used here are the ones this instance created.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class RegisterAndForgetViewModel extends AppViewModel {
    private LoginResitory mResitory;
    public RxLiveData<BaseResultBean<Object>> mSendPhoneCodeRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBindAccountSmsRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mRegisterRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mAlterPwdRxLiveData;

    @Inject
    public RegisterAndForgetViewModel(LoginResitory mResitory) {
        this.mResitory = mResitory;
        this.mSendPhoneCodeRxLiveData = createRxLiveData();
        this.mLoginBindAccountSmsRxLiveData = createRxLiveData();
        this.mUserBeanRxLiveData = createRxLiveData();
        this.mRegisterRxLiveData = createRxLiveData();
        this.mAlterPwdRxLiveData = createRxLiveData();
    }

    public void getSendPhoneCodeData(String json) {
        mSendPhoneCodeRxLiveData.execute(mResitory.getSendPhoneCode(json), true);
    }

    public void getBindAccountSmsData(String json) {
        mLoginBindAccountSmsRxLiveData.execute(mResitory.getBindAccountSms(json), true);
    }

    public void getUserInfoV2Data(String json) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(json), true);
    }

    public void getRegisterData(String json) {
        // Registration answers with a LoginBean, the same result type as the login calls.
        mRegisterRxLiveData.execute(mResitory.getRegister(json), true);
    }

    public void getAlterPwdData(String json) {
        // Setting a new password goes through getAlterPwdSet and also answers with a LoginBean.
        mAlterPwdRxLiveData.execute(mResitory.getAlterPwdSet(json), true);
    }
}
