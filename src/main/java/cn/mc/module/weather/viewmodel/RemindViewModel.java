/*
 * Requests the city list returned by the repository's getStarCitys, sending a fresh BaseRequstBean
 * as JSON. The CityListBean is published on mStarCitysRxLiveData.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.beans.CityListBean;
import cn.mc.module.weather.repository.WeRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class RemindViewModel extends AppViewModel {

    private WeRepository mRepository;
    public RxLiveData<CityListBean> mStarCitysRxLiveData;

    @Inject
    public RemindViewModel(WeRepository repository) {
        mRepository = repository;
        // Created in the constructor, so observers can attach before getStarCitys is first called.
        mStarCitysRxLiveData = createRxLiveData();
    }

    public void getStarCitys() {
        mStarCitysRxLiveData.execute(mRepository.getStarCitys(new BaseRequstBean().toJson()), true);
    }
}
