/*
 * Puts LoginActivity into the activity injector map. Its subcomponent builder is the factory, and
 * each subcomponent injects the one LoginActivity given as its seed.
 */
package cn.mc.module.login.di.module;

import android.app.Activity;

import cn.mc.module.login.ui.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginBuildersModule_BindLoginActivity.LoginActivitySubcomponent.class)
public abstract class LoginBuildersModule_BindLoginActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * outside itself.
   */
  private LoginBuildersModule_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
