/*
 * Wires FestivalActivity into dagger-android by mapping FestivalActivity.class to the Builder of a
 * dedicated subcomponent. On injection, the Builder receives the activity instance, and the
 * resulting subcomponent injects it.
 */
package cn.mc.module.festival.di.module;

import android.app.Activity;

import cn.mc.module.festival.ui.FestivalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FeBuildersModule_BindFestivalActivity.FestivalActivitySubcomponent.class)
public abstract class FeBuildersModule_BindFestivalActivity {
  /**
   * Instances are never needed; the class exists only for its bindings.
   */
  private FeBuildersModule_BindFestivalActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FestivalActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FestivalActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FestivalActivitySubcomponent extends AndroidInjector<FestivalActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FestivalActivity> {}
  }
}
