/*
 * Dagger-Android module that adds BlessingsTextActivity to the activity injector map. Its key is
 * the activity class and its value is the Builder of a subcomponent dedicated to that activity.
 * AndroidInjector later looks the Builder up to build the subcomponent and inject the activity.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.birthday.BlessingsTextActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindBlessingsTextActivity.BlessingsTextActivitySubcomponent.class)
public abstract class EventBuildersModule_BindBlessingsTextActivity {
  private EventBuildersModule_BindBlessingsTextActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BlessingsTextActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BlessingsTextActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BlessingsTextActivitySubcomponent extends AndroidInjector<BlessingsTextActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlessingsTextActivity> {}
  }
}
