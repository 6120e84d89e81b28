/*
 * Adds BindEmailActivity to the activity injector map: the key is the activity class and the value
 * is the BindEmailActivitySubcomponent Builder, which builds the injector used when that activity
 * is injected.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.BindEmailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindBindEmailActivity.BindEmailActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindBindEmailActivity {
  /**
   * Private constructor, as the module only holds bindings and is never instantiated.
   */
  private PersonalBuildersModule_BindBindEmailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BindEmailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BindEmailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BindEmailActivitySubcomponent extends AndroidInjector<BindEmailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindEmailActivity> {}
  }
}
