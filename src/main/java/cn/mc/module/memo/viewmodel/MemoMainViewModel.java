/*
 * View model for the memo main screen, created by dependency injection with a ShortHandResitory
 * and exposing one observable, memoListRxLiveData, built by the base class's createRxLiveData.
 */
package cn.mc.module.memo.viewmodel;

import cn.mc.module.memo.resitory.ShortHandResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * <p>描述：备忘主页viewmodel
 */
public class MemoMainViewModel extends AppViewModel {

    private ShortHandResitory eventResitory;
    public RxLiveData<Object> memoListRxLiveData = createRxLiveData();


    @Inject
    public MemoMainViewModel(ShortHandResitory eventResitory) {
    }

    public void saveShortHand(TabShortHand tabEvent){
    }
}
