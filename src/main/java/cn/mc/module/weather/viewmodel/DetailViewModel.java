/*
 * Loads weather details. getWeather puts the city id into a RequestWeatherDetail, turns it into
 * JSON and hands the repository call to mWeatherDetailsBean, whose observers get the result.
 */
package cn.mc.module.weather.viewmodel;

import android.util.Log;

import cn.mc.module.weather.beans.WeatherDetailsBean;
import cn.mc.module.weather.beans.request.RequestWeatherDetail;
import cn.mc.module.weather.repository.WeRepository;

import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.utils.RxLiveData;

import javax.inject.Inject;

public class DetailViewModel extends AppViewModel {

  private WeRepository mRepository;
  public RxLiveData<WeatherDetailsBean> mWeatherDetailsBean;

  @Inject
  public DetailViewModel(WeRepository repository) {
    mRepository = repository;
    mWeatherDetailsBean = createRxLiveData();
  }

  public void getWeather(String city_g) {
    RequestWeatherDetail weatherDetail = new RequestWeatherDetail();
    weatherDetail.cityIds = city_g;
    // Logs the request's toString at error level before sending. The JSON that is actually sent
    // comes from toJson on the next line.
    Log.e("zzkong", "请求数据: " + weatherDetail.toString());
    mWeatherDetailsBean.execute(mRepository.getWeatherDetail(weatherDetail.toJson()), true);
  }
}
