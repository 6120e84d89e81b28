/*
 * Registers FirstInActivity for activity injection. The subcomponent builder goes into the
 * activity injector map under that class, and the subcomponent injects one FirstInActivity seeded
 * through its Builder.
 */
package cn.mc.module.login.di.module;

import android.app.Activity;

import cn.mc.module.login.ui.FirstInActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginBuildersModule_BindFirstInActivity.FirstInActivitySubcomponent.class)
public abstract class LoginBuildersModule_BindFirstInActivity {
  private LoginBuildersModule_BindFirstInActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FirstInActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FirstInActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FirstInActivitySubcomponent extends AndroidInjector<FirstInActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FirstInActivity> {}
  }
}
