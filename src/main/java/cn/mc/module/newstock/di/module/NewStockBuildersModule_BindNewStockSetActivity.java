/*
 * Ties NewStockSetActivity into activity injection by binding its subcomponent builder under the
 * activity's class key in the map of AndroidInjector factories. Looking up that key yields the
 * builder that creates the injecting subcomponent.
 */
package cn.mc.module.newstock.di.module;

import android.app.Activity;

import cn.mc.module.newstock.ui.NewStockSetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent.class)
public abstract class NewStockBuildersModule_BindNewStockSetActivity {
  /**
   * The private constructor keeps the abstract module uninstantiable; only its annotations and
   * abstract bindings are read.
   */
  private NewStockBuildersModule_BindNewStockSetActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NewStockSetActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewStockSetActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface NewStockSetActivitySubcomponent extends AndroidInjector<NewStockSetActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewStockSetActivity> {}
  }
}
