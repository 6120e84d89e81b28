/*
 * Drives the notification-settings screen: it loads the notice list and user info in both the
 * personal-set and version-two forms, unbinds WeChat, and submits notice-way changes. Every action
 * runs one repository request and publishes the outcome on its own RxLiveData, and all of these
 * are created in the constructor. Four of the five actions build their body from a new
 * BaseRequstBean; only getUnBindSetData takes caller-built JSON.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.ListNoticeBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.utils.RxLiveData;

import java.util.List;

import javax.inject.Inject;

public class RemindSetViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<BaseResultBean<List<ListNoticeBean>>> listNoticeListBeanRxLiveData;
    public RxLiveData<UserInfoBean> userInfoBeanRxLiveData;
    public RxLiveData<BaseResultBean> unBindWeChatListBeanRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> userInUnBindSetRxLiveData;
    public RxLiveData<BaseResultBean<UserBean>> mUserBeanRxLiveData;

    @Inject
    public RemindSetViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        this.listNoticeListBeanRxLiveData = createRxLiveData();
        this.userInfoBeanRxLiveData = createRxLiveData();
        this.unBindWeChatListBeanRxLiveData = createRxLiveData();
        this.userInUnBindSetRxLiveData = createRxLiveData();
        this.mUserBeanRxLiveData = createRxLiveData();
    }


    public void getRemindSerData() {
        BaseRequstBean baseRequstBean = new BaseRequstBean();
        listNoticeListBeanRxLiveData.execute(mResitory.getRemindSet(baseRequstBean.toJson()), true);
    }

    /**
     * Makes the same request as PersonalViewModel.getUserInfoData, but the result is published on
     * this view model's own userInfoBeanRxLiveData.
     */
    public void getUserInfoData() {
        BaseRequstBean baseRequstBean = new BaseRequstBean();
        userInfoBeanRxLiveData.execute(mResitory.getPersonalSet(baseRequstBean.toJson()), true);
    }

    public void getUserInfoV2Data() {
        BaseRequstBean baseRequstBean = new BaseRequstBean();
        mUserBeanRxLiveData.execute(mResitory.getUserInfoV2(baseRequstBean.toJson()), true);
    }


    public void getUnBindWeChatData() {
        BaseRequstBean baseRequstBean = new BaseRequstBean();
        unBindWeChatListBeanRxLiveData.execute(mResitory.getUnBindWeChat(baseRequstBean.toJson()), true);
    }

    /**
     * The JSON goes to the repository's getNoticeWaySet, and the resulting UserBean wrapper lands
     * in userInUnBindSetRxLiveData rather than mUserBeanRxLiveData, so this result and the
     * version-two fetch stay apart.
     */
    public void getUnBindSetData(String json) {
        userInUnBindSetRxLiveData.execute(mResitory.getNoticeWaySet(json), true);
    }

}
