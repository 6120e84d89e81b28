/*
 * Fetches personal settings, login by open type and version-two user info for a screen. Each of
 * these goes through its own RxLiveData, created once in the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class PersonalViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<UserInfoBean> userInfoBeanRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mLoginBeanRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;  //获取userinfov2

    @Inject
    public PersonalViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        this.userInfoBeanRxLiveData = createRxLiveData();
        this.mLoginBeanRxLiveData = createRxLiveData();
        this.mUserBeanRxLiveData = createRxLiveData();
    }


    /**
     * The request body is a newly built BaseRequstBean serialized with toJson, so callers supply
     * nothing.
     */
    public void getUserInfoData() {
        BaseRequstBean baseRequstBean = new BaseRequstBean();
        userInfoBeanRxLiveData.execute(mResitory.getPersonalSet(baseRequstBean.toJson()), true);
    }

    /**
     * openType goes to the repository as it is, not wrapped in a request bean.
     */
    public void getUserLoginData(String openType) {
        mLoginBeanRxLiveData.execute(mResitory.getloginByOpenType(openType), true);
    }

    /**
     * data is passed through directly, while RemindSetViewModel.getUserInfoV2Data builds its own
     * BaseRequstBean body for the same repository call.
     */
    public void getUserInfoV2Data(String data) {
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(data), true);
    }


}
