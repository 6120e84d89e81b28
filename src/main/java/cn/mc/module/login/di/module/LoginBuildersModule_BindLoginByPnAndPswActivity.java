/*
 * Links LoginByPnAndPswActivity to a subcomponent of its own. The binding below files that
 * subcomponent's builder in the activity injector map under the activity's class, and the builder
 * takes the activity as its seed.
 */
package cn.mc.module.login.di.module;

import android.app.Activity;

import cn.mc.module.login.ui.LoginByPnAndPswActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginBuildersModule_BindLoginByPnAndPswActivity.LoginByPnAndPswActivitySubcomponent.class)
public abstract class LoginBuildersModule_BindLoginByPnAndPswActivity {
  private LoginBuildersModule_BindLoginByPnAndPswActivity() {}

  /**
   * Declared abstract with no body: the builder instance is returned as the map value for
   * LoginByPnAndPswActivity.class.
   */
  @Binds
  @IntoMap
  @ActivityKey(LoginByPnAndPswActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LoginByPnAndPswActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LoginByPnAndPswActivitySubcomponent extends AndroidInjector<LoginByPnAndPswActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginByPnAndPswActivity> {}
  }
}
