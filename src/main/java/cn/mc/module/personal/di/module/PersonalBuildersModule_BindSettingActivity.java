/*
 * Registers SettingActivity with dagger-android: the SettingActivitySubcomponent Builder is bound
 * as the injector factory and stored in the activity map under the SettingActivity class key.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindSettingActivity.SettingActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindSettingActivity {
  /**
   * Never instantiated; the module exists only to carry the binding and subcomponent.
   */
  private PersonalBuildersModule_BindSettingActivity() {}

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
