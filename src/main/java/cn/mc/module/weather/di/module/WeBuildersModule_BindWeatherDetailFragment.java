/*
 * Makes WeatherDetailFragment injectable. It declares a subcomponent that injects one
 * support-library fragment and binds its builder into the support Fragment injector map under the
 * WeatherDetailFragment class key.
 */
package cn.mc.module.weather.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.weather.ui.WeatherDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeBuildersModule_BindWeatherDetailFragment.WeatherDetailFragmentSubcomponent.class)
public abstract class WeBuildersModule_BindWeatherDetailFragment {
  private WeBuildersModule_BindWeatherDetailFragment() {}

  /**
   * The value type is the support Fragment, not the platform one, so the entry is found only
   * through the support injection path set up by AndroidSupportInjectionModule.
   */
  @Binds
  @IntoMap
  @FragmentKey(WeatherDetailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WeatherDetailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WeatherDetailFragmentSubcomponent extends AndroidInjector<WeatherDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeatherDetailFragment> {}
  }
}
