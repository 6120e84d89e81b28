/*
 * Registers AboutUsActivity with dagger-android: the @IntoMap binding puts the subcomponent's
 * Builder into the activity injector map under the AboutUsActivity key, and injecting that
 * activity builds a subcomponent that fills its fields.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.AboutUsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindAboutUsActivity.AboutUsActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindAboutUsActivity {
  /**
   * Private constructor, since the class only holds bindings and is never instantiated.
   */
  private PersonalBuildersModule_BindAboutUsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AboutUsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AboutUsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AboutUsActivity> {}
  }
}
