/*
 * Registers AccountSafeActivity for injection: its subcomponent Builder is bound as the injector
 * factory and stored in the activity map under the AccountSafeActivity class key, so that activity
 * gets its own AccountSafeActivitySubcomponent.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.AccountSafeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindAccountSafeActivity.AccountSafeActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindAccountSafeActivity {
  /**
   * No instances are made; the class exists only to carry the binding and subcomponent.
   */
  private PersonalBuildersModule_BindAccountSafeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AccountSafeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AccountSafeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountSafeActivitySubcomponent extends AndroidInjector<AccountSafeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountSafeActivity> {}
  }
}
