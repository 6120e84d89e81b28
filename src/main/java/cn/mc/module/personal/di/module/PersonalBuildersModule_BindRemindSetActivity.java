/*
 * Adds RemindSetActivity to the activity injector map, keyed by its class, with the
 * RemindSetActivitySubcomponent Builder as the factory that injects each instance of that
 * activity.
 */
package cn.mc.module.personal.di.module;

import android.app.Activity;

import cn.mc.module.personal.ui.RemindSetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalBuildersModule_BindRemindSetActivity.RemindSetActivitySubcomponent.class)
public abstract class PersonalBuildersModule_BindRemindSetActivity {
  /**
   * Private constructor, as only the abstract binding is used.
   */
  private PersonalBuildersModule_BindRemindSetActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RemindSetActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RemindSetActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface RemindSetActivitySubcomponent extends AndroidInjector<RemindSetActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RemindSetActivity> {}
  }
}
