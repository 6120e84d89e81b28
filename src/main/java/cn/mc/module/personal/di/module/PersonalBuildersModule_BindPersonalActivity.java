/*
 * Registers PersonalActivity for injection: the map entry keyed by PersonalActivity holds the
 * PersonalActivitySubcomponent Builder, which builds the injector that fills that activity's
 * fields.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.PersonalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindPersonalActivity.PersonalActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindPersonalActivity {
  /**
   * Private constructor, because the class holds bindings and nothing else.
   */
  private PersonalBuildersModule_BindPersonalActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PersonalActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PersonalActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PersonalActivitySubcomponent extends AndroidInjector<PersonalActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalActivity> {}
  }
}
