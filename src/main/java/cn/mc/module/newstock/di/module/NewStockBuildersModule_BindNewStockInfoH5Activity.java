/*
 * Registers an injector subcomponent for NewStockInfoH5Activity. The @Binds @IntoMap method puts
 * the subcomponent builder into the activity-keyed map of AndroidInjector factories. Dispatching
 * injection then finds this builder by the activity class and builds a subcomponent that injects
 * the activity.
 */
package cn.mc.module.newstock.di.module;

import android.app.Activity;

import cn.mc.module.newstock.ui.NewStockInfoH5Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        NewStockBuildersModule_BindNewStockInfoH5Activity
            .NewStockInfoH5ActivitySubcomponent
            .class)
public abstract class NewStockBuildersModule_BindNewStockInfoH5Activity {
  /**
   * The private constructor means the class is only read as module metadata and is never
   * instantiated.
   */
  private NewStockBuildersModule_BindNewStockInfoH5Activity() {}

  @Binds
  @IntoMap
  @ActivityKey(NewStockInfoH5Activity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewStockInfoH5ActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface NewStockInfoH5ActivitySubcomponent extends AndroidInjector<NewStockInfoH5Activity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewStockInfoH5Activity> {}
  }
}
