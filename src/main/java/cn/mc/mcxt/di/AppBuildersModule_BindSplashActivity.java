/*
 * Wires SplashActivity into Android injection. It declares a subcomponent for the activity and
 * adds its builder to the activity-injector map under SplashActivity.class, where it is looked up
 * by class at injection time.
 */
package cn.mc.mcxt.di;

import android.app.Activity;

import cn.mc.mcxt.splash.ui.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(
   subcomponents = AppBuildersModule_BindSplashActivity.SplashActivitySubcomponent.class
)
public abstract class AppBuildersModule_BindSplashActivity {
  /**
   * Never instantiated; only the abstract bindings are used.
   */
  private AppBuildersModule_BindSplashActivity() {}

  /**
   * Two map entries with the same activity key would be a duplicate binding and fail graph
   * validation.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
