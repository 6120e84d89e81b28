/*
 * Makes RemindCityActivity injectable. It declares a subcomponent for that activity and binds its
 * builder into the activity-injector map, keyed by RemindCityActivity even though the method is
 * named for RemindActivity.
 */
package cn.mc.module.weather.di.module;

import android.app.Activity;

import cn.mc.module.weather.ui.RemindCityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeBuildersModule_BindRemindActivity.RemindCityActivitySubcomponent.class)
public abstract class WeBuildersModule_BindRemindActivity {
  private WeBuildersModule_BindRemindActivity() {}

  /**
   * The key class must be the exact activity type; the lookup uses instance.getClass(), so a
   * mismatch leaves the activity with no injector.
   */
  @Binds
  @IntoMap
  @ActivityKey(RemindCityActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RemindCityActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RemindCityActivitySubcomponent extends AndroidInjector<RemindCityActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RemindCityActivity> {}
  }
}
