/*
 * Exposes email binding, verification-code sending and email unbinding to the screen. Each call
 * hands one repository request to its own RxLiveData, so observers of one result do not receive
 * another's.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class BindEmailViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<BaseDataBean> bindEmailRxLiveData;
    public RxLiveData<BaseDataBean> sendEmailCodeRxLiveData;
    public RxLiveData<BaseDataBean> unBindEmailRxLiveData;

    /**
     * Each holder is created once here through the base class, so callers can subscribe to the
     * public fields before issuing any request.
     */
    @Inject
    public BindEmailViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        this.bindEmailRxLiveData = createRxLiveData();
        this.sendEmailCodeRxLiveData = createRxLiveData();
        this.unBindEmailRxLiveData = createRxLiveData();
    }


    public void getBindEmailData(String json) {
        bindEmailRxLiveData.execute(mResitory.getBindEmail(json), true);
    }

    public void getSendEmailCodeData(String json) {
        sendEmailCodeRxLiveData.execute(mResitory.getSendEmailCode(json), true);
    }

    /**
     * Unlike the other two calls, this one takes no input: the request body is a freshly built
     * BaseRequstBean serialized by toJson.
     */
    public void getUnBindEmailData() {
        BaseRequstBean baseRequstBean = new BaseRequstBean();
        unBindEmailRxLiveData.execute(mResitory.getUnBindEmail(baseRequstBean.toJson()), true);
    }

}
