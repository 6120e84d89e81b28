/*
 * Exposes one RxLiveData for a festival's detail, created in the constructor so it can be observed
 * before any load. getFestivalDetailById puts the id into a small request bean, serialises it with
 * toJson, and hands the JSON to the injected repository, whose result feeds the stream.
 */
package cn.mc.module.festival.viewmodel;

import cn.mc.module.festival.beans.FestivalDetailsBean;
import cn.mc.module.festival.repository.FestivalResitory;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

/**
 * One festival's detail (festival/detail by id).
 */
public class DetailViewModel extends AppViewModel {

    private FestivalResitory mResitory;
    public RxLiveData<FestivalDetailsBean> mDetailsBeanRxLiveData;

    @Inject
    public DetailViewModel(FestivalResitory resitory) {
        mResitory = resitory;
        mDetailsBeanRxLiveData = createRxLiveData();
    }

    public void getFestivalDetailById(int id) {
        DetailRequest bean = new DetailRequest();
        bean.id = id;
        mDetailsBeanRxLiveData.execute(mResitory.getFestivalDetail(bean.toJson()), true);
    }

    static class DetailRequest extends BaseRequstBean {
        int id;
    }
}
