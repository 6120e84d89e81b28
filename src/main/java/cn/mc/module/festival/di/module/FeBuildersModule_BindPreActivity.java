/*
 * Maps PreActivity.class to its subcomponent Builder in the activity injector map. Injecting a
 * PreActivity seeds the Builder with that instance, and the built subcomponent then fills its
 * fields.
 */
package cn.mc.module.festival.di.module;

import android.app.Activity;

import cn.mc.module.festival.ui.PreActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeBuildersModule_BindPreActivity.PreActivitySubcomponent.class)
public abstract class FeBuildersModule_BindPreActivity {
  /**
   * Prevents instantiation of a class that only declares bindings.
   */
  private FeBuildersModule_BindPreActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(PreActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PreActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PreActivitySubcomponent extends AndroidInjector<PreActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreActivity> {}
  }
}
