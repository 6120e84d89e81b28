/*
 * Registers how AddCityActivity instances get injected. It declares a subcomponent that injects
 * one activity and binds that subcomponent's builder into the activity-injector map under the
 * AddCityActivity class key.
 */
package cn.mc.module.weather.di.module;

import android.app.Activity;

import cn.mc.module.weather.ui.AddCityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeBuildersModule_BindAddCityActivity.AddCityActivitySubcomponent.class)
public abstract class WeBuildersModule_BindAddCityActivity {
  private WeBuildersModule_BindAddCityActivity() {}

  /**
   * The map is searched by the activity's exact runtime class, so a subclass gets no injector; a
   * second entry under this key would fail the graph build.
   */
  @Binds
  @IntoMap
  @ActivityKey(AddCityActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AddCityActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AddCityActivitySubcomponent extends AndroidInjector<AddCityActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCityActivity> {}
  }
}
