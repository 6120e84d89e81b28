/*
 * Connects SettingActivity to dagger-android by putting its subcomponent Builder into the activity
 * injector map under SettingActivity.class. At injection time, the Builder is seeded with the
 * activity and builds the subcomponent that injects it.
 */
package cn.mc.module.festival.di.module;

import android.app.Activity;

import cn.mc.module.festival.ui.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeBuildersModule_BindSettingActivity.SettingActivitySubcomponent.class)
public abstract class FeBuildersModule_BindSettingActivity {
  /**
   * Closed constructor; only the abstract binding and nested types are used.
   */
  private FeBuildersModule_BindSettingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SettingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SettingActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingActivity> {}
  }
}
