/*
 * Adds FestivalDetailActivity to the activity injector map, keyed by its class, with its
 * subcomponent Builder as the factory. Injecting the activity seeds that Builder with the instance
 * and builds a subcomponent that supplies its fields.
 */
package cn.mc.module.festival.di.module;

import android.app.Activity;

import cn.mc.module.festival.ui.FestivalDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeBuildersModule_BindFestivalDetailActivity.FestivalDetailActivitySubcomponent.class)
public abstract class FeBuildersModule_BindFestivalDetailActivity {
  /**
   * The constructor is closed because only the abstract binding and nested subcomponent are used.
   */
  private FeBuildersModule_BindFestivalDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FestivalDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FestivalDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FestivalDetailActivitySubcomponent extends AndroidInjector<FestivalDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FestivalDetailActivity> {}
  }
}
