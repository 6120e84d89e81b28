/*
 * Makes PersonalSignActivity injectable: the @IntoMap binding stores the
 * PersonalSignActivitySubcomponent Builder under the PersonalSignActivity class key, and that
 * Builder produces the injector for each instance of the activity.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.PersonalSignActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindPersonalSignActivity.PersonalSignActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindPersonalSignActivity {
  /**
   * The class holds only bindings and is never instantiated.
   */
  private PersonalBuildersModule_BindPersonalSignActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PersonalSignActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PersonalSignActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PersonalSignActivitySubcomponent extends AndroidInjector<PersonalSignActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalSignActivity> {}
  }
}
