/*
 * Makes RegisterAndForgetActivity injectable. Its subcomponent builder is bound into the activity
 * injector map under the activity's class, and each subcomponent built from it injects the single
 * RegisterAndForgetActivity passed to seedInstance.
 */
package cn.mc.module.login.di.module;

import android.app.Activity;

import cn.mc.module.login.ui.RegisterAndForgetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginBuildersModule_BindRegisterAndForgetActivity.RegisterAndForgetActivitySubcomponent.class)
public abstract class LoginBuildersModule_BindRegisterAndForgetActivity {
  private LoginBuildersModule_BindRegisterAndForgetActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RegisterAndForgetActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RegisterAndForgetActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RegisterAndForgetActivitySubcomponent extends AndroidInjector<RegisterAndForgetActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterAndForgetActivity> {}
  }
}
