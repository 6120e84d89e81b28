/*
 * Registers injection for CityManagerActivity by declaring a one-activity subcomponent and binding
 * its builder into the activity-injector map under the CityManagerActivity class key.
 */
package cn.mc.module.weather.di.module;

import android.app.Activity;

import cn.mc.module.weather.ui.CityManagerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeBuildersModule_BindCityManagerActivity.CityManagerActivitySubcomponent.class)
public abstract class WeBuildersModule_BindCityManagerActivity {
  private WeBuildersModule_BindCityManagerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CityManagerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CityManagerActivitySubcomponent.Builder builder);

  /**
   * This subcomponent inherits every binding of WeAppComponent, so CityManagerActivity fields can
   * use the app-wide Context, APIs and view-model map.
   */
  @Subcomponent
  public interface CityManagerActivitySubcomponent extends AndroidInjector<CityManagerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CityManagerActivity> {}
  }
}
