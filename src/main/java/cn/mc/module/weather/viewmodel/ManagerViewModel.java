/*
 * Backs the city-management screen with three requests: listing cities, deleting one and sorting
 * them. Each runs through the injected WeRepository and is published on its own RxLiveData, so a
 * list reply, a delete reply and a sort reply never share a stream.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.beans.CityListBean;
import cn.mc.module.weather.repository.WeRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.bean.ResponseBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class ManagerViewModel extends AppViewModel {

  private WeRepository mRepository;
  public RxLiveData<CityListBean> mCityListBeanRxLiveData;
  public RxLiveData<NormalBean> mNormalBeanRxLiveData;
  public RxLiveData<ResponseBean> mResponseBeanRxLiveData;

  @Inject
  public ManagerViewModel(WeRepository repository) {
    mRepository = repository;
    mCityListBeanRxLiveData = createRxLiveData();
    mNormalBeanRxLiveData = createRxLiveData();
    mResponseBeanRxLiveData = createRxLiveData();
  }

  public void getCityList() {
    // The list request sends the JSON of a fresh BaseRequstBean with no fields set here.
    mCityListBeanRxLiveData.execute(mRepository.getCityList(new BaseRequstBean().toJson()), true);
  }

  public void deleteCity(String cityId) {
    // cityId goes to the repository as given and is not checked here.
    mNormalBeanRxLiveData.execute(mRepository.deleteCity(cityId), true);
  }

  public void sortCity(String cityIds){
    // The cityIds string is passed on unchanged, so its format and order are decided by the
    // caller.
    mResponseBeanRxLiveData.execute(mRepository.sortCity(cityIds),true);
  }
}
