/*
 * Binds the ShareBirthdayActivity subcomponent's Builder into dagger-android's activity injector
 * map, keyed by that activity class. Injecting that activity goes through this factory, which
 * builds the subcomponent and fills in its members.
 */
package cn.mc.module.event.di.module;

import android.app.Activity;

import cn.mc.module.event.ui.birthday.ShareBirthdayActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 生日提醒分享界面
 */
@dagger.Module(subcomponents = EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent.class)
public abstract class EventBuildersModule_BindShareBirthdayActivity {
  private EventBuildersModule_BindShareBirthdayActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ShareBirthdayActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShareBirthdayActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ShareBirthdayActivitySubcomponent extends AndroidInjector<ShareBirthdayActivity> {
    /**
     * Dagger implements this abstract Builder, which seeds the ShareBirthdayActivity instance and
     * then builds the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareBirthdayActivity> {}
  }
}
