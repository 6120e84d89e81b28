/*
 * Puts UserInfoActivity into the activity injector map: the key is its class and the value is the
 * UserInfoActivitySubcomponent Builder, which builds the injector that fills the activity's
 * fields.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.UserInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindUserInfoActivity.UserInfoActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindUserInfoActivity {
  /**
   * Private constructor, since only the binding and subcomponent are read.
   */
  private PersonalBuildersModule_BindUserInfoActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(UserInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      UserInfoActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface UserInfoActivitySubcomponent extends AndroidInjector<UserInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserInfoActivity> {}
  }
}
