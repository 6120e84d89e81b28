/*
 * Loads one festival tab's rows into festivalList, which is created in the constructor.
 * getFestivalData serialises a new BaseRequstBean to JSON and passes it with the tab type to the
 * repository. The repository's result arrives through that RxLiveData.
 */
package cn.mc.module.festival.viewmodel;

import android.content.Context;

import cn.mc.module.festival.beans.FestivalListBean;
import cn.mc.module.festival.repository.FestivalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.utils.RxLiveData;

import java.util.List;

import javax.inject.Inject;

/**
 * The rows of one festival tab: calendar/data grouped by the repository for the tab's type.
 */
public class FestivalViewModel extends AppViewModel {

    private FestivalResitory mResitory;
    public RxLiveData<List<FestivalListBean>> festivalList;

    @Inject
    public FestivalViewModel(FestivalResitory resitory) {
        mResitory = resitory;
        festivalList = createRxLiveData();
    }

    public void getFestivalData(Context context, int type) {
        festivalList.execute(mResitory.getFestival(new BaseRequstBean().toJson(), type), true);
    }
}
