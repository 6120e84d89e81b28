/*
 * Dagger-Android module that registers a subcomponent for BirthdayAnniversaryDetailActivity. The
 * @Binds @IntoMap method places that subcomponent's Builder in the activity injector-factory map,
 * keyed by the activity class. When the activity asks for injection, AndroidInjector finds the
 * Builder there, builds the subcomponent and injects the activity's fields.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent.class)
public abstract class EventBuildersModule_BindBirthdayAnniversaryDetailActivity {
  private EventBuildersModule_BindBirthdayAnniversaryDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BirthdayAnniversaryDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BirthdayAnniversaryDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BirthdayAnniversaryDetailActivitySubcomponent extends AndroidInjector<BirthdayAnniversaryDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BirthdayAnniversaryDetailActivity> {}
  }
}
