/*
 * Makes WeatherActivity injectable. It declares a subcomponent that injects one WeatherActivity
 * and registers its builder as the map entry keyed by the WeatherActivity class.
 */
package cn.mc.module.weather.di.module;

import android.app.Activity;

import cn.mc.module.weather.ui.WeatherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeBuildersModule_BindWeatherActivity.WeatherActivitySubcomponent.class)
public abstract class WeBuildersModule_BindWeatherActivity {
  private WeBuildersModule_BindWeatherActivity() {}

  /**
   * A duplicate binding under the WeatherActivity key anywhere in the graph would be rejected when
   * the component is built.
   */
  @Binds
  @IntoMap
  @ActivityKey(WeatherActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WeatherActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WeatherActivitySubcomponent extends AndroidInjector<WeatherActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeatherActivity> {}
  }
}
