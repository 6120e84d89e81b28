/*
 * Serves the add-city screen with three requests: hot cities, deleting a city and adding one city.
 * Each goes through the injected WeRepository and is published on its own RxLiveData, so each
 * result is observed separately.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.beans.CityHotListBean;
import cn.mc.module.weather.repository.WeRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class AddCityViewModel extends AppViewModel {

  private WeRepository mRepository;
  public RxLiveData<CityHotListBean> mHotListBeanRxLiveData;
  public RxLiveData<NormalBean> mNormalBeanRxLiveData;
  public RxLiveData<NormalBean> mAddSingleRxLiveData;

  @Inject
  public AddCityViewModel(WeRepository repository) {
    mRepository = repository;
    // All three streams are created here, so the public fields are non-null before any request is
    // made.
    mHotListBeanRxLiveData = createRxLiveData();
    mNormalBeanRxLiveData = createRxLiveData();
    mAddSingleRxLiveData = createRxLiveData();
  }

  public void getHotCitys() {
    // The request body is the JSON of a fresh BaseRequstBean with no fields set here.
    mHotListBeanRxLiveData.execute(mRepository.getHotCitys(new BaseRequstBean().toJson()), true);
  }

  public void deleteCity(String cityG) {
    mNormalBeanRxLiveData.execute(mRepository.deleteCity(cityG), true);
  }

  public void addSingleCity(String json){
    // The json string is passed through unchanged, so the caller builds the whole body.
    mAddSingleRxLiveData.execute(mRepository.addSingleCity(json),true);
  }
}
