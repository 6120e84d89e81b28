/*
 * Requests weather details the same way DetailViewModel does. The cids string goes into a
 * RequestWeatherDetail's cityIds and is turned into JSON for the repository, and the result is
 * published on mWeatherDetailsBean.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.beans.WeatherDetailsBean;
import cn.mc.module.weather.beans.request.RequestWeatherDetail;
import cn.mc.module.weather.repository.WeRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class WeatherViewModel extends AppViewModel {

  private WeRepository mRepository;
  public RxLiveData<WeatherDetailsBean> mWeatherDetailsBean;

  @Inject
  public WeatherViewModel(WeRepository repository) {
    mRepository = repository;
    mWeatherDetailsBean = createRxLiveData();
  }

  public void getWeather(String cids) {
    RequestWeatherDetail weatherDetail = new RequestWeatherDetail();
    // cids is stored unchanged and is not checked here, so the caller must supply it in the form
    // the request expects.
    weatherDetail.cityIds = cids;
    mWeatherDetailsBean.execute(mRepository.getWeatherDetail(weatherDetail.toJson()), true);
  }
}
