/*
 * Reads and writes weather settings. getSetInfo loads a WeatherSetInfoBean and saveSetInfo sends
 * JSON built by the caller. Each result arrives on its own RxLiveData, so a load and a save are
 * observed separately.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.beans.WeatherSetInfoBean;
import cn.mc.module.weather.repository.WeRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.bean.ResponseBean;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class SettingViewModel extends AppViewModel {

  private WeRepository mRepository;
  public RxLiveData<WeatherSetInfoBean> mWeatherSetInfoBeanRxLiveData;
  public RxLiveData<ResponseBean> mResponseBeanRxLiveData;

  @Inject
  public SettingViewModel(WeRepository repository) {
    mRepository = repository;

    mWeatherSetInfoBeanRxLiveData = createRxLiveData();
    mResponseBeanRxLiveData = createRxLiveData();
  }

  public void getSetInfo() {
    // The load request sends the JSON of a fresh BaseRequstBean with no fields set here.
    mWeatherSetInfoBeanRxLiveData.execute(mRepository.getSetInfo(new BaseRequstBean().toJson()), true);
  }

  public void saveSetInfo(String json){
    // Only a generic ResponseBean comes back, so reading the stored settings again needs a
    // separate getSetInfo call.
    mResponseBeanRxLiveData.execute(mRepository.saveSetInfo(json),true);
  }
}
