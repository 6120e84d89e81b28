/*
 * Sends two password requests from a JSON string to PersonalResitory: one changes an existing
 * password and one sets a password. Each result runs through its own RxLiveData, and the
 * constructor creates both, so observers can attach before the first call.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class ModifyPasswordViewModel extends AppViewModel {
    private PersonalResitory mResitory;
    public RxLiveData<BaseResultBean> mModifyPasswordRxLiveData;
    public RxLiveData<BaseResultBean> mSetPasswordRxLiveData;

    @Inject
    public ModifyPasswordViewModel(PersonalResitory mResitory) {
        this.mResitory = mResitory;
        this.mModifyPasswordRxLiveData = createRxLiveData();
        this.mSetPasswordRxLiveData = createRxLiveData();
    }

    public void getModifyPasswordData(String json) {
        mModifyPasswordRxLiveData.execute(mResitory.getModifyPassword(json), true);
    }

    /**
     * Despite the name, this method drives the set-password call and feeds mSetPasswordRxLiveData,
     * not the modify channel.
     */
    public void getPasswordData(String json) {
        mSetPasswordRxLiveData.execute(mResitory.getPasswordSet(json), true);
    }
}
