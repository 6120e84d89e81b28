/*
 * Dagger-Android module for TakeMedicineEventActivity. It declares a subcomponent that extends
 * AndroidInjector for that activity and binds the subcomponent's Builder into the activity
 * injector-factory map under the activity class, so injection requests from that activity resolve
 * to it.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent.class)
public abstract class EventBuildersModule_BindTakeMedicineEventActivity {
  private EventBuildersModule_BindTakeMedicineEventActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(TakeMedicineEventActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(TakeMedicineEventActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface TakeMedicineEventActivitySubcomponent extends AndroidInjector<TakeMedicineEventActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TakeMedicineEventActivity> {}
  }
}
