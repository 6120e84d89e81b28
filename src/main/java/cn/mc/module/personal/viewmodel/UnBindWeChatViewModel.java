/*
 * Unbinds WeChat: getUnBindWeChatData serializes a new BaseRequstBean, passes it to the repository
 * and publishes the BaseResultBean on unBindWeChatListBeanRxLiveData, which is created in the
 * constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class UnBindWeChatViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<BaseResultBean> unBindWeChatListBeanRxLiveData;
    @Inject
    public UnBindWeChatViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        this.unBindWeChatListBeanRxLiveData = createRxLiveData();
    }


    /**
     * RemindSetViewModel.getUnBindWeChatData makes the identical call, but observers here see only
     * this instance's result.
     */
    public void getUnBindWeChatData() {
        BaseRequstBean baseRequstBean = new BaseRequstBean();
        unBindWeChatListBeanRxLiveData.execute(mResitory.getUnBindWeChat(baseRequstBean.toJson()), true);
    }


}
