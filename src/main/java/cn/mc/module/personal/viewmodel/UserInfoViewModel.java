/*
 * Backs the user-info screen: changing the head icon, opening or third-party login by code,
 * unbinding by open and type, querying the user, logging out and editing base info. Each public
 * method forwards caller-built JSON unchanged to one repository call and publishes the result on a
 * dedicated RxLiveData. All seven holders are created in the constructor, so observers can attach
 * before the first request.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.LoginListBean;
import cn.mc.module.personal.beans.RegisterResultListBean;
import cn.mc.module.personal.beans.UserInfoListBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class UserInfoViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<BaseResultBean<UserBean>> mChangeHeadIconRxLiveData;
    public RxLiveData<LoginListBean> mLoginListBeanRxLiveData;
    public RxLiveData<BaseDataBean> mBaseDataBeanRxLiveData;
    public RxLiveData<UserInfoListBean> mQueryUserRxLiveData;
    public RxLiveData<RegisterResultListBean> mRegisterResultListBeanRxLiveData;
    /**
     * Shares the UserInfoListBean type with mQueryUserRxLiveData but is a separate holder, so a
     * base-info edit and a user query can be told apart by which field delivers the result.
     */
    public RxLiveData<UserInfoListBean> mChangeBaseInfoRxLiveData;
    public RxLiveData<BaseResultBean<LoginBean>> mThirdLoginListBeanRxLiveData;   //第三方登陆设置

    @Inject
    public UserInfoViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        this.mChangeHeadIconRxLiveData = createRxLiveData();
        this.mLoginListBeanRxLiveData = createRxLiveData();
        this.mBaseDataBeanRxLiveData = createRxLiveData();
        this.mQueryUserRxLiveData = createRxLiveData();
        this.mRegisterResultListBeanRxLiveData = createRxLiveData();
        this.mChangeBaseInfoRxLiveData = createRxLiveData();
        this.mThirdLoginListBeanRxLiveData = createRxLiveData();
    }

    public void getChangeHeadIconData(String json) {
        mChangeHeadIconRxLiveData.execute(mResitory.getChangeHeadIcon(json), true);
    }

    public void getOpenByCodeData(String json) {
        mLoginListBeanRxLiveData.execute(mResitory.getOpenByCode(json), true);
    }

    public void getUnbindUserByOpenAndTypeData(String json) {
        mBaseDataBeanRxLiveData.execute(mResitory.getunbindUserByOpenAndType(json), true);
    }

    public void getQueryUserData(String json) {
        mQueryUserRxLiveData.execute(mResitory.getQueryUser(json), true);
    }

    /**
     * The logout response arrives as a RegisterResultListBean in
     * mRegisterResultListBeanRxLiveData.
     */
    public void getLoginOutData(String json) {
        mRegisterResultListBeanRxLiveData.execute(mResitory.getLoginOut(json), true);
    }

    public void getChangeBaseInfoData(String json) {
        mChangeBaseInfoRxLiveData.execute(mResitory.getChangeBaseInfo(json), true);
    }

    /**
     * The result goes to mThirdLoginListBeanRxLiveData, kept separate from
     * mLoginListBeanRxLiveData, which getOpenByCodeData uses.
     */
    public void getThirdOpenByCodeData(String json) {
        mThirdLoginListBeanRxLiveData.execute(mResitory.getThirdOpenByCodeSet(json), true);
    }


}
