package cn.mc.module.weather.di.module;

import android.support.v4.app.Fragment;

import cn.mc.module.weather.ui.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Makes WeatherFragment injectable. It declares a per-fragment subcomponent and binds its builder
 * into the support Fragment injector map under the WeatherFragment class key.
 */
@Module(subcomponents = WeBuildersModule_BindWeatherFragment.WeatherFragmentSubcomponent.class)
public abstract class WeBuildersModule_BindWeatherFragment {
  private WeBuildersModule_BindWeatherFragment() {}

  /**
   * Each injection builds a fresh subcomponent seeded with the fragment being injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(WeatherFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      WeatherFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeatherFragment> {}
  }
}
