/*
 * Registers an injector for ChoiceActivity. The Binds method places the subcomponent Builder in
 * the activity injector map under ChoiceActivity.class. When that activity requests injection, the
 * Builder is seeded with the instance and builds a subcomponent that fills its fields.
 */
package cn.mc.module.festival.di.module;

import android.app.Activity;

import cn.mc.module.festival.ui.ChoiceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeBuildersModule_BindChoiceActivity.ChoiceActivitySubcomponent.class)
public abstract class FeBuildersModule_BindChoiceActivity {
  /**
   * Holds only abstract bindings, so it is never instantiated.
   */
  private FeBuildersModule_BindChoiceActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChoiceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChoiceActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChoiceActivitySubcomponent extends AndroidInjector<ChoiceActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChoiceActivity> {}
  }
}
