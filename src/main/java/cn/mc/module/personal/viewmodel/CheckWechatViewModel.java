/*
 * Turns three WeChat account actions (check, bind and unbind) into repository calls: each public
 * method passes its JSON string to the matching PersonalResitory method and hands the result to
 * execute on its own RxLiveData field. The constructor creates all three fields, so they exist
 * before any method runs.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.BindWeChatListBean;
import cn.mc.module.personal.beans.CheckWeChatListBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class CheckWechatViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    /**
     * There is one channel per action, so a bind result never reaches a check observer. The unbind
     * channel carries a raw BaseResultBean with no typed payload.
     */
    public RxLiveData<CheckWeChatListBean> checkWeChatListBeanRxLiveData;
    public RxLiveData<BaseResultBean<BindWeChatListBean>> bindWeChatListBeanRxLiveData;
    public RxLiveData<BaseResultBean> unBindWeChatListBeanRxLiveData;

    @Inject
    public CheckWechatViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        this.checkWeChatListBeanRxLiveData = createRxLiveData();
        this.bindWeChatListBeanRxLiveData = createRxLiveData();
        this.unBindWeChatListBeanRxLiveData = createRxLiveData();
    }

    public void getCheckWeChatData(String json) {
        checkWeChatListBeanRxLiveData.execute(mResitory.getCheckWeChat(json), true);
    }

    public void getBindWeChatData(String json) {
        bindWeChatListBeanRxLiveData.execute(mResitory.getBindWeChat(json), true);
    }

    public void getUnBindWeChatData(String json) {
        unBindWeChatListBeanRxLiveData.execute(mResitory.getUnBindWeChat(json), true);
    }
}
