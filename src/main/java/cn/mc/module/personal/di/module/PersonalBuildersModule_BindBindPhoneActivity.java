/*
 * Adds BindPhoneActivity to the activity injector map, keyed by its class, with the
 * BindPhoneActivitySubcomponent Builder as the factory that produces the injector for each
 * instance of that activity.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindBindPhoneActivity.BindPhoneActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindBindPhoneActivity {
  /**
   * Never instantiated; the class only carries the binding and subcomponent.
   */
  private PersonalBuildersModule_BindBindPhoneActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BindPhoneActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BindPhoneActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {}
  }
}
