/*
 * Registers injection for CardManagerActivity. A per-activity subcomponent is declared, and its
 * builder is bound as the AndroidInjector.Factory stored under the CardManagerActivity class key.
 */
package cn.mc.module.weather.di.module;

import android.app.Activity;

import cn.mc.module.weather.ui.CardManagerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeBuildersModule_BindCardManagerActivity.CardManagerActivitySubcomponent.class)
public abstract class WeBuildersModule_BindCardManagerActivity {
  private WeBuildersModule_BindCardManagerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CardManagerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CardManagerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CardManagerActivitySubcomponent extends AndroidInjector<CardManagerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardManagerActivity> {}
  }
}
