/*
 * Unbinds the user's email: getUnBindEmailData sends a new BaseRequstBean as JSON to the
 * repository's getUnBindEmail and publishes the BaseDataBean result on unBindEmailListRxLiveData.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class UnBindEmailViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<BaseDataBean> unBindEmailListRxLiveData;
    @Inject
    public UnBindEmailViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        this.unBindEmailListRxLiveData = createRxLiveData();
    }


    /**
     * Issues the same request as BindEmailViewModel.getUnBindEmailData, but into this class's own
     * holder.
     */
    public void getUnBindEmailData() {
        BaseRequstBean baseRequstBean = new BaseRequstBean();
        unBindEmailListRxLiveData.execute(mResitory.getUnBindEmail(baseRequstBean.toJson()), true);
    }


}
