/*
 * Registers ModifyPasswordActivity with dagger-android: the ModifyPasswordActivitySubcomponent
 * Builder is bound as the injector factory and stored in the activity map under the activity's
 * class, so each instance is injected by its own subcomponent.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.ModifyPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindModifyPasswordActivity.ModifyPasswordActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindModifyPasswordActivity {
  /**
   * Never instantiated; the module carries only abstract bindings.
   */
  private PersonalBuildersModule_BindModifyPasswordActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ModifyPasswordActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ModifyPasswordActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ModifyPasswordActivitySubcomponent extends AndroidInjector<ModifyPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModifyPasswordActivity> {}
  }
}
