/*
 * Makes SettingActivity injectable. It declares a subcomponent that injects one SettingActivity
 * and binds its builder as the activity-injector map entry for that class.
 */
package cn.mc.module.weather.di.module;

import android.app.Activity;

import cn.mc.module.weather.ui.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.class)
public abstract class WeBuildersModule_BindSettingActivity {
  private WeBuildersModule_BindSettingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SettingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SettingActivitySubcomponent.Builder builder);

  /**
   * The builder receives the SettingActivity as its seed, so code inside this subcomponent can
   * depend on that activity instance.
   */
  @Subcomponent
  public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingActivity> {}
  }
}
