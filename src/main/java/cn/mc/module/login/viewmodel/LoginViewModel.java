/*
 * View model of the SMS-code login screen. The constructor creates five RxLiveData channels. Each
 * method passes its JSON string unchanged to one LoginResitory call and hands the result to
 * execute on its matching channel, always with true. Results of separate calls land in separate
 * fields, so a screen watching one field sees only that request.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class LoginViewModel extends AppViewModel {
    private LoginResitory mResitory;
    public RxLiveData<BaseResultBean<LoginBean>> mLoginByMobileRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBeanRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBindAccountSmsRxLiveData;
    /**
     * Typed with Object because the code-sending reply has no payload class here; only the
     * BaseResultBean wrapper is typed.
     */
    public RxLiveData<BaseResultBean<Object>> mSendPhoneCodeRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;

    @Inject
    public LoginViewModel(LoginResitory mResitory) {
        this.mResitory = mResitory;
        this.mLoginByMobileRxLiveData = createRxLiveData();
        this.mLoginBeanRxLiveData = createRxLiveData();
        this.mLoginBindAccountSmsRxLiveData = createRxLiveData();
        this.mSendPhoneCodeRxLiveData = createRxLiveData();
        this.mUserBeanRxLiveData = createRxLiveData();
    }

    public void getLoginByMobileData(String json) {
        mLoginByMobileRxLiveData.execute(mResitory.getLoginByMobile(json), true);
    }

    public void getUserLoginData(String json) {
        mLoginBeanRxLiveData.execute(mResitory.getloginByOpenType(json), true);
    }

    public void getBindAccountSmsData(String json) {
        // The SMS bind call answers with a LoginBean, the same result type as the logins above.
        mLoginBindAccountSmsRxLiveData.execute(mResitory.getBindAccountSms(json), true);
    }

    public void getSendPhoneCodeData(String json) {
        mSendPhoneCodeRxLiveData.execute(mResitory.getSendPhoneCode(json), true);
    }

    public void getUserInfoV2Data(String json) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(json), true);
    }
}
