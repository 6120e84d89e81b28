/*
 * Maps NewStockListActivity to its injector. The subcomponent builder is bound into the
 * activity-keyed multibinding map of AndroidInjector.Factory. The Subcomponent interface extends
 * AndroidInjector, which supplies the inject method used when the list activity is injected.
 */
package cn.mc.module.newstock.di.module;

import android.app.Activity;

import cn.mc.module.newstock.ui.NewStockListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        NewStockBuildersModule_BindNewStockListActivity.NewStockListActivitySubcomponent.class)
public abstract class NewStockBuildersModule_BindNewStockListActivity {
  private NewStockBuildersModule_BindNewStockListActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NewStockListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      NewStockListActivitySubcomponent.Builder builder);

  /**
   * Builder inherits seedInstance and build from AndroidInjector.Builder, so no methods need
   * declaring here.
   */
  @Subcomponent
  public interface NewStockListActivitySubcomponent extends AndroidInjector<NewStockListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewStockListActivity> {}
  }
}
