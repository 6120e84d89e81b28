/*
 * Dagger-Android module that lets ImportantEventDetailActivity be injected. The subcomponent's
 * Builder is bound into the activity injector map with the activity class as key. AndroidInjector
 * uses this entry to create an injector dedicated to that activity when the activity requests
 * injection.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.important.ImportantEventDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent.class)
public abstract class EventBuildersModule_BindImportantEventDetailActivity {
  private EventBuildersModule_BindImportantEventDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ImportantEventDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ImportantEventDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ImportantEventDetailActivitySubcomponent extends AndroidInjector<ImportantEventDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImportantEventDetailActivity> {}
  }
}
